/*
 * Event object carrying results that come back to the terminal detail main information screen from
 * its pickers. Each of the four constructors fills one group of fields: responsible persons and
 * employees, chain type, name and recommended brand with a business line, a town street, or a
 * GPS-parsed province, city and county. The int mainInfoType names which group is filled, and
 * every field outside that group stays null or false, so a reader should branch on getMainInfoType
 * first. The getters and setters only read and replace single fields.
 */
package com.zalderio.snowbeer.app.event.sales;

import android.support.annotation.IntDef;

import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 终端详情的主要信息的event对象
 */
public class TerminalDetailMainInfoEvent {

    /**
     * MainInfoType values 1000 to 1003 are only lint-checked where a parameter carries this
     * annotation; none of the constructors below does, so any int is accepted.
     */
    @IntDef({
            MainInfoType.TYPE_RETURN_TERMINAL_PERSON,
            MainInfoType.TYPE_RETURN_CHAIN_RECOMMEND_BRAND,
            MainInfoType.TYPE_RETURN_TOWN_STREET,
            MainInfoType.TYPE_RETURN_LOCATION_ADDRESS_PARSER,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainInfoType {

        int TYPE_RETURN_TERMINAL_PERSON = 1000;// eg 终端负责人返回的保存的标记
        int TYPE_RETURN_CHAIN_RECOMMEND_BRAND = 1001;// eg 当前的是停留了链条推荐品牌
        int TYPE_RETURN_TOWN_STREET = 1002;// 当前的是乡镇办事处的返回选择
        int TYPE_RETURN_LOCATION_ADDRESS_PARSER = 1003;// 当前的是GPS解析地址返回了

    }

    private int mainInfoType;// 类型
    /**
     * Declared as ArrayList rather than List, so callers must pass and receive that concrete type.
     */
    private ArrayList<TaskPersonBean> perPosEntities;
    private List<TerminalEmployeeEntity> etEmployeeList;
    private String terminalBusinessPerson;
    /**
     * Each chain item is kept as an id and description pair, filled together by the chain
     * constructor.
     */
    private String chainTypeId, chainTypeDesc;// 连锁类型
    private String chainNameId, chainNameDesc;// 连锁名称
    private String chainBrandId, chainBrandDesc;// 推荐品牌
    private String businessLineValue;// 业务系列的id
    private String streetId, streetDesc;// 乡镇默认的街道的描述和id的信息
    /**
     * Set only by the GPS constructor; false in every other event unless setShowDefault changes
     * it.
     */
    private boolean isShowDefault;// 当前的回调是默认的省市区
    /**
     * Filled only by the GPS constructor, as a display text plus three region codes.
     */
    private String provinceHolderText, provinceCode, cityCode, countyCode;


    /**
     * Fills only the person group; chain, street and region fields stay null and isShowDefault
     * stays false.
     */
    public TerminalDetailMainInfoEvent(int mainInfoType, ArrayList<TaskPersonBean> perPosEntities, List<TerminalEmployeeEntity> etEmployeeList, String terminalBusinessPerson) {
        this.mainInfoType = mainInfoType;
        this.perPosEntities = perPosEntities;
        this.etEmployeeList = etEmployeeList;
        this.terminalBusinessPerson = terminalBusinessPerson;
    }


    /**
     * Fills the three chain pairs and businessLineValue in argument order, so swapping an id and a
     * description argument stores them in the wrong fields without any error.
     */
    public TerminalDetailMainInfoEvent(int mainInfoType, String chainTypeId, String chainTypeDesc, String chainNameId, String chainNameDesc, String chainBrandId, String chainBrandDesc, String businessLineValue) {
        this.mainInfoType = mainInfoType;
        this.chainTypeId = chainTypeId;
        this.chainTypeDesc = chainTypeDesc;
        this.chainNameId = chainNameId;
        this.chainNameDesc = chainNameDesc;
        this.chainBrandId = chainBrandId;
        this.chainBrandDesc = chainBrandDesc;
        this.businessLineValue = businessLineValue;
    }

    // 乡镇默认的街道的描述和id的信息
    public TerminalDetailMainInfoEvent(int mainInfoType, String streetId, String streetDesc) {
        // Fills only the street pair, leaving person, chain and region fields unset.
        this.mainInfoType = mainInfoType;
        this.streetId = streetId;
        this.streetDesc = streetDesc;
    }

    // eg 当前的是GPS解析地址返回了
    public TerminalDetailMainInfoEvent(int mainInfoType, boolean isShowDefault, String provinceHolderText, String provinceCode, String cityCode, String countyCode) {
        // Fills only the flag and the region fields; the lists stay null, so getPerPosEntities
        // returns null for this event.
        this.mainInfoType = mainInfoType;
        this.isShowDefault = isShowDefault;
        this.provinceHolderText = provinceHolderText;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
    }

    /**
     * Holds whatever int the constructor got, with no check that it matches the filled group.
     */
    public int getMainInfoType() {
        return mainInfoType;
    }

    public void setMainInfoType(int mainInfoType) {
        this.mainInfoType = mainInfoType;
    }

    /**
     * Returns the stored list itself, so edits by the receiver change the event's contents.
     */
    public ArrayList<TaskPersonBean> getPerPosEntities() {
        return perPosEntities;
    }

    public void setPerPosEntities(ArrayList<TaskPersonBean> perPosEntities) {
        this.perPosEntities = perPosEntities;
    }

    public List<TerminalEmployeeEntity> getEtEmployeeList() {
        return etEmployeeList;
    }

    public void setEtEmployeeList(List<TerminalEmployeeEntity> etEmployeeList) {
        this.etEmployeeList = etEmployeeList;
    }

    public String getTerminalBusinessPerson() {
        return terminalBusinessPerson;
    }

    public void setTerminalBusinessPerson(String terminalBusinessPerson) {
        this.terminalBusinessPerson = terminalBusinessPerson;
    }

    public String getChainTypeId() {
        return chainTypeId;
    }

    public void setChainTypeId(String chainTypeId) {
        this.chainTypeId = chainTypeId;
    }

    public String getChainTypeDesc() {
        return chainTypeDesc;
    }

    public void setChainTypeDesc(String chainTypeDesc) {
        this.chainTypeDesc = chainTypeDesc;
    }

    public String getChainNameId() {
        return chainNameId;
    }

    public void setChainNameId(String chainNameId) {
        this.chainNameId = chainNameId;
    }

    public String getChainNameDesc() {
        return chainNameDesc;
    }

    public void setChainNameDesc(String chainNameDesc) {
        this.chainNameDesc = chainNameDesc;
    }

    public String getChainBrandId() {
        return chainBrandId;
    }

    public void setChainBrandId(String chainBrandId) {
        this.chainBrandId = chainBrandId;
    }

    public String getChainBrandDesc() {
        return chainBrandDesc;
    }

    public void setChainBrandDesc(String chainBrandDesc) {
        this.chainBrandDesc = chainBrandDesc;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public String getStreetDesc() {
        return streetDesc;
    }

    public void setStreetDesc(String streetDesc) {
        this.streetDesc = streetDesc;
    }

    public boolean isShowDefault() {
        return isShowDefault;
    }

    public void setShowDefault(boolean showDefault) {
        isShowDefault = showDefault;
    }

    public String getProvinceHolderText() {
        return provinceHolderText;
    }

    public void setProvinceHolderText(String provinceHolderText) {
        this.provinceHolderText = provinceHolderText;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    /**
     * Set alongside the chain fields by the eight-argument constructor and null for the other
     * constructors unless set here.
     */
    public String getBusinessLineValue() {
        return businessLineValue;
    }

    public void setBusinessLineValue(String businessLineValue) {
        this.businessLineValue = businessLineValue;
    }
}
