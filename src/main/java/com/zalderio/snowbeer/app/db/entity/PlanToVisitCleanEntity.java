/*
 * Mutable holder of a cleanup record that pairs user, plan and terminal identifiers with a clean
 * info id, a message and a list of file strings. It is filled through the full constructor or
 * through setters and rendered as text by toString. It has no parcelling support.
 */
package com.zalderio.snowbeer.app.db.entity;

import java.util.List;

/**
 * <pre>
 *     desc   : 本周呆滞品陈列清理情况表
 * </pre>
 */
public class PlanToVisitCleanEntity {

    /**
     * Boxed Long, so the id can be null until set.
     */
    private Long id;
    private String appuser;
    private String planId;
    private String terminalId;
    private String terminalIds;
    private String cleanInfoId;
    private String cleanMessage;
    /**
     * The list reference is stored and returned as given, so changes made to the list from
     * getFiles() show up in this object.
     */
    private List<String> files;

    /**
     * Arguments follow field declaration order, id first and files last.
     */
    public PlanToVisitCleanEntity(Long id, String appuser, String planId, String terminalId, String terminalIds, String cleanInfoId, String cleanMessage, List<String> files) {
        this.id = id;
        this.appuser = appuser;
        this.planId = planId;
        this.terminalId = terminalId;
        this.terminalIds = terminalIds;
        this.cleanInfoId = cleanInfoId;
        this.cleanMessage = cleanMessage;
        this.files = files;
    }

    public PlanToVisitCleanEntity() {
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getCleanInfoId() {
        return cleanInfoId;
    }

    public void setCleanInfoId(String cleanInfoId) {
        this.cleanInfoId = cleanInfoId;
    }

    public String getCleanMessage() {
        return cleanMessage;
    }

    public void setCleanMessage(String cleanMessage) {
        this.cleanMessage = cleanMessage;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    /**
     * Concatenates every field, and null Strings print as null. files prints through the list's
     * own toString, so an ArrayList holding a and b gives files=[a, b].
     */
    @Override
    public String toString() {
        return "PlanToVisitCleanEntity{" +
                "id=" + id +
                ", appuser='" + appuser + '\'' +
                ", planId='" + planId + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", terminalIds='" + terminalIds + '\'' +
                ", cleanInfoId='" + cleanInfoId + '\'' +
                ", cleanMessage='" + cleanMessage + '\'' +
                ", files=" + files +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTerminalIds() {
        return terminalIds;
    }

    public void setTerminalIds(String terminalIds) {
        this.terminalIds = terminalIds;
    }
}
