/*
 * Holds a supplier link as three Strings and makes it Parcelable. The two-argument constructor
 * leaves partner null, and the three-argument constructor also sets it. writeToParcel,
 * readFromParcel and the Parcel constructor all use the order partner, distributor, distname.
 * CREATOR is also what TerminalSupplierBusData uses to rebuild its list elements.
 */
package com.zalderio.snowbeer.app.entity.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class TerminalSupplierEntity implements Parcelable {

    private String partner;
    private String distributor;
    private String distname;

    /**
     * partner stays null here. It is still written to the parcel and reads back as null, so the
     * field order is unaffected.
     */
    public TerminalSupplierEntity(String distributor, String distname) {
        this.distributor = distributor;
        this.distname = distname;
    }

    public TerminalSupplierEntity(String partner, String distributor, String distname) {
        this.partner = partner;
        this.distributor = distributor;
        this.distname = distname;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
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
        // This order is the wire format for this class and for every element of a
        // TerminalSupplierBusData list. The two read paths below must match it.
        dest.writeString(this.partner);
        dest.writeString(this.distributor);
        dest.writeString(this.distname);
    }

    /**
     * Overwrites all three fields of an existing instance in write order, including partner, even
     * when it was written as null.
     */
    public void readFromParcel(Parcel source) {
        this.partner = source.readString();
        this.distributor = source.readString();
        this.distname = source.readString();
    }

    /**
     * Leaves every field null; all three are written and read back as null.
     */
    public TerminalSupplierEntity() {
    }

    /**
     * Performs the same reads as readFromParcel but on a new instance; the two must stay in step
     * with writeToParcel.
     */
    protected TerminalSupplierEntity(Parcel in) {
        this.partner = in.readString();
        this.distributor = in.readString();
        this.distname = in.readString();
    }

    public static final Creator<TerminalSupplierEntity> CREATOR = new Creator<TerminalSupplierEntity>() {
        @Override
        public TerminalSupplierEntity createFromParcel(Parcel source) {
            // Called once per list element by createTypedArrayList in TerminalSupplierBusData, as
            // well as for single instances.
            return new TerminalSupplierEntity(source);
        }

        @Override
        public TerminalSupplierEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new TerminalSupplierEntity[size];
        }
    };
}
