/*
 * Carries a list of ReportProductCoverEntity items, holding the caller's list itself rather than a
 * copy.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.ReportProductCoverEntity;

import java.util.List;

public class AiReportHandAddEvent {

    /**
     * The same list instance the constructor received, so changes made by either side are visible
     * to the other.
     */
    private List<ReportProductCoverEntity> productCoverEntityList;

    public AiReportHandAddEvent(List<ReportProductCoverEntity> productCoverEntityList) {
        this.productCoverEntityList = productCoverEntityList;
    }

    public List<ReportProductCoverEntity> getProductCoverEntityList() {
        return productCoverEntityList;
    }

    public void setProductCoverEntityList(List<ReportProductCoverEntity> productCoverEntityList) {
        this.productCoverEntityList = productCoverEntityList;
    }
}
