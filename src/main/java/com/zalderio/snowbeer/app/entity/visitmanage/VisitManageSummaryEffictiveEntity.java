/*
 * Holds one person's effective-visit summary as seven public strings and carries it through a
 * Parcel. The terminal count, the visited count and the two percentage fields are all text, and no
 * code here derives one from another. writeToParcel and the Parcel constructor share one fixed
 * field order, and CREATOR is the entry point VisitManageEntity uses to rebuild lists of these
 * rows.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields are public, so they can be set without the setters; nothing here checks them.
 */
public class VisitManageSummaryEffictiveEntity implements Parcelable {
    public String userbp;
    public String usertxt;
    public String ter_number;
    public String visit_terminal_number;
    public String visit_percent;
    public String visit_effictive_number;
    /**
     * Like the other fields, this has no initialiser and is null until it is set.
     */
    public String visit_effictive_percent;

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

    public String getTer_number() {
        return ter_number;
    }

    public void setTer_number(String ter_number) {
        this.ter_number = ter_number;
    }

    public String getVisit_terminal_number() {
        return visit_terminal_number;
    }

    public void setVisit_terminal_number(String visit_terminal_number) {
        this.visit_terminal_number = visit_terminal_number;
    }

    public String getVisit_percent() {
        return visit_percent;
    }

    public void setVisit_percent(String visit_percent) {
        this.visit_percent = visit_percent;
    }

    public String getVisit_effictive_number() {
        return visit_effictive_number;
    }

    public void setVisit_effictive_number(String visit_effictive_number) {
        this.visit_effictive_number = visit_effictive_number;
    }

    public String getVisit_effictive_percent() {
        return visit_effictive_percent;
    }

    public void setVisit_effictive_percent(String visit_effictive_percent) {
        this.visit_effictive_percent = visit_effictive_percent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven fields in declaration order. Adding a field means inserting it at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userbp);
        dest.writeString(this.usertxt);
        dest.writeString(this.ter_number);
        dest.writeString(this.visit_terminal_number);
        dest.writeString(this.visit_percent);
        dest.writeString(this.visit_effictive_number);
        dest.writeString(this.visit_effictive_percent);
    }

    public VisitManageSummaryEffictiveEntity() {
    }

    /**
     * Reads back positionally in write order; a null that was written comes back as null.
     */
    protected VisitManageSummaryEffictiveEntity(Parcel in) {
        this.userbp = in.readString();
        this.usertxt = in.readString();
        this.ter_number = in.readString();
        this.visit_terminal_number = in.readString();
        this.visit_percent = in.readString();
        this.visit_effictive_number = in.readString();
        this.visit_effictive_percent = in.readString();
    }

    /**
     * The platform uses this to rebuild single rows and arrays when unpacking a Parcel.
     */
    public static final Creator<VisitManageSummaryEffictiveEntity> CREATOR = new Creator<VisitManageSummaryEffictiveEntity>() {
        @Override
        public VisitManageSummaryEffictiveEntity createFromParcel(Parcel source) {
            return new VisitManageSummaryEffictiveEntity(source);
        }

        @Override
        public VisitManageSummaryEffictiveEntity[] newArray(int size) {
            return new VisitManageSummaryEffictiveEntity[size];
        }
    };
}
