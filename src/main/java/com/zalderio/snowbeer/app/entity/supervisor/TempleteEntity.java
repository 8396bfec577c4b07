/*
 * Holds one shared template choice for supervisors, an id and a title, and implements Parcelable
 * so it can be passed between Android components.
 */
package com.zalderio.snowbeer.app.entity.supervisor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @function Supervisor 获取共享模板
 */
public class TempleteEntity implements Parcelable {

    /**
     * modlid : 6000000000
     * txt : 模板标题
     */

    private String modlid;
    private String txt;

    public String getModlid() {
        return modlid;
    }

    public void setModlid(String modlid) {
        this.modlid = modlid;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and then the title; the Parcel constructor reads them in that order.
        dest.writeString(this.modlid);
        dest.writeString(this.txt);
    }

    public TempleteEntity() {
    }

    /**
     * Used by CREATOR to rebuild an instance from a parcel.
     */
    protected TempleteEntity(Parcel in) {
        this.modlid = in.readString();
        this.txt = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances; newArray returns an array
     * of nulls.
     */
    public static final Creator<TempleteEntity> CREATOR = new Creator<TempleteEntity>() {
        @Override
        public TempleteEntity createFromParcel(Parcel source) {
            return new TempleteEntity(source);
        }

        @Override
        public TempleteEntity[] newArray(int size) {
            return new TempleteEntity[size];
        }
    };
}
