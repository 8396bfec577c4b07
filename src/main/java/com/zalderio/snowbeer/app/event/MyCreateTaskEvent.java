/*
 * Event carrying a message string. MSG_REFRESH is the named message value declared here.
 */
package com.zalderio.snowbeer.app.event;

public class MyCreateTaskEvent {

    public static String MSG_REFRESH = "MSG_REFRESH";

    public final String msg;

    public MyCreateTaskEvent(String msg) {
        this.msg = msg;
    }

}
