/*
 * Event carrying an approval type string and an optional payload object. The one-argument
 * constructor leaves object null.
 */
package com.zalderio.snowbeer.app.event;

/**
 * Function: 审批
 */

public class ApprovalEvent {

    public final String approvalType;

    public Object object;

    /**
     * 审批
     */
    public ApprovalEvent(String approvalType) {
        this.approvalType = approvalType;
    }

    public ApprovalEvent(String approvalType, Object object) {
        this.approvalType = approvalType;
        this.object = object;
    }
}
