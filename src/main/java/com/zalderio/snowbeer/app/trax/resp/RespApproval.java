/*
 * Splits approval records into three separate lists: pending, success and fail. Which list holds a
 * record is its only status here, and nothing stops the same record from sitting in two lists. All
 * three start null.
 */
package com.zalderio.snowbeer.app.trax.resp;

import java.util.List;

public class RespApproval {

    private List<RespAIApprovalRecord> pendingList;
    private List<RespAIApprovalRecord> successList;
    private List<RespAIApprovalRecord> failList;

    public List<RespAIApprovalRecord> getPendingList() {
        return pendingList;
    }

    public void setPendingList(List<RespAIApprovalRecord> pendingList) {
        this.pendingList = pendingList;
    }

    public List<RespAIApprovalRecord> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<RespAIApprovalRecord> successList) {
        this.successList = successList;
    }

    public List<RespAIApprovalRecord> getFailList() {
        return failList;
    }

    public void setFailList(List<RespAIApprovalRecord> failList) {
        this.failList = failList;
    }
}
