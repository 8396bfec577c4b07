package com.zalderio.snowbeer.app.event;

/**
 * Function: 首页刷新
 */

public class FppkcEvent {

}
