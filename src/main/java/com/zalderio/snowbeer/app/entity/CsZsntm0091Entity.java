/*
 * Holds six string values with getters and setters and implements Parcelable. It writes and reads
 * them in one fixed order: zzkabeer_num, zzkabeer_pile, zzkanonbeer_pile, zzkaice_num,
 * zzkacold_num, then zappid. Several names end in _num or _pile, but every value is stored as a
 * String. No parsing or range check happens here, so a caller that needs a number must parse the
 * value and handle null or non-numeric text.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CsZsntm0091Entity implements Parcelable {

    /**
     * Each field stays null until it is set; a null value passes through parceling unchanged.
     */
    private String zzkabeer_num;
    private String zzkabeer_pile;
    private String zzkanonbeer_pile;
    private String zzkaice_num;
    private String zzkacold_num;
    private String zappid;

    public String getZzkabeer_num() {
        return zzkabeer_num;
    }

    public void setZzkabeer_num(String zzkabeer_num) {
        this.zzkabeer_num = zzkabeer_num;
    }

    public String getZzkabeer_pile() {
        return zzkabeer_pile;
    }

    public void setZzkabeer_pile(String zzkabeer_pile) {
        this.zzkabeer_pile = zzkabeer_pile;
    }

    public String getZzkanonbeer_pile() {
        return zzkanonbeer_pile;
    }

    public void setZzkanonbeer_pile(String zzkanonbeer_pile) {
        this.zzkanonbeer_pile = zzkanonbeer_pile;
    }

    public String getZzkaice_num() {
        return zzkaice_num;
    }

    public void setZzkaice_num(String zzkaice_num) {
        this.zzkaice_num = zzkaice_num;
    }

    public String getZzkacold_num() {
        return zzkacold_num;
    }

    public void setZzkacold_num(String zzkacold_num) {
        this.zzkacold_num = zzkacold_num;
    }

    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the Parcel format: CsZsntm0091Entity(Parcel) reads the same six strings back
     * in the same sequence, so a change on one side must be made on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zzkabeer_num);
        dest.writeString(this.zzkabeer_pile);
        dest.writeString(this.zzkanonbeer_pile);
        dest.writeString(this.zzkaice_num);
        dest.writeString(this.zzkacold_num);
        dest.writeString(this.zappid);
    }

    /**
     * Empty constructor for building an instance and then filling it through the setters.
     */
    public CsZsntm0091Entity() {
    }

    protected CsZsntm0091Entity(Parcel in) {
        this.zzkabeer_num = in.readString();
        this.zzkabeer_pile = in.readString();
        this.zzkanonbeer_pile = in.readString();
        this.zzkaice_num = in.readString();
        this.zzkacold_num = in.readString();
        this.zappid = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling; createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<CsZsntm0091Entity> CREATOR = new Parcelable.Creator<CsZsntm0091Entity>() {
        @Override
        public CsZsntm0091Entity createFromParcel(Parcel source) {
            return new CsZsntm0091Entity(source);
        }

        @Override
        public CsZsntm0091Entity[] newArray(int size) {
            return new CsZsntm0091Entity[size];
        }
    };
}
