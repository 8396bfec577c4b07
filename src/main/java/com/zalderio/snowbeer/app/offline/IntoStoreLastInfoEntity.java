/*
 * Holds six private String values for one record behind plain getters and setters, and each value
 * is null until set.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * Shares all six fields with IntoStoreLastVisitInfoEntity, but the two are unrelated types, so
 * values must be copied field by field to move from one to the other.
 */
public class IntoStoreLastInfoEntity {
    /**
     * 门店ID
     */
    private String object_id;

    /**
     * 终端编码
     */
    private String object_guid;
    /**
     * avg_time and last_time are stored as text, so any comparison or arithmetic on them must
     * parse them first.
     */
    private String zzldsfdb;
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
}
