/*
 * Request for the product coverage details of the visit whose id is given to the constructor.
 */
package com.zalderio.snowbeer.app.trax.req;

/**
 * 获取产品覆盖详情
 */
public class ReqProductCoverDetails extends ReqBaseParams {

    private String visitId;

    public ReqProductCoverDetails(String visitId) {
        this.visitId = visitId;
    }
}
