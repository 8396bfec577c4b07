/*
 * Binds the three containers of BaseConfigFragment from a view tree and clears them again. The
 * constructor looks up each id in source, and unbind nulls the fields and the target reference.
 * ll_content is optional as well and may stay null.
 */
package com.zalderio.snowbeer.app.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

/**
 * Binds BaseConfigFragment's form containers. linear_layout is required, ll_item optional.
 */
public class BaseConfigFragment_ViewBinding implements Unbinder {
  private BaseConfigFragment target;

  @UiThread
  public BaseConfigFragment_ViewBinding(BaseConfigFragment target, View source) {
    this.target = target;

    // A missing linear_layout, or a view of another type, throws here; absent ll_item or
    // ll_content just bind as null.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLlItem = Utils.findOptionalViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    target.mLlContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseConfigFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mLlItem = null;
    target.mLlContent = null;
  }
}
