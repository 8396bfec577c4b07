/*
 * Carries one RespAiResult2. PriceStrackAiResultEvent and ProductCoverAiResultEvent have identical
 * fields, so receivers can tell the three apart only by type.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.req.RespAiResult2;

/**
 * <p>Des: 识别</p>.
 */

public class AiResultEvent {


    private RespAiResult2 aiResult;

    public AiResultEvent(RespAiResult2 aiResult) {
        this.aiResult = aiResult;
    }

    public RespAiResult2 getAiResult() {
        return aiResult;
    }

    public void setAiResult(RespAiResult2 aiResult) {
        this.aiResult = aiResult;
    }
}
