/*
 * Carries one row of the list that InspectionDataBeanEntity keeps in
 * terminalManageOtherProductRespVo: eight string fields, zzfld0000po through zzfld0000pv, each
 * with a plain getter and setter and no check tying one value to another.
 */
package com.zalderio.snowbeer.app.offline.terminalinspection;

public class OtherAndImportBeerEntity {

    /**
     * All eight values are kept as text, so any number or date a row carries is neither parsed nor
     * range-checked here; a malformed or empty value is stored unchanged.
     */
    private String zzfld0000po;
    private String zzfld0000pp;
    private String zzfld0000pq;
    private String zzfld0000pr;
    private String zzfld0000ps;
    private String zzfld0000pt;
    private String zzfld0000pu;
    private String zzfld0000pv;

    /**
     * Accessor names follow the JavaBeans get/set pattern on the field name, so renaming a field
     * without its accessor pair changes the property name that bean introspection reports.
     */
    public String getZzfld0000po() {
        return zzfld0000po;
    }

    public void setZzfld0000po(String zzfld0000po) {
        this.zzfld0000po = zzfld0000po;
    }

    public String getZzfld0000pp() {
        return zzfld0000pp;
    }

    public void setZzfld0000pp(String zzfld0000pp) {
        this.zzfld0000pp = zzfld0000pp;
    }

    public String getZzfld0000pq() {
        return zzfld0000pq;
    }

    public void setZzfld0000pq(String zzfld0000pq) {
        this.zzfld0000pq = zzfld0000pq;
    }

    public String getZzfld0000pr() {
        return zzfld0000pr;
    }

    public void setZzfld0000pr(String zzfld0000pr) {
        this.zzfld0000pr = zzfld0000pr;
    }

    public String getZzfld0000ps() {
        return zzfld0000ps;
    }

    public void setZzfld0000ps(String zzfld0000ps) {
        this.zzfld0000ps = zzfld0000ps;
    }

    public String getZzfld0000pt() {
        return zzfld0000pt;
    }

    public void setZzfld0000pt(String zzfld0000pt) {
        this.zzfld0000pt = zzfld0000pt;
    }

    public String getZzfld0000pu() {
        return zzfld0000pu;
    }

    public void setZzfld0000pu(String zzfld0000pu) {
        this.zzfld0000pu = zzfld0000pu;
    }

    public String getZzfld0000pv() {
        return zzfld0000pv;
    }

    public void setZzfld0000pv(String zzfld0000pv) {
        this.zzfld0000pv = zzfld0000pv;
    }
}
