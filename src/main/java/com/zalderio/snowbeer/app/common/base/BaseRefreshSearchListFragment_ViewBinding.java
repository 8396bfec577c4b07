package com.zalderio.snowbeer.app.common.base;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

/**
 * Adds refresh to the views bound by BaseSearchListFragment_ViewBinding.
 */
public class BaseRefreshSearchListFragment_ViewBinding extends BaseSearchListFragment_ViewBinding {
  private BaseRefreshSearchListFragment target;

  @UiThread
  public BaseRefreshSearchListFragment_ViewBinding(BaseRefreshSearchListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshSearchListFragment target = this.target;
    // unbind may run only once. This class clears its own field before the parent clears the rest.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
