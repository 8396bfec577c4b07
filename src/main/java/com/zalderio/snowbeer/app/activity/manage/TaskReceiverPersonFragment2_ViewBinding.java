/*
 * Binds the views of a TaskReceiverPersonFragment2 layout into that fragment's fields, and sends
 * clicks on five of them to the fragment's one onViewClicked handler. The constructor looks up
 * each view by id in the given root and fails if one is missing. It also keeps its own references
 * to the clickable views. unbind then nulls the fragment's fields and detaches those click
 * listeners. A binding is used once, and a second unbind throws.
 */
package com.zalderio.snowbeer.app.activity.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class TaskReceiverPersonFragment2_ViewBinding implements Unbinder {
  private TaskReceiverPersonFragment2 target;

  /**
   * Kept apart from the fragment's fields so that unbind can still remove the listeners after it
   * has already nulled those fields.
   */
  private View viewFTaskSendTvOne;
  private View viewFTaskSendTvTwo;
  private View viewFTaskSendTvThird;
  private View viewFTaskCbAll;
  private View viewTvChooseSure;

  /**
   * Must run on the UI thread before the fragment reads any bound field. A view id absent from
   * source makes the Utils lookup throw, and the error message names the field from the
   * description string.
   */
  @UiThread
  public TaskReceiverPersonFragment2_ViewBinding(TaskReceiverPersonFragment2 target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutDq = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutOne, "field 'layoutDq'", LinearLayout.class);
    // A clickable view is first found as a plain View so that one reference can be cast into the
    // field and also stored for listener removal. Its description names both the field and the
    // handler.
    View view = Utils.findRequiredView(source, R.id.f_task_send_tvOne, "field 'mTvDq' and method 'onViewClicked'");
    target.mTvDq = Utils.castView(view, R.id.f_task_send_tvOne, "field 'mTvDq'", TextView.class);
    viewFTaskSendTvOne = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid taps reach onViewClicked once. All five listeners call the same method,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutYwb = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutTwo, "field 'layoutYwb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_task_send_tvTwo, "field 'mTvYwb' and method 'onViewClicked'");
    target.mTvYwb = Utils.castView(view, R.id.f_task_send_tvTwo, "field 'mTvYwb'", TextView.class);
    viewFTaskSendTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLlz = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutThird, "field 'layoutLlz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.f_task_send_tvThird, "field 'mTvLlz' and method 'onViewClicked'");
    target.mTvLlz = Utils.castView(view, R.id.f_task_send_tvThird, "field 'mTvLlz'", TextView.class);
    viewFTaskSendTvThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.layoutMyTerminalNum = Utils.findRequiredViewAsType(source, R.id.layout_my_terminal_num, "field 'layoutMyTerminalNum'", RelativeLayout.class);
    // The select-all CheckBox is wired with a click listener, not a checked-change listener. So
    // onViewClicked runs on user taps but not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.f_task_cbAll, "field 'fTaskCbAll' and method 'onViewClicked'");
    target.fTaskCbAll = Utils.castView(view, R.id.f_task_cbAll, "field 'fTaskCbAll'", CheckBox.class);
    viewFTaskCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_sure, "field 'tvChooseSure' and method 'onViewClicked'");
    target.tvChooseSure = Utils.castView(view, R.id.tv_choose_sure, "field 'tvChooseSure'", TextView.class);
    viewTvChooseSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
  }

  /**
   * Call once, when the fragment's view goes away. After it, the fragment's bound fields are null
   * and must not be touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskReceiverPersonFragment2 target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a repeated call throws
    // IllegalStateException instead of calling setOnClickListener on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referencing the fragment even if a later step throws.
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.layoutDq = null;
    target.mTvDq = null;
    target.layoutYwb = null;
    target.mTvYwb = null;
    target.layoutLlz = null;
    target.mTvLlz = null;
    target.layout = null;
    target.layoutMyTerminalNum = null;
    target.fTaskCbAll = null;
    target.tvChooseNum = null;
    target.tvChooseSure = null;
    target.llBaseBottom = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, which the
    // view would otherwise keep reachable.
    viewFTaskSendTvOne.setOnClickListener(null);
    viewFTaskSendTvOne = null;
    viewFTaskSendTvTwo.setOnClickListener(null);
    viewFTaskSendTvTwo = null;
    viewFTaskSendTvThird.setOnClickListener(null);
    viewFTaskSendTvThird = null;
    viewFTaskCbAll.setOnClickListener(null);
    viewFTaskCbAll = null;
    viewTvChooseSure.setOnClickListener(null);
    viewTvChooseSure = null;
  }
}
