/*
 * One row of a sales-volume confirmation submission: the row id, the confirmed quantity and a
 * remark.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;

/**
 * 电子签销量确认提交
 */
public class ElectronSureSendBean implements Serializable {
    /**
     * A primitive long, so an unset id is 0, not null.
     */
    private long id;
    /**
     * Held as a double, so fractional quantities are allowed. A row whose quantity was never set
     * is sent as 0.0.
     */
    private double confirmQuantity; // 确定数量
    private String remark; // 备注

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getConfirmQuantity() {
        return confirmQuantity;
    }

    public void setConfirmQuantity(double confirmQuantity) {
        this.confirmQuantity = confirmQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
