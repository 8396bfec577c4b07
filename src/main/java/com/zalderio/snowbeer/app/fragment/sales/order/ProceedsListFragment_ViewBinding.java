/*
 * Binds the list fragment's layout views to its fields and unbinds them again. The constructor
 * finds each required view by id and assigns it, and wires a debounced click on the add layout to
 * onViewClicked. unbind nulls those fields and detaches the listener. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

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

public class ProceedsListFragment_ViewBinding implements Unbinder {
  private ProceedsListFragment target;

  /**
   * Kept separately so unbind can still detach the listener after the target's field has been
   * nulled.
   */
  private View fProceedLayoutAddView;

  @UiThread
  public ProceedsListFragment_ViewBinding(final ProceedsListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not the given type, with the
    // quoted field name in the message.
    target.fProceedTvNum = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvNum, "field 'fProceedTvNum'", TextView.class);
    target.fProceedTvName = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvName, "field 'fProceedTvName'", TextView.class);
    target.fProceedTvYsPrice = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvYsPrice, "field 'fProceedTvYsPrice'", TextView.class);
    target.fProceedTvQkPrice = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvQkPrice, "field 'fProceedTvQkPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.f_proceed_layoutAdd, "field 'fProceedLayoutAdd' and method 'onViewClicked'");
    target.fProceedLayoutAdd = Utils.castView(view, R.id.f_proceed_layoutAdd, "field 'fProceedLayoutAdd'", LinearLayout.class);
    fProceedLayoutAddView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap opens the add screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.f_proceed_tvAdd, "field 'tvAdd'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_proceed_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProceedsListFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fProceedTvNum = null;
    target.fProceedTvName = null;
    target.fProceedTvYsPrice = null;
    target.fProceedTvQkPrice = null;
    target.fProceedLayoutAdd = null;
    target.tvAdd = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the view from keeping a reference to the fragment.
    fProceedLayoutAddView.setOnClickListener(null);
    fProceedLayoutAddView = null;
  }
}
