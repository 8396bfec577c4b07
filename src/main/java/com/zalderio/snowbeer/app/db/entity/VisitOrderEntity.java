/*
 * Holds thirteen values, all Strings except the Long id, set through the full constructor or the
 * setters and read back through getters; no field is validated or converted.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * 终端订单信息主体
 */
public class VisitOrderEntity {
    /**
     * Null until set, either by the full constructor or by setId.
     */
    private Long id;
    private String recordid;
    private String objectid;
    private String zzbrand5;
    private String zzzproductid1;
    private String zzzproductid2;
    /**
     * Kept as text like the fields beside it, so a value such as "12" is stored exactly as given
     * and any numeric parsing happens outside this class.
     */
    private String zzquantity1;
    private String zzprice1;
    private String zzpartner2;
    private String zzdate;
    private String zzremark1;
    private String sign;
    /**
     * Copied as given; nothing in this class fills it from Global.getAppuser(), unlike the
     * DealerOrderDao queries.
     */
    private String appuser;
    
    /**
     * Thirteen parameters in declaration order; twelve are Strings, so swapping two of them still
     * compiles and silently stores values in the wrong fields.
     */
    public VisitOrderEntity(Long id, String recordid, String objectid, String zzbrand5,
            String zzzproductid1, String zzzproductid2, String zzquantity1, String zzprice1,
            String zzpartner2, String zzdate, String zzremark1, String sign, String appuser) {
        this.id = id;
        this.recordid = recordid;
        this.objectid = objectid;
        this.zzbrand5 = zzbrand5;
        this.zzzproductid1 = zzzproductid1;
        this.zzzproductid2 = zzzproductid2;
        this.zzquantity1 = zzquantity1;
        this.zzprice1 = zzprice1;
        this.zzpartner2 = zzpartner2;
        this.zzdate = zzdate;
        this.zzremark1 = zzremark1;
        this.sign = sign;
        this.appuser = appuser;
    }
    
    /**
     * Leaves every field null, including id and appuser.
     */
    public VisitOrderEntity() {
    }

    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getRecordid() {
        return recordid;
    }
    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }
    public String getObjectid() {
        return objectid;
    }
    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }
    public String getZzbrand5() {
        return zzbrand5;
    }
    public void setZzbrand5(String zzbrand5) {
        this.zzbrand5 = zzbrand5;
    }
    public String getZzzproductid1() {
        return zzzproductid1;
    }
    public void setZzzproductid1(String zzzproductid1) {
        this.zzzproductid1 = zzzproductid1;
    }
    public String getZzzproductid2() {
        return zzzproductid2;
    }
    public void setZzzproductid2(String zzzproductid2) {
        this.zzzproductid2 = zzzproductid2;
    }
    public String getZzquantity1() {
        return zzquantity1;
    }
    public void setZzquantity1(String zzquantity1) {
        this.zzquantity1 = zzquantity1;
    }
    public String getZzprice1() {
        return zzprice1;
    }
    public void setZzprice1(String zzprice1) {
        this.zzprice1 = zzprice1;
    }
    public String getZzpartner2() {
        return zzpartner2;
    }
    public void setZzpartner2(String zzpartner2) {
        this.zzpartner2 = zzpartner2;
    }
    public String getZzdate() {
        return zzdate;
    }
    public void setZzdate(String zzdate) {
        this.zzdate = zzdate;
    }
    public String getZzremark1() {
        return zzremark1;
    }
    public void setZzremark1(String zzremark1) {
        this.zzremark1 = zzremark1;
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

}
