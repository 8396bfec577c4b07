/*
 * Connects the fragment's layout to its fields: each view is looked up by id and cast to its
 * field's type. The three filter bars get click listeners that call onViewClicked.
 * ButterKnife.bind in onCreateView creates this binding, and unbind, called from onDestroyView,
 * reverses each step. Between those two calls the fragment's bound fields are null.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TerminalApprovalListFragment_ViewBinding implements Unbinder {
  private TerminalApprovalListFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131297346;

  private View view2131297345;

  private View view2131297399;

  @UiThread
  public TerminalApprovalListFragment_ViewBinding(final TerminalApprovalListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without this bar
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.layout_all_type, "field 'layoutAllType' and method 'onViewClicked'");
    target.layoutAllType = Utils.castView(view, R.id.layout_all_type, "field 'layoutAllType'", LinearLayout.class);
    view2131297346 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_all_state, "field 'layoutAllState' and method 'onViewClicked'");
    target.layoutAllState = Utils.castView(view, R.id.layout_all_state, "field 'layoutAllState'", LinearLayout.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort_person, "field 'layoutSortPerson' and method 'onViewClicked'");
    target.layoutSortPerson = Utils.castView(view, R.id.layout_sort_person, "field 'layoutSortPerson'", LinearLayout.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tvAllType, "field 'tvAllType'", TextView.class);
    target.tvAllState = Utils.findRequiredViewAsType(source, R.id.tvAllState, "field 'tvAllState'", TextView.class);
    target.tvSortPerson = Utils.findRequiredViewAsType(source, R.id.tvSortPerson, "field 'tvSortPerson'", TextView.class);
    target.mJxsRecyclerView = Utils.findRequiredViewAsType(source, R.id.listJxs, "field 'mJxsRecyclerView'", RecyclerView.class);
    target.mJxsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshJxs, "field 'mJxsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalApprovalListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the fragment is no longer reachable from this binding.
    this.target = null;

    target.layoutAllType = null;
    target.layoutAllState = null;
    target.layoutSortPerson = null;
    target.tvAllType = null;
    target.tvAllState = null;
    target.tvSortPerson = null;
    target.mJxsRecyclerView = null;
    target.mJxsSwipeRefreshLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The listeners are removed so the views stop referencing the fragment through the anonymous
    // click classes.
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
  }
}
