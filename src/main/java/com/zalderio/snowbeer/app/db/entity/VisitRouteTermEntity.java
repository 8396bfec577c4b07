/*
 * Holds one row of sixteen values, a Long id and fifteen Strings, as a serializable bean with no
 * logic beyond field access. An instance is filled either in one step through the positional
 * constructor, or through the no-argument constructor followed by setters. Both paths write the
 * same fields, and each getter hands back the stored reference unchanged.
 */
package com.zalderio.snowbeer.app.db.entity;

import java.io.Serializable;

public class VisitRouteTermEntity implements Serializable{

    /**
     * Java serialization compares this fixed value when reading, so keeping it unchanged lets data
     * written before a compatible field change still be read, with any added field left null;
     * changing it makes such data fail to deserialize.
     */
    static final long serialVersionUID = 42L;

    private Long id;

    private String recordids;

    private String objectids;

    private String zzpartnerno;

    private String zzsequences;

    private String zobjectid;

    private String appuser;

    /**
     * These fields have no initializer, so each stays null until the positional constructor or its
     * setter assigns it.
     */
    private String zzbpname;
    private String zzvisit1;
    private String processtype;
    private String zzbptype;
    private String zzlitem1s;
    private String zzbpstatus;
    private String zzstoretype4;
    private String zzminarea1;
    private String zzfrequency1s;

    public String getZzvisit1() {
        return zzvisit1;
    }

    public void setZzvisit1(String zzvisit1) {
        this.zzvisit1 = zzvisit1;
    }

    public String getProcesstype() {
        return processtype;
    }

    public void setProcesstype(String processtype) {
        this.processtype = processtype;
    }

    public String getZzbptype() {
        return zzbptype;
    }

    public void setZzbptype(String zzbptype) {
        this.zzbptype = zzbptype;
    }

    public String getZzlitem1s() {
        return zzlitem1s;
    }

    public void setZzlitem1s(String zzlitem1s) {
        this.zzlitem1s = zzlitem1s;
    }

    public String getZzbpstatus() {
        return zzbpstatus;
    }

    public void setZzbpstatus(String zzbpstatus) {
        this.zzbpstatus = zzbpstatus;
    }

    public String getZzstoretype4() {
        return zzstoretype4;
    }

    public void setZzstoretype4(String zzstoretype4) {
        this.zzstoretype4 = zzstoretype4;
    }

    public String getZzminarea1() {
        return zzminarea1;
    }

    public void setZzminarea1(String zzminarea1) {
        this.zzminarea1 = zzminarea1;
    }

    public String getZzfrequency1s() {
        return zzfrequency1s;
    }

    public void setZzfrequency1s(String zzfrequency1s) {
        this.zzfrequency1s = zzfrequency1s;
    }

    /**
     * All sixteen arguments are positional and fifteen share the type String, so swapping two at a
     * call site still compiles but silently stores values in the wrong fields; callers must follow
     * exactly this parameter order.
     */
    public VisitRouteTermEntity(Long id, String recordids, String objectids, String zzpartnerno, String zzsequences, String zobjectid, String appuser, String zzbpname, String zzvisit1, String processtype, String zzbptype, String zzlitem1s, String zzbpstatus, String zzstoretype4, String zzminarea1, String zzfrequency1s) {
        this.id = id;
        this.recordids = recordids;
        this.objectids = objectids;
        this.zzpartnerno = zzpartnerno;
        this.zzsequences = zzsequences;
        this.zobjectid = zobjectid;
        this.appuser = appuser;
        this.zzbpname = zzbpname;
        this.zzvisit1 = zzvisit1;
        this.processtype = processtype;
        this.zzbptype = zzbptype;
        this.zzlitem1s = zzlitem1s;
        this.zzbpstatus = zzbpstatus;
        this.zzstoretype4 = zzstoretype4;
        this.zzminarea1 = zzminarea1;
        this.zzfrequency1s = zzfrequency1s;
    }

    /**
     * Leaves all sixteen fields null, for callers that create an empty instance and then fill it
     * through setters.
     */
    public VisitRouteTermEntity(){}

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecordids() {
        return this.recordids;
    }

    public void setRecordids(String RECORDIDS) {
        this.recordids = RECORDIDS;
    }

    public String getObjectids() {
        return this.objectids;
    }

    public void setObjectids(String objectids) {
        this.objectids = objectids;
    }

    public String getZzpartnerno() {
        return this.zzpartnerno;
    }

    public void setZzpartnerno(String ZZPARTNERNO) {
        this.zzpartnerno = ZZPARTNERNO;
    }

    public String getZzsequences() {
        return this.zzsequences;
    }

    public void setZzsequences(String ZZSEQUENCES) {
        this.zzsequences = ZZSEQUENCES;
    }

    public String getZobjectid() {
        return this.zobjectid;
    }

    /**
     * The parameter name differs from the field, but the value is stored in zobjectid unchanged
     * and is what getZobjectid returns.
     */
    public void setZobjectid(String BP_OBJECTID) {
        this.zobjectid = BP_OBJECTID;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String APPUSER) {
        this.appuser = APPUSER;
    }

    public String getZzbpname() {
        return this.zzbpname;
    }

    public void setZzbpname(String BP_NAME) {
        this.zzbpname = BP_NAME;
    }


}
