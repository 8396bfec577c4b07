/*
 * Serializable holder for a new SKU's detail view: approval record id, bar code, spec name, four
 * image strings, and the approval comment, status, type and status description. It has getters and
 * setters only, with no validation.
 */
package com.zalderio.snowbeer.app.trax.resp;

import java.io.Serializable;

/**
 * 新增SKU 详情页面
 */

public class RespSkuDetail implements Serializable {


    /**
     * Primitive long, unlike the boxed Long in RespIncreaseSkuRepeat: an unset id reads as 0
     * rather than null, so 0 cannot be told apart from a missing id.
     */
    private long approvalId;// 审批记录id
    private String barCode;// 条形码
    private String shortName;// 规格型号
    /**
     * Only four images here, front, back and two sides, with no multi-view field.
     */
    private String frontImg;// 正面
    private String backImg;// 背面
    private String side1Img;// 侧面
    private String side2Img;// 侧面
    /**
     * Free text; it stays null if never set.
     */
    private String approvalComments;// 审批备注
    /**
     * Status, its type and its description are three separate strings; nothing here keeps them
     * consistent, so whoever fills the object must set them together.
     */
    private String approvalStatus;// 审批状态
    private String approvalStatusType;// 审批类型
    private String approvalStatusDesc;// 状态描叙

    public long getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(long approvalId) {
        this.approvalId = approvalId;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public String getSide1Img() {
        return side1Img;
    }

    public void setSide1Img(String side1Img) {
        this.side1Img = side1Img;
    }

    public String getSide2Img() {
        return side2Img;
    }

    public void setSide2Img(String side2Img) {
        this.side2Img = side2Img;
    }

    public String getApprovalComments() {
        return approvalComments;
    }

    public void setApprovalComments(String approvalComments) {
        this.approvalComments = approvalComments;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalStatusType() {
        return approvalStatusType;
    }

    public void setApprovalStatusType(String approvalStatusType) {
        this.approvalStatusType = approvalStatusType;
    }

    public String getApprovalStatusDesc() {
        return approvalStatusDesc;
    }

    public void setApprovalStatusDesc(String approvalStatusDesc) {
        this.approvalStatusDesc = approvalStatusDesc;
    }
}
