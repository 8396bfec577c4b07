/*
 * Write-only holder for one AI picture submission: the task, visit and shop it belongs to, who
 * created it and when, three code fields, and the list of images. It has setters only, so its
 * values leave the object through reflection rather than getters.
 */
package com.zalderio.snowbeer.app.trax.entity;

import java.util.List;

/**
 * AI采集提交：一次拜访的门店信息及图片
 */
public class AiPictureGatherEntity {

    private String taskId;
    private String visitId;
    private String shopId;
    private String shopName;
    private String createBy;
    private String createTime;
    private String lineCD;
    private String level1TypeCD;
    private String level2TypeCD;
    /**
     * Each element describes one picture; see AiPictureGatherImageEntity for the per-image fields.
     */
    private List<AiPictureGatherImageEntity> pictureGatherImageList;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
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

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLineCD(String lineCD) {
        this.lineCD = lineCD;
    }

    public void setLevel1TypeCD(String level1TypeCD) {
        this.level1TypeCD = level1TypeCD;
    }

    public void setLevel2TypeCD(String level2TypeCD) {
        this.level2TypeCD = level2TypeCD;
    }

    /**
     * The list is stored by reference, so adding images to it after this call still changes what
     * this object holds.
     */
    public void setPictureGatherImageList(List<AiPictureGatherImageEntity> pictureGatherImageList) {
        this.pictureGatherImageList = pictureGatherImageList;
    }
}
