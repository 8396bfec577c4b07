package com.zalderio.snowbeer.app.entity.expensepolicy;

/**
 * Prices and the standard stay strings; nothing here parses or checks them as numbers.
 */
public class CompetitorProductEntity {
    /**
     * products
     * productcd  sku 编码 非空
     * productnm  名称
     * primeprice  出场价
     * retailprice 零售价
     * investstandard 投资标准
     */
    public String productcd,productnm,primeprice,retailprice,investstandard;
}
