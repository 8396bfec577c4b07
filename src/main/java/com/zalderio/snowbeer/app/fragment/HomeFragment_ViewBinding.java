/*
 * Binds HomeFragment's list, refresh layout, type text, message icon and message-count view into
 * its fields, and sends taps on the message icon to its OnClick method. The constructor must run
 * on an already inflated layout, since each lookup fails when its id is absent. unbind must run
 * once, when the fragment's view goes away.
 */
package com.zalderio.snowbeer.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the message icon's click listener.
   */
  private View view_iv_message;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'OnClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view_iv_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.viewMessage = Utils.findRequiredViewAsType(source, R.id.view_messge_num, "field 'viewMessage'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvType = null;
    target.ivMessage = null;
    target.viewMessage = null;

    view_iv_message.setOnClickListener(null);
    view_iv_message = null;
  }
}
