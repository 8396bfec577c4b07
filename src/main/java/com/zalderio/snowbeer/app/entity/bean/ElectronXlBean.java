/*
 * Describes a terminal whose sales volume awaits e-signature confirmation for one year-month,
 * together with its dealer. Every field is a String or an int, so the whole object serializes
 * without further work.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;

/**
 * 电子签销量确认终端
 */
public class ElectronXlBean implements Serializable {
    private String terminalCode; // 终端编码
    private String terminalName; // 终端名称
    private String dealerCode; //经销商代码
    private String dealerName; //经销商名称
    /**
     * The year-month is a plain string, and nothing here checks or parses its format.
     */
    private String yearMonths; //年月
    /**
     * An int that defaults to 0 when unset. The existing comment names only 1, so testing stat ==
     * 1 is the check that matches it.
     */
    private int stat; // 1 已确认

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getYearMonths() {
        return yearMonths;
    }

    public void setYearMonths(String yearMonths) {
        this.yearMonths = yearMonths;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }
}
