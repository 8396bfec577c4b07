/*
 * Carries a type string and the search text, both final and set only by the constructor.
 */
package com.zalderio.snowbeer.app.event.order;

/**
 * 二批下单搜索功能事件
 */

public class SelectGoodsSearchEvent {

    public final String type;

    public final String text;

    public SelectGoodsSearchEvent(String type, String text) {
        this.type = type;
        this.text = text;
    }

}
