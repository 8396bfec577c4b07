/*
 * Models one contract record with region, organization and party codes, two flags and a list of
 * ContractPicEntity pictures, and carries it across Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order: a presence byte
 * comes before mainId and a three-state byte stands for each Boolean flag, so a null survives the
 * round trip. The accessors read and write the fields directly, and the submit and archive flags
 * each have two names.
 */
package com.zalderio.snowbeer.app.entity.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.entity.visitmanage.ContractPicEntity;

import java.util.List;

public class ContractEntity implements Parcelable {


    /**
     * RegionCD : 1000
     * MarketOrgCD : 1000
     * ID : 20171127093332190334
     * isArchive : false
     * ContractCD : 测试合同编号AG
     * ProtocolCD : 入门费协议
     * TmnCD : 3313
     * TmnNM : 测试经销商ag
     * DTNM : 测试经销商ag
     * DTCD : 3313
     * picEntities : [{"ID":9,"data":"20171127"}]
     */

    private Long mainId;
    private String regioncd;
    private String marketorgcd;
    private int id;

    /**
     * Both flags start false on any construction path that leaves them alone, including the
     * no-argument constructor. The all-field constructor and the setters can still store null.
     */
    private Boolean isSumbit = false;
    private Boolean isarchive = false;

    private String contractcd;
    private String protocolcd;
    private String tmncd;
    private String tmnnm;
    private String dtnm;
    private String dtcd;
    private String time;
    private List<ContractPicEntity> picEntities;


    public ContractEntity() {
    }

    /**
     * Assigns each argument as given, including a null mainId, isSumbit or isarchive. It keeps the
     * caller's picEntities list rather than copying it.
     */
    public ContractEntity(Long mainId, String regioncd, String marketorgcd, int id, Boolean isSumbit, Boolean isarchive, String contractcd, String protocolcd, String tmncd, String tmnnm, String dtnm, String dtcd, String time, List<ContractPicEntity> picEntities) {
        this.mainId = mainId;
        this.regioncd = regioncd;
        this.marketorgcd = marketorgcd;
        this.id = id;
        this.isSumbit = isSumbit;
        this.isarchive = isarchive;
        this.contractcd = contractcd;
        this.protocolcd = protocolcd;
        this.tmncd = tmncd;
        this.tmnnm = tmnnm;
        this.dtnm = dtnm;
        this.dtcd = dtcd;
        this.time = time;
        this.picEntities = picEntities;
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order; one missing or extra read
     * shifts every later field.
     */
    protected ContractEntity(Parcel in) {
        // A zero presence byte means mainId was null and no long follows. For a mainId of 42 the
        // writer emits the byte 1 and then 42, and this branch reads both.
        if (in.readByte() == 0) {
            mainId = null;
        } else {
            mainId = in.readLong();
        }
        regioncd = in.readString();
        marketorgcd = in.readString();
        id = in.readInt();
        byte tmpIsSumbit = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 fails the == 1 test and
        // gives false, so false is never mistaken for null.
        isSumbit = tmpIsSumbit == 0 ? null : tmpIsSumbit == 1;
        byte tmpIsarchive = in.readByte();
        isarchive = tmpIsarchive == 0 ? null : tmpIsarchive == 1;
        contractcd = in.readString();
        protocolcd = in.readString();
        tmncd = in.readString();
        tmnnm = in.readString();
        dtnm = in.readString();
        dtcd = in.readString();
        time = in.readString();
        // Uses ContractPicEntity.CREATOR to rebuild each picture, so that class must be Parcelable
        // with a matching write and read.
        picEntities = in.createTypedArrayList(ContractPicEntity.CREATOR);
    }

    public static final Creator<ContractEntity> CREATOR = new Creator<ContractEntity>() {
        @Override
        public ContractEntity createFromParcel(Parcel in) {
            return new ContractEntity(in);
        }

        @Override
        public ContractEntity[] newArray(int size) {
            return new ContractEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the read side: a presence byte first, then the long only when mainId is set.
        if (mainId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mainId);
        }
        dest.writeString(regioncd);
        dest.writeString(marketorgcd);
        dest.writeInt(id);
        // Boolean encoding: 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (isSumbit == null ? 0 : isSumbit ? 1 : 2));
        dest.writeByte((byte) (isarchive == null ? 0 : isarchive ? 1 : 2));
        dest.writeString(contractcd);
        dest.writeString(protocolcd);
        dest.writeString(tmncd);
        dest.writeString(tmnnm);
        dest.writeString(dtnm);
        dest.writeString(dtcd);
        dest.writeString(time);
        // Written last because the constructor reads it last.
        dest.writeTypedList(picEntities);
    }

    private class PicEntity{

    }

    public List<ContractPicEntity> getPicEntities() {
        return picEntities;
    }

    public void setPicEntities(List<ContractPicEntity> picEntities) {
        this.picEntities = picEntities;
    }

    /**
     * getSumbit and getIsSumbit return the same field, and setSumbit and setIsSumbit both replace
     * it.
     */
    public Boolean getSumbit() {
        return isSumbit;
    }

    public void setSumbit(Boolean sumbit) {
        isSumbit = sumbit;
    }

    public Long getMainId() {
        return mainId;
    }

    public void setMainId(Long mainId) {
        this.mainId = mainId;
    }

    public String getRegioncd() {
        return regioncd;
    }

    public void setRegioncd(String regioncd) {
        this.regioncd = regioncd;
    }

    public String getMarketorgcd() {
        return marketorgcd;
    }

    public void setMarketorgcd(String marketorgcd) {
        this.marketorgcd = marketorgcd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * isIsarchive and getIsarchive both return the archive flag as a primitive boolean by unboxing
     * the stored Boolean. The two setIsarchive overloads, one taking boolean and one taking
     * Boolean, write the same field.
     */
    public boolean isIsarchive() {
        return isarchive;
    }

    public void setIsarchive(boolean isarchive) {
        this.isarchive = isarchive;
    }

    public String getContractcd() {
        return contractcd;
    }

    public void setContractcd(String contractcd) {
        this.contractcd = contractcd;
    }

    public String getProtocolcd() {
        return protocolcd;
    }

    public void setProtocolcd(String protocolcd) {
        this.protocolcd = protocolcd;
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

    public String getDtnm() {
        return dtnm;
    }

    public void setDtnm(String dtnm) {
        this.dtnm = dtnm;
    }

    public String getDtcd() {
        return dtcd;
    }

    public void setDtcd(String dtcd) {
        this.dtcd = dtcd;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsarchive() {
        return isarchive;
    }

    public void setIsarchive(Boolean isarchive) {
        this.isarchive = isarchive;
    }

    public Boolean getIsSumbit() {
        return isSumbit;
    }

    public void setIsSumbit(Boolean isSumbit) {
        this.isSumbit = isSumbit;
    }
}
