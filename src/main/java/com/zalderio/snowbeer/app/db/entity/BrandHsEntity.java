/*
 * Mutable record of one row holding zid, zcontype, zarea, zregion, zsite and an appuser string,
 * plus a Long id. Both constructors and all setters store values unchanged, and the getters return
 * them as stored.
 */
package com.zalderio.snowbeer.app.db.entity;

public class BrandHsEntity {
    private Long id;
    private String zid;
    private String zcontype;
    private String zarea;
    private String zregion;
    private String zsite;
    private String appuser;

    /**
     * Arguments are stored in the order given, with id first and appuser last; null is accepted
     * for any of them, including id.
     */
    public BrandHsEntity(Long id, String zid, String zcontype, String zarea,
            String zregion, String zsite, String appuser) {
        this.id = id;
        this.zid = zid;
        this.zcontype = zcontype;
        this.zarea = zarea;
        this.zregion = zregion;
        this.zsite = zsite;
        this.appuser = appuser;
    }

    public BrandHsEntity() {
    }

    public String getZid() {
        return this.zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getZcontype() {
        return this.zcontype;
    }

    public void setZcontype(String zcontype) {
        this.zcontype = zcontype;
    }

    public String getZarea() {
        return this.zarea;
    }

    public void setZarea(String zarea) {
        this.zarea = zarea;
    }

    public String getZregion() {
        return this.zregion;
    }

    public void setZregion(String zregion) {
        this.zregion = zregion;
    }

    public String getZsite() {
        return this.zsite;
    }

    public void setZsite(String zsite) {
        this.zsite = zsite;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * The boxed Long lets id stay null, which is what the no-arg constructor leaves; the id
     * accessors sit after the others but behave the same way.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
