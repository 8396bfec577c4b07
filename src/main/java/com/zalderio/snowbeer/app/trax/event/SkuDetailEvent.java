/*
 * Bundles an apply-failure flag, an applyStatus string, a RespSkuDetail and the list of already
 * uploaded IncreaseSkuImageEntity images. The only constructor requires all four, so no field is
 * left at a silent default, and each can still be replaced through its setter.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.IncreaseSkuImageEntity;
import com.zalderio.snowbeer.app.trax.resp.RespSkuDetail;

import java.util.List;

/**
 * <p>Des: SKU效验</p>.
 */

public class SkuDetailEvent {

    /**
     * Kept separately from applyStatus; nothing here links the two, so a receiver sees whatever
     * combination the sender passed.
     */
    private boolean isApplyFail;

    private String applyStatus;

    private RespSkuDetail detail;

    /**
     * 已上传的商品库桌图片
     */
    private List<IncreaseSkuImageEntity> uploadedImages;


    public SkuDetailEvent(boolean isApplyFail,
                          String applyStatus,
                          RespSkuDetail detail,
                          List<IncreaseSkuImageEntity> uploadedImages) {
        this.isApplyFail = isApplyFail;
        this.applyStatus = applyStatus;
        this.detail = detail;
        // The images list is held by reference, not copied.
        this.uploadedImages = uploadedImages;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public List<IncreaseSkuImageEntity> getUploadedImages() {
        return uploadedImages;
    }

    public void setUploadedImages(List<IncreaseSkuImageEntity> uploadedImages) {
        this.uploadedImages = uploadedImages;
    }

    public boolean isApplyFail() {
        return isApplyFail;
    }

    public void setApplyFail(boolean applyFail) {
        isApplyFail = applyFail;
    }

    public RespSkuDetail getDetail() {
        return detail;
    }

    public void setDetail(RespSkuDetail detail) {
        this.detail = detail;
    }
}
