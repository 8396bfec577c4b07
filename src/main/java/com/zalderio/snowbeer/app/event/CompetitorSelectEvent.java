/*
 * Event carrying one selected BaseDataContentEntity in a mutable public field set by the
 * constructor.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;

public class CompetitorSelectEvent {

    public BaseDataEntity.BaseDataContentEntity mContentEntity;

    public CompetitorSelectEvent(BaseDataEntity.BaseDataContentEntity contentEntity) {
        mContentEntity = contentEntity;
    }
}
