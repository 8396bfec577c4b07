/*
 * Carries ten private String values for one record, each reachable only through its own getter and
 * setter, with no logic, validation or conversion between them. Coordinates, distances and times
 * are all kept as text, so any numeric use requires the caller to parse them, and a null or
 * malformed string is stored as given.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * Unlike the public-field InfoCheckEntity, this class keeps its fields private, so every read and
 * write passes through an accessor.
 */
public class IntoStoreEntity {

    /**
     * This is the only field here without the trailing 1 that the other nine share.
     */
    private String zzsjkjsj;

    private String zzlongitude1;

    private String zzlatitude1;

    private String zzprecision1;

    private String zzlongitude_zd1;

    private String zzlatitude_zd1;

    private String zzdistance1;

    private String zzfwqsj1;

    private String zzsjsj1;

    private String zzwlzt1;

    public String getZzdistance1() {
        return zzdistance1;
    }

    public void setZzdistance1(String zzdistance1) {
        this.zzdistance1 = zzdistance1;
    }

    public String getZzfwqsj1() {
        return zzfwqsj1;
    }

    public void setZzfwqsj1(String zzfwqsj1) {
        this.zzfwqsj1 = zzfwqsj1;
    }

    public String getZzsjsj1() {
        return zzsjsj1;
    }

    public void setZzsjsj1(String zzsjsj1) {
        this.zzsjsj1 = zzsjsj1;
    }

    /**
     * The setter for zzwlzt1 appears further down, after the zzsjkjsj accessors.
     */
    public String getZzwlzt1() {
        return zzwlzt1;
    }

    public String getZzsjkjsj() {
        return zzsjkjsj;
    }

    public void setZzsjkjsj(String zzsjkjsj) {
        this.zzsjkjsj = zzsjkjsj;
    }

    public void setZzwlzt1(String zzwlzt1) {
        this.zzwlzt1 = zzwlzt1;
    }

    public String getZzlongitude1() {
        return zzlongitude1;
    }

    public void setZzlongitude1(String zzlongitude1) {
        this.zzlongitude1 = zzlongitude1;
    }

    public String getZzlatitude1() {
        return zzlatitude1;
    }

    public void setZzlatitude1(String zzlatitude1) {
        this.zzlatitude1 = zzlatitude1;
    }

    public String getZzprecision1() {
        return zzprecision1;
    }

    public void setZzprecision1(String zzprecision1) {
        this.zzprecision1 = zzprecision1;
    }

    public String getZzlongitude_zd1() {
        return zzlongitude_zd1;
    }

    public void setZzlongitude_zd1(String zzlongitude_zd1) {
        this.zzlongitude_zd1 = zzlongitude_zd1;
    }

    public String getZzlatitude_zd1() {
        return zzlatitude_zd1;
    }

    public void setZzlatitude_zd1(String zzlatitude_zd1) {
        this.zzlatitude_zd1 = zzlatitude_zd1;
    }
}
