/*
 * Carries one product's appeal: the CRM product number, the product number, and its status before
 * and after the appeal, all as strings. It has only the implicit no-argument constructor, so every
 * field starts null until set.
 */
package com.zalderio.snowbeer.app.trax.entity;

public class ReqSubmitAppeal {
    private String crmProductNo;
    private String productNo;
    private String appealBeforStatus;
    private String appealAfterStatus;

    public String getCrmProductNo() {
        return crmProductNo;
    }

    public void setCrmProductNo(String crmProductNo) {
        this.crmProductNo = crmProductNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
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
}
