/*
 * Holds three strings, pscd, psnm and tmncd, as a plain bean filled either by the three-argument
 * constructor in that order or by the no-argument constructor plus setters, which leave each field
 * null until it is set.
 */
package com.zalderio.snowbeer.app.db.entity.fy;

public class FyPromotorEntity {

    private String pscd;
    private String psnm;
    private String tmncd;

    public FyPromotorEntity(String pscd, String psnm, String tmncd) {
        this.pscd = pscd;
        this.psnm = psnm;
        this.tmncd = tmncd;
    }

    public FyPromotorEntity() {
    }

    public String getPscd() {
        return pscd;
    }

    public void setPscd(String pscd) {
        this.pscd = pscd;
    }

    public String getPsnm() {
        return psnm;
    }

    public void setPsnm(String psnm) {
        this.psnm = psnm;
    }

    public String getTmncd() {
        return tmncd;
    }

    public void setTmncd(String tmncd) {
        this.tmncd = tmncd;
    }
}
