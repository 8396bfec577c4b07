/*
 * Wraps one row of a multi-type list. getItemType reports which ProductCoverItemType layout the
 * row uses, and content rows also carry an AI product-cover result. Header and handle rows can be
 * built with the type alone, which leaves the result null.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalderio.snowbeer.app.trax.resp.RespAiResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReportProductCoverEntity implements MultiItemEntity {

    /**
     * Four row types numbered 1001 to 1004. itemType is a plain int, so the constructors do not
     * restrict it to these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductCoverItemType{
        int HEADER = 1001;

        int CONTENT_AI = 1002;

        int BOTTOM_HANDLE = 1003;

        int CONTENT_HANDLE = 1004;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    private int itemType;
    private RespAiResult.ProductCoverEntity productCoverEntity;

    public ReportProductCoverEntity(int itemType) {
        this.itemType = itemType;
    }

    public ReportProductCoverEntity(int itemType, RespAiResult.ProductCoverEntity productCoverEntity) {
        this.itemType = itemType;
        this.productCoverEntity = productCoverEntity;
    }

    public RespAiResult.ProductCoverEntity getProductCoverEntity() {
        return productCoverEntity;
    }

    public void setProductCoverEntity(RespAiResult.ProductCoverEntity productCoverEntity) {
        this.productCoverEntity = productCoverEntity;
    }
}
