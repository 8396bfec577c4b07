/*
 * Read-only description of one product that AI recognition found: its recognized name, the
 * matching CRM name and number, brand, counts, a flag and a status. Every value, counts included,
 * is a String that is filled through reflection.
 */
package com.zalderio.snowbeer.app.trax.req;

/**
 * AI识别出的单个产品
 */
public class AiResultProduct {

    private String productName;
    private String crmProductName;
    private String crmProductNo;
    private String brand;
    /**
     * Counts come as strings, so callers must parse them and handle null or non-numeric text
     * themselves.
     */
    private String facingCount;
    private String layerCount;
    /**
     * A String, not a boolean, so its values are whatever text the source sends.
     */
    private String isSnow;
    private String status;

    public String getProductName() {
        return productName;
    }

    public String getCrmProductName() {
        return crmProductName;
    }

    public String getCrmProductNo() {
        return crmProductNo;
    }

    public String getBrand() {
        return brand;
    }

    public String getFacingCount() {
        return facingCount;
    }

    public String getLayerCount() {
        return layerCount;
    }

    public String getIsSnow() {
        return isSnow;
    }

    public String getStatus() {
        return status;
    }
}
