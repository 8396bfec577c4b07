/*
 * Holds one row of a visit-detail report, made up of three string fields, and carries it through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same three-field order.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportAnalysisVisitDetailEntity implements Parcelable {
    /**
     * All three fields start empty rather than null, but only for objects built with the
     * no-argument constructor.
     */
    String crdat="";
    String visit_number="";
    String visit_terminal_number="";

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getVisit_number() {
        return visit_number;
    }

    public void setVisit_number(String visit_number) {
        this.visit_number = visit_number;
    }

    public String getVisit_terminal_number() {
        return visit_terminal_number;
    }

    public void setVisit_terminal_number(String visit_terminal_number) {
        this.visit_terminal_number = visit_terminal_number;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order the Parcel constructor depends on.
        dest.writeString(this.crdat);
        dest.writeString(this.visit_number);
        dest.writeString(this.visit_terminal_number);
    }

    public ReportAnalysisVisitDetailEntity() {
    }

    /**
     * Reads the three strings back in write order; a null that was written replaces the
     * empty-string default.
     */
    protected ReportAnalysisVisitDetailEntity(Parcel in) {
        this.crdat = in.readString();
        this.visit_number = in.readString();
        this.visit_terminal_number = in.readString();
    }

    /**
     * The platform uses this to rebuild instances and arrays when unpacking a Parcel.
     */
    public static final Parcelable.Creator<ReportAnalysisVisitDetailEntity> CREATOR = new Parcelable.Creator<ReportAnalysisVisitDetailEntity>() {
        @Override
        public ReportAnalysisVisitDetailEntity createFromParcel(Parcel source) {
            return new ReportAnalysisVisitDetailEntity(source);
        }

        @Override
        public ReportAnalysisVisitDetailEntity[] newArray(int size) {
            return new ReportAnalysisVisitDetailEntity[size];
        }
    };

}
