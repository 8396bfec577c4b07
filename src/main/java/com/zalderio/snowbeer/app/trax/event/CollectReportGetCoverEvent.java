package com.zalderio.snowbeer.app.trax.event;

/**
 * <p>Des: 去取数据了</p>.
 */

public class CollectReportGetCoverEvent {

}
