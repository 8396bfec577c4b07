/*
 * Stores one KA visit promotion entry. It holds a Long id, the visit key, the promotion GUID and
 * number, brand, activity, three promoter fields, a quantity, area, location, remark, two image
 * GUIDs, and the app's sign and user fields. All sixteen non-id values are Strings kept exactly as
 * passed, with no conversion, validation or defaults. Objects are built either with the
 * seventeen-argument constructor in field order, or empty and then filled through setters; getters
 * return the stored references.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * KA 访销工作-活动
 */
public class VisitKAPromsEntity {
    private Long id;

    /**
     * recordids links this entry to its visit record; the class stores it without checking it.
     */
    private String recordids; //- 拜访唯一ID（pk）		
    private String objectids;//- 关键推广@GUID		
    private String zzobjectid4;//-关键推广单号		
    private String zzbrand4;//-品牌9V3		
    private String zzproid;//-活动		
    /**
     * zzprotype, zzprofrom and zzproto are separate strings; nothing here relates them or checks
     * them against each other.
     */
    private String zzprotype;//-促销员来自4V3		
    private String zzprofrom;//-促销员编码4V3		
    private String zzproto;//-促销员离岗4V3		
    /**
     * Quantity and area are text, so non-numeric input is stored unchanged and any arithmetic
     * needs parsing first.
     */
    private String zzquantity4s;//-大计值4L3		
    private String zzareas;//-在店面积40L		
    /**
     * Location has no note of its own; like the rest, it is an unchecked string.
     */
    private String zzlocation;
    private String zzremark4;//-备注4S0		
    /**
     * There are only two image slots; the class has no list for further images.
     */
    private String zzimage3id1;//-图片1：@GUID18		
    private String zzimage3id2;//-图片2：@GUID18		
    private String sign;//APP辅助字段@- D-del更新过，I-insert新创建		
    private String appuser;//APP辅助字段@APP用户


    /**
     * Each parameter goes to the field of the same name in declaration order. With sixteen String
     * parameters after id, swapped arguments compile and fill the wrong fields.
     */
    public VisitKAPromsEntity(Long id, String recordids, String objectids,
            String zzobjectid4, String zzbrand4, String zzproid, String zzprotype,
            String zzprofrom, String zzproto, String zzquantity4s, String zzareas,
            String zzlocation, String zzremark4, String zzimage3id1,
            String zzimage3id2, String sign, String appuser) {
        this.id = id;
        this.recordids = recordids;
        this.objectids = objectids;
        this.zzobjectid4 = zzobjectid4;
        this.zzbrand4 = zzbrand4;
        this.zzproid = zzproid;
        this.zzprotype = zzprotype;
        this.zzprofrom = zzprofrom;
        this.zzproto = zzproto;
        this.zzquantity4s = zzquantity4s;
        this.zzareas = zzareas;
        this.zzlocation = zzlocation;
        this.zzremark4 = zzremark4;
        this.zzimage3id1 = zzimage3id1;
        this.zzimage3id2 = zzimage3id2;
        this.sign = sign;
        this.appuser = appuser;
    }

    /**
     * Leaves all seventeen fields null until setters run.
     */
    public VisitKAPromsEntity() {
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

    public String getZzobjectid4() {
        return zzobjectid4;
    }

    public void setZzobjectid4(String zzobjectid4) {
        this.zzobjectid4 = zzobjectid4;
    }

    public String getZzbrand4() {
        return zzbrand4;
    }

    public void setZzbrand4(String zzbrand4) {
        this.zzbrand4 = zzbrand4;
    }

    public String getZzproid() {
        return zzproid;
    }

    public void setZzproid(String zzproid) {
        this.zzproid = zzproid;
    }

    public String getZzprotype() {
        return zzprotype;
    }

    public void setZzprotype(String zzprotype) {
        this.zzprotype = zzprotype;
    }

    public String getZzprofrom() {
        return zzprofrom;
    }

    public void setZzprofrom(String zzprofrom) {
        this.zzprofrom = zzprofrom;
    }

    public String getZzproto() {
        return zzproto;
    }

    public void setZzproto(String zzproto) {
        this.zzproto = zzproto;
    }

    public String getZzquantity4s() {
        return zzquantity4s;
    }

    public void setZzquantity4s(String zzquantity4s) {
        this.zzquantity4s = zzquantity4s;
    }

    public String getZzareas() {
        return zzareas;
    }

    public void setZzareas(String zzareas) {
        this.zzareas = zzareas;
    }

    public String getZzlocation() {
        return zzlocation;
    }

    public void setZzlocation(String zzlocation) {
        this.zzlocation = zzlocation;
    }

    public String getZzremark4() {
        return zzremark4;
    }

    public void setZzremark4(String zzremark4) {
        this.zzremark4 = zzremark4;
    }

    public String getZzimage3id1() {
        return zzimage3id1;
    }

    public void setZzimage3id1(String zzimage3id1) {
        this.zzimage3id1 = zzimage3id1;
    }

    public String getZzimage3id2() {
        return zzimage3id2;
    }

    public void setZzimage3id2(String zzimage3id2) {
        this.zzimage3id2 = zzimage3id2;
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
