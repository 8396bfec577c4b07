/*
 * Carries six string attributes of a saved image and lets them be written to an Android Parcel and
 * rebuilt from it, in one fixed order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmSaveImageEntity implements Parcelable {

    public String photoid;
    public String target;
    public String zones;
    public String bucket;
    public String zphclass;
    public String ptype;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings in declaration order; values are positional, so the Parcel
     * constructor must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoid);
        dest.writeString(this.target);
        dest.writeString(this.zones);
        dest.writeString(this.bucket);
        dest.writeString(this.zphclass);
        dest.writeString(this.ptype);
    }

    /**
     * Leaves all fields null so that callers can fill the public fields directly.
     */
    public CrmSaveImageEntity() {
    }

    /**
     * Reads the strings back in write order; a field written as null reads back as null.
     */
    protected CrmSaveImageEntity(Parcel in) {
        this.photoid = in.readString();
        this.target = in.readString();
        this.zones = in.readString();
        this.bucket = in.readString();
        this.zphclass = in.readString();
        this.ptype = in.readString();
    }

    public static final Parcelable.Creator<CrmSaveImageEntity> CREATOR = new Parcelable.Creator<CrmSaveImageEntity>() {
        @Override
        public CrmSaveImageEntity createFromParcel(Parcel source) {
            return new CrmSaveImageEntity(source);
        }

        @Override
        public CrmSaveImageEntity[] newArray(int size) {
            return new CrmSaveImageEntity[size];
        }
    };
}
