/*
 * Wraps one RespVividNessList by reference; a receiver tells it apart from AiVividCheckResultEvent
 * by class and by payload type.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.RespVividNessList;

/**
 * <p>Des: 扭结排面</p>.
 */

public class AiVividnessResultEvent {

    private RespVividNessList vividNessList;

    public AiVividnessResultEvent(RespVividNessList vividNessList) {
        this.vividNessList = vividNessList;
    }

    public RespVividNessList getVividNessList() {
        return vividNessList;
    }

    public void setVividNessList(RespVividNessList vividNessList) {
        this.vividNessList = vividNessList;
    }
}
