package com.zalderio.snowbeer.app.trax.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalderio.snowbeer.app.trax.req.AiResultProduct;

/**
 * A row model for a multi-type recognition list, with intType as its item type. A row carries a
 * title, an AiResultProduct, or attribute-less name, brand, layer and face strings set separately
 * after construction.
 */
public class DistinguishItemEntity implements MultiItemEntity {
    /**
     * The value getItemType returns; getIntType and setIntType read and write the same field.
     */
    private int intType;
    //typetitle 的标题
    private String title;
    private AiResultProduct product;
    //无属性解析商品名称
    private String productName;
    //无属性解析品牌
    private String brand;
    //无属性层数
    private String layer;
    //无属性面数
    private String face;

    /**
     * Type comes before title here, unlike CollectReportItemEntity's (String, int) constructor.
     */
    public DistinguishItemEntity(int intType, String title) {
        this.title = title;
        this.intType = intType;
    }

    public DistinguishItemEntity(int intType) {
        this.intType = intType;
    }

    /**
     * Product row; the four attribute-less strings stay null unless set.
     */
    public DistinguishItemEntity(int intType, AiResultProduct product) {
        this.intType = intType;
        this.product = product;
    }

    public AiResultProduct getProduct() {
        return product;
    }

    public void setProduct(AiResultProduct product) {
        this.product = product;
    }

    @Override
    public int getItemType() {
        return intType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    /**
     * Returns the same value as getItemType.
     */
    public int getIntType() {
        return intType;
    }

    public void setIntType(int intType) {
        this.intType = intType;
    }
}
