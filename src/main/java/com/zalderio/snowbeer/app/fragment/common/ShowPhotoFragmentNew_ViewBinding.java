/*
 * Binds ShowPhotoFragmentNew's photo pager and number text, using the same ids as the Cricle
 * binding but without the label. unbind clears both fields and throws on a second call.
 */
package com.zalderio.snowbeer.app.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.widget.photoview.HackyViewPager;
import com.zalderio.snowbeer.app.R;

public class ShowPhotoFragmentNew_ViewBinding implements Unbinder {
  private ShowPhotoFragmentNew target;

  @UiThread
  public ShowPhotoFragmentNew_ViewBinding(final ShowPhotoFragmentNew target, View source) {
    this.target = target;

    // These are required lookups: binding fails with an exception if the inflated layout lacks
    // either id.
    target.mHackyViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mHackyViewPager'", HackyViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPhotoFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHackyViewPager = null;
    target.tv_num = null;
  }
}
