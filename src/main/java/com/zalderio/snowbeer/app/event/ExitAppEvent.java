/*
 * Event with no data. Its explicit constructor does nothing beyond creating the instance.
 */
package com.zalderio.snowbeer.app.event;

/**
 * Function: 退出系统
 */

public class ExitAppEvent {

    public ExitAppEvent() {
    }

}
