/*
 * Wires TaskReceiverFragment's views from an inflated layout and later detaches them. The
 * constructor looks up six views and stores them in the fragment's fields. It attaches debounced
 * click listeners to four views, all of which call the fragment's single onViewClicked. Each
 * clicked view is also kept in a private field, so unbind can remove the listener after the
 * fragment's own fields have been cleared. unbind works once per instance; a second call throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TaskReceiverFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private TaskReceiverFragment target;

  /**
   * Kept here, not read back from the fragment, because unbind nulls the fragment's fields before
   * it removes the listeners.
   */
  private View view2131296893;

  private View view2131296986;

  private View view2131296910;

  private View view2131296332;

  @UiThread
  public TaskReceiverFragment_ViewBinding(final TaskReceiverFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // has the wrong type.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    View view;
    // This view is both stored in a field and given a listener, so the error text names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_dq, "field 'mTvDq' and method 'onViewClicked'");
    target.mTvDq = Utils.castView(view, R.id.tv_dq, "field 'mTvDq'", TextView.class);
    view2131296893 = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywb, "field 'mTvYwb' and method 'onViewClicked'");
    target.mTvYwb = Utils.castView(view, R.id.tv_ywb, "field 'mTvYwb'", TextView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_llz, "field 'mTvLlz' and method 'onViewClicked'");
    target.mTvLlz = Utils.castView(view, R.id.tv_llz, "field 'mTvLlz'", TextView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button has no field on the fragment, so only its listener is bound and unbind
    // clears nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReceiverFragment target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.mTvDq = null;
    target.mTvYwb = null;
    target.mTvLlz = null;

    // Removing each listener drops the reference that the anonymous listener holds to the fragment
    // through target.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
