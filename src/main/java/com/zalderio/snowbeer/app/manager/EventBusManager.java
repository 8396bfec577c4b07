package com.zalderio.snowbeer.app.manager;

/**
 * 事件总线管理器
 *
 */

public class EventBusManager {

}
