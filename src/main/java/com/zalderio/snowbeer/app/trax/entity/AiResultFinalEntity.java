/*
 * Bundles a request for submitting AI results with three editable lists of departure AI data:
 * vividness reach rows, product coverage rows and vividness check rows. Each row type is a nested
 * static class holding mutable fields, with an all-arguments constructor and getters and setters.
 * Most values are kept as Strings, so any numeric use means parsing by the caller. The constructor
 * and getters pass the list references through unchanged, so edits made through a getter change
 * this entity.
 */
package com.zalderio.snowbeer.app.trax.entity;

import com.zalderio.snowbeer.app.trax.req.ReqSubmitAiResult;

import java.util.List;

/**
 * 离店AI 可编辑实体类
 */
public class AiResultFinalEntity {
    /**
     * Request object carried beside the three lists; nothing in this class reads it.
     */
    private ReqSubmitAiResult reqSubmitAiResult;
    /**
     * Rows of type VividnessReach.
     */
    private List<VividnessReach> departureVividList;
    /**
     * Rows of type ProductCover.
     */
    private List<ProductCover> departureProductCoverList;
    /**
     * Rows of type VividnessCheck.
     */
    private List<VividnessCheck> departureVividCheckList;

    /**
     * Stores each argument reference as given; null lists are accepted.
     */
    public AiResultFinalEntity(ReqSubmitAiResult reqSubmitAiResult, List<VividnessReach> departureVividList, List<ProductCover> departureProductCoverList, List<VividnessCheck> departureVividCheckList) {
        this.reqSubmitAiResult = reqSubmitAiResult;
        this.departureVividList = departureVividList;
        this.departureProductCoverList = departureProductCoverList;
        this.departureVividCheckList = departureVividCheckList;
    }

    public ReqSubmitAiResult getReqSubmitAiResult() {
        return reqSubmitAiResult;
    }

    public void setReqSubmitAiResult(ReqSubmitAiResult reqSubmitAiResult) {
        this.reqSubmitAiResult = reqSubmitAiResult;
    }

    public List<VividnessReach> getDepartureVividList() {
        return departureVividList;
    }

    public void setDepartureVividList(List<VividnessReach> departureVividList) {
        this.departureVividList = departureVividList;
    }

    public List<ProductCover> getDepartureProductCoverList() {
        return departureProductCoverList;
    }

    public void setDepartureProductCoverList(List<ProductCover> departureProductCoverList) {
        this.departureProductCoverList = departureProductCoverList;
    }

    public List<VividnessCheck> getDepartureVividCheckList() {
        return departureVividCheckList;
    }

    public void setDepartureVividCheckList(List<VividnessCheck> departureVividCheckList) {
        this.departureVividCheckList = departureVividCheckList;
    }

    //以下是离店AI数据结构
    public static class VividnessCheck {
        private String brandId;
        private String brandDesc;
        private String sceneType;
        /**
         * Integer rather than int, so the count may be null.
         */
        private Integer thisSceneTypeCount;//识别单元数量
        private String sceneEvaluationDesc;//评价描述
        /**
         * Kept as a String, so callers must parse it to compare scores.
         */
        private String sceneEvaluationValue;//评价分值
        private String sceneSeq;//场景项编号，//A001货架位置，A002价格标签，A003海报位置，A004堆头位置，A005其他活动

        /**
         * Six of the seven parameters are Strings, and the description comes before the value with
         * the scene code last. Swapping arguments still compiles, so keep this order at each call
         * site.
         */
        public VividnessCheck(String brandId, String brandDesc, String sceneType, Integer thisSceneTypeCount, String sceneEvaluationDesc, String sceneEvaluationValue, String sceneSeq) {
            this.brandId = brandId;
            this.brandDesc = brandDesc;
            this.sceneType = sceneType;
            this.thisSceneTypeCount = thisSceneTypeCount;
            this.sceneEvaluationDesc = sceneEvaluationDesc;
            this.sceneEvaluationValue = sceneEvaluationValue;
            this.sceneSeq = sceneSeq;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandDesc() {
            return brandDesc;
        }

        public String getSceneType() {
            return sceneType;
        }

        public Integer getThisSceneTypeCount() {
            return thisSceneTypeCount;
        }

        public String getSceneEvaluationDesc() {
            return sceneEvaluationDesc;
        }

        public String getSceneEvaluationValue() {
            return sceneEvaluationValue;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandDesc(String brandDesc) {
            this.brandDesc = brandDesc;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        public void setThisSceneTypeCount(Integer thisSceneTypeCount) {
            this.thisSceneTypeCount = thisSceneTypeCount;
        }

        public void setSceneEvaluationDesc(String sceneEvaluationDesc) {
            this.sceneEvaluationDesc = sceneEvaluationDesc;
        }

        public void setSceneEvaluationValue(String sceneEvaluationValue) {
            this.sceneEvaluationValue = sceneEvaluationValue;
        }

        public String getSceneSeq() {
            return sceneSeq;
        }

        public void setSceneSeq(String sceneSeq) {
            this.sceneSeq = sceneSeq;
        }
    }

    /**
     * One product coverage row. Facing count, layer, position in layer and height are all Strings,
     * not numbers.
     */
    public static class ProductCover {
        //商品覆盖
        private String brand;
        private String productName;//商品描述
        private String productNo;//商品编号
        private String facingCount;//面数
        private String layer;//所在货架层
        private String indexOfLayer;//所在货架层序号
        private String countOfHigh;//本层商品高度
        /**
         * Integer rather than a boolean, so null is possible; no values are defined in this class.
         */
        private Integer isSnow;//是否雪花
        /**
         * Its accessors are named isFromAi and setFromAi.
         */
        private boolean isFromAi;//是否是离店AI数据

        /**
         * Brand comes first, then seven Strings, then the Integer and the boolean. Many adjacent
         * String parameters mean a swap compiles unnoticed.
         */
        public ProductCover(String brand, String productName, String productNo, String facingCount, String layer, String indexOfLayer, String countOfHigh, Integer isSnow, boolean isFromAi) {
            this.brand = brand;
            this.productName = productName;
            this.productNo = productNo;
            this.facingCount = facingCount;
            this.layer = layer;
            this.indexOfLayer = indexOfLayer;
            this.countOfHigh = countOfHigh;
            this.isSnow = isSnow;
            this.isFromAi = isFromAi;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getFacingCount() {
            return facingCount;
        }

        public void setFacingCount(String facingCount) {
            this.facingCount = facingCount;
        }

        public String getLayer() {
            return layer;
        }

        public void setLayer(String layer) {
            this.layer = layer;
        }

        public String getIndexOfLayer() {
            return indexOfLayer;
        }

        public void setIndexOfLayer(String indexOfLayer) {
            this.indexOfLayer = indexOfLayer;
        }

        public String getCountOfHigh() {
            return countOfHigh;
        }

        public void setCountOfHigh(String countOfHigh) {
            this.countOfHigh = countOfHigh;
        }

        public Integer getIsSnow() {
            return isSnow;
        }

        public void setIsSnow(Integer isSnow) {
            this.isSnow = isSnow;
        }

        public boolean isFromAi() {
            return isFromAi;
        }

        public void setFromAi(boolean fromAi) {
            isFromAi = fromAi;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
    }

    /**
     * One scene row; every field, including the reach status, is a String.
     */
    public static class VividnessReach {
        private String vividnessReachStatus;        //是否达标
        private String identifyResultSceneId;        //场景项编号
        private String sceneName;        //场景名称
        private String sceneType;  //场景(单元)类型
        private String sceneSeq;  //第几个场景(单元)。默认为1，用于复场景
        private String sceneDesc;  //场景描述

        /**
         * Six String parameters in field order; a swapped argument still compiles.
         */
        public VividnessReach(String vividnessReachStatus, String identifyResultSceneId, String sceneName, String sceneType, String sceneSeq, String sceneDesc) {
            this.vividnessReachStatus = vividnessReachStatus;
            this.identifyResultSceneId = identifyResultSceneId;
            this.sceneName = sceneName;
            this.sceneType = sceneType;
            this.sceneSeq = sceneSeq;
            this.sceneDesc = sceneDesc;
        }

        public String getVividnessReachStatus() {
            return vividnessReachStatus;
        }

        public String getIdentifyResultSceneId() {
            return identifyResultSceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public String getSceneType() {
            return sceneType;
        }

        public String getSceneSeq() {
            return sceneSeq;
        }

        public String getSceneDesc() {
            return sceneDesc;
        }

        public void setVividnessReachStatus(String vividnessReachStatus) {
            this.vividnessReachStatus = vividnessReachStatus;
        }

        public void setIdentifyResultSceneId(String identifyResultSceneId) {
            this.identifyResultSceneId = identifyResultSceneId;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setSceneType(String sceneType) {
            this.sceneType = sceneType;
        }

        public void setSceneSeq(String sceneSeq) {
            this.sceneSeq = sceneSeq;
        }

        public void setSceneDesc(String sceneDesc) {
            this.sceneDesc = sceneDesc;
        }

    }


}
