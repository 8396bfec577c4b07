/*
 * Response for the vividness check list: the check entries, a callback status string, and earlier
 * callback records, each with a response id and creation time. TYPE_COMPLETED and
 * TYPE_NOT_COMPLETED give "1" and "0" as string codes for completed and not completed.
 */
package com.zalderio.snowbeer.app.trax.entity;

import java.util.List;

public class RespVividCheckList {

    public static final String TYPE_NOT_COMPLETED = "0";
    public static final String TYPE_COMPLETED = "1";

    private String callback;

    private List<RespVividCheck> vividCheckList;


    private List<CallbackList> callbackList;


    public List<RespVividCheck> getVividCheckList() {
        return vividCheckList;
    }

    public void setVividCheckList(List<RespVividCheck> vividCheckList) {
        this.vividCheckList = vividCheckList;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public List<CallbackList> getCallbackList() {
        return callbackList;
    }

    public void setCallbackList(List<CallbackList> callbackList) {
        this.callbackList = callbackList;
    }

    /**
     * A static nested class, so it can be created and filled without an outer instance. Its
     * creation time is kept as a raw string.
     */
    public static class CallbackList {
        private String responseId;

        private String createTime;

        public String getResponseId() {
            return responseId;
        }

        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
