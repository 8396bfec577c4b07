package com.zalderio.snowbeer.app.event;

/**
 * Function: 清空终端事件
 */

public class ClearDbEvent {

}
