/*
 * Request body for submitting appeals for one visit, built on ReqBaseParams: the response, visit
 * and shop it refers to, plus the list of appeals. It has setters only.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.zalderio.snowbeer.app.trax.req.ReqBaseParams;

import java.util.List;

/**
 * 提交申诉
 */
public class ReqSubmitAppealList extends ReqBaseParams {

    private String responseId;
    private String visitId;
    private String shopId;
    private String shopName;
    /**
     * Holds the caller's list itself, so the list must be complete before the request is sent.
     */
    private List<ReqSubmitAppeal> appealList;

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setAppealList(List<ReqSubmitAppeal> appealList) {
        this.appealList = appealList;
    }
}
