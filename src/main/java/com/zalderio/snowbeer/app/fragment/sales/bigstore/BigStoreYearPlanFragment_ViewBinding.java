/*
 * Connects BigStoreYearPlanFragment to its laid-out views: the constructor looks up five views in
 * source by id and stores them in the fragment's fields, and unbind clears those fields again. The
 * constructor must run after the layout is inflated, and unbind may run only once afterwards.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class BigStoreYearPlanFragment_ViewBinding implements Unbinder {
  private BigStoreYearPlanFragment target;

  @UiThread
  public BigStoreYearPlanFragment_ViewBinding(BigStoreYearPlanFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from source or the
    // view is not the requested type, so a layout change shows up here.
    target.frameLayout6 = Utils.findRequiredViewAsType(source, R.id.frameLayout6, "field 'frameLayout6'", FrameLayout.class);
    target.ll_rb1 = Utils.findRequiredViewAsType(source, R.id.ll_rb1, "field 'll_rb1'", LinearLayout.class);
    target.ll_rb2 = Utils.findRequiredViewAsType(source, R.id.ll_rb2, "field 'll_rb2'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigStoreYearPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout6 = null;
    target.ll_rb1 = null;
    target.ll_rb2 = null;
    target.rg = null;
    target.tvChange = null;
  }
}
