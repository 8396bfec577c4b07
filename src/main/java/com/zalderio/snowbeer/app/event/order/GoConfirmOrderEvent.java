package com.zalderio.snowbeer.app.event.order;

/**
 * 提交订单成功通知closePage关掉页面
 */

public class GoConfirmOrderEvent {
}
