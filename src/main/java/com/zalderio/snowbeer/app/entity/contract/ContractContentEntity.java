/*
 * One entry of a contract upload log: contract code, description, name, number, photo id, type and
 * terminal code, all mutable strings.
 */
package com.zalderio.snowbeer.app.entity.contract;

/**
 * 合同上传日志内容
 */
public class ContractContentEntity {

    private String contractcd;
    private String des;
    private String name;
    /**
     * A string, so counting or summing entries means parsing it first.
     */
    private String num;
    /**
     * Refers to a photo by id; the image itself is not held here.
     */
    private String photoId;
    private String type;
    private String tmncd;

    public String getContractcd() {
        return contractcd;
    }

    public void setContractcd(String contractcd) {
        this.contractcd = contractcd;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTmncd() {
        return tmncd;
    }

    public void setTmncd(String tmncd) {
        this.tmncd = tmncd;
    }
}
