/*
 * Wraps one RespAiResult2 exactly as AiResultEvent does; since the fields match, only the class
 * type separates the two for a receiver.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.req.RespAiResult2;

/**
 * <p>Des: 识别</p>.
 */

public class PriceStrackAiResultEvent {


    private RespAiResult2 aiResult;

    public PriceStrackAiResultEvent(RespAiResult2 aiResult) {
        this.aiResult = aiResult;
    }

    public RespAiResult2 getAiResult() {
        return aiResult;
    }

    public void setAiResult(RespAiResult2 aiResult) {
        this.aiResult = aiResult;
    }
}
