/*
 * Holds one product balance row: id, product code, dtcd, product name, balance and type. It is a
 * plain value object with two constructors and getters and setters. The two constants give string
 * values for type, but nothing here checks that type holds one of them.
 */
package com.zalderio.snowbeer.app.entity;

public class DealerInStockDownEntity {
    /**
     * Each constant's value equals its own name; compare it with type using equals, not ==, since
     * type may be a different String instance.
     */
    public static final String TYPE_SUPERVISION = "TYPE_SUPERVISION";
    public static final String TYPE_SALE_MANAGE = "TYPE_SALE_MANAGE";
    /**
     * id is a Long rather than a long, so it can be null; unboxing a null id into a long throws
     * NullPointerException.
     */
    private Long id;
    private String productcd;
    private String dtcd;
    private String productnm;
    private String balance;
    private String type;

    /**
     * Assigns every field exactly as given, with no null or format checks; balance stays a String,
     * so any numeric handling is left to the caller.
     */
    public DealerInStockDownEntity(Long id, String productcd, String dtcd, String productnm, String balance, String type) {
        this.id = id;
        this.productcd = productcd;
        this.dtcd = dtcd;
        this.productnm = productnm;
        this.balance = balance;
        this.type = type;
    }

    /**
     * Leaves every field null, including id.
     */
    public DealerInStockDownEntity() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
