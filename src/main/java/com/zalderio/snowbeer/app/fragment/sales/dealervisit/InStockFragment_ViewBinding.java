/*
 * Binds InStockFragment's RecyclerView and LinearLayout and sends clicks on the tv_edit view to
 * the fragment's onClick(View). The constructor runs once per inflated layout. unbind nulls both
 * fields and removes the click listener, and a repeated unbind throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class InStockFragment_ViewBinding implements Unbinder {
  private InStockFragment target;

  /**
   * The tv_edit view is held here rather than on the fragment, so that unbind can later detach its
   * listener.
   */
  private View tvEditView;

  @UiThread
  public InStockFragment_ViewBinding(final InStockFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
