/*
 * Binds the views of a layout into the fields of a PromoterAddTerminalFragment and wires click
 * handling for two of its rows. The constructor looks up each view by id in source, casts it to
 * the field's type and assigns it. The two rows get debounced listeners that forward to the
 * fragment's onClick. unbind reverses this by clearing the fragment's fields and detaching those
 * listeners; it may run only once per binding.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class PromoterAddTerminalFragment_ViewBinding implements Unbinder {
  private PromoterAddTerminalFragment target;

  /**
   * Kept only so unbind can detach the row listeners; the fragment's own llAllType and
   * llDefaultSort fields are cleared separately.
   */
  private View llAllTypeView;
  private View llDefaultSortView;

  @UiThread
  public PromoterAddTerminalFragment_ViewBinding(final PromoterAddTerminalFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent from source, and the description names both the
    // field and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_all_type, "field 'llAllType' and method 'onClick'");
    // The same view is used both as the field value and as the click target, so one lookup serves
    // both bindings.
    target.llAllType = Utils.castView(view, R.id.ll_all_type, "field 'llAllType'", LinearLayout.class);
    llAllTypeView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default_sort, "field 'llDefaultSort' and method 'onClick'");
    target.llDefaultSort = Utils.castView(view, R.id.ll_default_sort, "field 'llDefaultSort'", LinearLayout.class);
    llDefaultSortView = view;
    // Both rows share the single target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", AppCompatImageView.class);
    target.planTerminalNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_terminal_num, "field 'planTerminalNum'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
    target.tvChooseBase = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChooseBase'", TextView.class);
    target.iv_clean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterAddTerminalFragment target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.llAllType = null;
    target.llDefaultSort = null;
    target.editSearch = null;
    target.btnSearch = null;
    target.planTerminalNum = null;
    target.tvSort = null;
    target.ll_top = null;
    target.llBaseBottom = null;
    target.tvChooseBase = null;
    target.iv_clean = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment, so the
    // views no longer keep it reachable.
    llAllTypeView.setOnClickListener(null);
    llAllTypeView = null;
    llDefaultSortView.setOnClickListener(null);
    llDefaultSortView = null;
  }
}
