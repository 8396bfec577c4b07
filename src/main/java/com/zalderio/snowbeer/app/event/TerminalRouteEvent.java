/*
 * Carries one visit route entity in a public field that can be replaced after construction.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;

public class TerminalRouteEvent {
    public VisitRouteEntity mVisitRouteEntity;

    public TerminalRouteEvent(VisitRouteEntity visitRouteEntity) {
        mVisitRouteEntity = visitRouteEntity;
    }
}
