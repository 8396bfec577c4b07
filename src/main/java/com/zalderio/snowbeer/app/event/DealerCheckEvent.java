/*
 * Event carrying a type string. TYPE_FINISH is the only named value declared here.
 */
package com.zalderio.snowbeer.app.event;

public class DealerCheckEvent {

    public static final String TYPE_FINISH = "TYPE_FINISH";

    public final String type;

    public DealerCheckEvent(String type) {
        this.type = type;
    }
}
