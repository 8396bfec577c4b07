/*
 * Holds one row of a visit-rank report, nine string fields in all, and carries it through a
 * Parcel. The accessors are plain field reads and writes with no conversion, so numeric-looking
 * values such as the counts and the percent stay as whatever text was stored. writeToParcel and
 * the Parcel constructor share one fixed field order, and CREATOR is how the platform rebuilds an
 * instance from that order.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportAnalysisVisitRankEntity implements Parcelable {
     /**
      * Only userbp, usertxt, visit_terminal_number and rank start as empty strings. The other five
      * fields start as null, so callers reading them from a fresh object must handle null.
      */
     String userbp="";
     String usertxt="";
     String visit_terminal_number="";
     String visit_number;
     String total_visit_time;
     String visit_effictive_percent;
     String rank="";
     String org_code;
     String org_desc;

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

    public String getVisit_terminal_number() {
        return visit_terminal_number;
    }

    public void setVisit_terminal_number(String visit_terminal_number) {
        this.visit_terminal_number = visit_terminal_number;
    }

    public String getVisit_number() {
        return visit_number;
    }

    public void setVisit_number(String visit_number) {
        this.visit_number = visit_number;
    }

    public String getTotal_visit_time() {
        return total_visit_time;
    }

    public void setTotal_visit_time(String total_visit_time) {
        this.total_visit_time = total_visit_time;
    }

    /**
     * Returns the stored text unchanged; no parsing or percent formatting happens here.
     */
    public String getVisit_effictive_percent() {
        return visit_effictive_percent;
    }

    public void setVisit_effictive_percent(String visit_effictive_percent) {
        this.visit_effictive_percent = visit_effictive_percent;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getOrg_desc() {
        return org_desc;
    }

    public void setOrg_desc(String org_desc) {
        this.org_desc = org_desc;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields as nullable strings. The Parcel constructor reads them back
     * positionally, so this order must stay in step with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userbp);
        dest.writeString(this.usertxt);
        dest.writeString(this.visit_terminal_number);
        dest.writeString(this.visit_number);
        dest.writeString(this.total_visit_time);
        dest.writeString(this.visit_effictive_percent);
        dest.writeString(this.rank);
        dest.writeString(this.org_code);
        dest.writeString(this.org_desc);
    }

    public ReportAnalysisVisitRankEntity() {
    }

    /**
     * Mirrors the write order exactly. A null written for userbp or rank comes back as null and
     * replaces the empty-string default.
     */
    protected ReportAnalysisVisitRankEntity(Parcel in) {
        this.userbp = in.readString();
        this.usertxt = in.readString();
        this.visit_terminal_number = in.readString();
        this.visit_number = in.readString();
        this.total_visit_time = in.readString();
        this.visit_effictive_percent = in.readString();
        this.rank = in.readString();
        this.org_code = in.readString();
        this.org_desc = in.readString();
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ReportAnalysisVisitRankEntity> CREATOR = new Parcelable.Creator<ReportAnalysisVisitRankEntity>() {
        @Override
        public ReportAnalysisVisitRankEntity createFromParcel(Parcel source) {
            return new ReportAnalysisVisitRankEntity(source);
        }

        @Override
        public ReportAnalysisVisitRankEntity[] newArray(int size) {
            return new ReportAnalysisVisitRankEntity[size];
        }
    };
}
