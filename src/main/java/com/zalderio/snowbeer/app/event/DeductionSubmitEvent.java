package com.zalderio.snowbeer.app.event;

/**
 * Function: 提成填写提交事件
 */

public class DeductionSubmitEvent {

}
