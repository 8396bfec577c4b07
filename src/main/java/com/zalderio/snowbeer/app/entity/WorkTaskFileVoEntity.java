/*
 * Holds one record of seven string fields that can travel between Android components as a
 * Parcelable. Values enter either through the no-argument constructor and the setters, or through
 * the Parcel constructor that CREATOR calls when the platform unmarshals the object. writeToParcel
 * and the Parcel constructor must list the fields in the same order, because a Parcel stores
 * values by position and not by name.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTaskFileVoEntity implements Parcelable {

    /**
     * Every field is a String and starts as null; this class never checks or converts any of them.
     */
    private String recordid;
    private String parentid;
    private String objectid;
    private String zzfld0000h8;
    private String zzfld0000h9;
    private String zzfld0000ha;
    private String zzfld0000hb;

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getZzfld0000h8() {
        return zzfld0000h8;
    }

    public void setZzfld0000h8(String zzfld0000h8) {
        this.zzfld0000h8 = zzfld0000h8;
    }

    public String getZzfld0000h9() {
        return zzfld0000h9;
    }

    public void setZzfld0000h9(String zzfld0000h9) {
        this.zzfld0000h9 = zzfld0000h9;
    }

    public String getZzfld0000ha() {
        return zzfld0000ha;
    }

    public void setZzfld0000ha(String zzfld0000ha) {
        this.zzfld0000ha = zzfld0000ha;
    }

    public String getZzfld0000hb() {
        return zzfld0000hb;
    }

    public void setZzfld0000hb(String zzfld0000hb) {
        this.zzfld0000hb = zzfld0000hb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven writes run in declaration order, and readString in the Parcel constructor must
        // consume them in exactly this order. A null field is written as null and read back as
        // null.
        dest.writeString(this.recordid);
        dest.writeString(this.parentid);
        dest.writeString(this.objectid);
        dest.writeString(this.zzfld0000h8);
        dest.writeString(this.zzfld0000h9);
        dest.writeString(this.zzfld0000ha);
        dest.writeString(this.zzfld0000hb);
    }
    public WorkTaskFileVoEntity() {
    }

    /**
     * Protected, so outside code builds instances through CREATOR or the public constructor, while
     * a subclass can still chain to it.
     */
    protected WorkTaskFileVoEntity(Parcel in) {
        this.recordid = in.readString();
        this.parentid = in.readString();
        this.objectid = in.readString();
        this.zzfld0000h8 = in.readString();
        this.zzfld0000h9 = in.readString();
        this.zzfld0000ha = in.readString();
        this.zzfld0000hb = in.readString();
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild instances, so it has to stay
     * public, static and final under that exact name.
     */
    public static final Creator<WorkTaskFileVoEntity> CREATOR = new Creator<WorkTaskFileVoEntity>() {
        @Override
        public WorkTaskFileVoEntity createFromParcel(Parcel source) {
            return new WorkTaskFileVoEntity(source);
        }

        @Override
        public WorkTaskFileVoEntity[] newArray(int size) {
            return new WorkTaskFileVoEntity[size];
        }
    };
}
