/*
 * Connects ElectronSureFragment's @BindView fields and its tv_look click handler to the views of
 * an inflated layout, and clears them again. The constructor looks up each id in source;
 * ButterKnife throws with the field name in the message if a view is missing or has the wrong
 * type. It then sends tv_look clicks through a DebouncingOnClickListener to target.OnClick. unbind
 * undoes all of this and may be called only once.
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

public class ElectronSureFragment_ViewBinding implements Unbinder {
  private ElectronSureFragment target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View tvLookView;

  @UiThread
  public ElectronSureFragment_ViewBinding(ElectronSureFragment target, View source) {
    this.target = target;

    View view;
    target.tvTerminalName = Utils.findRequiredViewAsType(source, R.id.tv_terminal_name, "field 'tvTerminalName'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    target.tvMonthTime = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tvMonthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'OnClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    // Debouncing drops a second click that arrives right after the first, so a quick double tap
    // cannot start two navigations.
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
    ElectronSureFragment target = this.target;
    // target is cleared on the first call, so a second call ends here.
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

    // Removing the listener drops the click wrapper's reference to the fragment.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
