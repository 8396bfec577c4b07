/*
 * Mutable holder for one draft row: a Long id and nine String fields. They are filled either
 * through the ten-argument constructor or one setter at a time. No value is validated, and every
 * field is null until set.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * A draft of an unfinished dealer visit.
 */
public class TempSaveEntity {

    /**
     * Long, so it stays null until assigned.
     */
    private Long id;
    private String appuser;
    private String type;
    private String objectId;
    /**
     * content, extra and object are opaque strings here; their format is decided by callers.
     */
    private String content;
    private String extra;
    private String object;
    /**
     * zzsjsj1, zzsjkjsj and zzfwqsj are kept as Strings, so any time or number they hold is
     * neither parsed nor checked here.
     */
    private String zzsjsj1;
    private String zzsjkjsj;
    private String zzfwqsj;

    public TempSaveEntity() {
    }

    /**
     * All nine arguments after id are Strings, so passing two of them in swapped order still
     * compiles and silently stores them in the wrong fields. The order must match the parameter
     * list exactly.
     */
    public TempSaveEntity(Long id, String appuser, String type, String objectId, String content, String extra, String object, String zzsjsj1, String zzsjkjsj, String zzfwqsj) {
        this.id = id;
        this.appuser = appuser;
        this.type = type;
        this.objectId = objectId;
        this.content = content;
        this.extra = extra;
        this.object = object;
        this.zzsjsj1 = zzsjsj1;
        this.zzsjkjsj = zzsjkjsj;
        this.zzfwqsj = zzfwqsj;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppuser() {
        return appuser;
    }

    /**
     * Plain setter with no check, so a null or empty appuser is stored as is.
     */
    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getZzsjsj1() {
        return zzsjsj1;
    }

    /**
     * Stores the text unchanged, with no trimming or format check.
     */
    public void setZzsjsj1(String zzsjsj1) {
        this.zzsjsj1 = zzsjsj1;
    }

    public String getZzsjkjsj() {
        return zzsjkjsj;
    }

    public void setZzsjkjsj(String zzsjkjsj) {
        this.zzsjkjsj = zzsjkjsj;
    }

    public String getZzfwqsj() {
        return zzfwqsj;
    }

    public void setZzfwqsj(String zzfwqsj) {
        this.zzfwqsj = zzfwqsj;
    }
}
