/*
 * Connects the five view fields of MyReleaseTaskFragment to the views with matching ids in the
 * inflated layout, and sets them back to null on unbind. The fragment's ButterKnife.bind call
 * creates this binding and keeps it as its Unbinder.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class MyReleaseTaskFragment_ViewBinding implements Unbinder {
  private MyReleaseTaskFragment target;

  @UiThread
  public MyReleaseTaskFragment_ViewBinding(MyReleaseTaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or if the view has
    // another type, so a mismatched layout fails at bind time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.f_release_task_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_release_task_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEndSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.f_release_task_endrefresh, "field 'mEndSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEndRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_release_task_endList, "field 'mEndRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.f_release_task_tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseTaskFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEndSwipeRefreshLayout = null;
    target.mEndRecyclerView = null;
    target.mTabLayout = null;
  }
}
