/*
 * Connects ReplaceOrderFragment's two @BindView fields to their views. The constructor looks each
 * id up in the inflated view and assigns it, failing with the quoted field name if the id is
 * missing or has another type. unbind nulls both fields again.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ReplaceOrderFragment_ViewBinding implements Unbinder {
  private ReplaceOrderFragment target;

  @UiThread
  public ReplaceOrderFragment_ViewBinding(ReplaceOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'mLlCreate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceOrderFragment target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlCreate = null;
  }
}
