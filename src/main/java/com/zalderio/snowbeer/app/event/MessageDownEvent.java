/*
 * Event pairing a position with a MessagedownEntity, exposed through getters and setters rather
 * than public fields. The position is stored without any range check, so it is only as valid as
 * the index the caller passed.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.offline.MessagedownEntity;

/**
 * Function: 下载事件
 */

public class MessageDownEvent {

    private int positon;
    private MessagedownEntity entity;

    public MessageDownEvent(int positon,MessagedownEntity entity ) {
        this.positon = positon;
        this.entity = entity;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public MessagedownEntity getEntity() {
        return entity;
    }

    public void setEntity(MessagedownEntity entity) {
        this.entity = entity;
    }
}
