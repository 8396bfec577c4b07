/*
 * Holds one TraxImageEntity in a public final field, fixed after construction.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.entity.TraxImageEntity;

/**
 * 拍照
 */
public class TraxTakePhotoEvent {

    public final TraxImageEntity mEntity;

    public TraxTakePhotoEvent(TraxImageEntity entity) {
        mEntity = entity;
    }


}
