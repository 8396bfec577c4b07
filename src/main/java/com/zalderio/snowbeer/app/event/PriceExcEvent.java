/*
 * Event carrying a final list of PriceExecEntity records, stored as passed without copying.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.offline.PriceExecEntity;

import java.util.List;

/**
 * Function: 价格执行事件
 */

public class PriceExcEvent {

    public final List<PriceExecEntity> message;

    public PriceExcEvent(List<PriceExecEntity> message) {
        this.message = message;
    }
}
