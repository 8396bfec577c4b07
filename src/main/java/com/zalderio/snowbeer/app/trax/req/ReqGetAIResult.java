/*
 * Request wrapper for fetching AI results: it holds one AIResultReq under reqobj. There is no
 * constructor, so reqobj stays null until setReqobj is called.
 */
package com.zalderio.snowbeer.app.trax.req;

import java.util.List;

public class ReqGetAIResult {

    private AIResultReq reqobj;

    public AIResultReq getReqobj() {
        return reqobj;
    }

    public void setReqobj(AIResultReq reqobj) {
        this.reqobj = reqobj;
    }

    /**
     * Query parameters: a list of business-data parameter strings plus a response id and a company
     * id. All three start null and are filled only through setters.
     */
    public static class AIResultReq {
        private List<String> businessDataParamList;
        private String       responseId;
        private String       companyId;

        public List<String> getBusinessDataParamList() {
            return businessDataParamList;
        }

        public void setBusinessDataParamList(List<String> businessDataParamList) {
            this.businessDataParamList = businessDataParamList;
        }

        public String getResponseId() {
            return responseId;
        }

        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }
}
