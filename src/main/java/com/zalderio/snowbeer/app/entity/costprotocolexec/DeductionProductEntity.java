/*
 * One row of a deduction list that can also act as a header row: a multi-item RecyclerView adapter
 * reads getItemType to pick its layout, and title is filled only by the two-argument constructor
 * or setTitle. Amount and Count stay strings, so any arithmetic on them must parse them first.
 */
package com.zalderio.snowbeer.app.entity.costprotocolexec;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Has no no-argument constructor, so every instance must be created with an item type.
 */
public class DeductionProductEntity implements MultiItemEntity {

    public DeductionProductEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Used where a row needs a caption; the one-argument form leaves title null.
     */
    public DeductionProductEntity(int itemType, String title) {
        this.itemType =itemType;
        this.title = title;
    }

    private int itemType;
    private String title;

    private String ProductCD;
    private String ProductNm;
    private String Amount;
    private String Count;
    private String InvestNumber;
    private String InvestName;
    private String BusinessTypeName;
    private String DeductionReason;

    /**
     * Nested product code and name pairs, null until setProducts is called; they are separate from
     * this row's own ProductCD and ProductNm.
     */
    private List<Product> Products;

    public List<Product> getProducts() {
        return Products;
    }

    public void setProducts(List<Product> products) {
        Products = products;
    }

    /**
     * Holds only a code and name pair; both fields are null until set.
     */
    public static class Product{
        private String ProductCD;
        private String ProductNm;

        public String getProductCD() {
            return ProductCD;
        }

        public void setProductCD(String ProductCD) {
            this.ProductCD = ProductCD;
        }

        public String getProductNm() {
            return ProductNm;
        }

        public void setProductNm(String ProductNm) {
            this.ProductNm = ProductNm;
        }
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getInvestNumber() {
        return InvestNumber;
    }

    public void setInvestNumber(String investNumber) {
        InvestNumber = investNumber;
    }

    public String getInvestName() {
        return InvestName;
    }

    public void setInvestName(String investName) {
        InvestName = investName;
    }

    public String getBusinessTypeName() {
        return BusinessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        BusinessTypeName = businessTypeName;
    }

    public String getDeductionReason() {
        return DeductionReason;
    }

    public void setDeductionReason(String deductionReason) {
        DeductionReason = deductionReason;
    }

    public String getProductCD() {
        return ProductCD;
    }

    public void setProductCD(String ProductCD) {
        this.ProductCD = ProductCD;
    }

    public String getProductNm() {
        return ProductNm;
    }

    public void setProductNm(String ProductNm) {
        this.ProductNm = ProductNm;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    /**
     * Required by MultiItemEntity; returns the value from the constructor or setItemType
     * unchanged.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
