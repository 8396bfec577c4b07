/*
 * Connects ElectronSureDetilsFragment's annotated fields and its tv_look click handler to the
 * views of an inflated layout, and undoes the connection on unbind. The constructor looks up each
 * id in source, checks the view's type and assigns it to the target. unbind clears the same fields
 * and removes the click listener, so the fragment stops holding the views. unbind may run only
 * once per binding.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ElectronSureDetilsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null on unbind, which is how a second unbind is
   * detected.
   */
  private ElectronSureDetilsFragment target;

  /**
   * Kept so unbind can remove the click listener the constructor set.
   */
  private View tvLookView;

  @UiThread
  public ElectronSureDetilsFragment_ViewBinding(final ElectronSureDetilsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the quoted field in its message.
    target.tvTerminalName = Utils.findRequiredViewAsType(source, R.id.tv_terminal_name, "field 'tvTerminalName'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    target.tvMonthTime = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tvMonthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'OnClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    // DebouncingOnClickListener ignores a second click that comes in quick succession, then
    // forwards the click to the fragment's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSureError = Utils.findRequiredViewAsType(source, R.id.tv_sure_error, "field 'tvSureError'", TextView.class);
    target.llTrue = Utils.findRequiredViewAsType(source, R.id.ll_true, "field 'llTrue'", LinearLayout.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronSureDetilsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTerminalName = null;
    target.tvMonth = null;
    target.tvDealer = null;
    target.tvMonthTime = null;
    target.tvLook = null;
    target.tvSureError = null;
    target.llTrue = null;
    target.llSend = null;
    target.rl = null;

    // Removing the listener drops the view's reference to the target, which the anonymous listener
    // held.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
