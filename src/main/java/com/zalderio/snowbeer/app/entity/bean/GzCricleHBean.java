/*
 * Serializable holder for a set of selections: three code-and-text pairs zorg1 to zorg3, person
 * and terminal codes with names, chosen dates, several int and boolean flags, and a picked
 * DistributorsEntity. The three zorg getters normalise on the way out, turning a null, empty or
 * "0" code into an empty string. The matching setters store whatever they get, so a getter's
 * result and the stored field can differ. Every other getter returns its field unchanged.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.DistributorsEntity;

import java.io.Serializable;

public class GzCricleHBean implements Serializable {
    private String zorg1,zorg1_txt,zorg2,zorg2_txt,zorg3,zorg3_txt,ywy,ywyName,
            terminalNo,terminalName,fzr,fzrName,bfpc;

    public boolean isW() {
        return isW;
    }

    public void setW(boolean w) {
        isW = w;
    }

    private boolean isCxy;//是否是促销员
    private boolean showYj,isW;//显示钥匙
    /**
     * For a new instance, YjType starts at 1 and chooseType at 0; terDeType below also starts at
     * 0, the int default.
     */
    private int YjType=1,chooseType=0;
    private String chooseDate,chooseStartDate,chooseEndDate;//选择日期,巡店的起始日期
    private int terDeType;

    /**
     * Serializing this object also serializes pickedDistributor, so that type has to be
     * serializable whenever the field is non-null.
     */
    private DistributorsEntity pickedDistributor;

    public DistributorsEntity getPickedDistributor() {
        return pickedDistributor;
    }

    public void setPickedDistributor(DistributorsEntity pickedDistributor) {
        this.pickedDistributor = pickedDistributor;
    }

    public int getTerDeType() {
        return terDeType;
    }

    public void setTerDeType(int terDeType) {
        this.terDeType = terDeType;
    }

    public String getChooseDate() {
        return chooseDate;
    }

    public void setChooseDate(String chooseDate) {
        this.chooseDate = chooseDate;
    }

    public boolean isShowYj() {
        return showYj;
    }

    public void setShowYj(boolean showYj) {
        this.showYj = showYj;
    }

    public int getYjType() {
        return YjType;
    }

    public void setYjType(int yjType) {
        YjType = yjType;
    }



    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public boolean isCxy() {
        return isCxy;
    }

    public void setCxy(boolean cxy) {
        isCxy = cxy;
    }

    /**
     * TextUtils.isEmpty covers both null and length 0, and TextUtils.equals accepts null, so this
     * never throws. Example: a stored "0" returns "", a stored null returns "", and a stored
     * "1010" returns "1010".
     */
    public String getZorg1() {
        return (TextUtils.isEmpty(zorg1)||TextUtils.equals("0",zorg1))?"":zorg1;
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

    /**
     * Same normalisation as getZorg1, applied to zorg2.
     */
    public String getZorg2() {
        return (TextUtils.isEmpty(zorg2)||TextUtils.equals("0",zorg2))?"":zorg2;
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

    /**
     * Same normalisation again, for zorg3; getZorg3_txt below is not normalised.
     */
    public String getZorg3() {
        return (TextUtils.isEmpty(zorg3)||TextUtils.equals("0",zorg3))?"":zorg3;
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

    public String getYwy() {
        return ywy;
    }

    public void setYwy(String ywy) {
        this.ywy = ywy;
    }

    public String getYwyName() {
        return ywyName;
    }

    public void setYwyName(String ywyName) {
        this.ywyName = ywyName;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getFzrName() {
        return fzrName;
    }

    public void setFzrName(String fzrName) {
        this.fzrName = fzrName;
    }

    /**
     * Unlike the zorg getters, this returns zgd as stored, null included.
     */
    public String getZgd() {
        return zgd;
    }

    public void setZgd(String zgd) {
        this.zgd = zgd;
    }

    public String getBfpc() {
        return bfpc;
    }

    public void setBfpc(String bfpc) {
        this.bfpc = bfpc;
    }

    private String zgd;

    /**
     * The start and end dates are separate strings; nothing here checks that either parses as a
     * date or that the start comes before the end.
     */
    public String getChooseEndDate() {
        return chooseEndDate;
    }

    public void setChooseEndDate(String chooseEndDate) {
        this.chooseEndDate = chooseEndDate;
    }

    public String getChooseStartDate() {
        return chooseStartDate;
    }

    public void setChooseStartDate(String chooseStartDate) {
        this.chooseStartDate = chooseStartDate;
    }
}
