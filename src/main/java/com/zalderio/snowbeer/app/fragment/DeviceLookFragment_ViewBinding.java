/*
 * Binder that sets DeviceLookFragment's et_num and tv_btn fields from the given source view,
 * failing at lookup if either id is missing or has the wrong widget type. unbind nulls both fields
 * and clears its target, so a second call throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class DeviceLookFragment_ViewBinding implements Unbinder {
  private DeviceLookFragment target;

  @UiThread
  public DeviceLookFragment_ViewBinding(DeviceLookFragment target, View source) {
    this.target = target;

    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_num = null;
    target.tv_btn = null;
  }
}
