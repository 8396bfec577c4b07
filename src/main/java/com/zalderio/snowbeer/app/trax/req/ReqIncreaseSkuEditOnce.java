/*
 * Resubmission of an edited SKU request: the same fields as ReqIncreaseSku, filled by the super
 * call first, plus the approvalId of the record being resubmitted.
 */
package com.zalderio.snowbeer.app.trax.req;

/**
 * 文件描述：编辑后重新提交的sku增补实体
 */

public class ReqIncreaseSkuEditOnce extends ReqIncreaseSku {
    private long approvalId;

    public ReqIncreaseSkuEditOnce(long approvalId, String barCode, String shortName, String frontImg, String backImg, String side1Img, String side2Img, boolean isContinue, String longitude, String latitude, String address) {
        super(barCode, shortName, frontImg, backImg, side1Img, side2Img, isContinue, longitude, latitude, address);
        this.approvalId = approvalId;
    }
}
