/*
 * Holds one queued request for the offline upload as plain fields, with unchecked getters and
 * setters and a short toString. The full constructor fills every field. The type-only constructor
 * leaves the rest null or zero.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * A request queued for the offline upload. isCompleted: 0 not uploaded, 1 uploaded, 2 failed.
 */
public class OfflineEntity {

    /**
     * Boxed, so it stays null until a value is assigned.
     */
    private Long id;
    private String type;
    private String describe;
    private String param;
    private String interfaceName;
    private String uniqueKey;
    private String guid;
    private long createTime;
    private int isCompleted;
    /**
     * Starts at 0 with either short constructor, and nothing here increments it.
     */
    private int submitCount;
    private String errorCode;
    private String errorDesc;

    public OfflineEntity() {
    }

    /**
     * Arguments map to fields in declaration order, and the eight String parameters can be swapped
     * without a compile error.
     */
    public OfflineEntity(Long id, String type, String describe, String param, String interfaceName, String uniqueKey, String guid, long createTime, int isCompleted, int submitCount, String errorCode, String errorDesc) {
        this.id = id;
        this.type = type;
        this.describe = describe;
        this.param = param;
        this.interfaceName = interfaceName;
        this.uniqueKey = uniqueKey;
        this.guid = guid;
        this.createTime = createTime;
        this.isCompleted = isCompleted;
        this.submitCount = submitCount;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    /**
     * Only type is set here. isCompleted is 0, the not-uploaded code, createTime and submitCount
     * are 0, and id and the other Strings are null.
     */
    public OfflineEntity(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out param, guid, submitCount, errorCode and errorDesc. Null fields print as the
        // text null.
        return "OfflineEntity{id=" + id + ", type=" + type + ", describe=" + describe + ", interfaceName=" + interfaceName
                + ", uniqueKey=" + uniqueKey + ", isCompleted=" + isCompleted + ", createTime=" + createTime + "}";
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    /**
     * Any int is stored, including values outside 0, 1 and 2.
     */
    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getSubmitCount() {
        return submitCount;
    }

    public void setSubmitCount(int submitCount) {
        this.submitCount = submitCount;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Kept as a String, as errorDesc is, and stored as given.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
