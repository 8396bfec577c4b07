/*
 * Carries a report analysis entity with a work state, a user bp string, a time type and a nested
 * ReportEvent, all read and written through getters and setters. workState and userbp start as
 * empty strings, so their getters return empty rather than null until set.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;

public class ReportAnalysisEvent {
    ReportAnalysisEntity reportAnalysisEntity;
    ReportEvent mEvent;
    String workState="";
    private int timeType;
    String userbp="";

    public String getWorkState() {
        return workState;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    public String getUserbp() {
        return userbp;
    }

    public void setUserbp(String userbp) {
        this.userbp = userbp;
    }

    public ReportAnalysisEntity getReportAnalysisEntity() {
        return reportAnalysisEntity;
    }

    public void setReportAnalysisEntity(ReportAnalysisEntity reportAnalysisEntity) {
        this.reportAnalysisEntity = reportAnalysisEntity;
    }

    /**
     * When no ReportEvent was set, this builds a new default one on every call and does not store
     * it, so callers never get null, but edits to that default object are not kept here.
     */
    public ReportEvent getEvent() {
        if (mEvent == null)
            return new ReportEvent();
        return mEvent;
    }

    public void setEvent(ReportEvent event) {
        mEvent = event;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
