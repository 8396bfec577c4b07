/*
 * Records one promoter coaching check from a visit. It holds a Long id, the visit key, the
 * promoter GUID, the employee's name and number, on-duty, appearance, previous evaluation, sales,
 * product knowledge and upkeep fields, a remark, two image GUIDs, and the app's sign and user
 * fields. All fifteen non-id values are Strings stored as received; nothing parses, validates or
 * defaults them. Build it with the sixteen-argument constructor in field order, or empty and then
 * through setters; getters return the stored references.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * 促销员辅导
 */
public class VisitPromotersEntity {
    private Long id;

    /**
     * recordids links this row to its visit; the class stores it without any check.
     */
    private String recordids; //- 拜访唯一ID（pk）		
    private String objectids;//- 促销员GUID		
    private String zzproemployee;//-员工姓名：		
    /**
     * The assessment fields (on-duty, appearance, sales, knowledge and upkeep) are free text; no
     * fixed set of values is enforced here.
     */
    private String zzonduty;//-员工在岗@		
    private String zzappearance;//-员工仪容仪表		
    private String zzevaluation;//-上次评价：		
    /**
     * Only two image slots exist, and they sit between the evaluation and the employee number in
     * both field order and constructor order.
     */
    private String zzimage4id1;//-图片1：@GUID18		
    private String zzimage4id2;//-图片2：@GUID18		
    private String zzemployeeid;//-员工编号@		
    private String zzsales;//-销售技巧		
    private String zzinfo;//-商品知识		
    private String zzmerchandising;//-保养技巧		
    private String zzzremark2;//-备注2：@
    /**
     * The notes give column widths for sign and appuser, but nothing here enforces a length, so
     * longer strings are kept whole.
     */
    private String sign;//APP辅助字段@CHAR	1		
    private String appuser;//APP辅助字段@CHAR	5		

    /**
     * Parameters follow field declaration order, with the images before the employee number.
     * Fifteen String parameters follow id, so a swap compiles and lands in the wrong field.
     */
    public VisitPromotersEntity(Long id, String recordids, String objectids,
            String zzproemployee, String zzonduty, String zzappearance,
            String zzevaluation, String zzimage4id1, String zzimage4id2,
            String zzemployeeid, String zzsales, String zzinfo,
            String zzmerchandising, String zzzremark2, String sign, String appuser) {
        this.id = id;
        this.recordids = recordids;
        this.objectids = objectids;
        this.zzproemployee = zzproemployee;
        this.zzonduty = zzonduty;
        this.zzappearance = zzappearance;
        this.zzevaluation = zzevaluation;
        this.zzimage4id1 = zzimage4id1;
        this.zzimage4id2 = zzimage4id2;
        this.zzemployeeid = zzemployeeid;
        this.zzsales = zzsales;
        this.zzinfo = zzinfo;
        this.zzmerchandising = zzmerchandising;
        this.zzzremark2 = zzzremark2;
        this.sign = sign;
        this.appuser = appuser;
    }

    /**
     * Every field, id included, starts as null.
     */
    public VisitPromotersEntity() {
    }

    /**
     * Unlike the other entities shown, this one puts the id accessors first; they plainly read and
     * write the boxed id.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecordids() {
        return this.recordids;
    }

    public void setRecordids(String recordids) {
        this.recordids = recordids;
    }

    public String getObjectids() {
        return this.objectids;
    }

    public void setObjectids(String objectids) {
        this.objectids = objectids;
    }

    public String getZzproemployee() {
        return this.zzproemployee;
    }

    public void setZzproemployee(String zzproemployee) {
        this.zzproemployee = zzproemployee;
    }

    public String getZzonduty() {
        return this.zzonduty;
    }

    public void setZzonduty(String zzonduty) {
        this.zzonduty = zzonduty;
    }

    public String getZzappearance() {
        return this.zzappearance;
    }

    public void setZzappearance(String zzappearance) {
        this.zzappearance = zzappearance;
    }

    public String getZzevaluation() {
        return this.zzevaluation;
    }

    public void setZzevaluation(String zzevaluation) {
        this.zzevaluation = zzevaluation;
    }

    public String getZzimage4id1() {
        return this.zzimage4id1;
    }

    public void setZzimage4id1(String zzimage4id1) {
        this.zzimage4id1 = zzimage4id1;
    }

    public String getZzimage4id2() {
        return this.zzimage4id2;
    }

    public void setZzimage4id2(String zzimage4id2) {
        this.zzimage4id2 = zzimage4id2;
    }

    public String getZzemployeeid() {
        return this.zzemployeeid;
    }

    public void setZzemployeeid(String zzemployeeid) {
        this.zzemployeeid = zzemployeeid;
    }

    public String getZzsales() {
        return this.zzsales;
    }

    public void setZzsales(String zzsales) {
        this.zzsales = zzsales;
    }

    public String getZzinfo() {
        return this.zzinfo;
    }

    public void setZzinfo(String zzinfo) {
        this.zzinfo = zzinfo;
    }

    public String getZzmerchandising() {
        return this.zzmerchandising;
    }

    public void setZzmerchandising(String zzmerchandising) {
        this.zzmerchandising = zzmerchandising;
    }

    public String getZzzremark2() {
        return this.zzzremark2;
    }

    public void setZzzremark2(String zzzremark2) {
        this.zzzremark2 = zzzremark2;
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
}
