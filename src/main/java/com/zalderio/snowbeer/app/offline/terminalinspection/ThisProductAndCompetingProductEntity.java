/*
 * Carries one row of the terminalManageThisProductRespVo list in InspectionDataBeanEntity: five
 * string fields, zzddcpmc, zzddlsj, zzddzjlsj, zzddkpj and zzddhpj, each null until set.
 */
package com.zalderio.snowbeer.app.offline.terminalinspection;

public class ThisProductAndCompetingProductEntity {

    private String zzddcpmc;

    /**
     * No relation between these string values is checked, so one value may be empty, malformed or
     * missing while the others are set.
     */
    private String zzddlsj;

    private String zzddzjlsj;
    private String zzddkpj;
    private String zzddhpj;

    public String getZzddcpmc() {
        return zzddcpmc;
    }

    public void setZzddcpmc(String zzddcpmc) {
        this.zzddcpmc = zzddcpmc;
    }

    public String getZzddkpj() {
        return zzddkpj;
    }

    public void setZzddkpj(String zzddkpj) {
        this.zzddkpj = zzddkpj;
    }

    public String getZzddlsj() {
        return zzddlsj;
    }

    public void setZzddlsj(String zzddlsj) {
        this.zzddlsj = zzddlsj;
    }

    public String getZzddhpj() {
        return zzddhpj;
    }

    public void setZzddhpj(String zzddhpj) {
        this.zzddhpj = zzddhpj;
    }

    public String getZzddzjlsj() {
        return zzddzjlsj;
    }

    public void setZzddzjlsj(String zzddzjlsj) {
        this.zzddzjlsj = zzddzjlsj;
    }
}
