/*
 * Binds PerformEvaluationFragment's five text views and its ll_addproduct container, with no click
 * handlers. unbind clears all six fields, and a second unbind throws.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class PerformEvaluationFragment_ViewBinding implements Unbinder {
    private PerformEvaluationFragment target;

    @UiThread
    public PerformEvaluationFragment_ViewBinding(PerformEvaluationFragment target, View source) {
        // The layout must already be inflated into source, since every lookup below is required.
        this.target = target;

        target.tv_zx_type = Utils.findRequiredViewAsType(source, R.id.tv_zx_type, "field 'tv_zx_type'", TextView.class);
        target.tv_sw_money = Utils.findRequiredViewAsType(source, R.id.tv_sw_money, "field 'tv_sw_money'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // This is the only LinearLayout here, and its cast is checked against the inflated view,
        // so changing its type in the layout breaks binding.
        target.ll_addproduct = Utils.findRequiredViewAsType(source, R.id.ll_addproduct, "field 'll_addproduct'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformEvaluationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_zx_type = null;
        target.tv_sw_money = null;
        target.tv_money = null;
        target.tv_remark = null;
        target.tv_content = null;
        target.ll_addproduct = null;
    }
}
