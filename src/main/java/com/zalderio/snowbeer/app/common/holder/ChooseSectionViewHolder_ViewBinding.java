/*
 * Binds the nine annotated view fields of ChooseSectionViewHolder from its inflated layout by id,
 * and unbind sets them back to null. The constructor looks each view up as required, so a missing
 * id or a wrong view type fails at bind time, with the quoted field name in the error. unbind may
 * run only once; a second call throws IllegalStateException.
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

public class ChooseSectionViewHolder_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ChooseSectionViewHolder target;


    @UiThread
    public ChooseSectionViewHolder_ViewBinding(ChooseSectionViewHolder target, View source) {
        this.target = target;

        target.tvOneType = Utils.findRequiredViewAsType(source, R.id.tv_one_type, "field 'tvOneType'", TextView.class);
        target.tvTwoType = Utils.findRequiredViewAsType(source, R.id.tv_two_type, "field 'tvTwoType'", TextView.class);
        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", RecyclerView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", RecyclerView.class);
        target.lvArea = Utils.findRequiredViewAsType(source, R.id.lv_area, "field 'lvArea'", RecyclerView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.llSteer = Utils.findRequiredViewAsType(source, R.id.ll_steer, "field 'llSteer'", LinearLayout.class);
        target.cbAllArea = Utils.findRequiredViewAsType(source, R.id.cb_all_area, "field 'cbAllArea'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind hits the check above.
        this.target = null;

        target.tvOneType = null;
        target.tvTwoType = null;
        target.lvLeft = null;
        target.lvRight = null;
        target.lvArea = null;
        target.tvCancle = null;
        target.tvSure = null;
        target.llSteer = null;
        target.cbAllArea = null;
    }
}
