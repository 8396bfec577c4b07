/*
 * Gathers a report result into one object: a success flag, a separate empty-result flag, thirteen
 * String fields and two entity lists. There are two constructors, one for a bare success flag and
 * one for a full result. Every field has a setter, so values can change after construction.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.ReportProductCoverEntity;
import com.zalderio.snowbeer.app.trax.entity.ReportVividnessMainEntity;

import java.util.List;

public class AiReportResultEvent {

    /**
     * Assigned by both constructors, and the only field the one-argument form fills in.
     */
    private boolean isLoadSuccess;

    /**
     * Neither constructor assigns this, so it stays false until setReportResultNull is called,
     * even after the full constructor.
     */
    private boolean isReportResultNull;


    /**
     * Counts and percentages are held as Strings, so receivers get the text as supplied and must
     * parse it before any arithmetic; null when the short constructor was used.
     */
    private String productCover;

    /**
     * Paired with productCover; the full constructor takes the two as adjacent arguments in this
     * order, and the same holds for the two pairs below.
     */
    private String productCoverValue;

    private String productCount;

    private String productCountValue;

    private String mainPercent;

    private String mainPercentValue;

    /**
     * Unlike the three name/Value pairs above, this field and the ones after it have no Value
     * companion.
     */
    private String noSnowMainShelf;

    private String snowProductCount;

    private String noSnowProductCount;

    private String productSkuSumCount;

    private String snowFacingCount;

    private String noSnowFacingCount;

    private String facingCount;

    /**
     * Held by reference, not copied; null after the one-argument constructor, so receivers need a
     * null check before iterating.
     */
    private List<ReportProductCoverEntity> productCoverEntityList;

    /**
     * Same rules as the list above: kept by reference and null after the short constructor.
     */
    private List<ReportVividnessMainEntity> vividnessMainEntityList;

    /**
     * Leaves all thirteen strings and both lists null and the empty-result flag false; only the
     * success flag carries information.
     */
    public AiReportResultEvent(boolean isLoadSuccess) {
        this.isLoadSuccess = isLoadSuccess;
    }

    /**
     * Thirteen String parameters sit side by side, so swapping two of them still compiles;
     * arguments must follow the field order declared above exactly.
     */
    public AiReportResultEvent(boolean isLoadSuccess, String productCover,
                               String productCoverValue, String productCount, String productCountValue,
                               String mainPercent, String mainPercentValue, String noSnowMainShelf,
                               String snowProductCount, String noSnowProductCount,
                               String productSkuSumCount, String snowFacingCount,
                               String noSnowFacingCount, String facingCount,
                               List<ReportProductCoverEntity> productCoverEntityList,
                               List<ReportVividnessMainEntity> vividnessMainEntityList) {
        this.isLoadSuccess = isLoadSuccess;
        this.productCover = productCover;
        this.productCoverValue = productCoverValue;
        this.productCount = productCount;
        this.productCountValue = productCountValue;
        this.mainPercent = mainPercent;
        this.mainPercentValue = mainPercentValue;
        this.noSnowMainShelf = noSnowMainShelf;
        this.snowProductCount = snowProductCount;
        this.noSnowProductCount = noSnowProductCount;
        this.productSkuSumCount = productSkuSumCount;
        this.snowFacingCount = snowFacingCount;
        this.noSnowFacingCount = noSnowFacingCount;
        this.facingCount = facingCount;
        // Both lists are assigned by reference, so later changes to the caller's lists show up in
        // this object too.
        this.productCoverEntityList = productCoverEntityList;
        this.vividnessMainEntityList = vividnessMainEntityList;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getMainPercent() {
        return mainPercent;
    }

    public void setMainPercent(String mainPercent) {
        this.mainPercent = mainPercent;
    }

    public List<ReportProductCoverEntity> getProductCoverEntityList() {
        return productCoverEntityList;
    }

    public void setProductCoverEntityList(List<ReportProductCoverEntity> productCoverEntityList) {
        this.productCoverEntityList = productCoverEntityList;
    }

    public List<ReportVividnessMainEntity> getVividnessMainEntityList() {
        return vividnessMainEntityList;
    }

    public void setVividnessMainEntityList(List<ReportVividnessMainEntity> vividnessMainEntityList) {
        this.vividnessMainEntityList = vividnessMainEntityList;
    }

    public String getProductCoverValue() {
        return productCoverValue;
    }

    public void setProductCoverValue(String productCoverValue) {
        this.productCoverValue = productCoverValue;
    }

    public String getProductCountValue() {
        return productCountValue;
    }

    public void setProductCountValue(String productCountValue) {
        this.productCountValue = productCountValue;
    }

    public String getMainPercentValue() {
        return mainPercentValue;
    }

    public void setMainPercentValue(String mainPercentValue) {
        this.mainPercentValue = mainPercentValue;
    }

    public String getNoSnowMainShelf() {
        return noSnowMainShelf;
    }

    public void setNoSnowMainShelf(String noSnowMainShelf) {
        this.noSnowMainShelf = noSnowMainShelf;
    }

    public String getSnowProductCount() {
        return snowProductCount;
    }

    public void setSnowProductCount(String snowProductCount) {
        this.snowProductCount = snowProductCount;
    }

    public String getNoSnowProductCount() {
        return noSnowProductCount;
    }

    public void setNoSnowProductCount(String noSnowProductCount) {
        this.noSnowProductCount = noSnowProductCount;
    }

    public String getProductSkuSumCount() {
        return productSkuSumCount;
    }

    public void setProductSkuSumCount(String productSkuSumCount) {
        this.productSkuSumCount = productSkuSumCount;
    }

    public String getSnowFacingCount() {
        return snowFacingCount;
    }

    public void setSnowFacingCount(String snowFacingCount) {
        this.snowFacingCount = snowFacingCount;
    }

    public String getNoSnowFacingCount() {
        return noSnowFacingCount;
    }

    public void setNoSnowFacingCount(String noSnowFacingCount) {
        this.noSnowFacingCount = noSnowFacingCount;
    }

    public String getFacingCount() {
        return facingCount;
    }

    public void setFacingCount(String facingCount) {
        this.facingCount = facingCount;
    }

    /**
     * True only after setReportResultNull(true); it is independent of isLoadSuccess, so both flags
     * may be true at once.
     */
    public boolean isReportResultNull() {
        return isReportResultNull;
    }

    public void setReportResultNull(boolean reportResultNull) {
        isReportResultNull = reportResultNull;
    }
}
