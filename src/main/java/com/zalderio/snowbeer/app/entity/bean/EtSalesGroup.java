/*
 * Holds one group row: a check flag plus two code-and-text string pairs, zorg1/zorg1_txt and
 * zorg2/zorg2_txt. Because the class is Serializable and check is not transient, serializing a row
 * keeps its checked state along with the codes.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;

public class EtSalesGroup implements Serializable {
    /**
     * Starts false for every new instance; within this class, only setCheck changes it.
     */
    private boolean check = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private String zorg1;
    private String zorg1_txt;
    private String zorg2;
    private String zorg2_txt;

    public String getZorg1() {
        return zorg1;
    }

    public void setZorg1(String zorg1) {
        this.zorg1 = zorg1;
    }

    public String getZorg1_txt() {
        return zorg1_txt;
    }

    public void setZorg1_txt(String zorg1_txt) {
        this.zorg1_txt = zorg1_txt;
    }

    public String getZorg2() {
        return zorg2;
    }

    public void setZorg2(String zorg2) {
        this.zorg2 = zorg2;
    }

    public String getZorg2_txt() {
        return zorg2_txt;
    }

    public void setZorg2_txt(String zorg2_txt) {
        this.zorg2_txt = zorg2_txt;
    }
}
