/*
 * Wraps a list of terminal entities; unlike the filter event, this field is not final and can be
 * reassigned later.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.db.entity.TerminalEntity;

import java.util.List;

public class TerminalSelectEvent {
    public List<TerminalEntity> mTerminalEntities;

    public TerminalSelectEvent(List<TerminalEntity> terminalEntities) {

        mTerminalEntities = terminalEntities;
    }
}
