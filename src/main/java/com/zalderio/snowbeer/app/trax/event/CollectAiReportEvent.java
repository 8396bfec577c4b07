/*
 * Holds one RespAiReport, assigned by reference in the constructor and returned unchanged by the
 * getter; the setter may swap it afterward.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.resp.RespAiReport;

/**
 * <p>Des: 走了ai的流程</p>.
 */

public class CollectAiReportEvent {

    private RespAiReport report;

    public CollectAiReportEvent(RespAiReport report) {
        this.report = report;
    }

    public RespAiReport getReport() {
        return report;
    }

    public void setReport(RespAiReport report) {
        this.report = report;
    }
}
