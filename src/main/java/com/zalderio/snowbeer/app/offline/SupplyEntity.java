/*
 * Plain mutable holder for four string values, the same four that open SupplierEntity, without its
 * category, public extras or Gson annotation.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * Implements Cloneable without overriding clone, so only the protected Object.clone applies,
 * copying each field reference.
 */
public class SupplyEntity implements Cloneable {
    private String zzghsku;
    private String zzgys;
    private String zzcpms;
    private String zzgysmc;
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
}
