/*
 * Describes one appealed product as the server returns it: its CRM and product numbers and names,
 * the recognition result it refers to, its status before and after the appeal, and a snow flag.
 * Every field is a string with a getter and setter, and all start null.
 */
package com.zalderio.snowbeer.app.trax.entity;

public class RespAppealProduct {

    /**
     * String codes "0" and "1" for whether an appeal took effect. Being strings, they must be
     * compared with equals rather than == against values read from a response.
     */
    public static final String TYPE_NOT_EFFECTIVE = "0";
    public static final String TYPE_EFFECTIVE = "1";


    private String crmProductNo;
    private String identifyResultDataId;
    private String crmProductName;
    private String productNo;
    private String productName;
    private String appealBeforStatus;
    private String appealAfterStatus;
    /**
     * Held as a string rather than a boolean, so it keeps whatever text the server sends.
     */
    private String isSnow;
    public String getIdentifyResultDataId() {
        return identifyResultDataId;
    }

    public void setIdentifyResultDataId(String identifyResultDataId) {
        this.identifyResultDataId = identifyResultDataId;
    }

    public String getAppealBeforStatus() {
        return appealBeforStatus;
    }

    public void setAppealBeforStatus(String appealBeforStatus) {
        this.appealBeforStatus = appealBeforStatus;
    }

    public String getAppealAfterStatus() {
        return appealAfterStatus;
    }

    public void setAppealAfterStatus(String appealAfterStatus) {
        this.appealAfterStatus = appealAfterStatus;
    }

    public String getCrmProductNo() {
        return crmProductNo;
    }

    public void setCrmProductNo(String crmProductNo) {
        this.crmProductNo = crmProductNo;
    }

    public String getCrmProductName() {
        return crmProductName;
    }

    public void setCrmProductName(String crmProductName) {
        this.crmProductName = crmProductName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getIsSnow() {
        return isSnow;
    }

    public void setIsSnow(String isSnow) {
        this.isSnow = isSnow;
    }
}
