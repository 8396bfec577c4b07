/*
 * Holds three String fields for a supplier entry and makes them Parcelable. writeToParcel,
 * readFromParcel and the protected Parcel constructor all use the same order: zappid, distributor,
 * distname. readFromParcel refills an existing instance, while CREATOR builds a new one through
 * the protected constructor.
 */
package com.zalderio.snowbeer.app.entity.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplySupplierEntity implements Parcelable {

    private String zappid;
    private String distributor;
    private String distname;

    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getDistname() {
        return distname;
    }

    public void setDistname(String distname) {
        this.distname = distname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. readFromParcel and the Parcel constructor must read in
        // exactly this order, or values land in the wrong fields.
        dest.writeString(this.zappid);
        dest.writeString(this.distributor);
        dest.writeString(this.distname);
    }

    /**
     * Overwrites all three fields of this instance from the parcel, in write order. It assumes the
     * parcel is positioned at data produced by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.zappid = source.readString();
        this.distributor = source.readString();
        this.distname = source.readString();
    }

    /**
     * Leaves all three fields null; they are written and read back as null.
     */
    public ApplySupplierEntity() {
    }

    /**
     * Performs the same three reads as readFromParcel, but on a new instance; the two must be
     * changed together.
     */
    protected ApplySupplierEntity(Parcel in) {
        this.zappid = in.readString();
        this.distributor = in.readString();
        this.distname = in.readString();
    }

    public static final Creator<ApplySupplierEntity> CREATOR = new Creator<ApplySupplierEntity>() {
        @Override
        public ApplySupplierEntity createFromParcel(Parcel source) {
            // Builds the instance through the protected constructor rather than through
            // readFromParcel.
            return new ApplySupplierEntity(source);
        }

        @Override
        public ApplySupplierEntity[] newArray(int size) {
            return new ApplySupplierEntity[size];
        }
    };
}
