/*
 * Exposes its list of TraxImageGroupEntity as a public non-final field, so any holder can reassign
 * or modify it directly.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.TraxImageGroupEntity;

import java.util.List;

public class TraxSplicingTakePhotoEvent {

    public List<TraxImageGroupEntity> mTraxImageGroupEntities;

    public TraxSplicingTakePhotoEvent(List<TraxImageGroupEntity> traxImageGroupEntities) {
        mTraxImageGroupEntities = traxImageGroupEntities;
    }
}
