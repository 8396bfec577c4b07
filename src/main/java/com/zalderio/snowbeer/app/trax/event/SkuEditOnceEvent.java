/*
 * Carries a barCode, a productName and uploaded images, all assigned only in the constructor. It
 * has getters but no setters, so after construction only the list contents can change, through the
 * returned reference.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.IncreaseSkuImageEntity;

import java.util.List;

public class SkuEditOnceEvent {

    private String barCode;

    private String productName;

    private List<IncreaseSkuImageEntity> uploadedImages;


    public SkuEditOnceEvent(String barCode, String productName, List<IncreaseSkuImageEntity> uploadedImages) {
        this.barCode = barCode;
        this.productName = productName;
        this.uploadedImages = uploadedImages;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getProductName() {
        return productName;
    }

    public List<IncreaseSkuImageEntity> getUploadedImages() {
        return uploadedImages;
    }

}
