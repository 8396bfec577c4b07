/*
 * String holder for supplier values that can be copied field by field through clone(). It also
 * carries a category and two public fields.
 */
package com.zalderio.snowbeer.app.offline;

import com.google.gson.annotations.Expose;

public class SupplierEntity implements Cloneable{
    private String zzghsku;
    private String zzgys;
    private String zzcpms;
    @Expose(serialize = false,deserialize = false)
    private String zzgysmc;

    private String category;
    /**
     * zz0014 and zz0037 are public, so they can be changed directly as well as through their
     * setters.
     */
    public String zz0014;
    public String zz0037;

    public String getZzghsku() {
        return zzghsku;
    }

    public void setZzghsku(String zzghsku) {
        this.zzghsku = zzghsku;
    }

    public String getZzgys() {
        return zzgys;
    }

    public void setZzgys(String zzgys) {
        this.zzgys = zzgys;
    }

    public String getZzcpms() {
        return zzcpms;
    }

    public void setZzcpms(String zzcpms) {
        this.zzcpms = zzcpms;
    }

    public String getZzgysmc() {
        return zzgysmc;
    }

    public void setZzgysmc(String zzgysmc) {
        this.zzgysmc = zzgysmc;
    }

    public String getZz0014() {
        return zz0014;
    }

    public void setZz0014(String zz0014) {
        this.zz0014 = zz0014;
    }

    public String getZz0037() {
        return zz0037;
    }

    public void setZz0037(String zz0037) {
        this.zz0037 = zz0037;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    /**
     * Because the class implements Cloneable, Object.clone builds a new instance with every field
     * copied. The String values are shared, but since they are immutable, setting a field on the
     * copy leaves the original alone. Callers must cast the Object result.
     */
    @Override
    public Object clone(){
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
