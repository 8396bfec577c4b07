/*
 * Carries one record of fourteen String fields, each settable by constructor or setter, and
 * parcels it for passing between Android components. writeToParcel and the protected Parcel
 * constructor exchange the fields in one shared order starting with regioncd. That order differs
 * from the order of the public constructor's arguments. CREATOR ties the Parcel constructor to the
 * framework. The class implements Parcelable only, not Serializable.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LargeArchivalEntity implements Parcelable {

    private String regioncd;//区县代码
    private String id;//唯一标识
    private String largeppcd; //大机编号
    private String largeppnm;
    private String assetcd; //固定资产编号
    private String brand; //品牌
    private String model;//型号
    private String distributedate;//投放日期
    private String tmncd;//终端cd
    private String tmnnm;//终端名称
    private String tpaddr;//地址
    private String remark; //备注
    private String usestate;//使用状态
    private String creatednm;//创建人

    /**
     * regioncd is the last argument here, although it is the first field and the first value
     * parcelled. Positional callers must therefore pass it at the end, as in new
     * LargeArchivalEntity(id, largeppcd, ..., creatednm, regioncd), and a swap with an adjacent
     * String argument would not be caught by the compiler.
     */
    public LargeArchivalEntity(String id, String largeppcd, String largeppnm, String assetcd, String brand, String model, String distributedate, String tmncd, String tmnnm, String tpaddr, String remark, String usestate, String creatednm, String regioncd) {
        this.id = id;
        this.largeppcd = largeppcd;
        this.largeppnm = largeppnm;
        this.assetcd = assetcd;
        this.brand = brand;
        this.model = model;
        this.distributedate = distributedate;
        this.tmncd = tmncd;
        this.tmnnm = tmnnm;
        this.tpaddr = tpaddr;
        this.remark = remark;
        this.usestate = usestate;
        this.creatednm = creatednm;
        this.regioncd = regioncd;
    }

    /**
     * Leaves all fields null, for filling one by one through setters.
     */
    public LargeArchivalEntity() {
    }

    public String getRegioncd() {
        return regioncd;
    }

    public void setRegioncd(String regioncd) {
        this.regioncd = regioncd;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLargeppcd() {
        return largeppcd;
    }

    public void setLargeppcd(String largeppcd) {
        this.largeppcd = largeppcd;
    }

    public String getLargeppnm() {
        return largeppnm;
    }

    public void setLargeppnm(String largeppnm) {
        this.largeppnm = largeppnm;
    }

    public String getAssetcd() {
        return assetcd;
    }

    public void setAssetcd(String assetcd) {
        this.assetcd = assetcd;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDistributedate() {
        return distributedate;
    }

    public void setDistributedate(String distributedate) {
        this.distributedate = distributedate;
    }

    public String getTmncd() {
        return tmncd;
    }

    public void setTmncd(String tmncd) {
        this.tmncd = tmncd;
    }

    public String getTmnnm() {
        return tmnnm;
    }

    public void setTmnnm(String tmnnm) {
        this.tmnnm = tmnnm;
    }

    public String getTpaddr() {
        return tpaddr;
    }

    public void setTpaddr(String tpaddr) {
        this.tpaddr = tpaddr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUsestate() {
        return usestate;
    }

    public void setUsestate(String usestate) {
        this.usestate = usestate;
    }

    public String getCreatednm() {
        return creatednm;
    }

    public void setCreatednm(String creatednm) {
        this.creatednm = creatednm;
    }

    /**
     * Zero: the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen strings in declaration order. Any added field must be appended here and
     * read at the same position in the Parcel constructor, or every later field would shift by one
     * on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regioncd);
        dest.writeString(this.id);
        dest.writeString(this.largeppcd);
        dest.writeString(this.largeppnm);
        dest.writeString(this.assetcd);
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeString(this.distributedate);
        dest.writeString(this.tmncd);
        dest.writeString(this.tmnnm);
        dest.writeString(this.tpaddr);
        dest.writeString(this.remark);
        dest.writeString(this.usestate);
        dest.writeString(this.creatednm);
    }

    /**
     * Mirror of writeToParcel: reads the same fourteen strings in the same order, so a null string
     * written there comes back as null here.
     */
    protected LargeArchivalEntity(Parcel in) {
        this.regioncd = in.readString();
        this.id = in.readString();
        this.largeppcd = in.readString();
        this.largeppnm = in.readString();
        this.assetcd = in.readString();
        this.brand = in.readString();
        this.model = in.readString();
        this.distributedate = in.readString();
        this.tmncd = in.readString();
        this.tmnnm = in.readString();
        this.tpaddr = in.readString();
        this.remark = in.readString();
        this.usestate = in.readString();
        this.creatednm = in.readString();
    }

    /**
     * Framework entry point for rebuilding instances from a Parcel. newArray returns an array of
     * nulls sized for the caller to fill.
     */
    public static final Parcelable.Creator<LargeArchivalEntity> CREATOR = new Parcelable.Creator<LargeArchivalEntity>() {
        @Override
        public LargeArchivalEntity createFromParcel(Parcel source) {
            return new LargeArchivalEntity(source);
        }

        @Override
        public LargeArchivalEntity[] newArray(int size) {
            return new LargeArchivalEntity[size];
        }
    };
}
