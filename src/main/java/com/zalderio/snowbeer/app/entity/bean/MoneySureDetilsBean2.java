/*
 * Holds a second shape of confirmation record as a plain serializable data object with only
 * getters and setters. Unlike MoneySureDetilsBean, all money, payment and quantity figures are
 * kept as Strings, so this class does no numeric parsing, rounding or formatting of them. Ids,
 * confirmation stats, isFinal and the two confirmation times stay numeric. Money records sit in
 * costRecordList and per-item entries in costDetailList, and each item entry nests its own
 * costDetailRecordList of quantity records. Every list is held by reference as set, and
 * serializing the tree needs those list instances to be serializable too.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here either, so the computed id shifts whenever the field set
 * changes, and previously serialized forms then fail to load.
 */
public class MoneySureDetilsBean2 implements Serializable {

    /**
     * id, dealerConfirmStat, isFinal, terminalConfirmStat and the two confirmation times are
     * primitives that read 0 when never set. Every String and List field reads null instead.
     */
    private int id;
    private String marketingCenterName;
    private int dealerConfirmStat;
    /**
     * isFinal is an int, not a boolean, and is exposed through getIsFinal and setIsFinal. The
     * class accepts any int value for it.
     */
    private int isFinal;
    private long dealerConfirmTime;
    private long terminalConfirmTime;
    private String bigAreaCode;
    private String marketingCenterCode;
    private String dealerCode;
    private String terminalCode;
    private String terminalName;
    /**
     * Amounts are stored exactly as the text that was set; for example, "12.50" stays "12.50" and
     * is never normalised to 12.5. Arithmetic on them needs parsing first, with null or
     * non-numeric text handled.
     */
    private String dealerConfirmMoney;
    private String terminalConfirmMoney;
    private String minusMoney;
    private String dealerLastPayment;
    private String terminalLastPayment;
    private String dealerTotalPayment;
    private String terminalTotalPayment;
    private String months;
    private String orderNo;
    private String totalMoney;
    private String minusReason;
    /**
     * isStatement is a String rather than a boolean, so any text, including null, can be stored in
     * it.
     */
    private String isStatement;
    private String dealerName;
    /**
     * minusLiquorQuantity is text like the money fields, so a quantity with a fraction or a unit
     * suffix is kept verbatim.
     */
    private String minusLiquorQuantity;
    private int terminalConfirmStat;
    /**
     * Both lists are returned as the same reference given to their setters, so edits made through
     * a getter's result change this object.
     */
    private List<CostRecordListBean> costRecordList;
    private List<CostDetailListBean> costDetailList;

    public long getDealerConfirmTime() {
        return dealerConfirmTime;
    }

    public void setDealerConfirmTime(long dealerConfirmTime) {
        this.dealerConfirmTime = dealerConfirmTime;
    }

    public long getTerminalConfirmTime() {
        return terminalConfirmTime;
    }

    public void setTerminalConfirmTime(long terminalConfirmTime) {
        this.terminalConfirmTime = terminalConfirmTime;
    }

    public String getIsStatement() {
        return isStatement;
    }

    public void setIsStatement(String isStatement) {
        this.isStatement = isStatement;
    }

    public String getMinusLiquorQuantity() {
        return minusLiquorQuantity;
    }

    public void setMinusLiquorQuantity(String minusLiquorQuantity) {
        this.minusLiquorQuantity = minusLiquorQuantity;
    }

    public String getDealerLastPayment() {
        return dealerLastPayment;
    }

    public void setDealerLastPayment(String dealerLastPayment) {
        this.dealerLastPayment = dealerLastPayment;
    }

    public String getTerminalLastPayment() {
        return terminalLastPayment;
    }

    public void setTerminalLastPayment(String terminalLastPayment) {
        this.terminalLastPayment = terminalLastPayment;
    }

    public int getDealerConfirmStat() {
        return dealerConfirmStat;
    }

    public void setDealerConfirmStat(int dealerConfirmStat) {
        this.dealerConfirmStat = dealerConfirmStat;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public int getTerminalConfirmStat() {
        return terminalConfirmStat;
    }

    public void setTerminalConfirmStat(int terminalConfirmStat) {
        this.terminalConfirmStat = terminalConfirmStat;
    }

    public String getMinusMoney() {
        return minusMoney;
    }

    public void setMinusMoney(String minusMoney) {
        this.minusMoney = minusMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    public String getBigAreaCode() {
        return bigAreaCode;
    }

    public void setBigAreaCode(String bigAreaCode) {
        this.bigAreaCode = bigAreaCode;
    }

    public String getMarketingCenterCode() {
        return marketingCenterCode;
    }

    public void setMarketingCenterCode(String marketingCenterCode) {
        this.marketingCenterCode = marketingCenterCode;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getMarketingCenterName() {
        return marketingCenterName;
    }

    public void setMarketingCenterName(String marketingCenterName) {
        this.marketingCenterName = marketingCenterName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDealerConfirmMoney() {
        return dealerConfirmMoney;
    }

    public void setDealerConfirmMoney(String dealerConfirmMoney) {
        this.dealerConfirmMoney = dealerConfirmMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTerminalConfirmMoney() {
        return terminalConfirmMoney;
    }

    public void setTerminalConfirmMoney(String terminalConfirmMoney) {
        this.terminalConfirmMoney = terminalConfirmMoney;
    }

    public String getMinusReason() {
        return minusReason;
    }

    public void setMinusReason(String minusReason) {
        this.minusReason = minusReason;
    }


    public String getDealerTotalPayment() {
        return dealerTotalPayment;
    }

    public void setDealerTotalPayment(String dealerTotalPayment) {
        this.dealerTotalPayment = dealerTotalPayment;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getTerminalTotalPayment() {
        return terminalTotalPayment;
    }

    public void setTerminalTotalPayment(String terminalTotalPayment) {
        this.terminalTotalPayment = terminalTotalPayment;
    }

    public List<CostRecordListBean> getCostRecordList() {
        return costRecordList;
    }

    public void setCostRecordList(List<CostRecordListBean> costRecordList) {
        this.costRecordList = costRecordList;
    }

    public List<CostDetailListBean> getCostDetailList() {
        return costDetailList;
    }

    public void setCostDetailList(List<CostDetailListBean> costDetailList) {
        this.costDetailList = costDetailList;
    }

    /**
     * One money record in costRecordList, holding dealer and terminal amounts as Strings and a
     * createdDate long. Unlike MoneySureDetilsBean.RecordDtosBean, it carries no record id.
     */
    public static class CostRecordListBean implements Serializable {

        private String dealerConfirmMoney;
        private String terminalConfirmMoney;
        private long createdDate;

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public String getDealerConfirmMoney() {
            return dealerConfirmMoney;
        }

        public void setDealerConfirmMoney(String dealerConfirmMoney) {
            this.dealerConfirmMoney = dealerConfirmMoney;
        }

        public String getTerminalConfirmMoney() {
            return terminalConfirmMoney;
        }

        public void setTerminalConfirmMoney(String terminalConfirmMoney) {
            this.terminalConfirmMoney = terminalConfirmMoney;
        }


    }

    /**
     * One per-item entry in costDetailList. Besides the item code, name, int type and int
     * detailId, it carries four Numbar strings for dealer and terminal last and total values, plus
     * the dealer and terminal confirmed quantities, all as text.
     */
    public static class CostDetailListBean implements Serializable {
        /**
         * These four values are stored independently of totalQuantity and the confirmed
         * quantities; nothing here derives any one of them from the others.
         */
        private String dealerLastNumbar;
        private String terminalLastNumbar;
        private String dealerTotalNumbar;
        private String terminalTotalNumbar;

        /**
         * detailId is an int here but a long in MoneySureDetilsBean's item beans, so this class
         * cannot hold a value above 2147483647.
         */
        private int detailId;
        private String totalQuantity;
        private String liquorCode;
        private String dealerConfirmQuantity;
        private String terminalConfirmQuantity;
        private int type;
        private String liquorName;

        public String getDealerLastNumbar() {
            return dealerLastNumbar;
        }

        public void setDealerLastNumbar(String dealerLastNumbar) {
            this.dealerLastNumbar = dealerLastNumbar;
        }

        public String getDealerConfirmQuantity() {
            return dealerConfirmQuantity;
        }

        public void setDealerConfirmQuantity(String dealerConfirmQuantity) {
            this.dealerConfirmQuantity = dealerConfirmQuantity;
        }

        public String getTerminalConfirmQuantity() {
            return terminalConfirmQuantity;
        }

        public void setTerminalConfirmQuantity(String terminalConfirmQuantity) {
            this.terminalConfirmQuantity = terminalConfirmQuantity;
        }

        /**
         * costDetailRecordList is declared between accessors, which has no effect on behavior.
         * Like the outer lists, it is returned as the same reference that was set, or null if
         * never set.
         */
        private List<CostDetailRecordListBean> costDetailRecordList;

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }


        public String getDealerTotalNumbar() {
            return dealerTotalNumbar;
        }

        public void setDealerTotalNumbar(String dealerTotalNumbar) {
            this.dealerTotalNumbar = dealerTotalNumbar;
        }

        public int getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public String getLiquorCode() {
            return liquorCode;
        }

        public void setLiquorCode(String liquorCode) {
            this.liquorCode = liquorCode;
        }



        public String getTerminalLastNumbar() {
            return terminalLastNumbar;
        }

        public void setTerminalLastNumbar(String terminalLastNumbar) {
            this.terminalLastNumbar = terminalLastNumbar;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTerminalTotalNumbar() {
            return terminalTotalNumbar;
        }

        public void setTerminalTotalNumbar(String terminalTotalNumbar) {
            this.terminalTotalNumbar = terminalTotalNumbar;
        }


        public String getLiquorName() {
            return liquorName;
        }

        public void setLiquorName(String liquorName) {
            this.liquorName = liquorName;
        }

        public List<CostDetailRecordListBean> getCostDetailRecordList() {
            return costDetailRecordList;
        }

        public void setCostDetailRecordList(List<CostDetailRecordListBean> costDetailRecordList) {
            this.costDetailRecordList = costDetailRecordList;
        }

        /**
         * One quantity record within a cost detail entry. It carries its own id, a costId and a
         * costDetailId as ints, and creation and update times as longs. Unlike
         * GivingDtosBean.RecordDtosBean, its quantities are Strings.
         */
        public static class CostDetailRecordListBean implements Serializable {

            private int id;
            private int costId;
            /**
             * Nothing here checks that costDetailId matches the enclosing entry's detailId; the
             * link exists only in the values that were set.
             */
            private int costDetailId;
            private String dealerConfirmQuantity;
            private String terminalConfirmQuantity;
            private long createdDate;
            private long updatedDate;

            public String getDealerConfirmQuantity() {
                return dealerConfirmQuantity;
            }

            public void setDealerConfirmQuantity(String dealerConfirmQuantity) {
                this.dealerConfirmQuantity = dealerConfirmQuantity;
            }

            public String getTerminalConfirmQuantity() {
                return terminalConfirmQuantity;
            }

            public void setTerminalConfirmQuantity(String terminalConfirmQuantity) {
                this.terminalConfirmQuantity = terminalConfirmQuantity;
            }

            public long getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(long createdDate) {
                this.createdDate = createdDate;
            }

            public int getCostDetailId() {
                return costDetailId;
            }

            public void setCostDetailId(int costDetailId) {
                this.costDetailId = costDetailId;
            }

            public int getCostId() {
                return costId;
            }

            public void setCostId(int costId) {
                this.costId = costId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getUpdatedDate() {
                return updatedDate;
            }

            public void setUpdatedDate(long updatedDate) {
                this.updatedDate = updatedDate;
            }


        }
    }
}
