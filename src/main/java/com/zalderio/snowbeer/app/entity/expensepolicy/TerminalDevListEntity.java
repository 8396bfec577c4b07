/*
 * Serializable holder for one terminal development plan row, read and written through plain
 * getters and setters that add no checks or conversion. Being Serializable lets an instance go
 * into an Intent or Bundle. That holds only while every field type is serializable, as the current
 * String and int fields are.
 */
package com.zalderio.snowbeer.app.entity.expensepolicy;

import java.io.Serializable;

public class TerminalDevListEntity implements Serializable {
    public String regioncd;// 代表处编号 非空,
    public String planid;// 计划id 非空,
    public String tmncd;// 终端编码 非空,
    public String tmnnm;// 终端名称 非空,
    public String curcoopration;// 目前商品容量,
    public String targetcoopration;// 经营目标,
    /**
     * Kept as a String in Y-m-d form, and nothing here parses or checks it.
     */
    public String completedate;// 完成日期 Y-m-d ,
    /**
     * Holds the letter Y or N as text rather than a boolean, so comparisons must use string
     * equality.
     */
    public String isappcreate;//是否为app创建 Y N
    public String planstatus;//状态
    /**
     * This is a primitive int, so it reads 0 when never set rather than null.
     */
    public int plancount;//各状态 总个数

    public String getRegioncd() {
        return regioncd;
    }

    public void setRegioncd(String regioncd) {
        this.regioncd = regioncd;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getTmncd() {
        return tmncd;
    }

    public void setTmncd(String tmncd) {
        this.tmncd = tmncd;
    }

    public String getTmnnm() {
        return tmnnm;
    }

    public void setTmnnm(String tmnnm) {
        this.tmnnm = tmnnm;
    }

    public String getCurcoopration() {
        return curcoopration;
    }

    public void setCurcoopration(String curcoopration) {
        this.curcoopration = curcoopration;
    }

    public String getTargetcoopration() {
        return targetcoopration;
    }

    public void setTargetcoopration(String targetcoopration) {
        this.targetcoopration = targetcoopration;
    }

    public String getCompletedate() {
        return completedate;
    }

    public void setCompletedate(String completedate) {
        this.completedate = completedate;
    }

    public String getIsappcreate() {
        return isappcreate;
    }

    public void setIsappcreate(String isappcreate) {
        this.isappcreate = isappcreate;
    }

    public String getPlanstatus() {
        return planstatus;
    }

    public void setPlanstatus(String planstatus) {
        this.planstatus = planstatus;
    }

    public int getPlancount() {
        return plancount;
    }

    public void setPlancount(int plancount) {
        this.plancount = plancount;
    }
}
