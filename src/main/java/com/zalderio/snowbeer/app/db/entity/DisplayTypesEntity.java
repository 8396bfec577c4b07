/*
 * Stores one record made of a nullable Long id and nine strings, and makes it Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order. The id goes through writeValue and readValue, so
 * a null id survives the round trip without a separate flag. Instances are otherwise built empty
 * and filled by setters, or filled in one step by the ten-argument constructor.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 展示方式.
 */
public class DisplayTypesEntity implements Parcelable {
    /**
     * Boxed and may be null; the writeValue and readValue pair keeps that null intact.
     */
    private Long id;
    private String zid;
    private String zsalesorg; //销售机构
    private String zzstoretype1;//终端类型(一级)
    private String ztype;//类型
    private String zitem;
    private String zzdetail;//陈列方式(编码)
    private String zdetaildes;//陈列方式
    private String sign;
    private String appuser;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly, and flags is not used. writeValue
     * puts a type tag in front of the id, or writes only a null tag when the id is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.zid);
        dest.writeString(this.zsalesorg);
        dest.writeString(this.zzstoretype1);
        dest.writeString(this.ztype);
        dest.writeString(this.zitem);
        dest.writeString(this.zzdetail);
        dest.writeString(this.zdetaildes);
        dest.writeString(this.sign);
        dest.writeString(this.appuser);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZid() {
        return this.zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getZsalesorg() {
        return this.zsalesorg;
    }

    public void setZsalesorg(String zsalesorg) {
        this.zsalesorg = zsalesorg;
    }

    public String getZzstoretype1() {
        return this.zzstoretype1;
    }

    public void setZzstoretype1(String zzstoretype1) {
        this.zzstoretype1 = zzstoretype1;
    }

    public String getZtype() {
        return this.ztype;
    }

    public void setZtype(String ztype) {
        this.ztype = ztype;
    }

    public String getZitem() {
        return this.zitem;
    }

    public void setZitem(String zitem) {
        this.zitem = zitem;
    }

    public String getZzdetail() {
        return this.zzdetail;
    }

    public void setZzdetail(String zzdetail) {
        this.zzdetail = zzdetail;
    }

    public String getZdetaildes() {
        return this.zdetaildes;
    }

    public void setZdetaildes(String zdetaildes) {
        this.zdetaildes = zdetaildes;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * Leaves every field null.
     */
    public DisplayTypesEntity() {
    }

    /**
     * Reads in the order writeToParcel wrote. The cast is needed because readValue returns Object,
     * and the class loader argument lets it resolve the stored type.
     */
    protected DisplayTypesEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.zid = in.readString();
        this.zsalesorg = in.readString();
        this.zzstoretype1 = in.readString();
        this.ztype = in.readString();
        this.zitem = in.readString();
        this.zzdetail = in.readString();
        this.zdetaildes = in.readString();
        this.sign = in.readString();
        this.appuser = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances and to allocate arrays
     * of them.
     */
    public static final Parcelable.Creator<DisplayTypesEntity> CREATOR = new Parcelable.Creator<DisplayTypesEntity>() {
        @Override
        public DisplayTypesEntity createFromParcel(Parcel source) {
            return new DisplayTypesEntity(source);
        }

        @Override
        public DisplayTypesEntity[] newArray(int size) {
            return new DisplayTypesEntity[size];
        }
    };

    /**
     * Parameters follow field declaration order one to one, with no validation.
     */
    public DisplayTypesEntity(Long id, String zid, String zsalesorg, String zzstoretype1, String ztype, String zitem, String zzdetail, String zdetaildes, String sign, String appuser) {
        this.id = id;
        this.zid = zid;
        this.zsalesorg = zsalesorg;
        this.zzstoretype1 = zzstoretype1;
        this.ztype = ztype;
        this.zitem = zitem;
        this.zzdetail = zzdetail;
        this.zdetaildes = zdetaildes;
        this.sign = sign;
        this.appuser = appuser;
    }
}
