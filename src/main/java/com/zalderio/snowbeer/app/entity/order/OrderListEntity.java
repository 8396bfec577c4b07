/*
 * Read-only row for an order list: every field has a getter and none has a setter, so the class's
 * own code never assigns them, and unset fields read as null, 0 or 0.0.
 */
package com.zalderio.snowbeer.app.entity.order;

import java.io.Serializable;

/**
 * 订单列表行 (ywyPlaceOrderService.invSalesOrderPageList)
 */
public class OrderListEntity implements Serializable {
    /**
     * incrementId and status are ints here but Strings in the order-create type, so moving values
     * between the two needs conversion.
     */
    private int incrementId;
    private String yearMonths;
    private String billNo;
    private int status;
    private String createdDate;
    private String whichName;
    private String whichCode;
    private String whichContact;
    private String whichMobile;
    private String whichAddress;
    private String salesmanId;
    private String salesmanName;
    private int totalQuantity;
    /**
     * amount is a double here, unlike the text amount on the order-create type, so formatting it
     * needs no parse.
     */
    private double amount;
    private double receiptAmount;

    public int getIncrementId() {
        return incrementId;
    }

    public String getYearMonths() {
        return yearMonths;
    }

    public String getBillNo() {
        return billNo;
    }

    public int getStatus() {
        return status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getWhichName() {
        return whichName;
    }

    public String getWhichCode() {
        return whichCode;
    }

    public String getWhichContact() {
        return whichContact;
    }

    public String getWhichMobile() {
        return whichMobile;
    }

    public String getWhichAddress() {
        return whichAddress;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public double getAmount() {
        return amount;
    }

    public double getReceiptAmount() {
        return receiptAmount;
    }
}
