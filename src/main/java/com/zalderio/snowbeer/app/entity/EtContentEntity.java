/*
 * Holds six String fields behind getters and setters and parcels them as strings in declaration
 * order, zid through ztext. The protected Parcel constructor reads them back in that same order,
 * and CREATOR calls it. Because it is the only constructor, new instances outside this package and
 * its subclasses come only from CREATOR.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EtContentEntity implements Parcelable {

    private String zid;
    private String acreatebt;
    private String zcreateat;
    private String crtim;
    private String crusr;
    private String ztext;

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getCrtim() {
        return crtim;
    }

    public void setCrtim(String crtim) {
        this.crtim = crtim;
    }

    public String getCrusr() {
        return crusr;
    }

    public void setCrusr(String crusr) {
        this.crusr = crusr;
    }

    public String getZtext() {
        return ztext;
    }

    public void setZtext(String ztext) {
        this.ztext = ztext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString pairs with the readString at the same position in the Parcel constructor.
     * Swapping two lines would exchange those values after a round trip, for example putting crtim
     * into zcreateat. A null field is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.zid);
        parcel.writeString(this.acreatebt);
        parcel.writeString(this.zcreateat);
        parcel.writeString(this.crtim);
        parcel.writeString(this.crusr);
        parcel.writeString(this.ztext);
    }

    /**
     * Reads all six fields, so a rebuilt object matches the written one field for field.
     */
    protected EtContentEntity(Parcel in) {
        this.zid = in.readString();
        this.acreatebt = in.readString();
        this.zcreateat = in.readString();
        this.crtim = in.readString();
        this.crusr = in.readString();
        this.ztext = in.readString();
    }

    public static final Creator<EtContentEntity> CREATOR = new Creator<EtContentEntity>() {
        @Override
        public EtContentEntity createFromParcel(Parcel in) {
            return new EtContentEntity(in);
        }

        @Override
        public EtContentEntity[] newArray(int size) {
            return new EtContentEntity[size];
        }
    };
}
