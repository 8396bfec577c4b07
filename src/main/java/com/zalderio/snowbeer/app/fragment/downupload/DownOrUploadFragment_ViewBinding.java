/*
 * Binds DownOrUploadFragment's tab strip and content container, and clears both on unbind, which
 * throws if called twice.
 */
package com.zalderio.snowbeer.app.fragment.downupload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class DownOrUploadFragment_ViewBinding implements Unbinder {
  private DownOrUploadFragment target;

  @UiThread
  public DownOrUploadFragment_ViewBinding(DownOrUploadFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    // Despite its name, mViewPager is bound to a FrameLayout with id fl_wap; the cast is checked,
    // so the layout must keep a FrameLayout there.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fl_wap, "field 'mViewPager'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownOrUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
