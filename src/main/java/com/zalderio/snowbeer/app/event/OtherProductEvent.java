/*
 * Event carrying a list of TerminalManageOtherProductEntity records and a type string, both final
 * and set once. toString prints the list through the list's own toString and prints the type
 * inside single quotes.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.TerminalManageOtherProductEntity;

import java.util.List;

/**
 * Function:  竞品
 */

public class OtherProductEvent {

    public final List<TerminalManageOtherProductEntity> message;

    public final String type;

    /**
     * 新建竞品
     */
    public OtherProductEvent(List<TerminalManageOtherProductEntity> message, String type) {
        this.message = message;
        this.type = type;
    }

    @Override
    public String toString() {
        return "PriceExcEvent{" +
                "message=" + message +
                ", type='" + type + '\'' +
                '}';
    }
}
