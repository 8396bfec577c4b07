/*
 * Wraps one RespVividCheckList, assigned by reference in the constructor; its shape matches
 * AiVividnessResultEvent but with a different payload type.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.RespVividCheckList;

/**
 * <p>Des: 扭结排面</p>.
 */

public class AiVividCheckResultEvent {

    private RespVividCheckList vividCheckList;

    public AiVividCheckResultEvent(RespVividCheckList vividCheckList) {
        this.vividCheckList = vividCheckList;
    }

    public RespVividCheckList getVividCheckList() {
        return vividCheckList;
    }

    public void setVividCheckList(RespVividCheckList vividCheckList) {
        this.vividCheckList = vividCheckList;
    }
}
