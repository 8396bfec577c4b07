/*
 * Wraps one RespAiResult2 like AiResultEvent and PriceStrackAiResultEvent; identical fields mean
 * only the class type separates them.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.req.RespAiResult2;

/**
 * <p>Des: 识别</p>.
 */

public class ProductCoverAiResultEvent {


    private RespAiResult2 aiResult;

    public ProductCoverAiResultEvent(RespAiResult2 aiResult) {
        this.aiResult = aiResult;
    }

    public RespAiResult2 getAiResult() {
        return aiResult;
    }

    public void setAiResult(RespAiResult2 aiResult) {
        this.aiResult = aiResult;
    }
}
