/*
 * Event with no data, so receivers react to its type alone.
 */
package com.zalderio.snowbeer.app.event;

/**
 * Function: 首页刷新
 */

public class MessageCountEvent {
    public MessageCountEvent() {
    }
}
