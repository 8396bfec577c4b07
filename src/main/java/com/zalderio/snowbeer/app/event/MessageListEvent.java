/*
 * Event pairing a position with one of two record kinds. Each constructor fills either entity or
 * etScheduleBean and leaves the other null, so a receiver must check which one is set.
 * etScheduleBean is package-private and has no accessor in this class.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;

/**
 * Function: 消息列表事件
 */

public class MessageListEvent {

    private int positon;
    private SaleMessageVisitEntity entity;

    GZPromoterVisitEntity.EtScheduleBean etScheduleBean;

    public MessageListEvent(int positon, SaleMessageVisitEntity entity ) {
        this.positon = positon;
        this.entity = entity;
    }

    public MessageListEvent(int positon, GZPromoterVisitEntity.EtScheduleBean etScheduleBean ) {
        this.positon = positon;
        this.etScheduleBean = etScheduleBean;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public SaleMessageVisitEntity getEntity() {
        return entity;
    }

    public void setEntity(SaleMessageVisitEntity entity) {
        this.entity = entity;
    }
}
