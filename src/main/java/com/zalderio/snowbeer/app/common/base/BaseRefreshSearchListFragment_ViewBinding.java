/*
 * Assigns and clears only mSwipeRefreshLayout of BaseRefreshSearchListFragment. Since it extends
 * no parent binding, fields declared in superclasses are not touched here, and that fragment's
 * onCreateView sets its other views by hand.
 */
package com.zalderio.snowbeer.app.common.base;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

/**
 * Binds the refresh layout; BaseSearchListFragment has no bound views of its own.
 */
public class BaseRefreshSearchListFragment_ViewBinding implements Unbinder {
  private BaseRefreshSearchListFragment target;

  @UiThread
  public BaseRefreshSearchListFragment_ViewBinding(BaseRefreshSearchListFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshSearchListFragment target = this.target;
    // unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only this one field is cleared, and no parent unbind follows.
    target.mSwipeRefreshLayout = null;
  }
}
