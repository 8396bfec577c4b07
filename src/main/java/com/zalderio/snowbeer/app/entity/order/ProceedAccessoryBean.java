/*
 * Attachment record of a receipt, holding its identifiers, a server image path and a file name.
 */
package com.zalderio.snowbeer.app.entity.order;

/**
 * 收款单附件; locationPath is the local file before upload.
 */
public class ProceedAccessoryBean {
    /**
     * incrementId has a getter but no setter, so a new attachment cannot be given one through this
     * class.
     */
    private String incrementId;
    private String yearMonths;
    private String salesOrderReceiptId;
    private String imgPath;
    /**
     * fileName can be set but never read back through an accessor.
     */
    private String fileName;
    /**
     * This field is public and has no accessors, so it is read and written directly.
     */
    public String locationPath;

    public String getIncrementId() {
        return incrementId;
    }

    public String getYearMonths() {
        return yearMonths;
    }

    public void setYearMonths(String yearMonths) {
        this.yearMonths = yearMonths;
    }

    public String getSalesOrderReceiptId() {
        return salesOrderReceiptId;
    }

    public void setSalesOrderReceiptId(String salesOrderReceiptId) {
        this.salesOrderReceiptId = salesOrderReceiptId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
