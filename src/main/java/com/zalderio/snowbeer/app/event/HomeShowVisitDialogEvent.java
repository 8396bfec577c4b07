/*
 * Event with no data, so its class alone identifies it to receivers.
 */
package com.zalderio.snowbeer.app.event;

public class HomeShowVisitDialogEvent {

    public HomeShowVisitDialogEvent() {
    }
}
