/*
 * Holds one person's visit-time summary and carries it through a Parcel. It mixes eleven string
 * fields with one int field. Several fields hold similar time values, such as average_visit_time
 * next to avg_time and total_visit_time next to visit_total_time. Nothing here computes one from
 * another, so each must be set on its own. writeToParcel and the Parcel constructor must step
 * through the twelve values in the same order, and the int must be written and read with the
 * matching int calls.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitManageSummaryTimeEntity implements Parcelable {
    public String userbp;
    public String usertxt;
    public String visit_number;
    public String average_visit_time;
    public String total_visit_time;
    public String position_desc;
    public String org_desc;
    public String visit_total_time;
    /**
     * visit_time is the only primitive field, so it defaults to 0 rather than null and cannot
     * carry a missing value.
     */
    public int visit_time;
    public String avg_time;
    public String user_head;

    /**
     * user_phone and user_head are declared last and have their accessors first, but in the Parcel
     * they come last, after avg_time.
     */
    public String user_phone;

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUserbp() {
        return userbp;
    }

    public void setUserbp(String userbp) {
        this.userbp = userbp;
    }

    public String getUsertxt() {
        return usertxt;
    }

    public void setUsertxt(String usertxt) {
        this.usertxt = usertxt;
    }

    public String getVisit_number() {
        return visit_number;
    }

    public void setVisit_number(String visit_number) {
        this.visit_number = visit_number;
    }

    public String getAverage_visit_time() {
        return average_visit_time;
    }

    public void setAverage_visit_time(String average_visit_time) {
        this.average_visit_time = average_visit_time;
    }

    public String getTotal_visit_time() {
        return total_visit_time;
    }

    public void setTotal_visit_time(String total_visit_time) {
        this.total_visit_time = total_visit_time;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public String getOrg_desc() {
        return org_desc;
    }

    public void setOrg_desc(String org_desc) {
        this.org_desc = org_desc;
    }

    public String getVisit_total_time() {
        return visit_total_time;
    }

    public void setVisit_total_time(String visit_total_time) {
        this.visit_total_time = visit_total_time;
    }

    /**
     * Returns the int as stored; a value that was never set reads as 0.
     */
    public int getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(int visit_time) {
        this.visit_time = visit_time;
    }

    public String getAvg_time() {
        return avg_time;
    }

    public void setAvg_time(String avg_time) {
        this.avg_time = avg_time;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go in declaration order, with visit_time written as an int between visit_total_time
     * and avg_time. Reading a string where this int was written, or the other way round, would
     * shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userbp);
        dest.writeString(this.usertxt);
        dest.writeString(this.visit_number);
        dest.writeString(this.average_visit_time);
        dest.writeString(this.total_visit_time);
        dest.writeString(this.position_desc);
        dest.writeString(this.org_desc);
        dest.writeString(this.visit_total_time);
        // writeInt is used because the field is a primitive; readInt in the constructor must sit
        // at this same position.
        dest.writeInt(this.visit_time);
        dest.writeString(this.avg_time);
        dest.writeString(this.user_head);
        dest.writeString(this.user_phone);
    }

    public VisitManageSummaryTimeEntity() {
    }

    /**
     * Follows the write sequence exactly: eight strings, one int, then three strings.
     */
    protected VisitManageSummaryTimeEntity(Parcel in) {
        this.userbp = in.readString();
        this.usertxt = in.readString();
        this.visit_number = in.readString();
        this.average_visit_time = in.readString();
        this.total_visit_time = in.readString();
        this.position_desc = in.readString();
        this.org_desc = in.readString();
        this.visit_total_time = in.readString();
        this.visit_time = in.readInt();
        this.avg_time = in.readString();
        this.user_head = in.readString();
        this.user_phone = in.readString();
    }

    /**
     * The platform uses this to rebuild rows, and VisitManageEntity uses it to rebuild its time
     * list.
     */
    public static final Creator<VisitManageSummaryTimeEntity> CREATOR = new Creator<VisitManageSummaryTimeEntity>() {
        @Override
        public VisitManageSummaryTimeEntity createFromParcel(Parcel source) {
            return new VisitManageSummaryTimeEntity(source);
        }

        @Override
        public VisitManageSummaryTimeEntity[] newArray(int size) {
            return new VisitManageSummaryTimeEntity[size];
        }
    };
}
