/*
 * Plain mutable holder of six String fields. It is built either all at once through the full
 * constructor, or empty and then filled through setters. It has no parcelling or serialization
 * support.
 */
package com.zalderio.snowbeer.app.db.entity;

public class HighPointEntity {
    private String SALEORG;

    private String TEXT;
    private String HEIGHT;
    private String ZZGDFJ;
    private String ZZGDFJMS;
    private String OBJSNO;

    /**
     * Arguments are taken in the same order as the fields are declared, with OBJSNO last. HEIGHT
     * is kept as text, so any numeric use needs parsing by the caller.
     */
    public HighPointEntity(String SALEORG, String TEXT, String HEIGHT, String ZZGDFJ, String ZZGDFJMS, String OBJSNO) {
        this.SALEORG = SALEORG;
        this.TEXT = TEXT;
        this.HEIGHT = HEIGHT;
        this.ZZGDFJ = ZZGDFJ;
        this.ZZGDFJMS = ZZGDFJMS;
        this.OBJSNO = OBJSNO;
    }

    /**
     * Leaves every field null.
     */
    public HighPointEntity() {

    }

    public String getOBJSNO() {
        return OBJSNO;
    }

    public void setOBJSNO(String OBJSNO) {
        this.OBJSNO = OBJSNO;
    }

    public String getZZGDFJ() {
        return ZZGDFJ;
    }

    public void setZZGDFJ(String ZZGDFJ) {
        this.ZZGDFJ = ZZGDFJ;
    }

    public String getZZGDFJMS() {
        return ZZGDFJMS;
    }

    public void setZZGDFJMS(String ZZGDFJMS) {
        this.ZZGDFJMS = ZZGDFJMS;
    }

    public String getSALEORG() {
        return SALEORG;
    }

    public void setSALEORG(String SALEORG) {
        this.SALEORG = SALEORG;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(String HEIGHT) {
        this.HEIGHT = HEIGHT;
    }
}
