package com.zalderio.snowbeer.app.event;

/**
 * Function: 终端进场
 */

public class IntoStoreColseEvent {

}
