/*
 * Connects WorkPlanAddFragment's etCommitContent field to the view with id et_commit_content when
 * the fragment calls ButterKnife.bind, and clears it again on unbind.
 */
package com.zalderio.snowbeer.app.fragment.sales.workplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class WorkPlanAddFragment_ViewBinding implements Unbinder {
  private WorkPlanAddFragment target;

  @UiThread
  public WorkPlanAddFragment_ViewBinding(WorkPlanAddFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not an EditText, so
    // a layout mismatch fails at bind time.
    target.etCommitContent = Utils.findRequiredViewAsType(source, R.id.et_commit_content, "field 'etCommitContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPlanAddFragment target = this.target;
    // A second unbind throws, so it may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommitContent = null;
  }
}
