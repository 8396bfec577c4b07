/*
 * Carries one RespCoverDetail, stored by reference in the constructor and swappable through the
 * setter; neither accessor does anything beyond reading or assigning the field.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.resp.RespCoverDetail;

public class AiProductCoverDetailsEvent {

    private RespCoverDetail coverDetail;

    public AiProductCoverDetailsEvent(RespCoverDetail coverDetail) {
        this.coverDetail = coverDetail;
    }

    public RespCoverDetail getCoverDetail() {
        return coverDetail;
    }

    public void setCoverDetail(RespCoverDetail coverDetail) {
        this.coverDetail = coverDetail;
    }
}
