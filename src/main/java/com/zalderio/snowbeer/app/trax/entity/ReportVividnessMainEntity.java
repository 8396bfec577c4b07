/*
 * Groups one block of the display-vividness report: the AI result for it, the per-product sections
 * built from that result, an optional picked brand and a string status code. Status values come
 * from VividnessReachStatus, while VividnessCheckStatus lists a separate set of evaluation codes.
 * Both constructors set the result, the sections and the status. Only the second also sets the
 * brand. brandIndex is left null until its setter is called.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.trax.resp.RespAiResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 陈列鲜活度报告主体类
 */
public class ReportVividnessMainEntity {

    /**
     * 报告状态声明
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VividnessReachStatus {

        /**
         * 陈列达标
         */
        String VIVIDNESS_REACHED = "1";

        /**
         * 陈列不达标
         */
        String VIVIDNESS_UN_REACH = "2";

        /**
         * 空状态
         */
        String VIVIDNESS_EMPTY = "0";


        /**
         * 未上传陈列达标
         */
        String VIVIDNESS_NONE = "3";

    }

    /**
     * 品类评价
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VividnessCheckStatus {
        /**
         * Evaluation codes step by tens from 10 to 30 but are kept as strings, so comparisons must
         * use string equality rather than numeric order.
         */
        String EVALUATION_GOOD = "10";

        String EVALUATION_REACHED = "20";

        String EVALUATION_UN_REACH = "30";

    }

    /**
     * 陈列是否达标
     */
    private String vividnessReachStatus;

    /**
     * A boxed Integer, so it stays null when nothing assigns it, and unboxing it then throws a
     * NullPointerException.
     */
    private Integer brandIndex;
    /**
     * Stored by reference as passed in, so later changes the caller makes to that list show up
     * here.
     */
    private List<ReportVividnessSectionEntity> sectionEntityList;
    private RespAiResult.VividListEntity mainEntity;
    private BaseDataEntity.BaseDataContentEntity vividnessPickedBrand;

    public ReportVividnessMainEntity(RespAiResult.VividListEntity mainEntity,
                                     List<ReportVividnessSectionEntity> sectionEntityList,
                                     String vividnessReachStatus) {
        this.mainEntity = mainEntity;
        this.sectionEntityList = sectionEntityList;
        this.vividnessReachStatus = vividnessReachStatus;
    }

    /**
     * Same as the first constructor but also records the brand picked for this block; the first
     * constructor leaves it null.
     */
    public ReportVividnessMainEntity(RespAiResult.VividListEntity mainEntity,
                                     List<ReportVividnessSectionEntity> sectionEntityList,
                                     BaseDataEntity.BaseDataContentEntity vividnessPickedBrand,
                                     String vividnessReachStatus ) {
        this.mainEntity = mainEntity;
        this.sectionEntityList = sectionEntityList;
        this.vividnessPickedBrand = vividnessPickedBrand;
        this.vividnessReachStatus = vividnessReachStatus;
    }

    public String getVividnessReachStatus() {
        return vividnessReachStatus;
    }

    public void setVividnessReachStatus(String vividnessReachStatus) {
        this.vividnessReachStatus = vividnessReachStatus;
    }

    public List<ReportVividnessSectionEntity> getSectionEntityList() {
        return sectionEntityList;
    }

    public void setSectionEntityList(List<ReportVividnessSectionEntity> sectionEntityList) {
        this.sectionEntityList = sectionEntityList;
    }

    public RespAiResult.VividListEntity getMainEntity() {
        return mainEntity;
    }

    public void setMainEntity(RespAiResult.VividListEntity mainEntity) {
        this.mainEntity = mainEntity;
    }

    public BaseDataEntity.BaseDataContentEntity getVividnessPickedBrand() {
        return vividnessPickedBrand;
    }

    public void setVividnessPickedBrand(BaseDataEntity.BaseDataContentEntity vividnessPickedBrand) {
        this.vividnessPickedBrand = vividnessPickedBrand;
    }

    public Integer getBrandIndex() {
        return brandIndex;
    }

    public void setBrandIndex(Integer brandIndex) {
        this.brandIndex = brandIndex;
    }
}
