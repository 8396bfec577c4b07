/*
 * Carries one int order value in a public field that can still be changed.
 */
package com.zalderio.snowbeer.app.event;

public class TerminalRouteOrderEvent {
    public int order;

    public TerminalRouteOrderEvent(int order) {
        this.order = order;
    }
}
