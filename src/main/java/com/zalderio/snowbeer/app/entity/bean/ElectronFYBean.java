/*
 * Describes a terminal whose fees await e-signature confirmation: terminal and dealer codes and
 * names, a status, and one item per month. Both this class and ItemsBean are Serializable. Even
 * so, serializing succeeds only if the list object actually held in items is itself serializable,
 * as ArrayList is.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 电子签费用确认终端
 */
public class ElectronFYBean implements Serializable {
    private String terminalCode; // 终端编码
    private String terminalName; // 终端名称
    private String dealerCode; //经销商代码
    private String dealerName; //经销商名称
    /**
     * The status is a string code, so compare it as text, for example "1".equals(status). An int
     * comparison would need parsing and would fail on null.
     */
    private String status; // 0 无误 1 有误 2 确认中
    private List<ItemsBean> items;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One month's row for the terminal, with its own id, terminal code and two separate
     * confirmation states.
     */
    public static class ItemsBean implements Serializable {
        private String id;
        /**
         * Repeats the terminal code per row, so a row still identifies its terminal when handled
         * apart from the parent.
         */
        private String terminalCode;
        private String yearMonths;
        /**
         * The dealer and terminal confirmation states are primitive ints, so a row that never had
         * them set reads 0 rather than null.
         */
        private int dealerConfirmStat;
        private int terminalConfirmStat;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTerminalCode() {
            return terminalCode;
        }

        public void setTerminalCode(String terminalCode) {
            this.terminalCode = terminalCode;
        }

        public String getYearMonths() {
            return yearMonths;
        }

        public void setYearMonths(String yearMonths) {
            this.yearMonths = yearMonths;
        }

        public int getDealerConfirmStat() {
            return dealerConfirmStat;
        }

        public void setDealerConfirmStat(int dealerConfirmStat) {
            this.dealerConfirmStat = dealerConfirmStat;
        }

        public int getTerminalConfirmStat() {
            return terminalConfirmStat;
        }

        public void setTerminalConfirmStat(int terminalConfirmStat) {
            this.terminalConfirmStat = terminalConfirmStat;
        }
    }
}
