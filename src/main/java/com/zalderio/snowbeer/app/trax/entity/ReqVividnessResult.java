/*
 * Request for one visit's display results: the base parameters plus the visit id.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.zalderio.snowbeer.app.trax.req.ReqBaseParams;

/**
 * 获取陈列结果
 */
public class ReqVividnessResult extends ReqBaseParams {

    private String visitId;

    public ReqVividnessResult(String visitId) {
        this.visitId = visitId;
    }
}
