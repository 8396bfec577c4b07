package com.zalderio.snowbeer.app.event;

/**
 * 个人信息更新事件
 */

public class UserUpdateEvent {

}
