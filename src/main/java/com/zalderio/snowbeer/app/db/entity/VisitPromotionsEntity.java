/*
 * Holds one promotion record as a Long id plus eighteen String fields, with a no-argument
 * constructor, an all-argument constructor and a getter and setter for each field. No value is
 * parsed, checked or defaulted. Dates, identifiers and the sign value are kept as the exact
 * strings given, and any field may be null. Instances do nothing beyond storing and returning
 * these values.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * 活动列表
 */
public class VisitPromotionsEntity {
    /**
     * Boxed Long, so unlike a primitive it can hold null; an instance made by the no-argument
     * constructor starts with null here.
     */
    private Long id;
    /**
     * 记录ID
     */
    private String recordids;
    /**
     * 对象ID
     */
    private String objectids;
    /**
     * 终端	
     */
    private String zzobjectid1;
    /**
     * 品牌
     */
    private String zzbrand1;
    /**
     * 物料号
     */
    private String zzproductid1;
    /**
     * 对象类型
     */
    private String zztpmobjects;
    /**
     * 活动类型
     */
    private String zzpromotiontypes;
    /**
     * 开始日期
     */
    private String zzpromotionfrom;
    /**
     * 结束日期
     */
    private String zzpromotionto;
    /**
     * 活动名称
     */
    private String zzproductname2;
    /**
     * 活动内容	
     */
    private String zzdespription;
    /**
     * 备注
     */
    private String zzzremark;
    /**
     * APPID
     */
    private String zzappid;
    /**
     * APP用户
     */
    private String zzsponsor;
    /**
     * 加密字段
     */
    private String sign;
    /**
     * This field is passed through unchanged by the constructor and its accessors, like every
     * other field, with no link in code to zzfld0000by below.
     */
    private String zzfld0000bx;

    /**
     * 品牌
     */
    private String zzfld0000by;
    /**
     * Appuser
     */
    private String appuser;


    /**
     * Takes all nineteen values in field declaration order and stores each reference as given.
     * Eighteen of the parameters share the String type, so passing two in the wrong order still
     * compiles. For example, swapping zzpromotionfrom and zzpromotionto silently stores the start
     * value in the end field, so callers that pass values by position must follow this exact
     * order.
     */
    public VisitPromotionsEntity(Long id, String recordids, String objectids,
            String zzobjectid1, String zzbrand1, String zzproductid1,
            String zztpmobjects, String zzpromotiontypes,
            String zzpromotionfrom, String zzpromotionto, String zzproductname2,
            String zzdespription, String zzzremark, String zzappid,
            String zzsponsor, String sign, String zzfld0000bx, String zzfld0000by,
            String appuser) {
        this.id = id;
        this.recordids = recordids;
        this.objectids = objectids;
        this.zzobjectid1 = zzobjectid1;
        this.zzbrand1 = zzbrand1;
        this.zzproductid1 = zzproductid1;
        this.zztpmobjects = zztpmobjects;
        this.zzpromotiontypes = zzpromotiontypes;
        this.zzpromotionfrom = zzpromotionfrom;
        this.zzpromotionto = zzpromotionto;
        this.zzproductname2 = zzproductname2;
        this.zzdespription = zzdespription;
        this.zzzremark = zzzremark;
        this.zzappid = zzappid;
        this.zzsponsor = zzsponsor;
        this.sign = sign;
        this.zzfld0000bx = zzfld0000bx;
        this.zzfld0000by = zzfld0000by;
        this.appuser = appuser;
    }

    /**
     * Leaves every field null; callers fill it through the setters, and any field not set later
     * stays null.
     */
    public VisitPromotionsEntity() {
    }


    public String getRecordids() {
        return recordids;
    }

    public void setRecordids(String recordids) {
        this.recordids = recordids;
    }

    public String getObjectids() {
        return objectids;
    }

    public void setObjectids(String objectids) {
        this.objectids = objectids;
    }

    public String getZzobjectid1() {
        return zzobjectid1;
    }

    public void setZzobjectid1(String zzobjectid1) {
        this.zzobjectid1 = zzobjectid1;
    }

    public String getZzbrand1() {
        return zzbrand1;
    }

    public void setZzbrand1(String zzbrand1) {
        this.zzbrand1 = zzbrand1;
    }

    public String getZzproductid1() {
        return zzproductid1;
    }

    public void setZzproductid1(String zzproductid1) {
        this.zzproductid1 = zzproductid1;
    }

    public String getZztpmobjects() {
        return zztpmobjects;
    }

    public void setZztpmobjects(String zztpmobjects) {
        this.zztpmobjects = zztpmobjects;
    }

    public String getZzpromotiontypes() {
        return zzpromotiontypes;
    }

    public void setZzpromotiontypes(String zzpromotiontypes) {
        this.zzpromotiontypes = zzpromotiontypes;
    }

    public String getZzpromotionfrom() {
        return zzpromotionfrom;
    }

    /**
     * Stored as text exactly as given; no date format is checked and no order against
     * zzpromotionto is enforced here, so any comparison depends on how callers format the value.
     */
    public void setZzpromotionfrom(String zzpromotionfrom) {
        this.zzpromotionfrom = zzpromotionfrom;
    }

    public String getZzpromotionto() {
        return zzpromotionto;
    }

    public void setZzpromotionto(String zzpromotionto) {
        this.zzpromotionto = zzpromotionto;
    }

    public String getZzproductname2() {
        return zzproductname2;
    }

    public void setZzproductname2(String zzproductname2) {
        this.zzproductname2 = zzproductname2;
    }

    public String getZzdespription() {
        return zzdespription;
    }

    public void setZzdespription(String zzdespription) {
        this.zzdespription = zzdespription;
    }

    public String getZzzremark() {
        return zzzremark;
    }

    public void setZzzremark(String zzzremark) {
        this.zzzremark = zzzremark;
    }

    public String getZzappid() {
        return zzappid;
    }

    public void setZzappid(String zzappid) {
        this.zzappid = zzappid;
    }

    public String getZzsponsor() {
        return zzsponsor;
    }

    public void setZzsponsor(String zzsponsor) {
        this.zzsponsor = zzsponsor;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Stores the value as given; no signing or checking of it happens in this class.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getZzfld0000bx() {
        return zzfld0000bx;
    }

    public void setZzfld0000bx(String zzfld0000bx) {
        this.zzfld0000bx = zzfld0000bx;
    }

    public String getZzfld0000by() {
        return zzfld0000by;
    }

    public void setZzfld0000by(String zzfld0000by) {
        this.zzfld0000by = zzfld0000by;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * The id accessors come last and work on the boxed field directly, so null passes through in
     * both directions.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
