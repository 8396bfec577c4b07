/*
 * Holds one person's visit-efficiency figures as six strings and carries them through a Parcel.
 * The fields are public, so code can bypass the getters and setters; neither path validates or
 * converts anything. The averages and day count are kept as text, so callers must parse them
 * before doing any arithmetic.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitManageEfficiencyEntity implements Parcelable{
    /**
     * All six fields start as null, because there are no initialisers.
     */
    public String userbp;
    public String usertxt;
    public String visit_days;
    public String average_day_time;
    public String average_terminal_number;
    public String average_visit_number;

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

    public String getVisit_days() {
        return visit_days;
    }

    public void setVisit_days(String visit_days) {
        this.visit_days = visit_days;
    }

    public String getAverage_day_time() {
        return average_day_time;
    }

    public void setAverage_day_time(String average_day_time) {
        this.average_day_time = average_day_time;
    }

    public String getAverage_terminal_number() {
        return average_terminal_number;
    }

    public void setAverage_terminal_number(String average_terminal_number) {
        this.average_terminal_number = average_terminal_number;
    }

    public String getAverage_visit_number() {
        return average_visit_number;
    }

    public void setAverage_visit_number(String average_visit_number) {
        this.average_visit_number = average_visit_number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in declaration order. The Parcel constructor must read them in this
     * same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userbp);
        dest.writeString(this.usertxt);
        dest.writeString(this.visit_days);
        dest.writeString(this.average_day_time);
        dest.writeString(this.average_terminal_number);
        dest.writeString(this.average_visit_number);
    }

    public VisitManageEfficiencyEntity() {
    }

    /**
     * Reads the strings back in write order; a null that was written stays null.
     */
    protected VisitManageEfficiencyEntity(Parcel in) {
        this.userbp = in.readString();
        this.usertxt = in.readString();
        this.visit_days = in.readString();
        this.average_day_time = in.readString();
        this.average_terminal_number = in.readString();
        this.average_visit_number = in.readString();
    }

    /**
     * Creator is the nested Parcelable.Creator type. The platform uses it, and VisitManageEntity
     * uses it to rebuild its efficiency list.
     */
    public static final Creator<VisitManageEfficiencyEntity> CREATOR = new Creator<VisitManageEfficiencyEntity>() {
        @Override
        public VisitManageEfficiencyEntity createFromParcel(Parcel source) {
            return new VisitManageEfficiencyEntity(source);
        }

        @Override
        public VisitManageEfficiencyEntity[] newArray(int size) {
            return new VisitManageEfficiencyEntity[size];
        }
    };
}
