/*
 * Request that checks whether the SKU bar code set on it is unique.
 */
package com.zalderio.snowbeer.app.trax.req;

/**
 * 校验sku条码唯一
 */
public class ReqSkuUnique extends ReqBaseParams {

    private String barCode;

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
