/*
 * Event carrying a list of TerminalinventoryEntity records and a type string, both final and set
 * once. toString prints the list through the list's own toString and prints the type inside single
 * quotes.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.TerminalinventoryEntity;

import java.util.List;

/**
 * Function:  终端新建库存
 */

public class InventoryProductEvent {

    public final List<TerminalinventoryEntity> message;

    public final String type;

    /**
     * 新建库存
     */
    public InventoryProductEvent(List<TerminalinventoryEntity> message, String type) {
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
