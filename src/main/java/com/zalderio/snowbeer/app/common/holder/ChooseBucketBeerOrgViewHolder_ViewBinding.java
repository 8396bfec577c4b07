/*
 * Binds ChooseBucketBeerOrgViewHolder's annotated fields: the constructor looks up each view by id
 * in the inflated content view and assigns it to the matching field, and unbind clears them again.
 * findRequiredViewAsType throws with a message naming the field when an id is missing or has the
 * wrong type, so the layout must contain all ten ids. The holder's ButterKnife.bind call creates
 * this object, and it has to run before the holder touches any bound field.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ChooseBucketBeerOrgViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; null once unbind has run.
     */
    private ChooseBucketBeerOrgViewHolder target;

    @UiThread
    public ChooseBucketBeerOrgViewHolder_ViewBinding(ChooseBucketBeerOrgViewHolder target, View source) {
        this.target = target;

        // Ids and fields pair by name, except lv_area, which fills rcvSalesOrg, and cb_all_area,
        // which fills cbThisSalesOrg.
        target.tvHeadType = Utils.findRequiredViewAsType(source, R.id.tv_head_type, "field 'tvHeadType'", TextView.class);
        target.tvOneType = Utils.findRequiredViewAsType(source, R.id.tv_one_type, "field 'tvOneType'", TextView.class);
        target.tvTwoType = Utils.findRequiredViewAsType(source, R.id.tv_two_type, "field 'tvTwoType'", TextView.class);
        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", RecyclerView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", RecyclerView.class);
        target.rcvSalesOrg = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'rcvSalesOrg'", RecyclerView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.llSteer = Utils.findRequiredViewAsType(source, R.id.ll_steer, "field 'llSteer'", LinearLayout.class);
        target.cbThisSalesOrg = Utils.findRequiredViewAsType(source, R.id.cb_all_area, "field 'cbThisSalesOrg'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseBucketBeerOrgViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls each field so the holder drops its view references; the holder using a field
        // afterwards throws NullPointerException.
        target.tvHeadType = null;
        target.tvOneType = null;
        target.tvTwoType = null;
        target.lvLeft = null;
        target.lvRight = null;
        target.rcvSalesOrg = null;
        target.tvCancle = null;
        target.tvSure = null;
        target.llSteer = null;
        target.cbThisSalesOrg = null;
    }
}
