/*
 * Binds DealerDetailFragment's view fields to views found by id under the inflated root, and
 * routes clicks on the start-visit view to the fragment's OnClick through a debouncing listener.
 * unbind reverses this: it clears the fields, detaches the listener, and accepts only one call.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class DealerDetailFragment_ViewBinding implements Unbinder {

    /**
     * Also serves as the cleared marker: it is null once unbind has run.
     */
    private DealerDetailFragment target;

    /**
     * Keeps the start-visit view so that unbind can remove its click listener after the fragment's
     * field is cleared.
     */
    private View                 view2131296756;

    @UiThread
    public DealerDetailFragment_ViewBinding(final DealerDetailFragment target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing from the layout, so the
        // layout and these ids must stay in step.
        target.fDealerDetailLayoutBase = Utils.findRequiredViewAsType(source, R.id.f_dealer_detail_layoutBase, "field 'fDealerDetailLayoutBase'", LinearLayout.class);
        target.fDealerDetailTvInvalid = Utils.findRequiredViewAsType(source, R.id.f_dealer_detail_tvInvalid, "field 'fDealerDetailTvInvalid'", TextView.class);
        target.fDealerDetailTvPass = Utils.findRequiredViewAsType(source, R.id.f_dealer_detail_tvPass, "field 'fDealerDetailTvPass'", TextView.class);
        target.layoutBootom = Utils.findRequiredViewAsType(source, R.id.f_dealer_detail_layoutBootom, "field 'layoutBootom'", LinearLayout.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.f_mainnews_layoutTop, "field 'layoutTop'", LinearLayout.class);
        // The start-visit view is looked up once and used both for the field and for the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.f_mainnews_tvStartVisit, "field 'startVisit' and method 'OnClick'");
        target.startVisit = Utils.castView(view, R.id.f_mainnews_tvStartVisit, "field 'startVisit'", TextView.class);
        view2131296756 = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // double tap starts the visit screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.fDealerDetailLayoutHouseAddress = Utils.findRequiredViewAsType(source, R.id.f_dealer_detail_layoutHouseAddress, "field 'fDealerDetailLayoutHouseAddress'", LinearLayout.class);
        target.fDealerDetailLayoutAttribute = Utils.findRequiredViewAsType(source, R.id.f_dealer_detail_layoutAttribute, "field 'fDealerDetailLayoutAttribute'", LinearLayout.class);
        target.fDealerDetailLayoutCar = Utils.findRequiredViewAsType(source, R.id.f_dealer_detail_layoutCar, "field 'fDealerDetailLayoutCar'", LinearLayout.class);
        target.fDealerDetailLayoutRemark = Utils.findRequiredViewAsType(source, R.id.f_dealer_detail_layoutRemark, "field 'fDealerDetailLayoutRemark'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.f_delear_layoutDealer, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealerDetailFragment target = this.target;
        // A second unbind fails here instead of silently touching a fragment that has already been
        // released.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.fDealerDetailLayoutBase = null;
        target.fDealerDetailTvInvalid = null;
        target.fDealerDetailTvPass = null;
        target.layoutBootom = null;
        target.layoutTop = null;
        target.startVisit = null;
        target.fDealerDetailLayoutHouseAddress = null;
        target.fDealerDetailLayoutAttribute = null;
        target.fDealerDetailLayoutCar = null;
        target.fDealerDetailLayoutRemark = null;
        target.mLlContent = null;

        view2131296756.setOnClickListener(null);
        view2131296756 = null;

    }
}
