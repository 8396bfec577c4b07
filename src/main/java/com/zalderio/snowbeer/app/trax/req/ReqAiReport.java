/*
 * Request for the AI analysis report of the visit whose id is given to the constructor.
 */
package com.zalderio.snowbeer.app.trax.req;

/**
 * 获取AI分析报告
 */
public class ReqAiReport extends ReqBaseParams {

    private String visitId;

    public ReqAiReport(String visitId) {
        this.visitId = visitId;
    }
}
