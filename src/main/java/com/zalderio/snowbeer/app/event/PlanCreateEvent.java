/*
 * Event carrying a list of TerminalEntity records and a type string, both final and set once in
 * the constructor.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.db.entity.TerminalEntity;

import java.util.List;

/**
 * Function: 计划新建
 */

public class PlanCreateEvent {

    public final List<TerminalEntity> message;

    public final String type;

    /**
     * 计划新建
     */
    public PlanCreateEvent(List<TerminalEntity> message, String type) {
        this.message = message;
        this.type = type;
    }

}
