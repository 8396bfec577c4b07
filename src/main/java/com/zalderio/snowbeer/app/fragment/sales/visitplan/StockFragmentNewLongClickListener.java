/*
 * Long-click listener that keeps a fragment, two holders, a price entity and four text views from
 * when it was built, and hands them with the clicked view to a static handler on StockFragmentNew.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;

// Forwards long clicks to the handler in StockFragmentNew.
public final class StockFragmentNewLongClickListener implements View.OnLongClickListener {
    private final StockFragmentNew fragment;
    private final BaseViewHolder holder;
    private final BaseViewHolder holder1;
    private final PriceExecEntity entity;
    private final TextView view;
    private final TextView view1;
    private final TextView view2;
    private final TextView view3;

    public StockFragmentNewLongClickListener(StockFragmentNew sfn, BaseViewHolder holder,
          BaseViewHolder holder1, PriceExecEntity entity, TextView view, TextView view1,
          TextView view2, TextView view3) {
        this.fragment = sfn;
        this.holder = holder;
        this.holder1 = holder1;
        this.entity = entity;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * The View parameter shadows the field of the same name, so this.view is the captured TextView
     * and the clicked view is passed last. The handler's boolean is returned unchanged, which
     * tells Android whether the long click was consumed.
     */
    @Override
    public final boolean onLongClick(View view) {
        return StockFragmentNew._lambda$null$10(fragment, holder, holder1, entity, this.view, view1, view2, view3, view);
    }
}
