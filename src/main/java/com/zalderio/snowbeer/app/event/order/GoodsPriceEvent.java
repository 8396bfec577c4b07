/*
 * Carries one final goods id string, which only the constructor sets.
 */
package com.zalderio.snowbeer.app.event.order;

/**
 * 刷新二批下单产品的价格
 */

public class GoodsPriceEvent {

    public final String goodsId;

    public GoodsPriceEvent(String goodsId ) {
        this.goodsId = goodsId;
    }


}
