/*
 * Event carrying one chosen BaseDataContentEntity. The public field is not final, so receivers may
 * reassign it.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;

public class BrandChooseEvent {

    public BaseDataEntity.BaseDataContentEntity mContentEntity;

    public BrandChooseEvent(BaseDataEntity.BaseDataContentEntity contentEntity) {
        mContentEntity = contentEntity;
    }
}
