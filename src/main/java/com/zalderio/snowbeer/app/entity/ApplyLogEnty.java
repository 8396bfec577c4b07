/*
 * Plain holder for one approval log record. It stores old and new status codes with their texts, a
 * time, a note, a creator and related fields, all as strings. There is no parsing or validation,
 * and it is not Parcelable.
 */
package com.zalderio.snowbeer.app.entity;

public class ApplyLogEnty {
    /**
     * Fields have package access, so classes in this package can read them without the getters.
     */
    String buart;
      String refob;
      String refty;
      String appur;
      String old_status;
      String old_statxt;
      String new_status;
      String new_statxt;
      String apptm;
      String snote;
      String crnam;
      String position; //职务
      String sname;    //审批对象名称

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getBuart() {
        return buart;
    }

    public void setBuart(String buart) {
        this.buart = buart;
    }

    public String getRefob() {
        return refob;
    }

    public void setRefob(String refob) {
        this.refob = refob;
    }

    public String getRefty() {
        return refty;
    }

    public void setRefty(String refty) {
        this.refty = refty;
    }

    public String getAppur() {
        return appur;
    }

    public void setAppur(String appur) {
        this.appur = appur;
    }

    public String getOld_status() {
        return old_status;
    }

    public void setOld_status(String old_status) {
        this.old_status = old_status;
    }

    public String getOld_statxt() {
        return old_statxt;
    }

    public void setOld_statxt(String old_statxt) {
        this.old_statxt = old_statxt;
    }

    public String getNew_status() {
        return new_status;
    }

    public void setNew_status(String new_status) {
        this.new_status = new_status;
    }

    public String getNew_statxt() {
        return new_statxt;
    }

    public void setNew_statxt(String new_statxt) {
        this.new_statxt = new_statxt;
    }

    public String getApptm() {
        return apptm;
    }

    public void setApptm(String apptm) {
        this.apptm = apptm;
    }

    public String getSnote() {
        return snote;
    }

    public void setSnote(String snote) {
        this.snote = snote;
    }

    public String getCrnam() {
        return crnam;
    }

    public void setCrnam(String crnam) {
        this.crnam = crnam;
    }

    /**
     * position and sname are left out of this string, so they do not show in logged output.
     */
    @Override
    public String toString() {
        return "ApplyLogEnty{" +
                "buart='" + buart + '\'' +
                ", refob='" + refob + '\'' +
                ", refty='" + refty + '\'' +
                ", appur='" + appur + '\'' +
                ", old_status='" + old_status + '\'' +
                ", old_statxt='" + old_statxt + '\'' +
                ", new_status='" + new_status + '\'' +
                ", new_statxt='" + new_statxt + '\'' +
                ", apptm='" + apptm + '\'' +
                ", snote='" + snote + '\'' +
                ", crnam='" + crnam + '\'' +
                '}';
    }
}
