/*
 * Holds one dealer or terminal check as a flat record kept for offline use. It is tagged by a type
 * string, which the field note ties to one of three module names, and carries text for each check
 * section, a signature, photos and a completion flag. Fields are public and also have getters and
 * setters, so callers may read and write either way.
 */
package com.zalderio.snowbeer.app.offline;

public class CompleteddDealerCheckEntity {
    /**
     * A new entity has isCompleted 0, so it does not match ISCOMPLETED until it is set to 1.
     */
    public static final int ISCOMPLETED = 1;//完成
    /**
     * These three module strings are static but not final. setMANAGEMENT reassigns MANAGEMENT for
     * every instance and for any code that compares type against it.
     */
    public static String MANAGEMENT = "dealermanagement";//经销商终端
    public static String SUPERVISION = "dealersupervision";//督导经销商模块
    public static String SUPERVISIONNEAR = "terminalsupervisionnear";//督导终端模块

    public Long id;
    /**
     * Plain string; nothing here checks that it holds one of the three module values.
     */
    public String type;//MANAGEMENT、SUPERVISION 或 SUPERVISIONNEAR
    public String appuser;//用户
    public String dealerId;
    public String baseInfo;//基本信息
    public String checkList;//盘库存表
    public String prodcutProtect;//产品陈列与保护
    public String sign;//签名
    public String photos;//拍照
    public String instore;
    public String outstore;
    public int isCompleted;//是否完成
    /**
     * Kept as text, not as a number, and stored and returned exactly as given.
     */
    public String time;
    public String guid;//导购guid

    /**
     * Positional, with many neighbouring String parameters, so swapping two arguments still
     * compiles and puts data into the wrong field.
     */
    public CompleteddDealerCheckEntity(Long id, String type, String appuser, String dealerId, String baseInfo, String checkList, String prodcutProtect, String sign, String photos, String instore, String outstore, int isCompleted, String time, String guid) {
        this.id = id;
        this.type = type;
        this.appuser = appuser;
        this.dealerId = dealerId;
        this.baseInfo = baseInfo;
        this.checkList = checkList;
        this.prodcutProtect = prodcutProtect;
        this.sign = sign;
        this.photos = photos;
        this.instore = instore;
        this.outstore = outstore;
        this.isCompleted = isCompleted;
        this.time = time;
        this.guid = guid;
    }

    public CompleteddDealerCheckEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }


    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(String baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getCheckList() {
        return checkList;
    }

    public void setCheckList(String checkList) {
        this.checkList = checkList;
    }

    public String getProdcutProtect() {
        return prodcutProtect;
    }

    public void setProdcutProtect(String prodcutProtect) {
        this.prodcutProtect = prodcutProtect;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static String getMANAGEMENT() {
        return MANAGEMENT;
    }

    /**
     * Changes shared static state, not this instance, and affects all later reads of MANAGEMENT.
     */
    public static void setMANAGEMENT(String MANAGEMENT) {
        CompleteddDealerCheckEntity.MANAGEMENT = MANAGEMENT;
    }

    public String getInstore() {
        return instore;
    }

    public void setInstore(String instore) {
        this.instore = instore;
    }

    public String getOutstore() {
        return outstore;
    }

    public void setOutstore(String outstore) {
        this.outstore = outstore;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
