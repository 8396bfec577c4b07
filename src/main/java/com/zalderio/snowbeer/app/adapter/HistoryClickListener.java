/*
 * Click handler that stores an adapter, a row position, a visit entity, a string and a raw list
 * when it is built, and on each click passes all five and the clicked view to the static
 * VisitHistoryAdapter.onHistoryItemClick.
 */
package com.zalderio.snowbeer.app.adapter;

import android.view.View;

import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;

import java.util.List;

public final class HistoryClickListener implements View.OnClickListener {
    private final VisitHistoryAdapter adapter;
    private final int position;
    private final SaleMessageVisitEntity entity;
    private final String text;
    private final List list;

    public HistoryClickListener(VisitHistoryAdapter visitHistoryAdapter, int position, SaleMessageVisitEntity saleMessageVisitEntity, String text, List list) {
        this.adapter = visitHistoryAdapter;
        this.position = position;
        this.entity = saleMessageVisitEntity;
        this.text = text;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built, so a click reports that row index even
        // if the list has changed since.
        VisitHistoryAdapter.onHistoryItemClick(this.adapter, this.position, this.entity, this.text, this.list, view);
    }
}
