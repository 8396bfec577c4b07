/*
 * Mutable record of one row holding zid, zitems, zvalidfrom, zvalidto, zcontent and an appuser
 * string, plus a Long id. Values pass through the constructors and setters unchanged.
 */
package com.zalderio.snowbeer.app.db.entity;

public class BrandIsEntity {
    private Long id;
    private String zid;
    private String zitems;
    private String zvalidfrom;
    private String zvalidto;
    private String zcontent;
    private String appuser;

    /**
     * zvalidfrom and zvalidto are taken as plain strings; nothing in this class parses or compares
     * them, so any range check on them falls to callers.
     */
    public BrandIsEntity(Long id, String zid, String zitems, String zvalidfrom,
            String zvalidto, String zcontent, String appuser) {
        this.id = id;
        this.zid = zid;
        this.zitems = zitems;
        this.zvalidfrom = zvalidfrom;
        this.zvalidto = zvalidto;
        this.zcontent = zcontent;
        this.appuser = appuser;
    }

    public BrandIsEntity() {
    }

    public String getZid() {
        return this.zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getZitems() {
        return this.zitems;
    }

    public void setZitems(String zitems) {
        this.zitems = zitems;
    }

    public String getZvalidfrom() {
        return this.zvalidfrom;
    }

    public void setZvalidfrom(String zvalidfrom) {
        this.zvalidfrom = zvalidfrom;
    }

    public String getZvalidto() {
        return this.zvalidto;
    }

    public void setZvalidto(String zvalidto) {
        this.zvalidto = zvalidto;
    }

    public String getZcontent() {
        return this.zcontent;
    }

    public void setZcontent(String zcontent) {
        this.zcontent = zcontent;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * Boxed Long, so id can be null, which is its value after the no-arg constructor.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
