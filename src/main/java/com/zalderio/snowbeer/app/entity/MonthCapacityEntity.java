/*
 * Serializable holder for one product row. Its four public String fields are set by the
 * four-argument constructor, and a separate private zzproduct_txt is filled only through its
 * setter.
 */
package com.zalderio.snowbeer.app.entity;

import java.io.Serializable;

public class MonthCapacityEntity implements Serializable {

    public String zzyrlxl;
    public String zzproductid;
    public String zzproductTxt;
    public String zzcprl;
    /**
     * Distinct from zzproductTxt. The constructor and getZzproductTxt never touch it, so the two
     * can hold different values.
     */
    private String zzproduct_txt;

    /**
     * Leaves all five fields null.
     */
    public MonthCapacityEntity() {
    }

    /**
     * Fills the four public fields and leaves zzproduct_txt null.
     */
    public MonthCapacityEntity(String zzyrlxl, String zzproductid, String zzproductTxt, String zzcprl) {
        this.zzyrlxl = zzyrlxl;
        this.zzproductid = zzproductid;
        this.zzproductTxt = zzproductTxt;
        this.zzcprl = zzcprl;
    }

    public String getZzyrlxl() {
        return zzyrlxl;
    }

    public void setZzyrlxl(String zzyrlxl) {
        this.zzyrlxl = zzyrlxl;
    }

    public String getZzproductid() {
        return zzproductid;
    }

    public void setZzproductid(String zzproductid) {
        this.zzproductid = zzproductid;
    }

    public String getZzproductTxt() {
        return zzproductTxt;
    }

    public void setZzproductTxt(String zzproductTxt) {
        this.zzproductTxt = zzproductTxt;
    }

    public String getZzcprl() {
        return zzcprl;
    }

    public void setZzcprl(String zzcprl) {
        this.zzcprl = zzcprl;
    }

    public String getZzproduct_txt() {
        return zzproduct_txt;
    }

    public void setZzproduct_txt(String zzproduct_txt) {
        this.zzproduct_txt = zzproduct_txt;
    }
}
