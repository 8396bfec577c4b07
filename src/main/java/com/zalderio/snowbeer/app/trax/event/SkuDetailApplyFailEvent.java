package com.zalderio.snowbeer.app.trax.event;

/**
 * <p>Des: SKU效验</p>.
 */

public class SkuDetailApplyFailEvent {

}
