/*
 * Binds a PlanAddTerminalFragment to its layout with the same ids, types and click wiring as the
 * binding for PlanAddTerminalFragment2, differing only in the target class. The constructor fills
 * twenty-three fragment fields from the root view it is given. It installs debounced listeners on
 * nine of those views, and each listener calls back into the fragment's onClick. Unbind reverses
 * this in a fixed order: it marks the binding as cleared, nulls the fragment's fields, then
 * detaches the listeners through the references kept here.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class PlanAddTerminalFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards. Its null state is the only
     * guard against unbinding twice.
     */
    private PlanAddTerminalFragment target;

    /**
     * These nine references are kept privately because the fragment's matching fields have already
     * been nulled when unbind needs to detach the listeners.
     */
    private View llMyTerminalView;
    private View llAllTypeView;
    private View llDefaultSortView;
    private View tvAllChooseView;
    private View tvShowChooseView;
    private View llShowChooseView;
    private View llAllChooseView;
    private View cbShowChooseView;
    private View cbAllChooseView;

    /**
     * Expected to run on the main thread, after the layout containing every id below has been
     * inflated under source.
     */
    @UiThread
    public PlanAddTerminalFragment_ViewBinding(final PlanAddTerminalFragment target, View source) {
        this.target = target;

        // Holds the current clickable view between lookup, cast, saving and listener setup.
        View view;
        // Throws IllegalStateException if R.id.refresh is absent or is not a SwipeRefreshLayout.
        // Every other required lookup below fails the same way, so a missing id fails binding
        // instead of leaving a null field.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        // The description names both the field and onClick, so that a failed lookup reports both
        // uses of the view.
        view = Utils.findRequiredView(source, R.id.ll_my_terminal, "field 'llMyTerminal' and method 'onClick'");
        // castView checks the found view against LinearLayout. A layout that puts another widget
        // under this id fails here with IllegalStateException.
        target.llMyTerminal = Utils.castView(view, R.id.ll_my_terminal, "field 'llMyTerminal'", LinearLayout.class);
        llMyTerminalView = view;
        // The debouncing listener ignores clicks that arrive before the main thread has handled a
        // later posted message, so rapid taps produce one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The fragment gets only the clicked view, so its onClick has to branch on which
                // of the nine views it is.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_type, "field 'llAllType' and method 'onClick'");
        target.llAllType = Utils.castView(view, R.id.ll_all_type, "field 'llAllType'", LinearLayout.class);
        llAllTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_default_sort, "field 'llDefaultSort' and method 'onClick'");
        target.llDefaultSort = Utils.castView(view, R.id.ll_default_sort, "field 'llDefaultSort'", LinearLayout.class);
        llDefaultSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views are only looked up. Any listener for the search field or button has to
        // come from the fragment itself.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onClick'");
        target.tvAllChoose = Utils.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
        tvAllChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_choose, "field 'tvShowChoose' and method 'onClick'");
        target.tvShowChoose = Utils.castView(view, R.id.tv_show_choose, "field 'tvShowChoose'", TextView.class);
        tvShowChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only text views, bound without listeners.
        target.planTerminalNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_terminal_num, "field 'planTerminalNum'", TextView.class);
        target.tvTerminalName = Utils.findRequiredViewAsType(source, R.id.tv_terminal_name, "field 'tvTerminalName'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_show_choose, "field 'llShowChoose' and method 'onClick'");
        target.llShowChoose = Utils.castView(view, R.id.ll_show_choose, "field 'llShowChoose'", LinearLayout.class);
        llShowChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_choose, "field 'llAllChoose' and method 'onClick'");
        target.llAllChoose = Utils.castView(view, R.id.ll_all_choose, "field 'llAllChoose'", LinearLayout.class);
        llAllChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // For a CheckBox the checked state has already flipped when this listener runs, so onClick
        // reads the new state.
        view = Utils.findRequiredView(source, R.id.cb_show_choose, "field 'cbShowChoose' and method 'onClick'");
        target.cbShowChoose = Utils.castView(view, R.id.cb_show_choose, "field 'cbShowChoose'", CheckBox.class);
        cbShowChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_all_choose, "field 'cbAllChoose' and method 'onClick'");
        target.cbAllChoose = Utils.castView(view, R.id.cb_all_choose, "field 'cbAllChoose'", CheckBox.class);
        cbAllChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to the end of the constructor, the views are bound as plain fields with no
        // click handling.
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
        // The field name differs from the id cb_choose, and this checkbox gets no listener here.
        target.cbChooseBase = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChooseBase'", CheckBox.class);
        target.tvChooseNum1Base = Utils.findRequiredViewAsType(source, R.id.tv_choose_num1, "field 'tvChooseNum1Base'", TextView.class);
        target.tvChooseNum2Base = Utils.findRequiredViewAsType(source, R.id.tv_choose_num2, "field 'tvChooseNum2Base'", TextView.class);
        target.tvChooseBase = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChooseBase'", TextView.class);
        target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    }

    /**
     * Subclasses overriding unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        PlanAddTerminalFragment target = this.target;
        // Unbinding twice throws, so the caller must keep track of whether this binding has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call is rejected even if a later step throws.
        this.target = null;

        // After these assignments the fragment holds no reference to the old views. Code that
        // reads them after unbind gets null.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.llMyTerminal = null;
        target.llAllType = null;
        target.llDefaultSort = null;
        target.editSearch = null;
        target.btnSearch = null;
        target.tvAllChoose = null;
        target.tvShowChoose = null;
        target.planTerminalNum = null;
        target.tvTerminalName = null;
        target.tvSort = null;
        target.llShowChoose = null;
        target.llAllChoose = null;
        target.cbShowChoose = null;
        target.cbAllChoose = null;
        target.ll_top = null;
        target.llBaseBottom = null;
        target.cbChooseBase = null;
        target.tvChooseNum1Base = null;
        target.tvChooseNum2Base = null;
        target.tvChooseBase = null;
        target.iv_clean = null;

        // The listeners are removed because each one captures the fragment, and a view that
        // outlives it would otherwise keep the fragment reachable. Each saved reference is then
        // dropped as well.
        llMyTerminalView.setOnClickListener(null);
        llMyTerminalView = null;
        llAllTypeView.setOnClickListener(null);
        llAllTypeView = null;
        llDefaultSortView.setOnClickListener(null);
        llDefaultSortView = null;
        tvAllChooseView.setOnClickListener(null);
        tvAllChooseView = null;
        tvShowChooseView.setOnClickListener(null);
        tvShowChooseView = null;
        llShowChooseView.setOnClickListener(null);
        llShowChooseView = null;
        llAllChooseView.setOnClickListener(null);
        llAllChooseView = null;
        cbShowChooseView.setOnClickListener(null);
        cbShowChooseView = null;
        cbAllChooseView.setOnClickListener(null);
        cbAllChooseView = null;
    }
}
