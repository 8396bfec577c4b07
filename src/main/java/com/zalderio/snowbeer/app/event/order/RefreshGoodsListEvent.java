/*
 * An empty marker class whose type alone carries the meaning.
 */
package com.zalderio.snowbeer.app.event.order;

public class RefreshGoodsListEvent {

}
