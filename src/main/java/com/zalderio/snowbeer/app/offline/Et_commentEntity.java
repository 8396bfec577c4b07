/*
 * Plain holder for eight String fields with a getter and setter each, and no parcel support,
 * validation or conversion. Every field stays null until its setter runs.
 */
package com.zalderio.snowbeer.app.offline;

public class Et_commentEntity {

    private String acreatebt;
    private String mandt;
    private String zcreateat;
    private String id;
    private String zcreatim;
    private String usrname;
    private String zprais;
    private String zcomment;

    /**
     * Getters and setters pass the reference through unchanged; nothing is trimmed or checked, so
     * an empty string and null are both kept as given.
     */
    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }

    public String getZcomment() {
        return zcomment;
    }

    public void setZcomment(String zcomment) {
        this.zcomment = zcomment;
    }

    public String getZprais() {
        return zprais;
    }

    public void setZprais(String zprais) {
        this.zprais = zprais;
    }

    public String getMandt() {
        return mandt;
    }

    public void setMandt(String mandt) {
        this.mandt = mandt;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZcreatim() {
        return zcreatim;
    }

    public void setZcreatim(String zcreatim) {
        this.zcreatim = zcreatim;
    }

    public String getUsrname() {
        return usrname;
    }

    public void setUsrname(String usrname) {
        this.usrname = usrname;
    }
}
