/*
 * A plain data holder for one SKU's check result: code, existence flag, facing count, check state
 * and two verdict flags, each with a getter and setter.
 */
package com.zalderio.snowbeer.app.trax.demo;

/**
 * 单个SKU
 */
public class SkuEntity {

    private String skuCode;//sku编码
    private int exist;//1:存在，0：不存在
    /**
     * Facing count stored as an int, so it defaults to 0 when never set.
     */
    private int facing;
    private int checkState;//0：未确认，1：检查验证不通过，2：检查验证通过
    /**
     * These boolean verdicts are kept apart from the numeric exist and checkState codes; nothing
     * in this class ties their values together.
     */
    private boolean facingVedict;
    private boolean existVerdict;

    public boolean isExistVerdict() {
        return existVerdict;
    }

    public void setExistVerdict(boolean existVerdict) {
        this.existVerdict = existVerdict;
    }

    public boolean isFacingVedict() {
        return facingVedict;
    }

    public void setFacingVedict(boolean facingVedict) {
        this.facingVedict = facingVedict;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
