/*
 * Event carrying one BaseDataContentEntity in a final field that is fixed at construction.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;

public class BigSystemEvent {

    public final BaseDataEntity.BaseDataContentEntity mDataContentEntity;

    public BigSystemEvent(BaseDataEntity.BaseDataContentEntity dataContentEntity) {
        mDataContentEntity = dataContentEntity;
    }
}
