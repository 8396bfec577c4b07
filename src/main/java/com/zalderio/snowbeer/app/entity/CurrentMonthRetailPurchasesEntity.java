/*
 * Holds a product name, a time, a pass flag and error fields as strings, with plain getters and
 * setters and no parsing or checks.
 */
package com.zalderio.snowbeer.app.entity;

public class CurrentMonthRetailPurchasesEntity {


    private String errcode;
    private String productnm;
    private String errmsg;
    private String time;
    private String ispass;
    private String responseStr;

    /**
     * errcode, errmsg and responseStr are stored as String, and their setters take String, but
     * their getters return Object. A caller must cast the result back to String or call toString,
     * and toString on a null value throws NullPointerException.
     */
    public Object getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getProductnm() {
        return productnm;
    }

    public void setProductnm(String productnm) {
        this.productnm = productnm;
    }

    public Object getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIspass() {
        return ispass;
    }

    public void setIspass(String ispass) {
        this.ispass = ispass;
    }

    public Object getResponseStr() {
        return responseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }
}
