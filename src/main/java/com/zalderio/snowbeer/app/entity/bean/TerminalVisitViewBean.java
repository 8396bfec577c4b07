/*
 * Holds two distance display options plus a set of code and name string pairs and four further
 * string attributes, all reached through getters and setters with no other logic. It implements
 * Serializable, so an instance can be stored or passed whole through Java serialization; every
 * field type here is itself serializable. Every string field starts null, and no setter checks or
 * converts its input.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;

public class TerminalVisitViewBean implements Serializable {
    /**
     * Starts false and stays so until setShowDistance(true) is called; this class only stores the
     * flag and never acts on it.
     */
    private boolean showDistance;
    /**
     * Starts at 1 rather than the int default of 0, so a fresh instance already reports type 1;
     * the setter accepts any int without a range check.
     */
    private int distanceType = 1;

    public boolean isShowDistance() {
        return showDistance;
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    public int getDistanceType() {
        return distanceType;
    }

    public void setDistanceType(int distanceType) {
        this.distanceType = distanceType;
    }

    /**
     * The zorg fields come in pairs, a code such as zorg1 with its text in zorg1_txt. Nothing here
     * keeps a code and its text in step, so a caller that changes one must set the other itself.
     */
    private String zorg1;
    private String zorg1_txt;
    private String zorg2;
    private String zorg2_txt;
    private String zorg3;
    private String zorg3_txt;
    private String ywdb;//业务代表
    private String ywdbname;//业务代表
    private String jxs;//经销商
    private String jxsname;//经销商
    private String bflx;//拜访类型
    private String bflxname;//拜访类型
    private String xy;//协议
    private String ywx;//业务线

    /**
     * These six fields are public while the rest are private, yet they also have getters and
     * setters, so direct field access and the accessors read and write the same value. They pair a
     * code with its name in the same way as the zorg fields.
     */
    public String zdyjlx;
    public String zdyjlxname;
    public String zdejlx;
    public String zdejlxname;
    public String zdsjlx;
    public String zdsjlxname;

    private String hzfs;//合作方式
    private String dlwz;//代理位置
    /**
     * Kept as a String rather than a boolean, so whatever text is supplied is stored unchanged and
     * callers must compare the text themselves.
     */
    private String hasadvent;//是否有廣宣品
    private String visitfreq;//拜访频次


    public String getZorg1() {
        return zorg1;
    }

    public void setZorg1(String zorg1) {
        this.zorg1 = zorg1;
    }

    public String getZorg1_txt() {
        return zorg1_txt;
    }

    public void setZorg1_txt(String zorg1_txt) {
        this.zorg1_txt = zorg1_txt;
    }

    public String getZorg2() {
        return zorg2;
    }

    public void setZorg2(String zorg2) {
        this.zorg2 = zorg2;
    }

    public String getZorg2_txt() {
        return zorg2_txt;
    }

    public void setZorg2_txt(String zorg2_txt) {
        this.zorg2_txt = zorg2_txt;
    }

    public String getZorg3() {
        return zorg3;
    }

    public void setZorg3(String zorg3) {
        this.zorg3 = zorg3;
    }

    public String getZorg3_txt() {
        return zorg3_txt;
    }

    public void setZorg3_txt(String zorg3_txt) {
        this.zorg3_txt = zorg3_txt;
    }

    public String getYwdb() {
        return ywdb;
    }

    public void setYwdb(String ywdb) {
        this.ywdb = ywdb;
    }

    public String getYwdbname() {
        return ywdbname;
    }

    public void setYwdbname(String ywdbname) {
        this.ywdbname = ywdbname;
    }

    public String getJxs() {
        return jxs;
    }

    public void setJxs(String jxs) {
        this.jxs = jxs;
    }

    public String getJxsname() {
        return jxsname;
    }

    public void setJxsname(String jxsname) {
        this.jxsname = jxsname;
    }

    public String getBflx() {
        return bflx;
    }

    public void setBflx(String bflx) {
        this.bflx = bflx;
    }

    public String getBflxname() {
        return bflxname;
    }

    public void setBflxname(String bflxname) {
        this.bflxname = bflxname;
    }

    public String getXy() {
        return xy;
    }

    public void setXy(String xy) {
        this.xy = xy;
    }

    public String getYwx() {
        return ywx;
    }

    public void setYwx(String ywx) {
        this.ywx = ywx;
    }

    /**
     * Returns the public field itself, so a caller that assigned zdyjlx directly sees that value
     * here.
     */
    public String getZdyjlx() {
        return zdyjlx;
    }

    public void setZdyjlx(String zdyjlx) {
        this.zdyjlx = zdyjlx;
    }

    public String getZdejlx() {
        return zdejlx;
    }

    public void setZdejlx(String zdejlx) {
        this.zdejlx = zdejlx;
    }

    public String getZdsjlx() {
        return zdsjlx;
    }

    public void setZdsjlx(String zdsjlx) {
        this.zdsjlx = zdsjlx;
    }

    public String getZdyjlxname() {
        return zdyjlxname;
    }

    public void setZdyjlxname(String zdyjlxname) {
        this.zdyjlxname = zdyjlxname;
    }

    public String getZdejlxname() {
        return zdejlxname;
    }

    public void setZdejlxname(String zdejlxname) {
        this.zdejlxname = zdejlxname;
    }

    public String getZdsjlxname() {
        return zdsjlxname;
    }

    public void setZdsjlxname(String zdsjlxname) {
        this.zdsjlxname = zdsjlxname;
    }

    public String getHzfs() {
        return hzfs;
    }

    public void setHzfs(String hzfs) {
        this.hzfs = hzfs;
    }

    public String getDlwz() {
        return dlwz;
    }

    public void setDlwz(String dlwz) {
        this.dlwz = dlwz;
    }

    public String getHasadvent() {
        return hasadvent;
    }

    public void setHasadvent(String hasadvent) {
        this.hasadvent = hasadvent;
    }

    public String getVisitfreq() {
        return visitfreq;
    }

    public void setVisitfreq(String visitfreq) {
        this.visitfreq = visitfreq;
    }
}
