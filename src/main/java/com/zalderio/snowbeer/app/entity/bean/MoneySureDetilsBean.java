/*
 * Holds one confirmation record as a plain serializable data object, with no logic beyond getters
 * and setters. The top-level object carries an order number, codes and names for the dealer, the
 * terminal and the marketing center, and money figures. It also has two int confirmation status
 * values and three lists of nested records: deductDtos, givingDtos and recordDtos. Each
 * GivingDtosBean in turn nests its own list of per-item quantity records. Every type implements
 * Serializable, so the whole tree can go through Java serialization as long as each List set into
 * it is itself serializable.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that id, and instances serialized before the change then fail to
 * deserialize.
 */
public class MoneySureDetilsBean implements Serializable {

    /**
     * The primitive fields (id, updatedTime, the money doubles and the two stat ints) read 0 when
     * never set, so a 0 cannot be told apart from an absent value. The String and List fields read
     * null instead.
     */
    private int id;
    private String marketingCenterName;
    private long updatedTime;
    private String bigAreaCode;
    private String marketingCenterCode;
    private String dealerCode;
    private String terminalCode;
    private String terminalName;
    /**
     * Money amounts are doubles, so sums and differences built from them carry binary rounding;
     * for example, 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
     */
    private double dealerConfirmMoney;
    private double terminalConfirmMoney;
    private double minusMoney;
    private String months;
    private String orderNo;
    private double totalMoney;
    private String minusReason;
    private String dealerName;
    /**
     * The stat ints are stored and returned raw; nothing in this class maps their values to
     * meanings or limits their range.
     */
    private int terminalConfirmStat;
    private int dealerConfirmStat;
    /**
     * Each list getter returns the same reference that was passed to its setter. Changes made
     * through a getter's result therefore show up in this object, and a list that was never set
     * comes back null.
     */
    private List<DeductDtosBean> deductDtos;
    private List<GivingDtosBean> givingDtos;
    /**
     * This list uses the money-record type declared at the bottom of this class,
     * MoneySureDetilsBean.RecordDtosBean, not the same-named quantity-record type nested inside
     * GivingDtosBean.
     */
    private List<RecordDtosBean> recordDtos;

    public String getMarketingCenterName() {
        return marketingCenterName;
    }

    public void setMarketingCenterName(String marketingCenterName) {
        this.marketingCenterName = marketingCenterName;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public int getDealerConfirmStat() {
        return dealerConfirmStat;
    }

    public void setDealerConfirmStat(int dealerConfirmStat) {
        this.dealerConfirmStat = dealerConfirmStat;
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

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getDealerConfirmMoney() {
        return dealerConfirmMoney;
    }

    public void setDealerConfirmMoney(double dealerConfirmMoney) {
        this.dealerConfirmMoney = dealerConfirmMoney;
    }

    public double getTerminalConfirmMoney() {
        return terminalConfirmMoney;
    }

    public void setTerminalConfirmMoney(double terminalConfirmMoney) {
        this.terminalConfirmMoney = terminalConfirmMoney;
    }

    public String getMarketingCenterCode() {
        return marketingCenterCode;
    }

    public void setMarketingCenterCode(String marketingCenterCode) {
        this.marketingCenterCode = marketingCenterCode;
    }

    public String getBigAreaCode() {
        return bigAreaCode;
    }

    public void setBigAreaCode(String bigAreaCode) {
        this.bigAreaCode = bigAreaCode;
    }

    public int getTerminalConfirmStat() {
        return terminalConfirmStat;
    }

    public void setTerminalConfirmStat(int terminalConfirmStat) {
        this.terminalConfirmStat = terminalConfirmStat;
    }

    public double getMinusMoney() {
        return minusMoney;
    }

    public void setMinusMoney(double minusMoney) {
        this.minusMoney = minusMoney;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getMinusReason() {
        return minusReason;
    }

    public void setMinusReason(String minusReason) {
        this.minusReason = minusReason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public List<DeductDtosBean> getDeductDtos() {
        return deductDtos;
    }

    public void setDeductDtos(List<DeductDtosBean> deductDtos) {
        this.deductDtos = deductDtos;
    }

    public List<GivingDtosBean> getGivingDtos() {
        return givingDtos;
    }

    public void setGivingDtos(List<GivingDtosBean> givingDtos) {
        this.givingDtos = givingDtos;
    }

    public List<RecordDtosBean> getRecordDtos() {
        return recordDtos;
    }

    public void setRecordDtos(List<RecordDtosBean> recordDtos) {
        this.recordDtos = recordDtos;
    }

    /**
     * One item entry in deductDtos: an item code and name, a long detailId, an int type and a
     * totalQuantity held as a double, so fractional quantities can be stored.
     */
    public static class DeductDtosBean implements Serializable{

        private long detailId;
        private String liquorCode;
        private double totalQuantity;
        private int type;
        private String liquorName;

        public double getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(double totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public long getDetailId() {
            return detailId;
        }

        public void setDetailId(long detailId) {
            this.detailId = detailId;
        }

        public String getLiquorCode() {
            return liquorCode;
        }

        public void setLiquorCode(String liquorCode) {
            this.liquorCode = liquorCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLiquorName() {
            return liquorName;
        }

        public void setLiquorName(String liquorName) {
            this.liquorName = liquorName;
        }
    }

    /**
     * One item entry in givingDtos. Compared with DeductDtosBean, it adds dealer and terminal
     * confirmed quantities and its own list of confirmation records.
     */
    public static class GivingDtosBean implements Serializable{

        private long detailId;
        private String liquorCode;
        private double totalQuantity;
        /**
         * The confirmed quantities here are doubles, while the per-record quantities in the nested
         * RecordDtosBean below are ints. No code in this class sums the records or checks them
         * against these totals.
         */
        private double dealerConfirmQuantity;
        private double terminalConfirmQuantity;

        public double getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(double totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public double getDealerConfirmQuantity() {
            return dealerConfirmQuantity;
        }

        public void setDealerConfirmQuantity(double dealerConfirmQuantity) {
            this.dealerConfirmQuantity = dealerConfirmQuantity;
        }

        public double getTerminalConfirmQuantity() {
            return terminalConfirmQuantity;
        }

        public void setTerminalConfirmQuantity(double terminalConfirmQuantity) {
            this.terminalConfirmQuantity = terminalConfirmQuantity;
        }

        public long getDetailId() {
            return detailId;
        }

        public void setDetailId(long detailId) {
            this.detailId = detailId;
        }

        public String getLiquorCode() {
            return liquorCode;
        }

        public void setLiquorCode(String liquorCode) {
            this.liquorCode = liquorCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLiquorName() {
            return liquorName;
        }

        public void setLiquorName(String liquorName) {
            this.liquorName = liquorName;
        }

        /**
         * type and liquorName are declared after the accessors that use them. Java resolves fields
         * anywhere in the class body, so their position has no effect on behavior.
         */
        private int type;
        private String liquorName;
        /**
         * Inside GivingDtosBean, the simple name RecordDtosBean resolves to the nested
         * GivingDtosBean.RecordDtosBean, which shadows the outer class's type of the same name.
         * This list therefore holds int quantity records, not the money records held by the outer
         * recordDtos.
         */
        private List<RecordDtosBean> recordDtos;

        public List<RecordDtosBean> getRecordDtos() {
            return recordDtos;
        }

        public void setRecordDtos(List<RecordDtosBean> recordDtos) {
            this.recordDtos = recordDtos;
        }

        /**
         * Static nested, so instances exist without an enclosing GivingDtosBean. From outside,
         * name it MoneySureDetilsBean.GivingDtosBean.RecordDtosBean to keep it apart from the
         * outer RecordDtosBean.
         */
        public static class RecordDtosBean implements Serializable {

            private int dealerConfirmQuantity;
            private int terminalConfirmQuantity;
            private long createdDate;

            public int getDealerConfirmQuantity() {
                return dealerConfirmQuantity;
            }

            public void setDealerConfirmQuantity(int dealerConfirmQuantity) {
                this.dealerConfirmQuantity = dealerConfirmQuantity;
            }

            public int getTerminalConfirmQuantity() {
                return terminalConfirmQuantity;
            }

            public void setTerminalConfirmQuantity(int terminalConfirmQuantity) {
                this.terminalConfirmQuantity = terminalConfirmQuantity;
            }

            public long getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(long createdDate) {
                this.createdDate = createdDate;
            }
        }
    }

    /**
     * One entry of the outer recordDtos list, with dealer and terminal money amounts as doubles, a
     * createdDate long and a costRecordId long. All four read 0 when never set.
     */
    public static class RecordDtosBean implements Serializable{

        private double dealerConfirmMoney;
        private double terminalConfirmMoney;
        private long createdDate;
        private long costRecordId;

        public long getCostRecordId() {
            return costRecordId;
        }

        public void setCostRecordId(long costRecordId) {
            this.costRecordId = costRecordId;
        }

        public double getDealerConfirmMoney() {
            return dealerConfirmMoney;
        }

        public void setDealerConfirmMoney(double dealerConfirmMoney) {
            this.dealerConfirmMoney = dealerConfirmMoney;
        }

        public double getTerminalConfirmMoney() {
            return terminalConfirmMoney;
        }

        public void setTerminalConfirmMoney(double terminalConfirmMoney) {
            this.terminalConfirmMoney = terminalConfirmMoney;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }
    }
}
