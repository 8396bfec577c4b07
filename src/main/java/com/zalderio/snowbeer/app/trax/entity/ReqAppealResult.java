/*
 * Request parameters for fetching an appeal result, adding one response id to the shared base
 * parameters.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.zalderio.snowbeer.app.trax.req.ReqBaseParams;

/**
 * 获取申诉结果
 */
public class ReqAppealResult extends ReqBaseParams {

    private String traxResponseId;

    public ReqAppealResult(String traxResponseId) {
        this.traxResponseId = traxResponseId;
    }
}
