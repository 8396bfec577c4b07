/*
 * Carries payment-receipt data for one order between Android components: order identity (period,
 * order id, bill number, status), the counterparty's which* details, the salesman, the order
 * amount and received amount, and receipt date, number and type codes. It implements Parcelable;
 * writeToParcel writes all nineteen fields, and the Parcel constructor, which CREATOR invokes,
 * reads them back in the same order.
 */
package com.zalderio.snowbeer.app.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderProceedBoundBean implements Parcelable {
    private String yearMonths;
    /**
     * Kept as a String, while OrderDetilsEntity.DetailListBean uses an int salesOrderId.
     */
    private String salesOrderId;
    private int status;
    private String billNo;
    private String whichName;
    private String whichCode;
    private String whichMobile;
    private String whichContact;
    private String whichAddress;
    private String salesmanId;
    private String salesmanName;

    private double amount; //订单总金额
    private double receiptAmount; //已收款金额
    private String receiptDate;
    private String receiptNo;
    /**
     * receiptType, paymentType and source are integer codes defined outside this class, 0 when
     * never set.
     */
    private int receiptType;
    private int paymentType;
    private int source;
    /**
     * incrementId is a String here but an int in OrderDetilsEntity.
     */
    private String incrementId;

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * amount and receiptAmount are independent doubles; nothing in this class relates one to the
     * other.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.yearMonths);
        dest.writeString(this.salesOrderId);
        dest.writeInt(this.status);
        dest.writeString(this.billNo);
        dest.writeString(this.whichName);
        dest.writeString(this.whichCode);
        dest.writeString(this.whichMobile);
        dest.writeString(this.whichContact);
        dest.writeString(this.whichAddress);
        dest.writeString(this.salesmanId);
        dest.writeString(this.salesmanName);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.receiptAmount);
        dest.writeString(this.receiptDate);
        dest.writeString(this.receiptNo);
        dest.writeInt(this.receiptType);
        dest.writeInt(this.paymentType);
        dest.writeInt(this.source);
        dest.writeString(this.incrementId);
    }

    /**
     * No-argument constructor for building an instance through setters; String fields start null
     * and numeric fields start at 0.
     */
    public OrderProceedBoundBean() {
    }

    /**
     * Reads the nineteen values back in writeToParcel's order; String fields written as null come
     * back as null.
     */
    protected OrderProceedBoundBean(Parcel in) {
        this.yearMonths = in.readString();
        this.salesOrderId = in.readString();
        this.status = in.readInt();
        this.billNo = in.readString();
        this.whichName = in.readString();
        this.whichCode = in.readString();
        this.whichMobile = in.readString();
        this.whichContact = in.readString();
        this.whichAddress = in.readString();
        this.salesmanId = in.readString();
        this.salesmanName = in.readString();
        this.amount = in.readDouble();
        this.receiptAmount = in.readDouble();
        this.receiptDate = in.readString();
        this.receiptNo = in.readString();
        this.receiptType = in.readInt();
        this.paymentType = in.readInt();
        this.source = in.readInt();
        this.incrementId = in.readString();
    }

    /**
     * Android finds this public static CREATOR when unparcelling, calling createFromParcel per
     * object and newArray for typed arrays; it must keep this name and these modifiers.
     */
    public static final Creator<OrderProceedBoundBean> CREATOR = new Creator<OrderProceedBoundBean>() {
        @Override
        public OrderProceedBoundBean createFromParcel(Parcel source) {
            return new OrderProceedBoundBean(source);
        }

        @Override
        public OrderProceedBoundBean[] newArray(int size) {
            return new OrderProceedBoundBean[size];
        }
    };

    public String getYearMonths() {
        return yearMonths;
    }

    public void setYearMonths(String yearMonths) {
        this.yearMonths = yearMonths;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getWhichName() {
        return whichName;
    }

    public void setWhichName(String whichName) {
        this.whichName = whichName;
    }

    public String getWhichCode() {
        return whichCode;
    }

    public void setWhichCode(String whichCode) {
        this.whichCode = whichCode;
    }

    public String getWhichMobile() {
        return whichMobile;
    }

    public void setWhichMobile(String whichMobile) {
        this.whichMobile = whichMobile;
    }

    public String getWhichContact() {
        return whichContact;
    }

    public void setWhichContact(String whichContact) {
        this.whichContact = whichContact;
    }

    public String getWhichAddress() {
        return whichAddress;
    }

    public void setWhichAddress(String whichAddress) {
        this.whichAddress = whichAddress;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }


}
