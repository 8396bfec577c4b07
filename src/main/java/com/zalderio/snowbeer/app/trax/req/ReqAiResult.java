/*
 * Request for the recognition result of the visit whose id is given to the constructor.
 */
package com.zalderio.snowbeer.app.trax.req;

/**
 * 获取识别结果
 */
public class ReqAiResult extends ReqBaseParams {

    private String visitId;

    public ReqAiResult(String visitId) {
        this.visitId = visitId;
    }
}
