/*
 * Plain data holder for one image record: nine String fields (dataType, photoId, terminalId,
 * imageType, url, desc, address, bussid, zdisptype), each with a getter and setter. There is no
 * explicit constructor, so every field starts null until set.
 */
package com.zalderio.snowbeer.app.entity;

public class ImageDataEntity {

    /**
     * Ids and type codes are all kept as Strings, so numeric values arrive as text and are
     * compared as text.
     */
    private String dataType;
    private String photoId;
    private String terminalId;
    private String imageType;
    /**
     * Stored exactly as given. No checking, trimming or formatting of url, desc or address happens
     * here.
     */
    private String url;
    private String desc;
    private String address;
    /**
     * bussid and zdisptype follow the same plain get/set pattern as the other fields.
     */
    private String bussid;
    private String zdisptype;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBussid() {
        return bussid;
    }

    public void setBussid(String bussid) {
        this.bussid = bussid;
    }

    public String getZdisptype() {
        return zdisptype;
    }

    public void setZdisptype(String zdisptype) {
        this.zdisptype = zdisptype;
    }
}
