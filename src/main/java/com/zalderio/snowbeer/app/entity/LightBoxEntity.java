/*
 * Pairs a makings string with a tmncd string and makes the pair Parcelable, writing and reading
 * makings first and tmncd second.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LightBoxEntity implements Parcelable {
    private String makings;// 物料
    private String tmncd;//名称

    public String getMakings() {
        return makings;
    }

    public void setMakings(String makings) {
        this.makings = makings;
    }

    public String getTmncd() {
        return tmncd;
    }

    public void setTmncd(String tmncd) {
        this.tmncd = tmncd;
    }

    public LightBoxEntity() {

    }

    /**
     * Sets both fields at once, whereas the no-argument form leaves both null.
     */
    public LightBoxEntity(String makings , String tmncd) {

        this.makings = makings;
        this.tmncd = tmncd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.makings);
        dest.writeString(this.tmncd);
    }

    /**
     * Must read in the same order that writeToParcel writes. Because both values are strings,
     * swapping the two reads would silently exchange them.
     */
    protected LightBoxEntity(Parcel in) {
        this.makings = in.readString();
        this.tmncd = in.readString();
    }

    /**
     * Android calls this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LightBoxEntity> CREATOR = new Creator<LightBoxEntity>() {
        @Override
        public LightBoxEntity createFromParcel(Parcel source) {
            return new LightBoxEntity(source);
        }

        @Override
        public LightBoxEntity[] newArray(int size) {
            return new LightBoxEntity[size];
        }
    };
}
