/*
 * Holds the record for one queued photo as plain fields. Each field has a getter and setter that
 * neither check nor convert values. The full constructor fills all fifteen fields, while the empty
 * one leaves the String and Long fields null and the numbers at zero.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * A photo in the upload queue. isCompleted: 0 not uploaded, 1 uploaded, 2 failed; partner is the app user.
 */
public class ImageEntity {

    /**
     * Boxed, so it can stay null until a value is assigned, unlike the primitive fields.
     */
    private Long id;
    private String uniqueKey;
    private String partner;
    private String terminalId;
    private String localUrl;
    private String type;
    private String photoId;
    private String desc;
    /**
     * createTime and lastUploadTime are longs, while initTime is an int and so holds only values
     * within int range.
     */
    private long createTime;
    /**
     * Starts at 0, the not-uploaded code, when the empty constructor is used.
     */
    private int isCompleted;
    private int initTime;
    private long lastUploadTime;
    private int networkType;
    /**
     * An int flag rather than a boolean, and nothing here limits it to particular values.
     */
    private int isUploading;
    /**
     * Kept as a String, unlike the numeric time fields.
     */
    private String startUpload;

    public ImageEntity() {
    }

    /**
     * Arguments go to the fields in declaration order. Many neighbouring parameters share a type,
     * so swapping two Strings or two ints still compiles.
     */
    public ImageEntity(Long id, String uniqueKey, String partner, String terminalId, String localUrl, String type, String photoId, String desc, long createTime, int isCompleted, int initTime, long lastUploadTime, int networkType, int isUploading, String startUpload) {
        this.id = id;
        this.uniqueKey = uniqueKey;
        this.partner = partner;
        this.terminalId = terminalId;
        this.localUrl = localUrl;
        this.type = type;
        this.photoId = photoId;
        this.desc = desc;
        this.createTime = createTime;
        this.isCompleted = isCompleted;
        this.initTime = initTime;
        this.lastUploadTime = lastUploadTime;
        this.networkType = networkType;
        this.isUploading = isUploading;
        this.startUpload = startUpload;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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
     * Takes any int, so values other than 0, 1 and 2 are stored as given.
     */
    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getInitTime() {
        return initTime;
    }

    public void setInitTime(int initTime) {
        this.initTime = initTime;
    }

    public long getLastUploadTime() {
        return lastUploadTime;
    }

    /**
     * Stored as given, with no check against createTime.
     */
    public void setLastUploadTime(long lastUploadTime) {
        this.lastUploadTime = lastUploadTime;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public int getIsUploading() {
        return isUploading;
    }

    /**
     * No check is made that this flag agrees with isCompleted.
     */
    public void setIsUploading(int isUploading) {
        this.isUploading = isUploading;
    }

    public String getStartUpload() {
        return startUpload;
    }

    public void setStartUpload(String startUpload) {
        this.startUpload = startUpload;
    }
}
