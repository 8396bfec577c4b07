/*
 * Plain record of price bounds for one product in a region. Every value, bounds included, is a
 * String, so callers must parse them before comparing.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * <p>特殊产品零售价</p>
 */

public class ProductPriceEntity {
    public String regioncd;
    public String productType;
    public String linecd;
    public String level1typecd;//:大类CD（最外层的大类)
    public String productcd;
    public String priceboxh;//:箱价上限
    public String priceboxl;//:箱价下限
    public String jdprice;//:京东零售价
    public String pricebottlel;//:瓶价区间下限
    public String pricebottleh;//:瓶价区间上限
    public String pricebagl;//:广东区间下限
    public String pricebagh;//:广东区间上限
}
