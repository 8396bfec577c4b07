/*
 * Connects CommentReceiverPersonFragment's annotated fields to views found under a given root view
 * and routes clicks on the select-all box and the confirm text to its onViewClicked. The
 * constructor does all lookups and listener wiring at once; unbind reverses them by clearing the
 * fields and detaching both listeners, and it can succeed only once.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class CommentReceiverPersonFragment_ViewBinding implements Unbinder {
  private CommentReceiverPersonFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131296818;

  private View view2131298199;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type; the quoted
   * field and method names are used only in that error message.
   */
  @UiThread
  public CommentReceiverPersonFragment_ViewBinding(final CommentReceiverPersonFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.f_task_cbAll, "field 'fTaskCbAll' and method 'onViewClicked'");
    target.fTaskCbAll = Utils.castView(view, R.id.f_task_cbAll, "field 'fTaskCbAll'", CheckBox.class);
    view2131296818 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap does not run submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_sure, "field 'tvChooseSure' and method 'onViewClicked'");
    target.tvChooseSure = Utils.castView(view, R.id.tv_choose_sure, "field 'tvChooseSure'", TextView.class);
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
  }

  /**
   * Nulling target first makes a second call throw instead of touching cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentReceiverPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.fTaskCbAll = null;
    target.tvChooseNum = null;
    target.tvChooseSure = null;
    target.llBaseBottom = null;

    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
  }
}
