/*
 * Wraps a list of terminal entities in one final field, keeping the same list reference the
 * constructor received.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.db.entity.TerminalEntity;

import java.util.List;

public class TerminalFilterEvent {
    public final List<TerminalEntity> mTerminalEntities;

    public TerminalFilterEvent(List<TerminalEntity> terminalEntities) {
        mTerminalEntities = terminalEntities;
    }
}
