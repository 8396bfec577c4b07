/*
 * Models one sales order as a plain data object. Header fields describe the bill, the counterparty
 * given by the which* fields, the salesman, amounts, status codes and creation details, and
 * detailList holds one DetailListBean per goods line. Both the order and its lines implement
 * Serializable, so the whole order, including its line list, can be written by Java serialization.
 * The class has no logic beyond getters and setters; each value is stored and returned exactly as
 * set.
 */
package com.zalderio.snowbeer.app.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * Default serialization writes every non-transient field, including detailList, so the list object
 * assigned must itself be serializable, such as an ArrayList; otherwise writing throws
 * NotSerializableException.
 */
public class OrderDetilsEntity implements Serializable {
    private String clientName;

    /**
     * dealerCode, region, yearMonths and applicationId also exist on each DetailListBean; the
     * header and line copies are independent fields and nothing here keeps them in step.
     */
    private String dealerCode;
    /**
     * direct, source, type, printStatus and status are integer codes whose meanings are set
     * outside this class; each is 0 if never set.
     */
    private int direct;
    private String salesmanCode;
    private String whichAddress;
    private int source;
    /**
     * delFlag is a String here and in DetailListBean, not a boolean, and its values come from
     * outside this class.
     */
    private String delFlag;
    private int type;
    private String warehourseId;
    private String whichName;
    /**
     * Stored as an int here, whereas OrderProceedBoundBean keeps receiptAmount as a double, so
     * copying from there needs a cast that drops any fractional part, e.g. 99.5 becomes 99.
     */
    private int receiptAmount;
    /**
     * An int, while each line's quantity is a double, so a value computed from line quantities
     * needs converting to fit here.
     */
    private int totalQuantity;
    private String yearMonths;
    private String createdName;//创建人
    /**
     * An int here, while GoodsEntity, OrderProceedBoundBean and ProceedDeleEntity carry
     * incrementId as a String.
     */
    private int incrementId;
    /**
     * The order amount as a double, so sums built from it can carry small binary rounding
     * differences and are best rounded before display or comparison.
     */
    private double amount;
    private String billNo;
    private String salesmanName;
    private String whichMobile;
    private String salesmanId;
    private String clientId;
    private int printStatus;
    /**
     * billDate is kept as text with no parsing or format check in this class.
     */
    private String billDate;
    private String whichCode;
    private String whichId;
    /**
     * createdDate is text on the order header but a long on each DetailListBean, so the two cannot
     * be compared directly.
     */
    private String createdDate;
    private String createdBy;
    private String applicationId;
    private String region;
    private int status;
    private String whichContact;
    private String remarks;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getSalesmanCode() {
        return salesmanCode;
    }

    public void setSalesmanCode(String salesmanCode) {
        this.salesmanCode = salesmanCode;
    }

    public String getWhichAddress() {
        return whichAddress;
    }

    public void setWhichAddress(String whichAddress) {
        this.whichAddress = whichAddress;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWarehourseId() {
        return warehourseId;
    }

    public void setWarehourseId(String warehourseId) {
        this.warehourseId = warehourseId;
    }

    public String getWhichName() {
        return whichName;
    }

    public void setWhichName(String whichName) {
        this.whichName = whichName;
    }

    public int getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(int receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getYearMonths() {
        return yearMonths;
    }

    public void setYearMonths(String yearMonths) {
        this.yearMonths = yearMonths;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public int getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(int incrementId) {
        this.incrementId = incrementId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getWhichMobile() {
        return whichMobile;
    }

    public void setWhichMobile(String whichMobile) {
        this.whichMobile = whichMobile;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(int printStatus) {
        this.printStatus = printStatus;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getWhichCode() {
        return whichCode;
    }

    public void setWhichCode(String whichCode) {
        this.whichCode = whichCode;
    }

    public String getWhichId() {
        return whichId;
    }

    public void setWhichId(String whichId) {
        this.whichId = whichId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWhichContact() {
        return whichContact;
    }

    public void setWhichContact(String whichContact) {
        this.whichContact = whichContact;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the same list instance that was set, not a copy, so changes the caller makes to it
     * change this order; it is null until setDetailList is called.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * Stores the reference as given; passing null is accepted and later getDetailList calls then
     * return null.
     */
    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * One entry per goods line of the order; as a field of a Serializable class it is serialized
     * together with the order.
     */
    private List<DetailListBean> detailList;

    /**
     * One goods line of an order. Being static, it holds no reference to an enclosing
     * OrderDetilsEntity and can be created and serialized on its own; it must stay Serializable,
     * or serializing an order that has lines fails.
     */
    public static class DetailListBean implements Serializable {

        private String applicationId;
        /**
         * coefficient is an int here but a String in GoodsEntity.
         */
        private int coefficient;
        private String createdBy;
        private long createdDate;
        private String dealerCode;
        private String dealerId;
        private String delFlag;
        private String goodsCode;
        private String goodsId;
        private String goodsName;
        /**
         * goodsSort, goodsType and wineType are integer codes set outside this class, each 0 if
         * never set.
         */
        private int goodsSort;
        private int goodsType;
        private String goodsUnit;
        private int incrementId;
        private int optCounter;
        private double price;
        private double quantity; //订单数量
        private double quantityOut; //出库数量
        private String region;
        /**
         * An int, while OrderProceedBoundBean stores salesOrderId as a String.
         */
        private int salesOrderId;
        /**
         * salesUnit, goodsUnit and unit are three separate text fields; nothing in this class
         * keeps them consistent.
         */
        private String salesUnit;
        private String spec;
        private String unit;
        private String yearMonths;
        private int wineType;

        public int getSalesOrderId() {
            return salesOrderId;
        }

        public void setSalesOrderId(int salesOrderId) {
            this.salesOrderId = salesOrderId;
        }

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getOptCounter() {
            return optCounter;
        }

        public void setOptCounter(int optCounter) {
            this.optCounter = optCounter;
        }

        public int getGoodsSort() {
            return goodsSort;
        }

        public void setGoodsSort(int goodsSort) {
            this.goodsSort = goodsSort;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Kept separately from getQuantity, so the two can differ, for example quantity 10.0 with
         * quantityOut 4.0; nothing here ties one to the other.
         */
        public double getQuantityOut() {
            return quantityOut;
        }

        public void setQuantityOut(double quantityOut) {
            this.quantityOut = quantityOut;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public long getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(long createdDate) {
            this.createdDate = createdDate;
        }

        public String getYearMonths() {
            return yearMonths;
        }

        public void setYearMonths(String yearMonths) {
            this.yearMonths = yearMonths;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSalesUnit() {
            return salesUnit;
        }

        public void setSalesUnit(String salesUnit) {
            this.salesUnit = salesUnit;
        }

        public int getCoefficient() {
            return coefficient;
        }

        public void setCoefficient(int coefficient) {
            this.coefficient = coefficient;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public int getIncrementId() {
            return incrementId;
        }

        public void setIncrementId(int incrementId) {
            this.incrementId = incrementId;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getWineType() {
            return wineType;
        }

        public void setWineType(int wineType) {
            this.wineType = wineType;
        }
    }



}
