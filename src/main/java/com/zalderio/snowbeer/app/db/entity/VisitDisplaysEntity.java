/*
 * Models one new-product display entry recorded during a visit. It holds a Long id, the visit key,
 * the display GUID and number, brand, type, quantity, remark, two image GUIDs, a detail count with
 * its detail list, and the app's sign and user fields. Every value is a String stored as received,
 * with no parsing or validation, and getters return the same reference. Instances come either from
 * the fourteen-argument constructor or from the empty one followed by setters.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 *新品陈列
 */
public class VisitDisplaysEntity {
    private Long id;

    /**
     * recordids ties this display to its visit; this class only stores the value.
     */
    private String recordids; //- 拜访唯一ID（pk）		
    private String objectids;//- 新品陈列GUID		
    private String zzobjectid3;//-新品陈列号码		
    private String zzbrand;//-陈列品牌 		
    private String zztypes;//-陈列类型：		
    /**
     * Quantity is text; nothing converts it or rejects non-numeric input.
     */
    private String zzquantitys;
    private String zzremark;//- 陈列备注：		
    /**
     * Exactly two image slots exist; a third image has no field.
     */
    private String zzimage2id1;//- 图片1GUID18		
    private String zzimage2id2;//-图片2GUID18		
    /**
     * zzznum and zzzdetail are independent strings, so nothing here keeps the count in step with
     * the list.
     */
    private String zzznum;//-陈列明细：		
    private String zzzdetail;//-陈列明细列表：		
    /**
     * Any string is accepted; this class does not enforce the D/I codes.
     */
    private String sign;//APP辅助字段@- D-del更新过，I-insert新创建		
    private String appuser;//APP辅助字段@APP用户

    /**
     * Assigns parameters to fields in declaration order. The thirteen String parameters after id
     * share one type, so a transposed argument compiles silently.
     */
    public VisitDisplaysEntity(Long id, String recordids, String objectids,
            String zzobjectid3, String zzbrand, String zztypes, String zzquantitys,
            String zzremark, String zzimage2id1, String zzimage2id2, String zzznum,
            String zzzdetail, String sign, String appuser) {
        this.id = id;
        this.recordids = recordids;
        this.objectids = objectids;
        this.zzobjectid3 = zzobjectid3;
        this.zzbrand = zzbrand;
        this.zztypes = zztypes;
        this.zzquantitys = zzquantitys;
        this.zzremark = zzremark;
        this.zzimage2id1 = zzimage2id1;
        this.zzimage2id2 = zzimage2id2;
        this.zzznum = zzznum;
        this.zzzdetail = zzzdetail;
        this.sign = sign;
        this.appuser = appuser;
    }

    /**
     * Every field, id included, starts as null.
     */
    public VisitDisplaysEntity() {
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

    public String getZzobjectid3() {
        return zzobjectid3;
    }

    public void setZzobjectid3(String zzobjectid3) {
        this.zzobjectid3 = zzobjectid3;
    }

    public String getZzbrand() {
        return zzbrand;
    }

    public void setZzbrand(String zzbrand) {
        this.zzbrand = zzbrand;
    }

    public String getZztypes() {
        return zztypes;
    }

    public void setZztypes(String zztypes) {
        this.zztypes = zztypes;
    }

    public String getZzquantitys() {
        return zzquantitys;
    }

    public void setZzquantitys(String zzquantitys) {
        this.zzquantitys = zzquantitys;
    }

    public String getZzremark() {
        return zzremark;
    }

    public void setZzremark(String zzremark) {
        this.zzremark = zzremark;
    }

    public String getZzimage2id1() {
        return zzimage2id1;
    }

    public void setZzimage2id1(String zzimage2id1) {
        this.zzimage2id1 = zzimage2id1;
    }

    public String getZzimage2id2() {
        return zzimage2id2;
    }

    public void setZzimage2id2(String zzimage2id2) {
        this.zzimage2id2 = zzimage2id2;
    }

    public String getZzznum() {
        return zzznum;
    }

    public void setZzznum(String zzznum) {
        this.zzznum = zzznum;
    }

    public String getZzzdetail() {
        return zzzdetail;
    }

    public void setZzzdetail(String zzzdetail) {
        this.zzzdetail = zzzdetail;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
