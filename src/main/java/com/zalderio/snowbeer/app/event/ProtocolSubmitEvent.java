package com.zalderio.snowbeer.app.event;

/**
 * Function: 提交事件
 */

public class ProtocolSubmitEvent {

}
