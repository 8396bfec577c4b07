/*
 * Holds the detail of one task answer upload, filled through setters and placed in TaskAnswerBean
 * as its retData. Only the start time, end time and range can be read back here; every other field
 * is write-only from this code. Values are kept as plain strings, so their formats come from
 * whoever sets them.
 */
package com.lansatec.lenzenginelibrary.bean;

import java.util.List;

public class TaskAnswerDetailBean {

    private String businessDataId;
    private String companyId;
    private String startTime;
    private String endTime;
    private String range;
    private String gps;
    private String taskId;
    private String subTaskId;
    private String title;
    private String responseId;
    /**
     * One entry per answered question, each holding its single photos and stitched groups.
     */
    private List<SaveQuestionAnswer> answersList;
    private String submitEndLocalTime;

    public void setBusinessDataId(String businessDataId) {
        this.businessDataId = businessDataId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Start and end times are returned exactly as set, and are null until their setter runs.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setSubTaskId(String subTaskId) {
        this.subTaskId = subTaskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setAnswersList(List<SaveQuestionAnswer> answersList) {
        this.answersList = answersList;
    }

    public void setSubmitEndLocalTime(String submitEndLocalTime) {
        this.submitEndLocalTime = submitEndLocalTime;
    }
}
