/*
 * Binds the map screen's views to fields of TerminalCheckOnlineMapFragment2 and sends clicks from
 * six of them to its single onViewClicked handler, in the ButterKnife style. Each clickable view
 * is also kept in a field of this binding so unbind can remove its listener; the other views are
 * only assigned. Required lookups throw if an id is missing or has the wrong type. unbind clears
 * the fragment's fields, then the listeners, and may run only once.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalderio.snowbeer.app.R;

public class TerminalCheckOnlineMapFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; null after unbind, which makes a second unbind throw.
     */
    private TerminalCheckOnlineMapFragment2 target;

    /**
     * Raw clickable views, kept apart from the fragment's fields so their listeners can still be
     * removed after those fields are nulled.
     */
    private View btnTerminalDetailsView;
    private View btnStartNavigationView;
    private View btnVisitHistoryView;
    private View btnStartVisitView;
    private View imvCloseView;
    private View btnLocationView;

    @UiThread
    public TerminalCheckOnlineMapFragment2_ViewBinding(TerminalCheckOnlineMapFragment2 target, View source) {
        this.target = target;

        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTypeChoose = Utils.findRequiredViewAsType(source, R.id.tv_type_choose, "field 'tvTypeChoose'", TextView.class);
        target.imvType = Utils.findRequiredViewAsType(source, R.id.imvType, "field 'imvType'", ImageView.class);
        target.tvPlanAdress = Utils.findRequiredViewAsType(source, R.id.tv_plan_adress, "field 'tvPlanAdress'", TextView.class);
        target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        // view is reused for each clickable view: findRequiredView fetches it once, and the same
        // object is cast into the field and given the listener. The text names both the field and
        // the method for the error message.
        View view = Utils.findRequiredView(source, R.id.btn_terminal_details, "field 'btnTerminalDetails' and method 'onViewClicked'");
        target.btnTerminalDetails = Utils.castView(view, R.id.btn_terminal_details, "field 'btnTerminalDetails'", TextView.class);
        btnTerminalDetailsView = view;
        // Drops repeat clicks that arrive before ButterKnife re-enables clicking, so a quick
        // double tap calls onViewClicked once; the clicked view is passed on so the handler can
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_navigation, "field 'btnStartNavigation' and method 'onViewClicked'");
        target.btnStartNavigation = Utils.castView(view, R.id.btn_start_navigation, "field 'btnStartNavigation'", TextView.class);
        btnStartNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_visit_history, "field 'btnVisitHistory' and method 'onViewClicked'");
        target.btnVisitHistory = Utils.castView(view, R.id.btn_visit_history, "field 'btnVisitHistory'", TextView.class);
        btnVisitHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_visit, "field 'btnStartVisit' and method 'onViewClicked'");
        target.btnStartVisit = Utils.castView(view, R.id.btn_start_visit, "field 'btnStartVisit'", TextView.class);
        btnStartVisitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llExpandBtns = Utils.findRequiredViewAsType(source, R.id.ll_expand_btns, "field 'llExpandBtns'", LinearLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imvClose, "field 'imvClose' and method 'onViewClicked'");
        target.imvClose = Utils.castView(view, R.id.imvClose, "field 'imvClose'", ImageView.class);
        imvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field and id names differ here (layoutBootom from layoutBootom2, and llAllType from
        // ll_type below), so renaming an id means changing this line.
        target.layoutBootom = Utils.findRequiredViewAsType(source, R.id.layoutBootom2, "field 'layoutBootom'", RelativeLayout.class);
        target.llAllType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llAllType'", LinearLayout.class);
        target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tvAllType, "field 'tvAllType'", TextView.class);
        target.llDefaultSort = Utils.findRequiredViewAsType(source, R.id.ll_default_sort, "field 'llDefaultSort'", LinearLayout.class);
        target.tvDefaultSort = Utils.findRequiredViewAsType(source, R.id.tvDefaultSort, "field 'tvDefaultSort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnLocation, "field 'btnLocation' and method 'onViewClicked'");
        // btnLocation is a plain View with no cast, so any view type with this id is accepted.
        target.btnLocation = view;
        btnLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TerminalCheckOnlineMapFragment2 target = this.target;
        // Reading and clearing target first makes a repeated unbind throw instead of running the
        // clearing steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.map = null;
        target.tvTitle = null;
        target.tvTypeChoose = null;
        target.imvType = null;
        target.tvPlanAdress = null;
        target.tvVisitTime = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.btnTerminalDetails = null;
        target.btnStartNavigation = null;
        target.btnVisitHistory = null;
        target.btnStartVisit = null;
        target.llExpandBtns = null;
        target.ivArrow = null;
        target.imvClose = null;
        target.layoutBootom = null;
        target.llAllType = null;
        target.tvAllType = null;
        target.llDefaultSort = null;
        target.tvDefaultSort = null;
        target.btnLocation = null;

        // Removing each listener drops the anonymous click handler, which holds the fragment, from
        // a view that may outlive this binding.
        btnTerminalDetailsView.setOnClickListener(null);
        btnTerminalDetailsView = null;
        btnStartNavigationView.setOnClickListener(null);
        btnStartNavigationView = null;
        btnVisitHistoryView.setOnClickListener(null);
        btnVisitHistoryView = null;
        btnStartVisitView.setOnClickListener(null);
        btnStartVisitView = null;
        imvCloseView.setOnClickListener(null);
        imvCloseView = null;
        btnLocationView.setOnClickListener(null);
        btnLocationView = null;
    }
}
