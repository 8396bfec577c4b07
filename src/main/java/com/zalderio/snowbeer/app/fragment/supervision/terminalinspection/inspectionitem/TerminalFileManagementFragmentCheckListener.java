/*
 * Adapts NewsTerminalSpinnerViewHolder's check-change callback to a static method of
 * TerminalFileManagementFragment. It holds the fragment, two TerminalFileEntity values and two
 * lists from construction, and passes them with the checked flag on each call.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import com.zalderio.snowbeer.app.common.holder.NewsTerminalSpinnerViewHolder;
import com.zalderio.snowbeer.app.entity.TerminalFileEntity;

import java.util.List;

public final class TerminalFileManagementFragmentCheckListener implements NewsTerminalSpinnerViewHolder.OnCheckChangeListener {
    private final TerminalFileManagementFragment fragment;
    private final TerminalFileEntity firstEntity;
    private final TerminalFileEntity secondEntity;
    /**
     * Raw List types; the element types are not fixed here.
     */
    private final List firstList;
    private final List secondList;

    public TerminalFileManagementFragmentCheckListener(TerminalFileManagementFragment terminalFileManagementFragment, TerminalFileEntity terminalFileEntity, TerminalFileEntity terminalFileEntity2, List list, List list2) {
        this.fragment = terminalFileManagementFragment;
        this.firstEntity = terminalFileEntity;
        this.secondEntity = terminalFileEntity2;
        this.firstList = list;
        this.secondList = list2;
    }

    @Override
    public final void check(boolean checked) {
        TerminalFileManagementFragment._lambda$init15s$7(this.fragment, this.firstEntity, this.secondEntity, this.firstList, this.secondList, checked);
    }
}
