/*
 * Wraps one RespAppealInfo reference, stored as given by the constructor without copying, and
 * replaceable later through the setter.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.RespAppealInfo;

public class AiAppealEvent {

    private RespAppealInfo appealInfo;

    public AiAppealEvent(RespAppealInfo appealInfo) {
        this.appealInfo = appealInfo;
    }

    public RespAppealInfo getAppealInfo() {
        return appealInfo;
    }

    public void setAppealInfo(RespAppealInfo appealInfo) {
        this.appealInfo = appealInfo;
    }
}
