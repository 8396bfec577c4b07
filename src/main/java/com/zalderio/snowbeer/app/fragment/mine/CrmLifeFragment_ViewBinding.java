/*
 * Binds the fl_content FrameLayout of the inflated view into CrmLifeFragment.mFlContentView;
 * findRequiredViewAsType fails if the view is missing or of another type.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class CrmLifeFragment_ViewBinding implements Unbinder {
  private CrmLifeFragment target;

  @UiThread
  public CrmLifeFragment_ViewBinding(CrmLifeFragment target, View source) {
    this.target = target;

    target.mFlContentView = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmLifeFragment target = this.target;
    // A second unbind throws because target is cleared after the first; the field is nulled so the
    // fragment drops the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContentView = null;
  }
}
