/*
 * Finds TerminalApplyListFragment's filter headers, their labels and two list and refresh pairs in
 * a root view and stores them in the fragment's fields. Only the type and state headers get click
 * listeners, and both go to the same onViewClicked method. unbind clears every field and removes
 * those two listeners through privately held views; a second call throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.changerequest;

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

public class TerminalApplyListFragment_ViewBinding implements Unbinder {
  private TerminalApplyListFragment target;

  /**
   * Held so unbind can detach listeners after the fragment's fields are nulled.
   */
  private View viewLayoutAllType;
  private View viewLayoutAllState;

  @UiThread
  public TerminalApplyListFragment_ViewBinding(final TerminalApplyListFragment target, View source) {
    this.target = target;

    // The whole header layout is clickable, so onViewClicked receives the LinearLayout and must
    // tell layout_all_type from layout_all_state by its id.
    View view = Utils.findRequiredView(source, R.id.layout_all_type, "field 'layoutAllType' and method 'onViewClicked'");
    target.layoutAllType = Utils.castView(view, R.id.layout_all_type, "field 'layoutAllType'", LinearLayout.class);
    viewLayoutAllType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_all_state, "field 'layoutAllState' and method 'onViewClicked'");
    target.layoutAllState = Utils.castView(view, R.id.layout_all_state, "field 'layoutAllState'", LinearLayout.class);
    viewLayoutAllState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sort layout is bound without a listener; any click handling for it has to be set up by
    // the fragment.
    target.layoutSortPerson = Utils.findRequiredViewAsType(source, R.id.layout_sort_person, "field 'layoutSortPerson'", LinearLayout.class);
    target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tvAllType, "field 'tvAllType'", TextView.class);
    target.tvAllState = Utils.findRequiredViewAsType(source, R.id.tvAllState, "field 'tvAllState'", TextView.class);
    // Two separate list and refresh pairs are required, listJxs with refreshJxs and list with
    // refresh; a layout missing any one of them fails binding here.
    target.mJxsRecyclerView = Utils.findRequiredViewAsType(source, R.id.listJxs, "field 'mJxsRecyclerView'", RecyclerView.class);
    target.mJxsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshJxs, "field 'mJxsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalApplyListFragment target = this.target;
    // Nulling the target before clearing makes this a one-time call: a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAllType = null;
    target.layoutAllState = null;
    target.layoutSortPerson = null;
    target.tvAllType = null;
    target.tvAllState = null;
    target.mJxsRecyclerView = null;
    target.mJxsSwipeRefreshLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are removed through the held views because the fragment's fields were already
    // nulled above.
    viewLayoutAllType.setOnClickListener(null);
    viewLayoutAllType = null;
    viewLayoutAllState.setOnClickListener(null);
    viewLayoutAllState = null;
  }
}
