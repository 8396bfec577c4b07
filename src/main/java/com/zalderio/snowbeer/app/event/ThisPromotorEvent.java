/*
 * Wraps one ThisPromotorEntity in a final field that only the constructor sets.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;

public class ThisPromotorEvent {
    public final ThisPromotorEntity mThisPromotorEntity;

    public ThisPromotorEvent(ThisPromotorEntity thisPromotorEntity) {
        mThisPromotorEntity = thisPromotorEntity;
    }
}
