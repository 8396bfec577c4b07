/*
 * Connects the ten annotated view fields of TaskInfoFragment to their views in the inflated
 * layout. Each field is found by its resource id and cast to its declared type. unbind sets all
 * ten fields and the stored target to null.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.MyItemTextView;

public class TaskInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it.
   */
  private TaskInfoFragment target;

  @UiThread
  public TaskInfoFragment_ViewBinding(TaskInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted description names the field in that error.
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskNo = Utils.findRequiredViewAsType(source, R.id.tv_task_no, "field 'tvTaskNo'", TextView.class);
    target.tvTaskUrgency = Utils.findRequiredViewAsType(source, R.id.tv_task_urgency, "field 'tvTaskUrgency'", TextView.class);
    target.tvTaskCreateAutor = Utils.findRequiredViewAsType(source, R.id.tv_task_create_autor, "field 'tvTaskCreateAutor'", TextView.class);
    target.tvTaskCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_task_create_time, "field 'tvTaskCreateTime'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvTaskContent'", ExpandableTextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", MyItemTextView.class);
    target.fPushInfoTvAttachmentNum = Utils.findRequiredViewAsType(source, R.id.f_task_info_tvAttachmentNum, "field 'fPushInfoTvAttachmentNum'", TextView.class);
    target.fPushInfoPhoto = Utils.findRequiredViewAsType(source, R.id.f_task_info_photo, "field 'fPushInfoPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfoFragment target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, using the local copy taken
    // just above.
    this.target = null;

    target.tvTaskTitle = null;
    target.tvTaskStatus = null;
    target.tvTaskNo = null;
    target.tvTaskUrgency = null;
    target.tvTaskCreateAutor = null;
    target.tvTaskCreateTime = null;
    target.tvTaskContent = null;
    target.tvFinishTime = null;
    target.fPushInfoTvAttachmentNum = null;
    target.fPushInfoPhoto = null;
  }
}
