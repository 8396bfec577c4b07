package com.zalderio.snowbeer.app.event;

/**
 * Function: 反馈提交事件
 */

public class FeedBackEvent {

}
