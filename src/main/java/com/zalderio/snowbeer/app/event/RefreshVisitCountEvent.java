package com.zalderio.snowbeer.app.event;

/**
 * 刷新拜访次数的事件
 */

public class RefreshVisitCountEvent {

}
