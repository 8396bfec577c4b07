/*
 * Carries three string values between Android components as a Parcelable, with plain getters and
 * setters around private fields.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *年产能实体类
 */
public class YearCapacityEntity2 implements Parcelable{

    private String zzsnnrlBnrlzl;
    private String zzsnnrlJnrlzl;
    private String zzsnnrlZnrl;

    public String getZzsnnrlBnrlzl() {
        return zzsnnrlBnrlzl;
    }

    public void setZzsnnrlBnrlzl(String zzsnnrlBnrlzl) {
        this.zzsnnrlBnrlzl = zzsnnrlBnrlzl;
    }

    public String getZzsnnrlJnrlzl() {
        return zzsnnrlJnrlzl;
    }

    public void setZzsnnrlJnrlzl(String zzsnnrlJnrlzl) {
        this.zzsnnrlJnrlzl = zzsnnrlJnrlzl;
    }

    public String getZzsnnrlZnrl() {
        return zzsnnrlZnrl;
    }

    public void setZzsnnrlZnrl(String zzsnnrlZnrl) {
        this.zzsnnrlZnrl = zzsnnrlZnrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Bnrlzl, Jnrlzl and Znrl in that order, and the Parcel constructor reads them back in
     * the same order, so a change to either side must be made to both. Null strings survive the
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zzsnnrlBnrlzl);
        dest.writeString(this.zzsnnrlJnrlzl);
        dest.writeString(this.zzsnnrlZnrl);
    }

    /**
     * Leaves all three fields null until a setter is called.
     */
    public YearCapacityEntity2() {
    }

    protected YearCapacityEntity2(Parcel in) {
        this.zzsnnrlBnrlzl = in.readString();
        this.zzsnnrlJnrlzl = in.readString();
        this.zzsnnrlZnrl = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays of this type when unparcelling.
     */
    public static final Parcelable.Creator<YearCapacityEntity2> CREATOR = new Parcelable.Creator<YearCapacityEntity2>() {
        @Override
        public YearCapacityEntity2 createFromParcel(Parcel source) {
            return new YearCapacityEntity2(source);
        }

        @Override
        public YearCapacityEntity2[] newArray(int size) {
            return new YearCapacityEntity2[size];
        }
    };
}
