/*
 * Request body for saving a receipt: the user and session identity and the order keys sit in
 * public fields that callers assign directly, while the receipt details are private fields
 * reachable only through setters. The private fields have no getters, so only code that inspects
 * fields reflectively, such as a reflection-based serializer, can read them out.
 */
package com.zalderio.snowbeer.app.entity.order;

import java.util.List;

/**
 * 保存收款单 (ywyPlaceOrderService.invSalesOrderReceiptSave)
 */
public class ProceedSaveEntity {
    public String userId;
    public String userLoginName;
    public String userType;
    public String userName;
    public String appuser;
    public String token;
    public String clientName;
    public String clientId;
    public String dealerCode;
    public String region;
    public String yearMonths;
    public String incrementId;
    public String salesOrderId;
    private String applicationId;
    private int receiptType;
    private String receiptDate;
    /**
     * orderAmount and receiptAmount are Strings here, whereas the receipt list type holds
     * receiptAmount as a double.
     */
    private String orderAmount;
    private String receiptAmount;
    private int paymentType;
    private int source;
    private int status;
    private List<ProceedAccessoryBean> attachmentList;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the caller's list reference, so later changes to that list also change this request.
     */
    public void setAttachmentList(List<ProceedAccessoryBean> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
