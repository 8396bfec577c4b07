/*
 * A binding helper that finds the host view's three text views by id and stores them in its
 * fields, then sets those fields back to null on unbind.
 */
package com.zalderio.snowbeer.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class HomeTopTextView_ViewBinding implements Unbinder {
  private HomeTopTextView target;

  @UiThread
  public HomeTopTextView_ViewBinding(HomeTopTextView target) {
    // Uses the view itself as the lookup root, because the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public HomeTopTextView_ViewBinding(HomeTopTextView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.tvTopNum = Utils.findRequiredViewAsType(source, R.id.tv_top_num, "field 'tvTopNum'", TextView.class);
    target.tvTopUnit = Utils.findRequiredViewAsType(source, R.id.tv_top_unit, "field 'tvTopUnit'", TextView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopTextView target = this.target;
    // A second unbind fails here, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopNum = null;
    target.tvTopUnit = null;
    target.tvTopName = null;
  }
}
