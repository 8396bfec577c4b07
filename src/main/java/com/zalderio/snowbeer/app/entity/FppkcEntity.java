/*
 * Holds one stock row as public strings and passes it between Android components as a Parcelable.
 * The five fields are written and read in one fixed order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分配品库存
 */

public class FppkcEntity implements Parcelable {

    public String zzfcompet;  //经销商ID
    public String zzfcompnm;  //经销商名称
    public String zzfcompetName;  //经销商名称
    public String zzbpkc;  //可用库存
    public String zztohr; //导入日期

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is zzbpkc, zztohr, zzfcompet, zzfcompnm, zzfcompetName, which is not
        // declaration order. The Parcel constructor must read in exactly this sequence, or values
        // land in the wrong fields.
        dest.writeString(this.zzbpkc);
        dest.writeString(this.zztohr);
        dest.writeString(this.zzfcompet);
        dest.writeString(this.zzfcompnm);
        dest.writeString(this.zzfcompetName);
    }

    public FppkcEntity() {
    }

    protected FppkcEntity(Parcel in) {
        this.zzbpkc = in.readString();
        this.zztohr = in.readString();
        this.zzfcompet = in.readString();
        this.zzfcompnm = in.readString();
        this.zzfcompetName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<FppkcEntity> CREATOR = new Parcelable.Creator<FppkcEntity>() {
        @Override
        public FppkcEntity createFromParcel(Parcel source) {
            return new FppkcEntity(source);
        }

        @Override
        public FppkcEntity[] newArray(int size) {
            return new FppkcEntity[size];
        }
    };
}
