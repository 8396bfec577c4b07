/*
 * Wires the fragment's views to its fields by id and routes clicks on the add button to its
 * onClick. unbind undoes every assignment. If any of the three ids is missing from the inflated
 * layout, construction fails through findRequiredView.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ReleaseTaskFeedBackFragment_ViewBinding implements Unbinder {
  private ReleaseTaskFeedBackFragment target;

  private View tvAddFeedbackView;

  @UiThread
  public ReleaseTaskFeedBackFragment_ViewBinding(final ReleaseTaskFeedBackFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_feedback, "field 'tvAddFeedback' and method 'onClick'");
    target.tvAddFeedback = Utils.castView(view, R.id.tv_add_feedback, "field 'tvAddFeedback'", TextView.class);
    tvAddFeedbackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_task_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lvTaskFeedBack = Utils.findRequiredViewAsType(source, R.id.lv_task_feedback, "field 'lvTaskFeedBack'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTaskFeedBackFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddFeedback = null;
    target.mSwipeRefreshLayout = null;
    target.lvTaskFeedBack = null;

    // Removing the listener leaves the button no reference back to the fragment.
    tvAddFeedbackView.setOnClickListener(null);
    tvAddFeedbackView = null;
  }
}
