/*
 * Carries eight string values as a mutable bean that Android can pass between components in a
 * Parcel. writeToParcel writes the fields in one fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR is the hook the platform calls to rebuild single instances
 * or allocate arrays.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderManageEntity implements Parcelable {

    /**
     * Every field starts null, and no setter checks its argument; a null survives the parcel round
     * trip because writeString accepts null and readString returns it.
     */
    private String zzsku;
    private String zzddsl;
    private String zzfhs;
    private String zzshrq;
    private String zzddglbz;
    private String zzdxgys;
    private String zzcpms2;
    private String zzfhsms;

    public String getZzsku() {
        return zzsku;
    }

    public void setZzsku(String zzsku) {
        this.zzsku = zzsku;
    }

    public String getZzddsl() {
        return zzddsl;
    }

    public void setZzddsl(String zzddsl) {
        this.zzddsl = zzddsl;
    }

    public String getZzfhs() {
        return zzfhs;
    }

    public void setZzfhs(String zzfhs) {
        this.zzfhs = zzfhs;
    }

    public String getZzshrq() {
        return zzshrq;
    }

    public void setZzshrq(String zzshrq) {
        this.zzshrq = zzshrq;
    }

    public String getZzddglbz() {
        return zzddglbz;
    }

    public void setZzddglbz(String zzddglbz) {
        this.zzddglbz = zzddglbz;
    }

    public String getZzdxgys() {
        return zzdxgys;
    }

    public void setZzdxgys(String zzdxgys) {
        this.zzdxgys = zzdxgys;
    }

    public String getZzcpms2() {
        return zzcpms2;
    }

    public void setZzcpms2(String zzcpms2) {
        this.zzcpms2 = zzcpms2;
    }

    public String getZzfhsms() {
        return zzfhsms;
    }

    public void setZzfhsms(String zzfhsms) {
        this.zzfhsms = zzfhsms;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this sequence must match the reads in the Parcel
        // constructor one for one; moving a single line shifts every later value into the wrong
        // field.
        dest.writeString(this.zzsku);
        dest.writeString(this.zzddsl);
        dest.writeString(this.zzfhs);
        dest.writeString(this.zzshrq);
        dest.writeString(this.zzddglbz);
        dest.writeString(this.zzdxgys);
        dest.writeString(this.zzcpms2);
        dest.writeString(this.zzfhsms);
    }

    /**
     * Leaves all eight fields null until the setters fill them.
     */
    public OrderManageEntity() {}

    protected OrderManageEntity(Parcel in) {
        this.zzsku = in.readString();
        this.zzddsl = in.readString();
        this.zzfhs = in.readString();
        this.zzshrq = in.readString();
        this.zzddglbz = in.readString();
        this.zzdxgys = in.readString();
        this.zzcpms2 = in.readString();
        this.zzfhsms = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Parcelable.Creator<OrderManageEntity> CREATOR = new Parcelable.Creator<OrderManageEntity>() {
        @Override
        public OrderManageEntity createFromParcel(Parcel source) {return new OrderManageEntity(source);}

        @Override
        public OrderManageEntity[] newArray(int size) {return new OrderManageEntity[size];}
    };
}
