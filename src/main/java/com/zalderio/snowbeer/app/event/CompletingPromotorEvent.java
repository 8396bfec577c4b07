/*
 * Event carrying one ThisPromotorEntity in a final field that receivers can read but not reassign.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;

public class CompletingPromotorEvent {

    public final ThisPromotorEntity mThisPromotorEntity;

    public CompletingPromotorEvent(ThisPromotorEntity thisPromotorEntity) {
        mThisPromotorEntity = thisPromotorEntity;
    }
}
