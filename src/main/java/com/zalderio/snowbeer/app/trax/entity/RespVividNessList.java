/*
 * Same shape as the check-list response but carrying vividness standard entries: a callback status
 * string, the standards, and callback records of response id and creation time.
 */
package com.zalderio.snowbeer.app.trax.entity;

import java.util.List;

public class RespVividNessList {

    /**
     * The same "0" and "1" string codes as the check-list response, declared again here rather
     * than shared.
     */
    public static final String TYPE_NOT_COMPLETED = "0";
    public static final String TYPE_COMPLETED = "1";

    private String callback;

    private List<RespVividNess> vividStandardList;


    private List<CallbackList> callbackList;

    public List<RespVividNess> getVividStandardList() {
        return vividStandardList;
    }

    public void setVividStandardList(List<RespVividNess> vividStandardList) {
        this.vividStandardList = vividStandardList;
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
     * A separate class from the check-list one despite having the same two fields, so instances of
     * the two cannot be assigned to each other.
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
