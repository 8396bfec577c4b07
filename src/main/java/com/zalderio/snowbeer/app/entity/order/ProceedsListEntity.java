/*
 * Read-only receipt row: a number, a date, an amount held as a double, and type, payment, status
 * and source codes held as ints that read 0 when absent, together with its attachments.
 */
package com.zalderio.snowbeer.app.entity.order;

import java.util.List;

/**
 * 收款单 (ywyPlaceOrderService.invSalesOrderReceipt*)
 */
public class ProceedsListEntity {
    private String incrementId;
    private String yearMonths;
    private String receiptNo;
    private String receiptDate;
    private int receiptType;
    private int paymentType;
    private int status;
    private int source;
    private double receiptAmount;
    /**
     * getAttachmentList returns null when the list was never assigned, so check it before
     * iterating; its elements are the same attachment type used when saving a receipt.
     */
    private List<ProceedAccessoryBean> attachmentList;

    public String getIncrementId() {
        return incrementId;
    }

    public String getYearMonths() {
        return yearMonths;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getStatus() {
        return status;
    }

    public int getSource() {
        return source;
    }

    public double getReceiptAmount() {
        return receiptAmount;
    }

    public List<ProceedAccessoryBean> getAttachmentList() {
        return attachmentList;
    }
}
