/*
 * Event holding a ProtocolUploadEntity field that stays null until it is assigned.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.ProtocolUploadEntity;

/**
 * Function: 消息内容事件
 */

public class ProtocolContentEvent {

    public ProtocolUploadEntity mProtocolUploadEntity;

}
