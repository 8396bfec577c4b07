/*
 * Adapter item-binding callback that keeps a fragment, a price entity, a row holder and four text
 * views from when it was built, and hands them, together with each row being bound, to a static
 * handler on StockFragmentNew.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;

// Forwards item conversion to the handler in StockFragmentNew.
public final class StockFragmentNewItemConvertListener implements CommonAdapter.OnItemConvertable {
    private final StockFragmentNew fragment;
    private final PriceExecEntity entity;
    private final BaseViewHolder holder;
    private final TextView view;
    private final TextView view1;
    private final TextView view2;
    private final TextView view3;

    public StockFragmentNewItemConvertListener(StockFragmentNew sfn, PriceExecEntity entity,
                                    BaseViewHolder holder, TextView view,
                                    TextView view1, TextView view2, TextView view3) {
        this.fragment = sfn;
        this.entity = entity;
        this.holder = holder;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Two holders reach the handler: this.holder was captured at construction, while the holder
     * parameter is the row being bound now. The item is cast to ItemBean, so an item of another
     * type throws ClassCastException.
     */
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        StockFragmentNew._lambda$null$12(fragment, entity, this.holder, view, view1, view2, view3, holder, (ItemBean) item);
    }
}
