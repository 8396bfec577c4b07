/*
 * Binds views from an inflated layout into the fields of NearbyTerminalFragment and sends clicks
 * on seven of them to its onViewClicked method, then undoes both on unbind. The constructor looks
 * up each view by id and casts it where the field has a narrower type. It also keeps a private
 * reference to every clickable view so that unbind can later detach that view's listener. unbind
 * is meant to run once after construction: it clears target, so a second call throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.nearbyterminal;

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

public class NearbyTerminalFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private NearbyTerminalFragment target;

    /**
     * References to the clickable views, held only for unbind: by the time listeners are removed,
     * the fragment's own fields have already been nulled and cannot be used to reach them.
     */
    private View btnTerminalDetailsView;
    private View btnStartNavigationView;
    private View btnVisitHistoryView;
    private View btnStartVisitView;
    private View imvCloseView;
    private View layoutFilterView;
    private View btnLocationView;

    @UiThread
    public NearbyTerminalFragment_ViewBinding(final NearbyTerminalFragment target, View source) {
        this.target = target;

        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.businessType = Utils.findRequiredViewAsType(source, R.id.business_type, "field 'businessType'", TextView.class);
        target.contractStatus = Utils.findRequiredViewAsType(source, R.id.contract_status, "field 'contractStatus'", TextView.class);
        target.agreementNull = Utils.findRequiredViewAsType(source, R.id.agreement_null, "field 'agreementNull'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTypeChoose = Utils.findRequiredViewAsType(source, R.id.tv_type_choose, "field 'tvTypeChoose'", TextView.class);
        target.imvType = Utils.findRequiredViewAsType(source, R.id.imvType, "field 'imvType'", ImageView.class);
        target.tvPlanAdress = Utils.findRequiredViewAsType(source, R.id.tv_plan_adress, "field 'tvPlanAdress'", TextView.class);
        target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        // Each clickable view takes four steps: find the raw view, cast it for the fragment field,
        // keep it in a private field, and attach a listener. All seven listeners call the same
        // onViewClicked, so that method must branch on the clicked view's id.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_terminal_details, "field 'btnTerminalDetails' and method 'onViewClicked'");
        target.btnTerminalDetails = Utils.castView(view, R.id.btn_terminal_details, "field 'btnTerminalDetails'", TextView.class);
        btnTerminalDetailsView = view;
        // Butterknife's DebouncingOnClickListener filters rapid repeat clicks before doClick
        // forwards the view to the fragment.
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
        // The remaining lookups are display-only views with no listener, so they need no private
        // reference.
        target.layoutBootom = Utils.findRequiredViewAsType(source, R.id.layoutBootom, "field 'layoutBootom'", RelativeLayout.class);
        target.tvXxyd = Utils.findRequiredViewAsType(source, R.id.tv_xxyd, "field 'tvXxyd'", TextView.class);
        target.tvSfgx = Utils.findRequiredViewAsType(source, R.id.tv_sfgx, "field 'tvSfgx'", TextView.class);
        target.tv_sfdw = Utils.findRequiredViewAsType(source, R.id.tv_sfdw, "field 'tv_sfdw'", TextView.class);
        target.tv_sfxyd = Utils.findRequiredViewAsType(source, R.id.tv_sfxyd, "field 'tv_sfxyd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutFilter, "field 'layoutFilter' and method 'onViewClicked'");
        target.layoutFilter = Utils.castView(view, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
        layoutFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLocation, "field 'btnLocation' and method 'onViewClicked'");
        // Assigned without castView, so this field takes the plain View that was found.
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
        // The target is read and cleared before any field is touched, so a second unbind fails at
        // the check instead of clearing the fields again.
        NearbyTerminalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling every bound field drops the fragment's references to the view hierarchy once
        // that hierarchy is being torn down.
        target.map = null;
        target.container = null;
        target.businessType = null;
        target.contractStatus = null;
        target.agreementNull = null;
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
        target.tvXxyd = null;
        target.tvSfgx = null;
        target.tv_sfdw = null;
        target.tv_sfxyd = null;
        target.layoutFilter = null;
        target.btnLocation = null;

        // Removing each listener stops later clicks from calling onViewClicked on a fragment whose
        // fields are now null; the view reference is dropped right after.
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
        layoutFilterView.setOnClickListener(null);
        layoutFilterView = null;
        btnLocationView.setOnClickListener(null);
        btnLocationView = null;
    }
}
