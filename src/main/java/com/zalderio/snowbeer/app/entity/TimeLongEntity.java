/*
 * Holds entry and exit time strings in two pairs, plus several numbered zz fields, with getters
 * and setters that only store or return each value. Nothing here parses or converts, so the format
 * of each string is whatever the caller stored, and any duration or comparison has to be computed
 * elsewhere by parsing these values.
 */
package com.zalderio.snowbeer.app.entity;

public class TimeLongEntity {

    // 进出时间
    private String insjsj;
    private String outsjsj;

    // 服务器时间
    private String infwqsj;
    private String outfwqsj;

    public String getInsjsj() {
        return insjsj;
    }

    public void setInsjsj(String insjsj) {
        this.insjsj = insjsj;
    }

    public String getOutsjsj() {
        return outsjsj;
    }

    public void setOutsjsj(String outsjsj) {
        this.outsjsj = outsjsj;
    }

    public String getInfwqsj() {
        return infwqsj;
    }

    public void setInfwqsj(String infwqsj) {
        this.infwqsj = infwqsj;
    }

    public String getOutfwqsj() {
        return outfwqsj;
    }

    public void setOutfwqsj(String outfwqsj) {
        this.outfwqsj = outfwqsj;
    }

    /**
     * The field declarations are scattered among the accessors; Java resolves them regardless of
     * order, so a new field can be placed anywhere in the class body.
     */
    private String zzaifw3;
    private String zzaiin3;

    public String getZzaiin3() {
        return zzaiin3;
    }

    public void setZzaiin3(String zzaiin3) {
        this.zzaiin3 = zzaiin3;
    }

    public String getZzaifw3() {
        return zzaifw3;
    }

    public void setZzaifw3(String zzaifw3) {
        this.zzaifw3 = zzaifw3;
    }


    private String zzaiin;

    public String getZzaifw() {
        return zzaifw;
    }

    public void setZzaifw(String zzaifw) {
        this.zzaifw = zzaifw;
    }

    private String zzaifw;

    public String getZzaiin() {
        return zzaiin;
    }

    public void setZzaiin(String zzaiin) {
        this.zzaiin = zzaiin;
    }

    private String zzfwq;

    public String getZzfwq() {
        return zzfwq;
    }

    public void setZzfwq(String zzfwq) {
        this.zzfwq = zzfwq;
    }

    private String zzaiin2;

    public String getZzaiin2() {
        return zzaiin2;
    }

    public void setZzaiin2(String zzaiin2) {
        this.zzaiin2 = zzaiin2;
    }

    /**
     * From here on the fields are public rather than private, so zzaiin4, zzaifw4, zzaiin5 and
     * zzfwq5 can be read or assigned directly as well as through their accessors.
     */
    public String zzaiin4;

    public String getZzaifw4() {
        return zzaifw4;
    }

    public void setZzaifw4(String zzaifw4) {
        this.zzaifw4 = zzaifw4;
    }

    public String zzaifw4;

    public String getZzaiin4() {
        return zzaiin4;
    }

    public void setZzaiin4(String zzaiin4) {
        this.zzaiin4 = zzaiin4;
    }

    public String getZzaiin5() {
        return zzaiin5;
    }

    public void setZzaiin5(String zzaiin5) {
        this.zzaiin5 = zzaiin5;
    }

    public String zzaiin5;

    public String getZzfwq5() {
        return zzfwq5;
    }

    public void setZzfwq5(String zzfwq5) {
        this.zzfwq5 = zzfwq5;
    }

    public String zzfwq5;

}
