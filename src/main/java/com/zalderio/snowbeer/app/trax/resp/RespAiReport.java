/*
 * Models an AI shelf-report response in two parts: a ResultDTO of store-level counts and rates for
 * one visit, and a list of CoverListDTO groups. Each group is tagged with a coverType and holds
 * ResultDataListDTO rows for single products. Every value, numeric ones included, is a String, so
 * callers parse text such as "50.05" themselves and get null for anything never set. The TYPR_
 * constants give the coverType strings a caller uses to pick a group out of coverList. No class
 * here computes or validates anything; each accessor only reads or replaces one field.
 */
package com.zalderio.snowbeer.app.trax.resp;

import java.util.List;

/**
 *          全部检测结果	商品检测结果
 * 货架层数	mainShelf         	noSnowMainShelf
 * 雪花规格SKU数量	snowSku	              noSnowSku
 * 雪花产品陈列面	snowFacing	         noSnowFacing
 * 雪花产品商品覆盖	productCover
 * 雪花新产品商品覆盖	snowNewCover	         noSnowNewCover
 * 雪花商品缺失覆盖	snowMissingCover	 noSnowMissingCover
 * 雪花单品铺货率	productDistributed
 */
public class RespAiReport {

    /**
     * 分类类型：0：雪花商品覆盖（新品为0）；1：雪花新品覆盖；-1：雪花缺失商品
     */
   public static final String TYPR_NORMAL_COVER = "0";
    /**
     * The constants are Strings, so match them against coverType with equals, not ==; a group
     * whose coverType is "1" is the one TYPR_NEW_COVER selects.
     */
    public static final String TYPR_NEW_COVER = "1";
    /**
     * Nothing here restricts coverType to these three values, so a group with any other string is
     * selected by none of the constants.
     */
    public static final String TYPR_MISS_COVER = "-1";


    /**
     * With no initializer this stays null until setCoverList runs; the getter hands back this same
     * list, so changes a caller makes to it show up here.
     */
    private List<CoverListDTO> coverList;

    /**
     * Also null until set; getResult gives the stored object itself, not a copy.
     */
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public List<CoverListDTO> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<CoverListDTO> coverList) {
        this.coverList = coverList;
    }

    /**
     * Flat set of per-visit figures: identifiers, snow and noSnow counts for shelf layers, SKUs
     * and facings, their Increase deltas, cover rates and audit fields, all as text.
     */
    public static class ResultDTO {
        /**
         * identifyResultId : 1
         * visitId : 123123
         * shopId : shopId
         * shopName : 店
         * pictureGatherId : 1
         * productCover	 : 122
         * productDistributed	 : 50.05
         * mainShelf : 2
         * 明眼状态的数据
         * mainShelfIncrease : 1
         * snowFacing : 3
         * snowFacingIncrease : 1
         * snowSku : 1
         * snowSkuIncrease : 1
         * snowNewCover : 1        雪花新产品商品覆盖	
         * snowMissingCover : 1    雪花商品缺失覆盖
         */

        //对应的id
        private String identifyResultId;
        /**
         * visitId, shopId and shopName are plain Strings with no link to the same-named fields of
         * ResultDataListDTO; nothing here checks that they agree.
         */
        private String visitId;
        private String shopId;
        private String shopName;//	图片详情中的门店名称
        private String pictureGatherId;//对应的visitid

        /**
         * 产品覆盖率
         */
        private String productCover;

        /**
         * 商品覆盖率
         */
        private String productDistributed;

        /**
         * 雪花产品层数
         */
        private String mainShelf;

        /**
         * 无雪花产品层数
         */
        private String noSnowMainShelf;

        /**
         * 雪花规格数量
         */
        private String snowSku;

        /**
         * 陈列面
         */
        private String snowFacing;

        /**
         * 无雪花规格数量
         */
        private String noSnowSku;

        /**
         * 无陈列面
         */
        private String noSnowFacing;


        /**
         * Audit fields pass through as text; no format is parsed or enforced, so whatever date
         * layout the sender uses reaches the caller unchanged.
         */
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;

        /**
         * Each Increase field sits beside its base count (mainShelf, snowFacing, snowSku and their
         * noSnow forms) but is stored independently; no accessor adds, subtracts or checks one
         * against the other.
         */
        private String mainShelfIncrease;//	明眼雪花产品层数增量

        private String noSnowMainShelfIncrease;//	明眼无雪花产品层数增量

        private String snowFacingIncrease;//	明眼陈列面增量

        private String noSnowFacingIncrease;//	明眼无雪花陈列面增量

        private String snowSkuIncrease;//	明眼雪花规格数量增量

        private String noSnowSkuIncrease;//	明眼无雪花规格数量增量

        /**
         * The four cover fields come in snow and noSnow pairs for new and missing cover and relate
         * to the TYPR_NEW_COVER and TYPR_MISS_COVER groups in coverList only by name; productCover
         * has no noSnow twin.
         */
        private String snowNewCover;//	魔眼的雪花新品覆盖率

        private String noSnowNewCover;//	明眼的无雪花新品覆盖率

        private String snowMissingCover;//	魔眼的雪花缺失覆盖率

        private String noSnowMissingCover;//	明眼的无雪花缺失覆盖率


        /**
         * identifyResultId and pictureGatherId are independent Strings; the accessors neither
         * parse them nor link them to visitId.
         */
        public String getIdentifyResultId() {
            return identifyResultId;
        }

        public void setIdentifyResultId(String identifyResultId) {
            this.identifyResultId = identifyResultId;
        }

        public String getPictureGatherId() {
            return pictureGatherId;
        }

        public void setPictureGatherId(String pictureGatherId) {
            this.pictureGatherId = pictureGatherId;
        }

        /**
         * Rates come back as the text received, so a caller must handle null and empty values
         * before Double.parseDouble, which throws on both.
         */
        public String getProductCover() {
            return productCover;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }

        /**
         * productDistributed is likewise text; "50.05" parsed as a double gives 50.05, and this
         * code does not fix whether that is a percent or a fraction.
         */
        public String getProductDistributed() {
            return productDistributed;
        }

        public void setProductDistributed(String productDistributed) {
            this.productDistributed = productDistributed;
        }

        public String getMainShelf() {
            return mainShelf;
        }

        public void setMainShelf(String mainShelf) {
            this.mainShelf = mainShelf;
        }

        public String getNoSnowMainShelf() {
            return noSnowMainShelf;
        }

        public void setNoSnowMainShelf(String noSnowMainShelf) {
            this.noSnowMainShelf = noSnowMainShelf;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getMainShelfIncrease() {
            return mainShelfIncrease;
        }

        public void setMainShelfIncrease(String mainShelfIncrease) {
            this.mainShelfIncrease = mainShelfIncrease;
        }

        public String getNoSnowMainShelfIncrease() {
            return noSnowMainShelfIncrease;
        }

        public void setNoSnowMainShelfIncrease(String noSnowMainShelfIncrease) {
            this.noSnowMainShelfIncrease = noSnowMainShelfIncrease;
        }

        public String getSnowFacing() {
            return snowFacing;
        }

        public void setSnowFacing(String snowFacing) {
            this.snowFacing = snowFacing;
        }

        public String getSnowFacingIncrease() {
            return snowFacingIncrease;
        }

        public void setSnowFacingIncrease(String snowFacingIncrease) {
            this.snowFacingIncrease = snowFacingIncrease;
        }

        public String getSnowSku() {
            return snowSku;
        }

        public void setSnowSku(String snowSku) {
            this.snowSku = snowSku;
        }

        public String getSnowSkuIncrease() {
            return snowSkuIncrease;
        }

        public void setSnowSkuIncrease(String snowSkuIncrease) {
            this.snowSkuIncrease = snowSkuIncrease;
        }

        public String getSnowNewCover() {
            return snowNewCover;
        }

        public void setSnowNewCover(String snowNewCover) {
            this.snowNewCover = snowNewCover;
        }

        public String getSnowMissingCover() {
            return snowMissingCover;
        }

        public void setSnowMissingCover(String snowMissingCover) {
            this.snowMissingCover = snowMissingCover;
        }

        public String getNoSnowFacing() {
            return noSnowFacing;
        }

        public void setNoSnowFacing(String noSnowFacing) {
            this.noSnowFacing = noSnowFacing;
        }

        public String getNoSnowFacingIncrease() {
            return noSnowFacingIncrease;
        }

        public void setNoSnowFacingIncrease(String noSnowFacingIncrease) {
            this.noSnowFacingIncrease = noSnowFacingIncrease;
        }

        public String getNoSnowSku() {
            return noSnowSku;
        }

        public void setNoSnowSku(String noSnowSku) {
            this.noSnowSku = noSnowSku;
        }

        public String getNoSnowSkuIncrease() {
            return noSnowSkuIncrease;
        }

        public void setNoSnowSkuIncrease(String noSnowSkuIncrease) {
            this.noSnowSkuIncrease = noSnowSkuIncrease;
        }

        public String getNoSnowNewCover() {
            return noSnowNewCover;
        }

        public void setNoSnowNewCover(String noSnowNewCover) {
            this.noSnowNewCover = noSnowNewCover;
        }

        public String getNoSnowMissingCover() {
            return noSnowMissingCover;
        }

        public void setNoSnowMissingCover(String noSnowMissingCover) {
            this.noSnowMissingCover = noSnowMissingCover;
        }

        public String getVisitId() {
            return visitId;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    /**
     * One group of product rows for a single coverType, with two summary counts whose meaning
     * changes with that type, as their field comments lay out.
     */
    public static class CoverListDTO {
        /**
         * coverType : 0
         * resultDataList : [{"traxSkuCode":"1","brand":"1","crmProductNo":"1","crmProductName":"1","facingCount":1,"facingCountChange":1,"layerCount":1,"layer":"1","status":"1","createBy":"创建人","createTime":"2021-01-01 0:0:0","updateBy":"更新人","updateTime":"2021-01-01 0:0:0"}]
         */

        private String coverType;//类型
        /**
         * 商品覆盖率时为雪花商品数量 新品覆盖率时为雪花新品数量  缺失覆盖率时为缺失商品数量
         */
        private String snowChangeCount;

        /**
         * 商品覆盖率时为无雪花陈列面数量 新品覆盖率时为无雪花科事昂品数量 缺失覆盖率时为无雪花缺失陈列面数量
         */
        private String noSnowChangeCount;

        /**
         * Null until set and returned by reference; an empty list and a missing one are different
         * states that callers have to handle separately.
         */
        private List<ResultDataListDTO> resultDataList;

        /**
         * Compare the result with the TYPR_ constants of RespAiReport using equals; the field
         * holds exactly the string received.
         */
        public String getCoverType() {
            return coverType;
        }

        public void setCoverType(String coverType) {
            this.coverType = coverType;
        }

        /**
         * Both change counts are Strings, so a caller wanting arithmetic parses them first;
         * nothing here relates them to the size of resultDataList.
         */
        public String getSnowChangeCount() {
            return snowChangeCount;
        }

        public void setSnowChangeCount(String snowChangeCount) {
            this.snowChangeCount = snowChangeCount;
        }

        public String getNoSnowChangeCount() {
            return noSnowChangeCount;
        }

        public void setNoSnowChangeCount(String noSnowChangeCount) {
            this.noSnowChangeCount = noSnowChangeCount;
        }

        /**
         * getResultDataList returns the stored list itself, so sorting or filtering it in place
         * changes what later readers of this DTO see.
         */
        public List<ResultDataListDTO> getResultDataList() {
            return resultDataList;
        }

        public void setResultDataList(List<ResultDataListDTO> resultDataList) {
            this.resultDataList = resultDataList;
        }

        /**
         * One detected product row: identifiers, scene fields, product codes and names, facing and
         * layer counts, a status flag, audit fields and its own coverType.
         */
        public static class ResultDataListDTO {
            /**
             * traxSkuCode : 1
             * brand : 1
             * crmProductNo : 1
             * crmProductName : 1
             * facingCount : 1
             * facingCountChange : 1
             * layerCount : 1
             * layer : 1
             * status : 1
             * createBy : 创建人
             * createTime : 2021-01-01 0:0:0
             * updateBy : 更新人
             * updateTime : 2021-01-01 0:0:0
             */

            //对应的id
            private String identifyResultDataId;
            private String identifyResultSceneId;

            /**
             * 0 warehouser
             * 1 produce
             */
            private String type;
            //场景类型0 visi 1 reach
            private String sceneType;

            /**
             * isSnow is a String, not a boolean, so a check must compare text; this code fixes no
             * values for it.
             */
            private String isSnow;
            /**
             * sceneSeq is text, so a plain string order puts "10" before "9"; parse it first to
             * order rows numerically.
             */
            private String sceneSeq;

            /**
             * These accessors come before the productName and productNo declarations further down;
             * Java lets a method use a field declared later in the class.
             */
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

            /**
             * productName and productNo sit beside crmProductName and crmProductNo as separate
             * fields; no accessor copies values or falls back between the two pairs.
             */
            private String productName;
            private String productNo;

            private String visitId;
            /**
             * traxSkuCode and brand are plain text; the sample above puts "1" in both, and nothing
             * here checks their form.
             */
            private String traxSkuCode;
            private String brand;
            //商品编码
            private String crmProductNo;
            //商品名称
            private String crmProductName;
            //场景照数量
            private String facingCount;
            //1	明眼陈列面量
            private String facingCountChange;
            //1	明眼层数量
            private String layerCount;
            //层id列表
            private String layer;
            //状态0缺失,1正常
            private String status;
            /**
             * Audit fields as in ResultDTO: stored text with no parsing.
             */
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;


            /**
             * This coverType is the row's own value, separate from the enclosing
             * CoverListDTO.coverType; nothing here keeps them equal, so code reading it should not
             * assume they match.
             */
            private String coverType;

            public String getIdentifyResultDataId() {
                return identifyResultDataId;
            }

            public void setIdentifyResultDataId(String identifyResultDataId) {
                this.identifyResultDataId = identifyResultDataId;
            }

            public String getIdentifyResultSceneId() {
                return identifyResultSceneId;
            }

            public void setIdentifyResultSceneId(String identifyResultSceneId) {
                this.identifyResultSceneId = identifyResultSceneId;
            }

            public String getVisitId() {
                return visitId;
            }

            public void setVisitId(String visitId) {
                this.visitId = visitId;
            }

            public String getSceneType() {
                return sceneType;
            }

            public void setSceneType(String sceneType) {
                this.sceneType = sceneType;
            }

            public String getSceneSeq() {
                return sceneSeq;
            }

            public void setSceneSeq(String sceneSeq) {
                this.sceneSeq = sceneSeq;
            }

            public String getIsSnow() {
                return isSnow;
            }

            public void setIsSnow(String isSnow) {
                this.isSnow = isSnow;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getTraxSkuCode() {
                return traxSkuCode;
            }

            public void setTraxSkuCode(String traxSkuCode) {
                this.traxSkuCode = traxSkuCode;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getCrmProductName() {
                return crmProductName;
            }

            public void setCrmProductName(String crmProductName) {
                this.crmProductName = crmProductName;
            }

            public String getCrmProductNo() {
                return crmProductNo;
            }

            public void setCrmProductNo(String crmProductNo) {
                this.crmProductNo = crmProductNo;
            }

            /**
             * Counts such as facingCount, facingCountChange and layerCount are returned as text
             * even though the sample shows them as numbers, so code must parse them before doing
             * arithmetic.
             */
            public String getFacingCount() {
                return facingCount;
            }

            public void setFacingCount(String facingCount) {
                this.facingCount = facingCount;
            }

            public String getFacingCountChange() {
                return facingCountChange;
            }

            public void setFacingCountChange(String facingCountChange) {
                this.facingCountChange = facingCountChange;
            }

            public String getLayerCount() {
                return layerCount;
            }

            public void setLayerCount(String layerCount) {
                this.layerCount = layerCount;
            }

            /**
             * layer is one String though its field comment calls it a list of layer ids; nothing
             * here splits it, so any separator handling falls to the caller.
             */
            public String getLayer() {
                return layer;
            }

            public void setLayer(String layer) {
                this.layer = layer;
            }

            /**
             * status holds the text from the data; its field comment names "0" and "1", but any
             * string is accepted.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCoverType() {
                return coverType;
            }

            public void setCoverType(String coverType) {
                this.coverType = coverType;
            }
        }
    }
}
