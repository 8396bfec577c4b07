/*
 * Wraps a single product entry from an AI vividness result so it can be listed as one section of
 * the report. The entry is held as given and can be replaced through the setter.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.zalderio.snowbeer.app.trax.resp.RespAiResult;

/**
 * 陈列鲜活度报告
 */
public class ReportVividnessSectionEntity {

    private RespAiResult.VividListEntity.ListDTO productInfo;

    public ReportVividnessSectionEntity(RespAiResult.VividListEntity.ListDTO productInfo) {
        this.productInfo = productInfo;
    }

    public RespAiResult.VividListEntity.ListDTO getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(RespAiResult.VividListEntity.ListDTO productInfo) {
        this.productInfo = productInfo;
    }
}
