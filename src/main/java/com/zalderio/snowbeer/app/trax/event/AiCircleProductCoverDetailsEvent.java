/*
 * Holds a single RespCircleProductCoverDetails reference passed to the constructor; the getter
 * returns that same object, so sender and receivers share it.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.resp.RespCircleProductCoverDetails;

public class AiCircleProductCoverDetailsEvent {

    private RespCircleProductCoverDetails details;

    public AiCircleProductCoverDetailsEvent(RespCircleProductCoverDetails details) {
        this.details = details;
    }

    public RespCircleProductCoverDetails getDetails() {
        return details;
    }

    public void setDetails(RespCircleProductCoverDetails details) {
        this.details = details;
    }
}
