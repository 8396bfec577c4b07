/*
 * Connects each annotated view field of ProceedsDetailFragment to its view in the inflated layout,
 * and later clears those links. The constructor runs when ButterKnife.bind is called in
 * onCreateView. unbind runs from onDestroyView through the Unbinder that bind returned. After
 * unbind every bound field is null until the next bind.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ProceedsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses its null value as the marker that
     * bindings were already cleared.
     */
    private ProceedsDetailFragment target;

    @UiThread
    public ProceedsDetailFragment_ViewBinding(ProceedsDetailFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id in source and casts it to the field's type.
        // findRequiredViewAsType throws if the id is absent, and the quoted field name goes into
        // its message.
        target.fProceedTvNum = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvNum, "field 'fProceedTvNum'", TextView.class);
        target.fProceedTvName = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvName, "field 'fProceedTvName'", TextView.class);
        target.fProceedTvYsPrice = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvYsPrice, "field 'fProceedTvYsPrice'", TextView.class);
        target.fProceedTvQkPrice = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvQkPrice, "field 'fProceedTvQkPrice'", TextView.class);
        target.itemProceedTvName = Utils.findRequiredViewAsType(source, R.id.item_proceed_tvName, "field 'itemProceedTvName'", TextView.class);
        target.itemProceedTvState = Utils.findRequiredViewAsType(source, R.id.item_proceed_tvState, "field 'itemProceedTvState'", TextView.class);
        target.itemProceedTvType = Utils.findRequiredViewAsType(source, R.id.item_proceed_tvType, "field 'itemProceedTvType'", TextView.class);
        target.iitemProceedTvPayType = Utils.findRequiredViewAsType(source, R.id.iitem_proceed_tvPayType, "field 'iitemProceedTvPayType'", TextView.class);
        target.itemProceedTvPrice = Utils.findRequiredViewAsType(source, R.id.item_proceed_tvPrice, "field 'itemProceedTvPrice'", TextView.class);
        target.itemProceedrTvTime = Utils.findRequiredViewAsType(source, R.id.item_proceedr_tvTime, "field 'itemProceedrTvTime'", TextView.class);
        target.iitemProceedLayoutBottom = Utils.findRequiredViewAsType(source, R.id.iitem_proceed_layoutBottom, "field 'iitemProceedLayoutBottom'", LinearLayout.class);
        target.itemProceedLayout = Utils.findRequiredViewAsType(source, R.id.item_proceed_layout, "field 'itemProceedLayout'", LinearLayout.class);
        target.fProceedPhoto = Utils.findRequiredViewAsType(source, R.id.f_proceed_photo, "field 'fProceedPhoto'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ProceedsDetailFragment target = this.target;
        // A second unbind throws instead of doing nothing, so each binding can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding stops referring to the fragment even though
        // the fragment object lives on.
        this.target = null;

        // Null fields let late callbacks in the fragment detect a destroyed view, as onSuccess
        // does with fProceedPhoto.
        target.fProceedTvNum = null;
        target.fProceedTvName = null;
        target.fProceedTvYsPrice = null;
        target.fProceedTvQkPrice = null;
        target.itemProceedTvName = null;
        target.itemProceedTvState = null;
        target.itemProceedTvType = null;
        target.iitemProceedTvPayType = null;
        target.itemProceedTvPrice = null;
        target.itemProceedrTvTime = null;
        target.iitemProceedLayoutBottom = null;
        target.itemProceedLayout = null;
        target.fProceedPhoto = null;
    }
}
