/*
 * Holds ten string values in private fields, each reached only through its own getter and setter,
 * with no constructor beyond the implicit no-argument one. Nothing is parsed, trimmed or checked,
 * so whatever a setter receives, null or empty included, is exactly what the matching getter
 * returns.
 */
package com.zalderio.snowbeer.app.offline;

public class BulkSalesPromotioinEntity {

    /**
     * All ten fields start as null and stay null until their setter runs; the class treats none of
     * them as required.
     */
    private String ZSNPM;
    private String ZSNBMHP;
    private String ZSNPP;
    private String ZSNXH;
    private String ZSNSL;
    private String ZSNTFRQ;
    private String ZSNSYZT;
    private String ZSNZTGGRQ;
    private String ZSNBZ;
    private String ZSNPZ;

    public String getZSNPM() {
        return ZSNPM;
    }

    /**
     * Setters overwrite without comparing against the previous value, so a later call simply
     * replaces an earlier one.
     */
    public void setZSNPM(String ZSNPM) {
        this.ZSNPM = ZSNPM;
    }

    public String getZSNBMHP() {
        return ZSNBMHP;
    }

    public void setZSNBMHP(String ZSNBMHP) {
        this.ZSNBMHP = ZSNBMHP;
    }

    public String getZSNPP() {
        return ZSNPP;
    }

    public void setZSNPP(String ZSNPP) {
        this.ZSNPP = ZSNPP;
    }

    public String getZSNXH() {
        return ZSNXH;
    }

    public void setZSNXH(String ZSNXH) {
        this.ZSNXH = ZSNXH;
    }

    public String getZSNSL() {
        return ZSNSL;
    }

    public void setZSNSL(String ZSNSL) {
        this.ZSNSL = ZSNSL;
    }

    public String getZSNTFRQ() {
        return ZSNTFRQ;
    }

    public void setZSNTFRQ(String ZSNTFRQ) {
        this.ZSNTFRQ = ZSNTFRQ;
    }

    public String getZSNSYZT() {
        return ZSNSYZT;
    }

    public void setZSNSYZT(String ZSNSYZT) {
        this.ZSNSYZT = ZSNSYZT;
    }

    public String getZSNZTGGRQ() {
        return ZSNZTGGRQ;
    }

    public void setZSNZTGGRQ(String ZSNZTGGRQ) {
        this.ZSNZTGGRQ = ZSNZTGGRQ;
    }

    public String getZSNBZ() {
        return ZSNBZ;
    }

    public void setZSNBZ(String ZSNBZ) {
        this.ZSNBZ = ZSNBZ;
    }

    public String getZSNPZ() {
        return ZSNPZ;
    }

    public void setZSNPZ(String ZSNPZ) {
        this.ZSNPZ = ZSNPZ;
    }
}
