/*
 * Carries one price, read through its getter; unset, it reads 0.0.
 */
package com.zalderio.snowbeer.app.entity.order;

/**
 * 商品价格 (ywyPlaceOrderService.goodsPriceListsec)
 */
public class GoodsPriceEntity {

    private double price;

    public double getPrice() {
        return price;
    }
}
