/*
 * Holds an id and ten String values, set through the full constructor or the setters and read back
 * through getters, with no checks or conversions.
 */
package com.zalderio.snowbeer.app.db.entity;

public class VisitPartnercpsEntity {
    private String recordids;
    private String objectids;
    private String zzzitems;
    private String zzzbrand;
    private String zzbrandname;
    private String zzzquantitys;
    /**
     * Differs from zzimage4id6 below by one letter; the two are separate fields with separate
     * getters and setters.
     */
    private String zzzimage4id6;
    private String zzimage4id6;
    private String sign;
    private String appuser;
    /**
     * Declared last, yet passed first to the full constructor, and null until set.
     */
    private Long id;
    
    /**
     * Takes id first and then the Strings in declaration order; with ten String parameters in a
     * row, a swapped pair still compiles and lands in the wrong fields.
     */
    public VisitPartnercpsEntity(Long id, String recordids, String objectids, String zzzitems,
            String zzzbrand, String zzbrandname, String zzzquantitys, String zzzimage4id6,
            String zzimage4id6, String sign, String appuser) {
        this.id = id;
        this.recordids = recordids;
        this.objectids = objectids;
        this.zzzitems = zzzitems;
        this.zzzbrand = zzzbrand;
        this.zzbrandname = zzbrandname;
        this.zzzquantitys = zzzquantitys;
        this.zzzimage4id6 = zzzimage4id6;
        this.zzimage4id6 = zzimage4id6;
        this.sign = sign;
        this.appuser = appuser;
    }
    
    /**
     * Leaves every field null, including id and appuser.
     */
    public VisitPartnercpsEntity() {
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
    public String getZzzitems() {
        return zzzitems;
    }
    public void setZzzitems(String zzzitems) {
        this.zzzitems = zzzitems;
    }
    public String getZzzbrand() {
        return zzzbrand;
    }
    public void setZzzbrand(String zzzbrand) {
        this.zzzbrand = zzzbrand;
    }
    public String getZzbrandname() {
        return zzbrandname;
    }
    public void setZzbrandname(String zzbrandname) {
        this.zzbrandname = zzbrandname;
    }
    public String getZzzquantitys() {
        return zzzquantitys;
    }
    public void setZzzquantitys(String zzzquantitys) {
        this.zzzquantitys = zzzquantitys;
    }
    public String getZzzimage4id6() {
        return zzzimage4id6;
    }
    public void setZzzimage4id6(String zzzimage4id6) {
        this.zzzimage4id6 = zzzimage4id6;
    }
    public String getZzimage4id6() {
        return zzimage4id6;
    }
    public void setZzimage4id6(String zzimage4id6) {
        this.zzimage4id6 = zzimage4id6;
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
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
}
