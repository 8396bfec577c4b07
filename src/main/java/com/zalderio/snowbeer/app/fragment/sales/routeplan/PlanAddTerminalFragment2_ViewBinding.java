/*
 * Connects a PlanAddTerminalFragment2 to the views of its inflated layout and later disconnects
 * them. The constructor looks up each view by resource id under the given root, casts it and
 * stores it in a field of the fragment. Nine of these views also get a click listener that
 * forwards to the fragment's single onClick method, and this object keeps those nine so that
 * unbind can remove their listeners. The constructor must run before the fragment touches any
 * bound field, and unbind may be called only once.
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

public class PlanAddTerminalFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PlanAddTerminalFragment2 target;

  /**
   * These nine fields each hold a view that was given a click listener. They are needed because
   * unbind nulls the fragment's own field for the view before the listener is removed.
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
   * Must run on the main thread, since it reads the view tree and sets listeners. Every id is
   * looked up under source.
   */
  @UiThread
  public PlanAddTerminalFragment2_ViewBinding(final PlanAddTerminalFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the fragment field,
    // saved here and then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view has another type, and its message names the field in the given string. A layout
    // without one of these ids therefore fails here rather than leaving a null field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_terminal, "field 'llMyTerminal' and method 'onClick'");
    target.llMyTerminal = Utils.castView(view, R.id.ll_my_terminal, "field 'llMyTerminal'", LinearLayout.class);
    llMyTerminalView = view;
    // The debouncing listener passes one click and ignores further clicks until the main thread
    // has handled a later posted message. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onClick has to tell
        // them apart, for example by the view's id.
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
    // The search field and its button get no listener here, so any reaction to them has to be
    // wired by the fragment itself.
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
    // The checkbox is wired the same way. A CheckBox toggles its checked state before its click
    // listener runs, so onClick sees the new state.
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
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
    // The id cb_choose is stored in a field whose name differs from the id. This checkbox and the
    // rest of the views down to the end get no click listener.
    target.cbChooseBase = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChooseBase'", CheckBox.class);
    target.tvChooseNum1Base = Utils.findRequiredViewAsType(source, R.id.tv_choose_num1, "field 'tvChooseNum1Base'", TextView.class);
    target.tvChooseNum2Base = Utils.findRequiredViewAsType(source, R.id.tv_choose_num2, "field 'tvChooseNum2Base'", TextView.class);
    target.tvChooseBase = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChooseBase'", TextView.class);
    target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlanAddTerminalFragment2 target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so that even if a step below fails, this binding stays marked
    // as unbound.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that no longer exists.
    // Any later use of these fields throws NullPointerException.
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

    // Each anonymous listener captures the fragment, so a listener left on a view would keep the
    // fragment reachable as long as the view. The saved references are used because the fragment's
    // fields are already null at this point.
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
