/*
 * Plain mutable holder for one approval record: ten fields, each with a getter that returns it as
 * stored and a setter that replaces it, with no checks or conversions.
 */
package com.zalderio.snowbeer.app.trax.resp;

public class RespAIApprovalRecord {
    /**
     * Unlike the others, approvalId and uniqueCode are primitives, so an unset value reads as 0
     * rather than null, and a real zero can't be told from a missing one.
     */
    private long approvalId;
    private int uniqueCode;
    private String barCode;
    private String packingCode;
    private String shortName;
    /**
     * The image fields hold Strings only; nothing here loads or validates them.
     */
    private String frontImg;
    private String polyhedralImg;
    /**
     * Time, person and status are kept as raw Strings; callers parse or compare them themselves.
     */
    private String createTime;
    private String updatePerson;
    private String approvalStatus;

    public long getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(long approvalId) {
        this.approvalId = approvalId;
    }

    public int getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(int uniqueCode) {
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdatePerson() {
        return updatePerson;
    }

    public void setUpdatePerson(String updatePerson) {
        this.updatePerson = updatePerson;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
}
