/*
 * Wraps one RespProductCoverDetails under the property coverDetail; the value is null until set.
 */
package com.zalderio.snowbeer.app.trax.resp;

public class RespCoverDetail {
    private RespProductCoverDetails coverDetail;

    public RespProductCoverDetails getCoverDetail() {
        return coverDetail;
    }

    public void setCoverDetail(RespProductCoverDetails coverDetail) {
        this.coverDetail = coverDetail;
    }
}
