/*
 * Holds a seven-field string record plus a public user_head value, and makes the record Parcelable
 * for passing between Android components. writeToParcel and the Parcel constructor move recordid,
 * parentid, objectid and the four zzfld0000 fields in the same order. user_head is not part of
 * that exchange, so its value stays only on the original instance.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTaskPersonnelVoEntity implements Parcelable {

    private String recordid;
    private String parentid;
    private String objectid;
    private String zzfld0000h5;
    private String zzfld0000h6;
    private String zzfld0000h7;
    private String zzfld0000r0;

    /**
     * Public and left out of writeToParcel, so a copy rebuilt through CREATOR has user_head null
     * even when the sender set it.
     */
    public String user_head;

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

    public String getZzfld0000h5() {
        return zzfld0000h5;
    }

    public void setZzfld0000h5(String zzfld0000h5) {
        this.zzfld0000h5 = zzfld0000h5;
    }

    public String getZzfld0000h6() {
        return zzfld0000h6;
    }

    public void setZzfld0000h6(String zzfld0000h6) {
        this.zzfld0000h6 = zzfld0000h6;
    }

    public String getZzfld0000h7() {
        return zzfld0000h7;
    }

    public void setZzfld0000h7(String zzfld0000h7) {
        this.zzfld0000h7 = zzfld0000h7;
    }

    public String getZzfld0000r0() {
        return zzfld0000r0;
    }

    public void setZzfld0000r0(String zzfld0000r0) {
        this.zzfld0000r0 = zzfld0000r0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven writes in declaration order; the Parcel constructor must read the same seven in
        // the same order.
        dest.writeString(this.recordid);
        dest.writeString(this.parentid);
        dest.writeString(this.objectid);
        dest.writeString(this.zzfld0000h5);
        dest.writeString(this.zzfld0000h6);
        dest.writeString(this.zzfld0000h7);
        dest.writeString(this.zzfld0000r0);
    }
    public WorkTaskPersonnelVoEntity() {
    }

    /**
     * Restores only the seven parcelled fields; user_head keeps its default of null.
     */
    protected WorkTaskPersonnelVoEntity(Parcel in) {
        this.recordid = in.readString();
        this.parentid = in.readString();
        this.objectid = in.readString();
        this.zzfld0000h5 = in.readString();
        this.zzfld0000h6 = in.readString();
        this.zzfld0000h7 = in.readString();
        this.zzfld0000r0 = in.readString();
    }

    /**
     * Must keep the name CREATOR and stay public static final, since the platform finds it by that
     * name when unmarshalling.
     */
    public static final Creator<WorkTaskPersonnelVoEntity> CREATOR = new Creator<WorkTaskPersonnelVoEntity>() {
        @Override
        public WorkTaskPersonnelVoEntity createFromParcel(Parcel source) {
            return new WorkTaskPersonnelVoEntity(source);
        }

        @Override
        public WorkTaskPersonnelVoEntity[] newArray(int size) {
            return new WorkTaskPersonnelVoEntity[size];
        }
    };
}
