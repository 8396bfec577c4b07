/*
 * Connects the fragment's annotated fields to views in the inflated layout and sets its click
 * handling. The constructor looks up each id in source and casts it to the field's type, failing
 * right there if a view is missing or of the wrong type. rl_1 and tv_look2 get debounced listeners
 * that forward to target.OnClick, and those views are kept so unbind can detach the listeners.
 * unbind clears the fields and the listeners, and a second call throws.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ReportAnalysisTabeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ReportAnalysisTabeFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View rl1View;
    private View tvLook2View;

    @UiThread
    public ReportAnalysisTabeFragment_ViewBinding(final ReportAnalysisTabeFragment target, View source) {
        this.target = target;

        target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
        target.tValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tValue1'", TextView.class);
        target.tUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tUnit1'", TextView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
        target.tValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tValue2'", TextView.class);
        target.tUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tUnit2'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
        target.tValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tValue3'", TextView.class);
        target.tUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tUnit3'", TextView.class);
        target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
        target.llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
        target.tValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tValue4'", TextView.class);
        target.tUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'tUnit4'", TextView.class);
        target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
        target.llLabel1 = Utils.findRequiredViewAsType(source, R.id.ll_label1, "field 'llLabel1'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
        View view;
        // Found as a plain View first because the same instance is stored in the field and also
        // gets the listener.
        view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl_1' and method 'OnClick'");
        target.rl_1 = Utils.castView(view, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
        rl1View = view;
        // The debouncing listener drops a second click that arrives before its posted re-enable
        // runs, so a quick double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'tvTitle2'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look2, "field 'tvLook2' and method 'OnClick'");
        target.tvLook2 = Utils.castView(view, R.id.tv_look2, "field 'tvLook2'", TextView.class);
        tvLook2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // All lookups go through source, so the order of these bindings does not matter.
        target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportAnalysisTabeFragment target = this.target;
        // Guards against a second unbind; clearing target right after makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding the old view tree after unbinding.
        target.llItem1 = null;
        target.tValue1 = null;
        target.tUnit1 = null;
        target.tv_title1 = null;
        target.llItem2 = null;
        target.tValue2 = null;
        target.tUnit2 = null;
        target.tv_title2 = null;
        target.llItem3 = null;
        target.tValue3 = null;
        target.tUnit3 = null;
        target.tv_title3 = null;
        target.llItem4 = null;
        target.tValue4 = null;
        target.tUnit4 = null;
        target.tv_title4 = null;
        target.llLabel1 = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvLook = null;
        target.rl_1 = null;
        target.rl_2 = null;
        target.tvTitle2 = null;
        target.tvContent2 = null;
        target.tvLook2 = null;
        target.ll_size = null;

        // Removing the listeners drops the anonymous listeners' hold on target before the view
        // references are cleared.
        rl1View.setOnClickListener(null);
        rl1View = null;
        tvLook2View.setOnClickListener(null);
        tvLook2View = null;
    }
}
