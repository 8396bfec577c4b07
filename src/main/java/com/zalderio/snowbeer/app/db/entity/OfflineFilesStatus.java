/*
 * Plain mutable holder for one file-upload status row, with sixteen fields and matching getters
 * and setters. No constructor is declared, so only the implicit no-argument one exists, and every
 * field starts at its Java default. The long fields start at 0 and the String fields at null. No
 * setter checks or converts its value.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * A row of OFFLINE_FILES_STATUS: one file of the offline upload, at dir1/dir2/dir3. param is the file content and is not stored in the row.
 */
public class OfflineFilesStatus {

    /**
     * Primitive long, so unlike the Long ids of the other entities it can never be null and reads
     * 0 until it is set.
     */
    private long id;
    private String user;
    private String dir1;
    private String dir2;
    private String dir3;
    private String ext;
    /**
     * The four time fields are primitive longs and read 0 until set. This class fixes no unit and
     * no order between them.
     */
    private long creat_time;
    private long update_time;
    private long finish_time;
    private long failed_time;
    /**
     * Kept apart from failed_time as its own long, and also 0 on a new object. Nothing here links
     * the two values.
     */
    private long failed_times;
    /**
     * name_desc and error_desc are free text and null until set.
     */
    private String name_desc;
    private String error_desc;
    private String type;
    private String guid;
    /**
     * Declared like every other field, with a getter and setter and no special handling in this
     * class.
     */
    private String param;

    public long getId() {
        return id;
    }

    /**
     * Accepts any value, including 0 or a negative number.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDir1() {
        return dir1;
    }

    public void setDir1(String dir1) {
        this.dir1 = dir1;
    }

    public String getDir2() {
        return dir2;
    }

    public void setDir2(String dir2) {
        this.dir2 = dir2;
    }

    public String getDir3() {
        return dir3;
    }

    public void setDir3(String dir3) {
        this.dir3 = dir3;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getCreat_time() {
        return creat_time;
    }

    /**
     * Stores the value exactly as passed. A caller that never calls this leaves creat_time at 0.
     */
    public void setCreat_time(long creat_time) {
        this.creat_time = creat_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public long getFailed_time() {
        return failed_time;
    }

    public void setFailed_time(long failed_time) {
        this.failed_time = failed_time;
    }

    public long getFailed_times() {
        return failed_times;
    }

    /**
     * Replaces the stored value. Nothing here increments it, so any counting is left to callers.
     */
    public void setFailed_times(long failed_times) {
        this.failed_times = failed_times;
    }

    public String getName_desc() {
        return name_desc;
    }

    public void setName_desc(String name_desc) {
        this.name_desc = name_desc;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Returns null until setParam is called.
     */
    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
