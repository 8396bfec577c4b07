/*
 * Binds TaskCompleteFragment's eleven view fields from its inflated layout through ButterKnife's
 * Utils lookups, with no click handlers. Each lookup throws if its id is missing or has the wrong
 * type. unbind nulls the same fields, and calling it a second time throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.HomeTopTextView;

public class TaskCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; it is set to null by unbind, which also marks the bindings as cleared.
   */
  private TaskCompleteFragment target;

  @UiThread
  public TaskCompleteFragment_ViewBinding(TaskCompleteFragment target, View source) {
    this.target = target;

    // The id and the field name in each description must match the fragment's @BindView
    // declarations, or binding fails with that description in the error.
    target.tvPersonCharge = Utils.findRequiredViewAsType(source, R.id.tv_person_charge, "field 'tvPersonCharge'", HomeTopTextView.class);
    target.tvTaskUnreceived = Utils.findRequiredViewAsType(source, R.id.tv_task_unreceived, "field 'tvTaskUnreceived'", HomeTopTextView.class);
    target.tvTaskProcessing = Utils.findRequiredViewAsType(source, R.id.tv_task_processing, "field 'tvTaskProcessing'", HomeTopTextView.class);
    target.tvTaskCommit = Utils.findRequiredViewAsType(source, R.id.tv_task_commit, "field 'tvTaskCommit'", HomeTopTextView.class);
    target.tvTaskPass = Utils.findRequiredViewAsType(source, R.id.tv_task_pass, "field 'tvTaskPass'", HomeTopTextView.class);
    target.tvMyCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_task_apply_time, "field 'tvMyCompleteTime'", TextView.class);
    target.tvMyStatue = Utils.findRequiredViewAsType(source, R.id.tv_task_apply_status, "field 'tvMyStatue'", TextView.class);
    target.fCompleteDetailTvPassPhoto = Utils.findRequiredViewAsType(source, R.id.ll_task_apply_tvPass_photo, "field 'fCompleteDetailTvPassPhoto'", RecyclerView.class);
    target.tvTaskApplyContent = Utils.findRequiredViewAsType(source, R.id.tv_task_apply_content, "field 'tvTaskApplyContent'", ExpandableTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_task_list, "field 'mRecyclerView'", RecyclerView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying to a local and nulling the field first lets a repeated call be caught by the check
    // below.
    TaskCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonCharge = null;
    target.tvTaskUnreceived = null;
    target.tvTaskProcessing = null;
    target.tvTaskCommit = null;
    target.tvTaskPass = null;
    target.tvMyCompleteTime = null;
    target.tvMyStatue = null;
    target.fCompleteDetailTvPassPhoto = null;
    target.tvTaskApplyContent = null;
    target.mRecyclerView = null;
    target.expandableListView = null;
  }
}
