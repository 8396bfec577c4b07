/*
 * Asks for one SKU record by approvalId, with the base login fields attached.
 */
package com.zalderio.snowbeer.app.trax.req;

public class ReqSkuDetail extends ReqBaseParams {
    private long approvalId;

    public ReqSkuDetail(long approvalId) {
        this.approvalId = approvalId;
    }
}
