/*
 * Holds one confirmed electronic coupon detail record as plain fields with getters and setters and
 * no other logic. It implements Serializable so whole instances can be passed or stored through
 * Java serialization.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;

/**
 * 电子券详情实体
 */
public class ElectronSureDetilsBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from this class's structure; adding,
     * removing or retyping a field changes it, and instances serialized before the change then
     * fail to deserialize with InvalidClassException.
     */
    private String goodsCode; // 产品编码
    private String confirmName;
    private String goodsName; // 产品名称
    private String terminalCode; // 终端编码
    private String terminalName; // 终端名称
    private String tagCode; // 标签Id
    private String salesType; // 销售类型
    private String dealerCode; //经销商代码
    /**
     * Quantities are doubles, so fractional amounts fit, and an unset quantity reads as 0.0, which
     * cannot be told apart from a real zero.
     */
    private double confirmQuantity; // 确定数量
    private String remark; // 备注
    /**
     * Kept as a primitive long with no unit or time zone enforced here; an unset time reads as 0.
     */
    private long confirmTime; // 确定时间
    private String confirmAccount; //确定工号
    private double salesQuantity; //销售数量
    private String yearMonths; //年月
    private String dealerName; //经销商名称
    /**
     * Primitive long, so an unset id is 0 rather than null, and code cannot use null to tell a
     * record without an id from one that has one.
     */
    private long id;
    private String bigAreaCode; //大区
    private String promotionCode;//促销编码

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getBigAreaCode() {
        return bigAreaCode;
    }

    public void setBigAreaCode(String bigAreaCode) {
        this.bigAreaCode = bigAreaCode;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getYearMonths() {
        return yearMonths;
    }

    public void setYearMonths(String yearMonths) {
        this.yearMonths = yearMonths;
    }

    public double getSalesQuantity() {
        return salesQuantity;
    }

    public void setSalesQuantity(double salesQuantity) {
        this.salesQuantity = salesQuantity;
    }

    public double getConfirmQuantity() {
        return confirmQuantity;
    }

    public void setConfirmQuantity(double confirmQuantity) {
        this.confirmQuantity = confirmQuantity;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public String getConfirmAccount() {
        return confirmAccount;
    }

    public void setConfirmAccount(String confirmAccount) {
        this.confirmAccount = confirmAccount;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
