/*
 * Holds a RespAIApprovalRecord list and an int applyType as public fields, read and written
 * directly with no accessors.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.resp.RespAIApprovalRecord;

import java.util.List;

public class GoodsDataEvent {

    public List<RespAIApprovalRecord> list;

    public int applyType;

    public GoodsDataEvent(List<RespAIApprovalRecord> list, int applyType) {
        this.list = list;
        this.applyType = applyType;
    }
}
