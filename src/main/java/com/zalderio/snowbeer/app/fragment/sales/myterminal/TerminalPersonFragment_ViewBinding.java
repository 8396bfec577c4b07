/*
 * Connects TerminalPersonFragment to its inflated layout: the constructor looks up each required
 * view by id and assigns it to the matching field, failing with the quoted field name if a view is
 * missing or of the wrong type. Only the select-all checkbox and the confirm text get click
 * listeners, both routed to onViewClicked. unbind reverses all of this, and because it clears the
 * target, a second call throws.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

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

public class TerminalPersonFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TerminalPersonFragment target;

  /**
   * The raw views are kept so unbind can detach the listeners it attached.
   */
  private View fTaskCbAllView;
  private View tvChooseSureView;

  /**
   * Runs on the UI thread once the fragment's view exists, since every lookup searches inside
   * source.
   */
  @UiThread
  public TerminalPersonFragment_ViewBinding(final TerminalPersonFragment target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutDq = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutOne, "field 'layoutDq'", LinearLayout.class);
    target.mTvDq = Utils.findRequiredViewAsType(source, R.id.f_task_send_tvOne, "field 'mTvDq'", TextView.class);
    target.layoutYwb = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutTwo, "field 'layoutYwb'", LinearLayout.class);
    target.mTvYwb = Utils.findRequiredViewAsType(source, R.id.f_task_send_tvTwo, "field 'mTvYwb'", TextView.class);
    target.layoutLlz = Utils.findRequiredViewAsType(source, R.id.f_task_send_layoutThird, "field 'layoutLlz'", LinearLayout.class);
    target.mTvLlz = Utils.findRequiredViewAsType(source, R.id.f_task_send_tvThird, "field 'mTvLlz'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.layoutMyTerminalNum = Utils.findRequiredViewAsType(source, R.id.layout_my_terminal_num, "field 'layoutMyTerminalNum'", RelativeLayout.class);
    View view;
    // The raw View is fetched first and cast separately because the same object also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.f_task_cbAll, "field 'fTaskCbAll' and method 'onViewClicked'");
    target.fTaskCbAll = Utils.castView(view, R.id.f_task_cbAll, "field 'fTaskCbAll'", CheckBox.class);
    fTaskCbAllView = view;
    // The debouncing listener drops repeat taps that come before clicks are re-enabled on the main
    // thread, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_sure, "field 'tvChooseSure' and method 'onViewClicked'");
    target.tvChooseSure = Utils.castView(view, R.id.tv_choose_sure, "field 'tvChooseSure'", TextView.class);
    tvChooseSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalPersonFragment target = this.target;
    // Reading and clearing target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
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

    // Detaching the listeners stops the views from holding the fragment through them.
    fTaskCbAllView.setOnClickListener(null);
    fTaskCbAllView = null;
    tvChooseSureView.setOnClickListener(null);
    tvChooseSureView = null;
  }
}
