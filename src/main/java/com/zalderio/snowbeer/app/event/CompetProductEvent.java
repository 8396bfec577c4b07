/*
 * Event carrying a list of TerminalManageThisProductEntity records and a type string, both final
 * and set once. toString prints the list through the list's own toString and prints the type
 * inside single quotes.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.TerminalManageThisProductEntity;

import java.util.List;

/**
 * Function:  促销产品
 */

public class CompetProductEvent {

    public final List<TerminalManageThisProductEntity> message;

    public final String type;

    /**
     * 新建促销产品
     */
    public CompetProductEvent(List<TerminalManageThisProductEntity> message, String type) {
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
