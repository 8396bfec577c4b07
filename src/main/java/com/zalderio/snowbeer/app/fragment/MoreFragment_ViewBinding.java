/*
 * Connects MoreFragment to the views inside source. It assigns the three bound fields and puts a
 * debouncing click listener on five views, each forwarding to target.onClick. Every view that gets
 * a listener is kept in its own field so that unbind can detach it later. unbind clears the fields
 * and the listeners, and a second call throws. The constructor is annotated to run on the UI
 * thread.
 */
package com.zalderio.snowbeer.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and the null also acts as the flag that bindings were already
     * cleared.
     */
    private MoreFragment target;

    /**
     * Each of these fields keeps one view that received a click listener, so that unbind can
     * remove that listener later.
     */
    private View view2131296327;
    private View view2131296858;
    private View view2131296611;
    private View view2131296841;
    private View view2131296599;

    @UiThread
    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source lacks the id, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_announcement, "field 'linearLayout' and method 'onClick'");
        // ll_announcement is both a field and a click target, so it is looked up once and then
        // cast to LinearLayout.
        target.linearLayout = Utils.castView(view, R.id.ll_announcement, "field 'linearLayout'", LinearLayout.class);
        view2131296611 = view;
        // The debouncing listener drops rapid repeat clicks and then passes the clicked view to
        // the single onClick, which picks the action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These two views have no click handler, so each is found and cast in a single call.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tvEdition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'onClick'");
        view2131296327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClick'");
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
        view2131296841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_cache, "method 'onClick'");
        view2131296599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MoreFragment target = this.target;
        // A second call to unbind fails at this point, because target was already set to null by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.tvAccount = null;
        target.tvEdition = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the fragment reachable.
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131296841.setOnClickListener(null);
        view2131296841 = null;
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
    }
}
