/*
 * Connects the views of a create-task screen to the fields of a CreateTaskFragment and routes
 * clicks back to it, in the ButterKnife view-binding style. The constructor looks up each required
 * view in the given root by its resource id and stores it in the target's matching field. The time
 * drop-down, add-person, look-person and add-file views also get debounced click listeners that
 * all call the target's onViewClicked. unbind must run at most once after the constructor: it
 * clears the fields, detaches those four listeners and fails if called again.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class CreateTaskFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect that the bindings
   * are already cleared.
   */
  private CreateTaskFragment target;

  /**
   * This field and the next three keep the four clickable views so unbind can still reach them and
   * detach their listeners after the target's fields are nulled.
   */
  private View view2131296706;

  private View view2131296717;

  private View view2131296718;

  private View view2131296716;

  @UiThread
  public CreateTaskFragment_ViewBinding(final CreateTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // class, and uses the quoted description in the error message.
    target.fCreateTaskEdtTitle = Utils.findRequiredViewAsType(source, R.id.f_create_task_edtTitle, "field 'fCreateTaskEdtTitle'", EditText.class);
    target.fCreateTaskEdtContant = Utils.findRequiredViewAsType(source, R.id.f_create_task_edtContant, "field 'fCreateTaskEdtContant'", EditText.class);
    target.fCreateTaskTvTime = Utils.findRequiredViewAsType(source, R.id.f_create_task_tvTime, "field 'fCreateTaskTvTime'", TextView.class);
    // Looked up and cast in two steps because the same view is stored in a field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.f_create_task_drop_down_layoutTime, "field 'fCreateTaskDropDownLayout' and method 'onViewClicked'");
    target.fCreateTaskDropDownLayout = Utils.castView(view, R.id.f_create_task_drop_down_layoutTime, "field 'fCreateTaskDropDownLayout'", LinearLayout.class);
    view2131296706 = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // first one has been handled, so a double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onViewClicked, so the fragment must use the
        // clicked view's id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.f_create_task_rbtRg, "field 'rg'", RadioGroup.class);
    target.fCreateTaskRbtGeneral = Utils.findRequiredViewAsType(source, R.id.f_create_task_rbtGeneral, "field 'fCreateTaskRbtGeneral'", RadioButton.class);
    target.fCreateTaskRbtInstancy = Utils.findRequiredViewAsType(source, R.id.f_create_task_rbtInstancy, "field 'fCreateTaskRbtInstancy'", RadioButton.class);
    target.fCreateTaskRbtEmergency = Utils.findRequiredViewAsType(source, R.id.f_create_task_rbtEmergency, "field 'fCreateTaskRbtEmergency'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.f_create_task_tvAddPerson, "field 'fCreateTaskTvAddPerson' and method 'onViewClicked'");
    target.fCreateTaskTvAddPerson = Utils.castView(view, R.id.f_create_task_tvAddPerson, "field 'fCreateTaskTvAddPerson'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fCreateTaskRvPerson = Utils.findRequiredViewAsType(source, R.id.f_create_task_rvPerson, "field 'fCreateTaskRvPerson'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.f_create_task_tvLookPerson, "field 'fCreateTaskTvLookPerson' and method 'onViewClicked'");
    target.fCreateTaskTvLookPerson = Utils.castView(view, R.id.f_create_task_tvLookPerson, "field 'fCreateTaskTvLookPerson'", TextView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_create_task_tvAddFile, "field 'fCreateTaskTvAddFile' and method 'onViewClicked'");
    target.fCreateTaskTvAddFile = Utils.castView(view, R.id.f_create_task_tvAddFile, "field 'fCreateTaskTvAddFile'", TextView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fCreateTaskRvFile = Utils.findRequiredViewAsType(source, R.id.f_create_task_rvFile, "field 'fCreateTaskRvFile'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.f_create_task_layoutFile, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call hits the guard above.
    this.target = null;

    target.fCreateTaskEdtTitle = null;
    target.fCreateTaskEdtContant = null;
    target.fCreateTaskTvTime = null;
    target.fCreateTaskDropDownLayout = null;
    target.radioGroup = null;
    target.fCreateTaskRbtGeneral = null;
    target.fCreateTaskRbtInstancy = null;
    target.fCreateTaskRbtEmergency = null;
    target.fCreateTaskTvAddPerson = null;
    target.fCreateTaskRvPerson = null;
    target.fCreateTaskTvLookPerson = null;
    target.fCreateTaskTvAddFile = null;
    target.fCreateTaskRvFile = null;
    target.mLinearLayout = null;

    // Detaching the listeners stops the views, which may outlive this binding, from calling into
    // the fragment after unbinding.
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
