/*
 * Plain holder for six string values and a list of photo upload entries, with a getter and setter
 * per field and no parsing or checks. It implements neither Parcelable nor Serializable, so unlike
 * PriceExecEntity it cannot go into a Parcel or a Java serialization stream.
 */
package com.zalderio.snowbeer.app.offline;

import java.util.List;

public class PromotionExecEntity {

    private String zzzcbh;
    private String zzzclx;
    private String zzzcmx;
    private String zzsfdb;
    private String zzcxbz;
    private String zzcxphoto;
    /**
     * setPhoto keeps the caller's list reference and getPhoto returns that same list, so a change
     * made through either one shows in the other; the field is null until set.
     */
    private List<PhotoUploadEntity> photo;

    public String getZzzcbh() {
        return zzzcbh;
    }

    public void setZzzcbh(String zzzcbh) {
        this.zzzcbh = zzzcbh;
    }

    public String getZzzclx() {
        return zzzclx;
    }

    public void setZzzclx(String zzzclx) {
        this.zzzclx = zzzclx;
    }

    public String getZzzcmx() {
        return zzzcmx;
    }

    public void setZzzcmx(String zzzcmx) {
        this.zzzcmx = zzzcmx;
    }

    public String getZzsfdb() {
        return zzsfdb;
    }

    public void setZzsfdb(String zzsfdb) {
        this.zzsfdb = zzsfdb;
    }

    public String getZzcxbz() {
        return zzcxbz;
    }

    public void setZzcxbz(String zzcxbz) {
        this.zzcxbz = zzcxbz;
    }

    public String getZzcxphoto() {
        return zzcxphoto;
    }

    public void setZzcxphoto(String zzcxphoto) {
        this.zzcxphoto = zzcxphoto;
    }

    public List<PhotoUploadEntity> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoUploadEntity> photo) {
        this.photo = photo;
    }
}
