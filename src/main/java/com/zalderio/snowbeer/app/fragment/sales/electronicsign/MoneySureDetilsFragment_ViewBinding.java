/*
 * Binds MoneySureDetilsFragment's annotated fields and its click handler to the views of an
 * inflated layout, and undoes that binding on unbind. The constructor looks up each view by id,
 * fails if a view is missing or has the wrong type, stores it in the fragment, and gives the
 * open-more and cancel views debouncing listeners that forward to OnClick. unbind clears the same
 * fields and removes both listeners; it works once, and a second call throws.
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

public class MoneySureDetilsFragment_ViewBinding implements Unbinder {
  private MoneySureDetilsFragment target;

  /**
   * Only the two clickable views are kept, so unbind can detach their listeners later.
   */
  private View view2131298498;

  private View view2131298176;

  @UiThread
  public MoneySureDetilsFragment_ViewBinding(final MoneySureDetilsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain every
    // bound view; the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_open_more, "field 'tvOpenMore' and method 'OnClick'");
    target.tvOpenMore = Utils.castView(view, R.id.tv_open_more, "field 'tvOpenMore'", TextView.class);
    view2131298498 = view;
    // The debouncing listener drops clicks that arrive before its pending reset has run on the
    // main thread, so a quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llPay2 = Utils.findRequiredViewAsType(source, R.id.ll_pay2, "field 'llPay2'", LinearLayout.class);
    target.llSendSnow = Utils.findRequiredViewAsType(source, R.id.ll_send_snow, "field 'llSendSnow'", LinearLayout.class);
    target.tvTerminalName = Utils.findRequiredViewAsType(source, R.id.tv_terminal_name, "field 'tvTerminalName'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    target.tvSureError = Utils.findRequiredViewAsType(source, R.id.tv_sure_error, "field 'tvSureError'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'OnClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131298176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneySureDetilsFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenMore = null;
    target.llPay = null;
    target.llPay2 = null;
    target.llSendSnow = null;
    target.tvTerminalName = null;
    target.tvMonth = null;
    target.tvDealer = null;
    target.tvSureError = null;
    target.tvTime = null;
    target.llMoney = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvMoney3 = null;
    target.tvCancle = null;
    target.rlBottom = null;
    target.tv_orderNo = null;

    // Removing the listeners stops the views from holding on to the fragment through the anonymous
    // classes.
    view2131298498.setOnClickListener(null);
    view2131298498 = null;
    view2131298176.setOnClickListener(null);
    view2131298176 = null;
  }
}
