/*
 * Carries one product's remaining stock at one dealer for a supervisor's stock check, with a full
 * constructor, an empty one, and a getter and setter per field.
 */
package com.zalderio.snowbeer.app.entity;

/**
 *
 *  @function Supervisor 检查经销商库存
 *
 */
public class SupervisionDealerStockEntity {
    /**
     * Boxed Long, so it is null until set; the no-arg constructor leaves it and every other field
     * null.
     */
    private Long id;
    private String productcd; // 商品编码
    private String dtcd;    // 经销商编码
    private String productnm; // 商品名称
    /**
     * Kept as a string, so nothing here parses or checks the amount.
     */
    private String balance;   // 余量

    public SupervisionDealerStockEntity(Long id, String productcd, String dtcd, String productnm, String balance) {
        this.id = id;
        this.productcd = productcd;
        this.dtcd = dtcd;
        this.productnm = productnm;
        this.balance = balance;
    }

    public SupervisionDealerStockEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductcd() {
        return productcd;
    }

    public void setProductcd(String productcd) {
        this.productcd = productcd;
    }

    public String getDtcd() {
        return dtcd;
    }

    public void setDtcd(String dtcd) {
        this.dtcd = dtcd;
    }

    public String getProductnm() {
        return productnm;
    }

    public void setProductnm(String productnm) {
        this.productnm = productnm;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
