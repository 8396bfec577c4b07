/*
 * Holds one result in four parts: a shop-level summary, a list of product cover rows, a list of
 * scenes each with its own product rows, and a list of report references. Values arrive only
 * through setters or, for cover rows, a constructor. Nothing is computed, validated or
 * cross-checked between the parts, so a summary count need not match the size of any list. Fields
 * start null apart from the two fromAi flags, and counts are held as text that readers must parse
 * before doing arithmetic.
 */
package com.zalderio.snowbeer.app.trax.resp;

import java.util.List;

/**
 * With no constructor declared, the implicit no-argument one leaves all four parts null, so
 * readers should null-check each list before iterating.
 */
public class RespAiResult {

    /**
     * A single summary object rather than a list, despite its type name; null until setResult is
     * called.
     */
    private ResultListEntity result;
    private List<ProductCoverEntity> productCoverList;
    private List<VividListEntity> vividList;
    /**
     * Each entry carries a response id together with its create time, url and terminal name, not a
     * bare id.
     */
    private List<ReportDateEntity> responseIds;

    public List<ReportDateEntity> getResponseIds() {
        return responseIds;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through here; passing null clears the field.
     */
    public void setResponseIds(List<ReportDateEntity> responseIds) {
        this.responseIds = responseIds;
    }

    /**
     * One report reference; createTime is kept as an unparsed String, so any sorting or date
     * arithmetic on it has to parse it first.
     */
    public static class ReportDateEntity {
        private String responseId;
        private String createTime;
        private String url;
        private String terminalName;

        public String getResponseId() {
            return responseId;
        }

        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTerminalName() {
            return terminalName;
        }

        public void setTerminalName(String terminalName) {
            this.terminalName = terminalName;
        }
    }

    public static class VividListEntity {

        // type: 0 = sku展示, 1 = 品牌展示
        public static final String TYPE_VIVID_SHOW_SKU = "0";
        public static final String TYPE_VIVID_SHOW_BRAND = "1";

        private String identifyResultSceneId;
        private String sceneName;
        private String sceneType;
        private String sceneSeq;
        private String sceneDesc;
        /**
         * A String rather than a boolean, so whatever encoding the filler uses is passed through
         * with no check.
         */
        private String isStandard;
        /**
         * Meant to hold TYPE_VIVID_SHOW_SKU or TYPE_VIVID_SHOW_BRAND, but any string or null is
         * accepted. Compare with TYPE_VIVID_SHOW_BRAND.equals(getType()), which returns false for
         * a null type instead of throwing, and never with == on strings.
         */
        private String type;
        /**
         * Product rows within this scene; null until setList is called, and the setter keeps the
         * caller's list without copying.
         */
        private List<ListDTO> list;

        public String getIdentifyResultSceneId() {
            return identifyResultSceneId;
        }

        public void setIdentifyResultSceneId(String identifyResultSceneId) {
            this.identifyResultSceneId = identifyResultSceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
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

        public String getSceneDesc() {
            return sceneDesc;
        }

        public void setSceneDesc(String sceneDesc) {
            this.sceneDesc = sceneDesc;
        }

        public String getIsStandard() {
            return isStandard;
        }

        public void setIsStandard(String isStandard) {
            this.isStandard = isStandard;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One product row inside a scene. It shares several field names with ProductCoverEntity
         * but has taskUp and lacks the CRM fields and isSnow; the two types are unrelated, so
         * converting between them means copying field by field.
         */
        public static class ListDTO {

            private String productName;
            private String productNo;
            private String facingCount;
            private String layer;
            private String indexOfLayer;
            private String countOfHigh;
            private String taskUp;
            private String brand;
            /**
             * Defaults to true, so a row built with the implicit constructor reports isFromAi()
             * true until setFromAi(false) is called. ProductCoverEntity defaults to false, but its
             * constructor always sets the flag.
             */
            private boolean isFromAi = true;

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

            public String getTaskUp() {
                return taskUp;
            }

            public void setTaskUp(String taskUp) {
                this.taskUp = taskUp;
            }


            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            /**
             * The getter and setter follow the boolean bean naming pattern, so bean-based tools
             * see a property called fromAi, not isFromAi.
             */
            public boolean isFromAi() {
                return isFromAi;
            }

            public void setFromAi(boolean fromAi) {
                isFromAi = fromAi;
            }
        }
    }

    /**
     * A product row with a snow flag and CRM product fields. Declaring the seven-argument
     * constructor removes Java's implicit no-argument one, so this type cannot be created without
     * those seven values.
     */
    public static class ProductCoverEntity {

        /**
         * These constants are int, unlike the String constants in VividListEntity. An Integer
         * compared with equals against the String "1" is always false, so match the constant's
         * type to the field being tested.
         */
        public static final int TYPE_THIS_PRODUCT = 1;//本品
        public static final int TYPE_COMPETITIVE_PRODUCT = 0;//竞品

        private String productName;
        private String productNo;
        private String crmProductName;

        private String crmProductNo;
        private String facingCount;
        private String layer;
        private String indexOfLayer;
        private String countOfHigh;
        /**
         * Nullable Integer rather than int: an expression such as getIsSnow() == TYPE_THIS_PRODUCT
         * unboxes the value and throws NullPointerException when it is null. With isSnow set to 1,
         * the same test is true.
         */
        private Integer isSnow;
        private String brand;
        private boolean isFromAi;

        /**
         * Arguments run brand, productName, productNo, facingCount, layer, unlike the field order,
         * and five of them are Strings, so swapped arguments still compile. crmProductName,
         * crmProductNo, indexOfLayer and countOfHigh stay null until their setters run.
         */
        public ProductCoverEntity(String brand, String productName, String productNo, String facingCount, String layer, Integer isSnow, boolean isFromAi) {
            this.brand = brand;
            this.productName = productName;
            this.productNo = productNo;
            this.facingCount = facingCount;
            this.layer = layer;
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

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public boolean isFromAi() {
            return isFromAi;
        }

        public void setFromAi(boolean fromAi) {
            isFromAi = fromAi;
        }
    }

    /**
     * Shop-level summary with every value as a String. The snow and noSnow pairs and their totals
     * are stored independently: with snowFacingCount "12" and noSnowFacingCount "3", nothing here
     * makes facingCount "15", and joining the two strings with + would give "123".
     */
    public static class ResultListEntity {

        private String shopId;
        private String shopName;
        private String productCover;
        private String productDistributed;
        private String mainShelf;
        private String noSnowMainShelf;
        private String snowProductCount;
        private String noSnowProductCount;
        private String productCount;
        private String snowFacingCount;
        private String noSnowFacingCount;
        private String facingCount;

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

        public String getProductCover() {
            return productCover;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }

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

        public String getProductCount() {
            return productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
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
    }

    public ResultListEntity getResult() {
        return result;
    }

    public void setResult(ResultListEntity result) {
        this.result = result;
    }

    public List<ProductCoverEntity> getProductCoverList() {
        return productCoverList;
    }

    /**
     * Keeps the given list by reference; entries the caller adds to it later appear in this
     * result.
     */
    public void setProductCoverList(List<ProductCoverEntity> productCoverList) {
        this.productCoverList = productCoverList;
    }

    public List<VividListEntity> getVividList() {
        return vividList;
    }

    /**
     * Same by-reference storage as setProductCoverList; a null argument leaves vividList null for
     * readers.
     */
    public void setVividList(List<VividListEntity> vividList) {
        this.vividList = vividList;
    }
}
