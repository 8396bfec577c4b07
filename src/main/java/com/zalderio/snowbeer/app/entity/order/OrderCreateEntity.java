/*
 * Serializable bean for one order header plus its detail lines: most values are strings, with the
 * total quantity as an int and the receipt amount as a double. Most fields have both a getter and
 * a setter, but source is write-only, and receiptAmount, salesmanId, salesmanName, createdDate and
 * confirmDate have getters only, so the class's own code never assigns them.
 */
package com.zalderio.snowbeer.app.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单 (ywyPlaceOrderService.invSalesOrderGetId / invSalesOrderSave)
 */
public class OrderCreateEntity implements Serializable {
    /**
     * incrementId is a String here, while the order list row holds it as an int, so values moved
     * between the two need conversion.
     */
    private String incrementId;
    /**
     * yearMonth and yearMonths are two separate fields with their own accessors; setting one never
     * changes the other.
     */
    private String yearMonth;
    private String yearMonths;
    private String billNo;
    private String billDate;
    private String status;
    private String source;
    private String userType;
    private String clientId;
    private String clientName;
    private String direct;
    private String whichId;
    private String whichCode;
    private String whichName;
    private String whichContact;
    private String whichMobile;
    private String whichAddress;
    private String applicationId;
    /**
     * totalQuantity is an int, so fractional quantities cannot be stored; it reads 0 until set.
     */
    private int totalQuantity;
    /**
     * amount is kept as text while receiptAmount is a double; arithmetic on amount needs a parse
     * such as Double.parseDouble, which throws NumberFormatException on non-numeric text.
     */
    private String amount;
    private double receiptAmount;
    private String remarks;
    /**
     * salesmanId through confirmDate expose getters only, so code building an order cannot fill
     * them through this class.
     */
    private String salesmanId;
    private String salesmanName;
    private String createdDate;
    private String confirmDate;
    /**
     * Java serialization of the order also serializes each element of this list, so every element
     * must itself be serializable for that to succeed.
     */
    private List<DetailsListEntity> detailList;

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getYearMonths() {
        return yearMonths;
    }

    public void setYearMonths(String yearMonths) {
        this.yearMonths = yearMonths;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * source can be written but never read back through this class.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getWhichId() {
        return whichId;
    }

    public void setWhichId(String whichId) {
        this.whichId = whichId;
    }

    public String getWhichCode() {
        return whichCode;
    }

    public void setWhichCode(String whichCode) {
        this.whichCode = whichCode;
    }

    public String getWhichName() {
        return whichName;
    }

    public void setWhichName(String whichName) {
        this.whichName = whichName;
    }

    public String getWhichContact() {
        return whichContact;
    }

    public void setWhichContact(String whichContact) {
        this.whichContact = whichContact;
    }

    public String getWhichMobile() {
        return whichMobile;
    }

    public void setWhichMobile(String whichMobile) {
        this.whichMobile = whichMobile;
    }

    public String getWhichAddress() {
        return whichAddress;
    }

    public void setWhichAddress(String whichAddress) {
        this.whichAddress = whichAddress;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Reads 0.0 when the value was never supplied, which cannot be told apart from a real zero
     * receipt.
     */
    public double getReceiptAmount() {
        return receiptAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    /**
     * Returns the stored list itself, or null if setDetailList was never called; changes made to
     * the returned list show up in this order.
     */
    public List<DetailsListEntity> getDetailList() {
        return detailList;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
     * list also change this order's lines.
     */
    public void setDetailList(List<DetailsListEntity> detailList) {
        this.detailList = detailList;
    }
}
