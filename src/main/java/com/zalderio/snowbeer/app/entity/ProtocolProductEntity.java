/*
 * TYPE_SELL and TYPE_NOT_SELL are the string codes for issale, but the field itself is not
 * checked, and the counts are stored as text.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * <p>协议上传的产品</p>
 */

public class ProtocolProductEntity {
    public static final String TYPE_SELL = "1";
    public static final String TYPE_NOT_SELL = "0";

    public String productcd;
    public String productnm;
    public String predictsalecount;//预计销售数量 int
    public String issale;//1：可经营 0：不可经营
    public String actualsalecount;//实际销售数量 int
}
