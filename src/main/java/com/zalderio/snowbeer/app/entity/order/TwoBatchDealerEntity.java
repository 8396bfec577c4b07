/*
 * Holds one dealer record as a nullable Long id, a set of String fields and a boolean selection
 * flag, and carries it between Android components through a Parcel. A record is filled either
 * through the 28-argument constructor or through the no-argument constructor followed by setters.
 * writeToParcel and the protected Parcel constructor walk the same fields in the same order, and
 * CREATOR connects the two for the framework. The selection flag is the only field that the full
 * constructor leaves out, yet it still travels through the parcel.
 */
package com.zalderio.snowbeer.app.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public class TwoBatchDealerEntity implements Parcelable {
    /**
     * Boxed Long rather than long, so the id may be null, for example when a record is built with
     * the no-argument constructor; writeToParcel therefore writes it with writeValue instead of
     * writeLong.
     */
    private Long id;
    private String partner_guid;
    /**
     * partner : 经销商编码
     * name_org1 : 经销商名称
     * rltyp : 客户员工关系类型
     * station : 经销商站点描述
     * txt : 关系类型描述
     * zztelphone : 传真号码
     * zzadd_detail : 经销商详细地址
     * zzperson : 经销商负责人姓名
     * zzbackground : 经销公司背景
     * zzreputation : 经销商商誉
     * telephonetel : 电话号码
     * zzqudao_type : 经销商渠道类型
     * zzclient_type : 客户类型
     * zprovince_num : 省份
     * zcity_num : 市
     * zcounty_num : 区县
     * llz_txt : 经销商类型描述
     * ywb_txt : 经销商分类描述
     * xdele : 删除标记
     */

    private String partner;
    private String name_org1;
    private String rltyp;
    private String station;
    private String txt;
    private String psdz1;
    private String psdz2;
    private String psdz3;
    private String appuser;
    private String zztelphone;
    private String zzadd_detail;
    private String zzperson;
    private String zzbackground;
    private String zzreputation;
    private String telephonetel;
    private String zzqudao_type;
    private String zzclient_type;
    private String zprovince_num;
    private String zcity_num;
    private String zcounty_num;
    private String llz_txt;
    private String ywb_txt;
    private String xdele;
    private String crdat;
    private String partner_name;
    private String zzremark;
    /**
     * Not set by either constructor, so it starts false; only setChoose changes it. It is still
     * written to and read from the parcel, so a selection survives being passed between
     * components.
     */
    private boolean isChoose;
    /**
     * Arguments are assigned positionally in declaration order, skipping isChoose. Because almost
     * every parameter is a String, swapping two arguments still compiles and silently puts values
     * in the wrong fields.
     */
    public TwoBatchDealerEntity(Long id, String partner_guid, String partner,
            String name_org1, String rltyp, String station, String txt,
            String psdz1, String psdz2, String psdz3, String appuser,
            String zztelphone, String zzadd_detail, String zzperson,
            String zzbackground, String zzreputation, String telephonetel,
            String zzqudao_type, String zzclient_type, String zprovince_num,
            String zcity_num, String zcounty_num, String llz_txt,
            String ywb_txt, String xdele, String crdat, String partner_name,
            String zzremark) {
        this.id = id;
        this.partner_guid = partner_guid;
        this.partner = partner;
        this.name_org1 = name_org1;
        this.rltyp = rltyp;
        this.station = station;
        this.txt = txt;
        this.psdz1 = psdz1;
        this.psdz2 = psdz2;
        this.psdz3 = psdz3;
        this.appuser = appuser;
        this.zztelphone = zztelphone;
        this.zzadd_detail = zzadd_detail;
        this.zzperson = zzperson;
        this.zzbackground = zzbackground;
        this.zzreputation = zzreputation;
        this.telephonetel = telephonetel;
        this.zzqudao_type = zzqudao_type;
        this.zzclient_type = zzclient_type;
        this.zprovince_num = zprovince_num;
        this.zcity_num = zcity_num;
        this.zcounty_num = zcounty_num;
        this.llz_txt = llz_txt;
        this.ywb_txt = ywb_txt;
        this.xdele = xdele;
        this.crdat = crdat;
        this.partner_name = partner_name;
        this.zzremark = zzremark;
    }
    /**
     * Leaves every reference field null and isChoose false; all of these null values survive a
     * parcel round trip unchanged.
     */
    public TwoBatchDealerEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPartner_guid() {
        return this.partner_guid;
    }
    public void setPartner_guid(String partner_guid) {
        this.partner_guid = partner_guid;
    }
    public String getPartner() {
        return this.partner;
    }
    public void setPartner(String partner) {
        this.partner = partner;
    }
    public String getName_org1() {
        return this.name_org1;
    }
    public void setName_org1(String name_org1) {
        this.name_org1 = name_org1;
    }
    public String getRltyp() {
        return this.rltyp;
    }
    public void setRltyp(String rltyp) {
        this.rltyp = rltyp;
    }
    public String getStation() {
        return this.station;
    }
    public void setStation(String station) {
        this.station = station;
    }
    public String getTxt() {
        return this.txt;
    }
    public void setTxt(String txt) {
        this.txt = txt;
    }
    public String getPsdz1() {
        return this.psdz1;
    }
    public void setPsdz1(String psdz1) {
        this.psdz1 = psdz1;
    }
    public String getPsdz2() {
        return this.psdz2;
    }
    public void setPsdz2(String psdz2) {
        this.psdz2 = psdz2;
    }
    public String getPsdz3() {
        return this.psdz3;
    }
    public void setPsdz3(String psdz3) {
        this.psdz3 = psdz3;
    }
    public String getAppuser() {
        return this.appuser;
    }
    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }
    public String getZztelphone() {
        return this.zztelphone;
    }
    public void setZztelphone(String zztelphone) {
        this.zztelphone = zztelphone;
    }
    public String getZzadd_detail() {
        return this.zzadd_detail;
    }
    public void setZzadd_detail(String zzadd_detail) {
        this.zzadd_detail = zzadd_detail;
    }
    public String getZzperson() {
        return this.zzperson;
    }
    public void setZzperson(String zzperson) {
        this.zzperson = zzperson;
    }
    public String getZzbackground() {
        return this.zzbackground;
    }
    public void setZzbackground(String zzbackground) {
        this.zzbackground = zzbackground;
    }
    public String getZzreputation() {
        return this.zzreputation;
    }
    public void setZzreputation(String zzreputation) {
        this.zzreputation = zzreputation;
    }
    public String getTelephonetel() {
        return this.telephonetel;
    }
    public void setTelephonetel(String telephonetel) {
        this.telephonetel = telephonetel;
    }
    public String getZzqudao_type() {
        return this.zzqudao_type;
    }
    public void setZzqudao_type(String zzqudao_type) {
        this.zzqudao_type = zzqudao_type;
    }
    public String getZzclient_type() {
        return this.zzclient_type;
    }
    public void setZzclient_type(String zzclient_type) {
        this.zzclient_type = zzclient_type;
    }
    public String getZprovince_num() {
        return this.zprovince_num;
    }
    public void setZprovince_num(String zprovince_num) {
        this.zprovince_num = zprovince_num;
    }
    public String getZcity_num() {
        return this.zcity_num;
    }
    public void setZcity_num(String zcity_num) {
        this.zcity_num = zcity_num;
    }
    public String getZcounty_num() {
        return this.zcounty_num;
    }
    public void setZcounty_num(String zcounty_num) {
        this.zcounty_num = zcounty_num;
    }
    public String getLlz_txt() {
        return this.llz_txt;
    }
    public void setLlz_txt(String llz_txt) {
        this.llz_txt = llz_txt;
    }
    public String getYwb_txt() {
        return this.ywb_txt;
    }
    public void setYwb_txt(String ywb_txt) {
        this.ywb_txt = ywb_txt;
    }
    public String getXdele() {
        return this.xdele;
    }
    public void setXdele(String xdele) {
        this.xdele = xdele;
    }
    public String getCrdat() {
        return this.crdat;
    }
    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }
    public String getPartner_name() {
        return this.partner_name;
    }
    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }
    public String getZzremark() {
        return this.zzremark;
    }
    public void setZzremark(String zzremark) {
        this.zzremark = zzremark;
    }
    /**
     * The getter for isChoose drops the "get" prefix and the setter is setChoose, following the
     * usual boolean property naming.
     */
    public boolean isChoose() {
        return this.isChoose;
    }
    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag and then the value, so a null id can be encoded; readValue
        // in the Parcel constructor reads that tag back, which is why the two calls must stay
        // paired.
        dest.writeValue(this.id);
        // From here on the write order must match the read order in the Parcel constructor one for
        // one. A new field has to be added at the same position in both places, otherwise every
        // later field reads the wrong string.
        dest.writeString(this.partner_guid);
        dest.writeString(this.partner);
        dest.writeString(this.name_org1);
        dest.writeString(this.rltyp);
        dest.writeString(this.station);
        dest.writeString(this.txt);
        dest.writeString(this.psdz1);
        dest.writeString(this.psdz2);
        dest.writeString(this.psdz3);
        dest.writeString(this.appuser);
        dest.writeString(this.zztelphone);
        dest.writeString(this.zzadd_detail);
        dest.writeString(this.zzperson);
        dest.writeString(this.zzbackground);
        dest.writeString(this.zzreputation);
        dest.writeString(this.telephonetel);
        dest.writeString(this.zzqudao_type);
        dest.writeString(this.zzclient_type);
        dest.writeString(this.zprovince_num);
        dest.writeString(this.zcity_num);
        dest.writeString(this.zcounty_num);
        dest.writeString(this.llz_txt);
        dest.writeString(this.ywb_txt);
        dest.writeString(this.xdele);
        dest.writeString(this.crdat);
        dest.writeString(this.partner_name);
        dest.writeString(this.zzremark);
        // A Parcel has no plain boolean write here, so the flag goes out as one byte, 1 for true
        // and 0 for false.
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For example, reading partner
     * before partner_guid would swap the two values, and the error would go unnoticed because both
     * are strings.
     */
    protected TwoBatchDealerEntity(Parcel in) {
        // readValue returns Object, so it is cast to Long; it gives null when a null id was
        // written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.partner_guid = in.readString();
        this.partner = in.readString();
        this.name_org1 = in.readString();
        this.rltyp = in.readString();
        this.station = in.readString();
        this.txt = in.readString();
        this.psdz1 = in.readString();
        this.psdz2 = in.readString();
        this.psdz3 = in.readString();
        this.appuser = in.readString();
        this.zztelphone = in.readString();
        this.zzadd_detail = in.readString();
        this.zzperson = in.readString();
        this.zzbackground = in.readString();
        this.zzreputation = in.readString();
        this.telephonetel = in.readString();
        this.zzqudao_type = in.readString();
        this.zzclient_type = in.readString();
        this.zprovince_num = in.readString();
        this.zcity_num = in.readString();
        this.zcounty_num = in.readString();
        this.llz_txt = in.readString();
        this.ywb_txt = in.readString();
        this.xdele = in.readString();
        this.crdat = in.readString();
        this.partner_name = in.readString();
        this.zzremark = in.readString();
        // Any non-zero byte reads as true, which matches the 1 written for a selected record.
        this.isChoose = in.readByte() != 0;
    }

    /**
     * The framework finds this static field named CREATOR to rebuild instances; renaming it or
     * making it non-static breaks unparcelling.
     */
    public static final Creator<TwoBatchDealerEntity> CREATOR = new Creator<TwoBatchDealerEntity>() {
        @Override
        public TwoBatchDealerEntity createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the fields in write order.
            return new TwoBatchDealerEntity(source);
        }

        @Override
        public TwoBatchDealerEntity[] newArray(int size) {
            // Returns an array of the requested size, with every slot null.
            return new TwoBatchDealerEntity[size];
        }
    };

}
