/*
 * Assigns BaseRefreshListFragment's refresh layout, list and linear layout from the fragment's
 * view after the parent binding has assigned the fields it handles. unbind clears them again
 * before handing off to the parent.
 */
package com.zalderio.snowbeer.app.common.base;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class BaseRefreshListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private BaseRefreshListFragment target;

  @UiThread
  public BaseRefreshListFragment_ViewBinding(BaseRefreshListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws rather than leaving the
    // field null.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of running
    // again.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    super.unbind();
  }
}
