/*
 * Carries one RespCircleAiReport. It parallels CollectAiReportEvent with a different payload type,
 * so a receiver learns which report kind it has from the class that arrives.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.resp.RespCircleAiReport;

/**
 * <p>Des: 走了ai的流程</p>.
 */

public class CollectCircleReportEvent {

    private RespCircleAiReport circleAiReport;

    public CollectCircleReportEvent(RespCircleAiReport circleAiReport) {
        this.circleAiReport = circleAiReport;
    }

    public RespCircleAiReport getCircleAiReport() {
        return circleAiReport;
    }

    public void setCircleAiReport(RespCircleAiReport circleAiReport) {
        this.circleAiReport = circleAiReport;
    }
}
