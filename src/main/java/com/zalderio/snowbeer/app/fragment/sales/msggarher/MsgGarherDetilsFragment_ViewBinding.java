/*
 * Binds MsgGarherDetilsFragment's single LinearLayout field ll to the view with id ll, and clears
 * it on unbind.
 */
package com.zalderio.snowbeer.app.fragment.sales.msggarher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class MsgGarherDetilsFragment_ViewBinding implements Unbinder {
  private MsgGarherDetilsFragment target;

  @UiThread
  public MsgGarherDetilsFragment_ViewBinding(final MsgGarherDetilsFragment target, View source) {
    this.target = target;

    // If the inflated layout has no ll view, this throws before the fragment can use the field.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgGarherDetilsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
