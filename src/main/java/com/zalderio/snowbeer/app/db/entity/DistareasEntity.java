/*
 * Plain holder for one record made of a nullable Long id and eight strings, with one getter and
 * one setter per field. It has no parceling or validation code, and every value is stored and
 * returned exactly as given.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * 销售大区.
 */
public class DistareasEntity {
    /**
     * Boxed so it can stay null until assigned.
     */
    private Long id;
    private String recordid;
    private String parentid;
    private String zzqdnum;//渠道编号
    private String zzofficeid;// 办事处ID
    private String zzgroupid;//大区ID
    private String appuser;
    private String zzgzzid;
    private String zzofficename;

    /**
     * Takes all nine fields in declaration order. recordid, parentid and zzqdnum are adjacent
     * Strings, so swapped arguments still compile and go unnoticed.
     */
    public DistareasEntity(Long id, String recordid, String parentid, String zzqdnum, String zzofficeid, String zzgroupid, String appuser, String zzgzzid, String zzofficename) {
        this.id = id;
        this.recordid = recordid;
        this.parentid = parentid;
        this.zzqdnum = zzqdnum;
        this.zzofficeid = zzofficeid;
        this.zzgroupid = zzgroupid;
        this.appuser = appuser;
        this.zzgzzid = zzgzzid;
        this.zzofficename = zzofficename;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public DistareasEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecordid() {
        return this.recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getParentid() {
        return this.parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getZzqdnum() {
        return this.zzqdnum;
    }

    public void setZzqdnum(String zzqdnum) {
        this.zzqdnum = zzqdnum;
    }

    public String getZzofficeid() {
        return this.zzofficeid;
    }

    public void setZzofficeid(String zzofficeid) {
        this.zzofficeid = zzofficeid;
    }

    public String getZzgroupid() {
        return this.zzgroupid;
    }

    public void setZzgroupid(String zzgroupid) {
        this.zzgroupid = zzgroupid;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getZzgzzid() {
        return this.zzgzzid;
    }

    public void setZzgzzid(String zzgzzid) {
        this.zzgzzid = zzgzzid;
    }

    /**
     * Returns the stored value as is, or null if neither the full constructor nor the setter has
     * supplied one.
     */
    public String getZzofficename() {
        return this.zzofficename;
    }

    public void setZzofficename(String zzofficename) {
        this.zzofficename = zzofficename;
    }
}
