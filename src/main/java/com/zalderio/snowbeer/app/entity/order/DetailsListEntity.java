/*
 * One goods line of an order, with ids, code, name, type, spec, three unit fields, coefficient,
 * quantity, price, wine type and remarks. Every field is a String, so the whole object is
 * Serializable with no extra work and can ride along with the order. Values are stored exactly as
 * received, with no parsing or checking.
 */
package com.zalderio.snowbeer.app.entity.order;

import java.io.Serializable;

/**
 * 订单商品明细
 */
public class DetailsListEntity implements Serializable {
    private String incrementId;
    private String goodsId;
    private String goodsCode;
    private String goodsName;
    private String goodsType;
    private String spec;
    /**
     * Three separate unit strings, unit, salesUnit and goodsUnit, are held side by side. None is
     * derived from another.
     */
    private String unit;
    private String salesUnit;
    private String goodsUnit;
    /**
     * Coefficient, quantity and price are strings, so any arithmetic must parse them first. For
     * example, new BigDecimal("12.50").multiply(new BigDecimal("3")) gives 37.50, while a blank or
     * non-numeric value throws NumberFormatException.
     */
    private String coefficient;
    private String quantity;
    private String price;
    private String wineType;
    private String remarks;

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWineType() {
        return wineType;
    }

    public void setWineType(String wineType) {
        this.wineType = wineType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
