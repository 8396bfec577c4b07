/*
 * Plain data holder for one SKU entry: an approval record id, two codes, a spec name and five
 * image strings, each reached through a getter and setter with no checks or conversion.
 */
package com.zalderio.snowbeer.app.trax.resp;

/**
 * 增加sku
 */

public class RespIncreaseSkuRepeat {

   //SKU审批记录ID
    private Long approvalId;
    /**
     * Boxed Integer, so an entry can arrive without it, and callers must handle null before
     * unboxing; approvalId is a boxed Long and can be null in the same way.
     */
    private Integer uniqueCode;
    private String barCode;// 条形码
    private String packingCode;// 箱码
    private String shortName;// 规格型号
    private String frontImg;// 正面
    /**
     * Multi-view image, kept apart from the four single-side images that follow.
     */
    private String polyhedralImg;// 多面
    private String backImg;// 背面
    /**
     * side1Img and side2Img carry the same label but are two separate images with independent
     * setters.
     */
    private String side1Img;// 侧面
    private String side2Img;// 侧面

    /**
     * Getters return exactly what the setters stored; no defaults are filled in.
     */
    public Long getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(Long approvalId) {
        this.approvalId = approvalId;
    }

    public Integer getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(Integer uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getPackingCode() {
        return packingCode;
    }

    public void setPackingCode(String packingCode) {
        this.packingCode = packingCode;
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

    public String getPolyhedralImg() {
        return polyhedralImg;
    }

    public void setPolyhedralImg(String polyhedralImg) {
        this.polyhedralImg = polyhedralImg;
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
}
