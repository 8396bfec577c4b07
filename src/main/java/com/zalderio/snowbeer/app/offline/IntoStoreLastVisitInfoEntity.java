/*
 * Keeps nine private String values for one record behind plain accessors. It repeats every field
 * of IntoStoreLastInfoEntity and adds zzsdhpf, zzldbz and zzjgsfdb.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * No inheritance links this class to IntoStoreLastInfoEntity, so code that accepts one type does
 * not accept the other. A change to a shared field must be made in both classes.
 */
public class IntoStoreLastVisitInfoEntity {
    /**
     * 门店ID
     */
    private String object_id;

    /**
     * 终端编码
     */
    private String object_guid;
    /**
     * 是否到店
     */
    private String zzldsfdb;
    /**
     * Like the rest, these two fields accept any string or null through their setters.
     */
    private String zzsdhpf;
    private String zzldbz;
    /**
     * 是否到店
     */
    private String zzjgsfdb;
    private String avg_time;
    private String mandt;
    /**
     * 上次到店时间
     */
    private String last_time;

    public String getObject_guid() {
        return object_guid;
    }

    public void setObject_guid(String object_guid) {
        this.object_guid = object_guid;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getMandt() {
        return mandt;
    }

    public void setMandt(String mandt) {
        this.mandt = mandt;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getAvg_time() {
        return avg_time;
    }

    public void setAvg_time(String avg_time) {
        this.avg_time = avg_time;
    }

    public String getZzldsfdb() {
        return zzldsfdb;
    }

    public void setZzldsfdb(String zzldsfdb) {
        this.zzldsfdb = zzldsfdb;
    }

    public String getZzsdhpf() {
        return zzsdhpf;
    }

    public void setZzsdhpf(String zzsdhpf) {
        this.zzsdhpf = zzsdhpf;
    }

    public String getZzldbz() {
        return zzldbz;
    }

    public void setZzldbz(String zzldbz) {
        this.zzldbz = zzldbz;
    }

    public String getZzjgsfdb() {
        return zzjgsfdb;
    }

    public void setZzjgsfdb(String zzjgsfdb) {
        this.zzjgsfdb = zzjgsfdb;
    }
}
