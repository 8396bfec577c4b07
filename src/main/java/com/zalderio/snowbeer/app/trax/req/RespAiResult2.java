/*
 * Response holding AI results: a list of AiResultProductList groups, plus two lists of
 * ReportDateEntity records, responseIds and callbackList. Each record carries a response id, a
 * creation time, a url and a terminal name. All fields are plain data set through setters, and
 * nothing here links one list to another.
 */
package com.zalderio.snowbeer.app.trax.req;

import java.util.List;

public class RespAiResult2 {

    /** 实施陈列完成 **/
    public static final String TYPE_COMPLETED = "1";
    /** 实施陈列未完成 **/
    public static final String TYPE_NOT_COMPLETED = "0";

    private List<AiResultProductList> resultList;
    private List<ReportDateEntity>    responseIds;
    /**
     * A plain string, so compare it with the TYPE_ constants using equals, not ==.
     */
    private String                    callback;//自定义的，标识是实施还是未实施

    public List<AiResultProductList> getResultList() {
        return resultList;
    }

    public void setResultList(List<AiResultProductList> resultList) {
        this.resultList = resultList;
    }

    public List<ReportDateEntity> getResponseIds() {
        return responseIds;
    }

    public void setResponseIds(List<ReportDateEntity> responseIds) {
        this.responseIds = responseIds;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * Same element type as responseIds but a separate list; the two are stored and returned
     * independently.
     */
    private List<ReportDateEntity> callbackList;

    public List<ReportDateEntity> getCallbackList() {
        return callbackList;
    }

    public void setCallbackList(List<ReportDateEntity> callbackList) {
        this.callbackList = callbackList;
    }

    /**
     * Record for one report entry. createTime is held as text, so no date parsing or format check
     * happens here.
     */
    public static class ReportDateEntity {
        private String responseId;
        private String createTime;//日期
        private String url;
        private String terminalName;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTerminalName() {
            return terminalName;
        }

        public void setTerminalName(String terminalName) {
            this.terminalName = terminalName;
        }
    }

}
