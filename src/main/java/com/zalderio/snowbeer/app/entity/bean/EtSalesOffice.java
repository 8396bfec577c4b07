/*
 * Holds one office row: a check flag that starts false plus one code-and-text pair. The class is
 * Serializable and the flag is not transient, so the checked state is serialized along with the
 * data.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;

public class EtSalesOffice implements Serializable {
    private boolean check = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private String zorg1;
    private String zorg1_txt;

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
}
