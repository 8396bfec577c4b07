/*
 * Binds the views of a map-based layout to fields of TerminalNearSupervisorMapFragment2 and routes
 * clicks on seven of them to that fragment's onViewClicked method. The constructor looks each view
 * up by resource id in the given source view, assigns it to the fragment, and attaches debounced
 * click listeners. unbind later clears every fragment field and detaches those listeners. The
 * binder keeps its own references to the seven clickable views so unbind can reach them after the
 * fragment's fields are cleared.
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

/**
 * Implements Butter Knife's Unbinder, so the fragment is expected to keep this instance and call
 * unbind once, typically when its view is destroyed.
 */
public class TerminalNearSupervisorMapFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private TerminalNearSupervisorMapFragment2 target;

  /**
   * These seven views hold the listeners set in the constructor, and unbind needs them to call
   * setOnClickListener(null).
   */
  private View btnTerminalDetailsView;
  private View btnStartNavigationView;
  private View btnVisitHistoryView;
  private View btnStartVisitView;
  private View imvCloseView;
  private View layoutFilterView;
  private View btnLocationView;

  /**
   * Must run on the main thread because it touches views. Each required lookup throws if its id is
   * missing from source, so a layout lacking any of these ids fails here rather than later with a
   * null field.
   */
  @UiThread
  public TerminalNearSupervisorMapFragment2_ViewBinding(final TerminalNearSupervisorMapFragment2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted text
    // only feeds the error message when the view is absent or of another type.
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
    // For clickable views the lookup and the cast are split so the uncast view can be stored for
    // unbind. The message names both the field and the click method because either binding needs
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_terminal_details, "field 'btnTerminalDetails' and method 'onViewClicked'");
    target.btnTerminalDetails = Utils.castView(view, R.id.btn_terminal_details, "field 'btnTerminalDetails'", TextView.class);
    btnTerminalDetailsView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so onViewClicked receives the clicked view and
        // must tell the buttons apart from it.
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
    // The field layoutBootom is bound to the id layoutBootom2. Renaming either side means updating
    // this lookup.
    target.layoutBootom = Utils.findRequiredViewAsType(source, R.id.layoutBootom2, "field 'layoutBootom'", RelativeLayout.class);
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
    // No cast is made here, so btnLocation is stored as a plain View.
    target.btnLocation = view;
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlans = Utils.findRequiredViewAsType(source, R.id.tv_plans, "field 'tvPlans'", TextView.class);
    target.tvPlans2 = Utils.findRequiredViewAsType(source, R.id.tv_plans2, "field 'tvPlans2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalNearSupervisorMapFragment2 target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binder no longer references the fragment even if a
    // later step throws.
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy so the views can be
    // collected while the fragment lives on.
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
    target.layoutFilter = null;
    target.btnLocation = null;
    target.tvPlans = null;
    target.tvPlans2 = null;

    // Each anonymous listener captures the fragment through target. Removing the listeners stops
    // the views from keeping the fragment reachable and stops stray clicks from reaching it after
    // unbind.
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
