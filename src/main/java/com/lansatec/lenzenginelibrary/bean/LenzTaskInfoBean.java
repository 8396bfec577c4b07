/*
 * Serializable task description carried with a capture. taskName, startTime, endTime and range
 * have getters but no setters, so they stay null unless filled by deserialization.
 */
package com.lansatec.lenzenginelibrary.bean;

import java.io.Serializable;

/**
 * The AI task a capture belongs to.
 */
public class LenzTaskInfoBean implements Serializable {

    private String companyId;
    private String taskId;
    private String taskName;
    private String questionId;
    private String startTime;
    private String endTime;
    /**
     * range is kept as a free string, and its format is not checked here.
     */
    private String range;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRange() {
        return range;
    }
}
