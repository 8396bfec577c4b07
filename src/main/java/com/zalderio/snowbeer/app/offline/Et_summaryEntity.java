/*
 * Mutable holder of seven String values, each read and written through its own getter/setter pair
 * with no conversion, trimming or checks; the class declares no constructor, so the implicit
 * no-arg one leaves every field null until its setter runs.
 */
package com.zalderio.snowbeer.app.offline;

public class Et_summaryEntity{

    private String acreatebt;

    private String appuser;

    private String zid;

    /**
     * Kept as a String like every other field here, so whatever format this value has is neither
     * parsed nor enforced by this class.
     */
    private String zcreateat;

    private String sign;

    private String ztext;

    private String zkey;

    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getZtext() {
        return ztext;
    }

    public void setZtext(String ztext) {
        this.ztext = ztext;
    }

    public String getZkey() {
        return zkey;
    }

    public void setZkey(String zkey) {
        this.zkey = zkey;
    }
}
