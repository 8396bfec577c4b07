/*
 * Mutable holder for string values and a list of PhotoUploadEntity photos, made Parcelable so a
 * whole record, photos included, can be placed in an Android Parcel. A Parcel stores values
 * without names, so writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order. CREATOR connects that constructor to Android's unparceling. Getters and setters do
 * no checking, and all fields start null.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ThisPromotorEntity implements Parcelable {
    /**
     * The thirteen string fields are written to and read from the parcel in this declaration
     * order.
     */
    private String zzbpcxy;
    private String zzcxyzg;
    private String zzcxyyb;
    private String zzcxypj;
    private String zzcxyhq;
    private String zzcxyfk;
    private String zzcxyzx;
    private String zzdrxl;
    private String zzcxybz;
    private String zzsfzx;
    private String zzzdbh2;
    private String zzjpcxyls;
    private String zzjpcxyrs;
    public String getZzbpcxy() {
        return zzbpcxy;
    }

    public void setZzbpcxy(String zzbpcxy) {
        this.zzbpcxy = zzbpcxy;
    }

    public String getZzcxyzg() {
        return zzcxyzg;
    }

    public void setZzcxyzg(String zzcxyzg) {
        this.zzcxyzg = zzcxyzg;
    }

    public String getZzcxyyb() {
        return zzcxyyb;
    }

    public void setZzcxyyb(String zzcxyyb) {
        this.zzcxyyb = zzcxyyb;
    }

    public String getZzcxypj() {
        return zzcxypj;
    }

    public void setZzcxypj(String zzcxypj) {
        this.zzcxypj = zzcxypj;
    }

    public String getZzcxyhq() {
        return zzcxyhq;
    }

    public void setZzcxyhq(String zzcxyhq) {
        this.zzcxyhq = zzcxyhq;
    }

    public String getZzcxyfk() {
        return zzcxyfk;
    }

    public void setZzcxyfk(String zzcxyfk) {
        this.zzcxyfk = zzcxyfk;
    }

    public String getZzcxyzx() {
        return zzcxyzx;
    }

    public void setZzcxyzx(String zzcxyzx) {
        this.zzcxyzx = zzcxyzx;
    }

    public String getZzdrxl() {
        return zzdrxl;
    }

    public void setZzdrxl(String zzdrxl) {
        this.zzdrxl = zzdrxl;
    }

    public String getZzcxybz() {
        return zzcxybz;
    }

    public void setZzcxybz(String zzcxybz) {
        this.zzcxybz = zzcxybz;
    }

    public String getZzsfzx() {
        return zzsfzx;
    }

    public void setZzsfzx(String zzsfzx) {
        this.zzsfzx = zzsfzx;
    }

    public String getZzzdbh2() {
        return zzzdbh2;
    }

    public void setZzzdbh2(String zzzdbh2) {
        this.zzzdbh2 = zzzdbh2;
    }

    public String getZzjpcxyls() {
        return zzjpcxyls;
    }

    public void setZzjpcxyls(String zzjpcxyls) {
        this.zzjpcxyls = zzjpcxyls;
    }

    public String getZzjpcxyrs() {
        return zzjpcxyrs;
    }

    public void setZzjpcxyrs(String zzjpcxyrs) {
        this.zzjpcxyrs = zzjpcxyrs;
    }


    /**
     * Declared after the accessors but placed last in the parcel layout. Its elements are parceled
     * by PhotoUploadEntity's own writeToParcel and CREATOR.
     */
    private List<PhotoUploadEntity>   photo;

    public List<PhotoUploadEntity> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoUploadEntity> photo) {
        this.photo = photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zzbpcxy);
        dest.writeString(this.zzcxyzg);
        dest.writeString(this.zzcxyyb);
        dest.writeString(this.zzcxypj);
        dest.writeString(this.zzcxyhq);
        dest.writeString(this.zzcxyfk);
        dest.writeString(this.zzcxyzx);
        dest.writeString(this.zzdrxl);
        dest.writeString(this.zzcxybz);
        dest.writeString(this.zzsfzx);
        dest.writeString(this.zzzdbh2);
        dest.writeString(this.zzjpcxyls);
        dest.writeString(this.zzjpcxyrs);
        dest.writeTypedList(this.photo);
    }

    /**
     * Leaves every field null until setters run.
     */
    public ThisPromotorEntity() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them. Adding a field means inserting a
     * write and a read at the same position in both; otherwise every later value shifts. For
     * example, dropping the read of zzcxyzg would put the stored zzcxyzg string into nothing and
     * load zzcxyyb's value into zzcxyzg.
     */
    protected ThisPromotorEntity(Parcel in) {
        this.zzbpcxy = in.readString();
        this.zzcxyzg = in.readString();
        this.zzcxyyb = in.readString();
        this.zzcxypj = in.readString();
        this.zzcxyhq = in.readString();
        this.zzcxyfk = in.readString();
        this.zzcxyzx = in.readString();
        this.zzdrxl = in.readString();
        this.zzcxybz = in.readString();
        this.zzsfzx = in.readString();
        this.zzzdbh2 = in.readString();
        this.zzjpcxyls = in.readString();
        this.zzjpcxyrs = in.readString();
        // Rebuilds each element through PhotoUploadEntity.CREATOR; a null list comes back as null,
        // not as an empty list.
        this.photo = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field when unparceling, so it must keep this
     * name and stay static.
     */
    public static final Creator<ThisPromotorEntity> CREATOR = new Creator<ThisPromotorEntity>() {
        @Override
        public ThisPromotorEntity createFromParcel(Parcel source) {
            return new ThisPromotorEntity(source);
        }

        @Override
        public ThisPromotorEntity[] newArray(int size) {
            return new ThisPromotorEntity[size];
        }
    };
}
