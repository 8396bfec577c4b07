package com.zalderio.snowbeer.app.event;

/**
 * 提交成功的事件
 */
public class SubmitInStockEvent {
}
