/*
 * Binds WorkOrderInformationFragment's eleven text views and four LinearLayouts, and sends taps on
 * tv1, the only clickable view, to the fragment's OnClick method. The constructor sets fifteen
 * fields. unbind nulls all fifteen, removes tv1's listener and throws if it is called twice.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class WorkOrderInformationFragment_ViewBinding implements Unbinder {
    private WorkOrderInformationFragment target;
    /**
     * Reference to tv1, kept only so unbind can detach its click listener.
     */
    private View viewTv1;

    @UiThread
    public WorkOrderInformationFragment_ViewBinding(final WorkOrderInformationFragment target, View source) {
        this.target = target;

        View view;
        target.tv_energize_num = Utils.findRequiredViewAsType(source, R.id.tv_energize_num, "field 'tv_energize_num'", TextView.class);
        target.examine_type = Utils.findRequiredViewAsType(source, R.id.examine_type, "field 'examine_type'", TextView.class);
        target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", TextView.class);
        target.tv_submit_time = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tv_submit_time'", TextView.class);
        // tv1 is found once, then stored as a field and given the listener; its description names
        // both uses, so a missing id reports each one.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        viewTv1 = view;
        // The debouncing listener ignores repeated taps until the main thread re-enables clicks,
        // so a quick double tap on tv1 reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tv2 gets no listener; only tv1's taps reach OnClick.
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        target.ll_jc = Utils.findRequiredViewAsType(source, R.id.ll_jc, "field 'll_jc'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_jiancha = Utils.findRequiredViewAsType(source, R.id.tv_jiancha, "field 'tv_jiancha'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.ll_jc_man = Utils.findRequiredViewAsType(source, R.id.ll_jc_man, "field 'll_jc_man'", LinearLayout.class);
        target.ll_zxpg = Utils.findRequiredViewAsType(source, R.id.ll_zxpg, "field 'll_zxpg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_energize_num = null;
        target.examine_type = null;
        target.tv_man = null;
        target.tv_submit_time = null;
        target.tv1 = null;
        target.tv2 = null;
        target.ll_view = null;
        target.ll_jc = null;
        target.tv_time = null;
        target.tv_jiancha = null;
        target.tv_name = null;
        target.tv_type = null;
        target.tv_remark = null;
        target.ll_jc_man = null;
        target.ll_zxpg = null;

        // The listener is removed through the kept reference, because target.tv1 has already been
        // nulled above.
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
    }
}
