/*
 * Plain holder for one salesman manager record: a partner code and its display text, each exposed
 * through a getter and setter.
 */
package com.zalderio.snowbeer.app.entity;

public class SalesmanManagerEntity {

    /**
     * partner : SM0001
     * txt : 姓名
     */

    private String partner;
    private String txt;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
