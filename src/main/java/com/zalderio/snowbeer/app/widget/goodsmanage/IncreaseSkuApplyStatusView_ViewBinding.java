/*
 * Binds the three TextView fields of IncreaseSkuApplyStatusView to views found by id under a
 * source view, and sends clicks on the edit-once text to onEditOnce. unbind reverses this and can
 * run only once.
 */
package com.zalderio.snowbeer.app.widget.goodsmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class IncreaseSkuApplyStatusView_ViewBinding implements Unbinder {
  private IncreaseSkuApplyStatusView target;

  private View view2131298653;

  @UiThread
  public IncreaseSkuApplyStatusView_ViewBinding(IncreaseSkuApplyStatusView target) {
    // Uses the target view itself as the root to search for the ids.
    this(target, target);
  }

  @UiThread
  public IncreaseSkuApplyStatusView_ViewBinding(final IncreaseSkuApplyStatusView target,
      View source) {
    this.target = target;

    View view;
    // The found view is also kept in view2131298653 so that unbind can later remove its click
    // listener; a missing id makes binding fail.
    view = Utils.findRequiredView(source, R.id.tv_sku_apply_edit_once, "field 'tvApplyEditOnce' and method 'onEditOnce'");
    target.tvApplyEditOnce = Utils.castView(view, R.id.tv_sku_apply_edit_once, "field 'tvApplyEditOnce'", TextView.class);
    view2131298653 = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not post the
    // event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditOnce(p0);
      }
    });
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_sku_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.tvApplyFailReason = Utils.findRequiredViewAsType(source, R.id.tv_sku_apply_fail_reason, "field 'tvApplyFailReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseSkuApplyStatusView target = this.target;
    // Because target is nulled below, a second call to unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyEditOnce = null;
    target.tvApplyStatus = null;
    target.tvApplyFailReason = null;

    view2131298653.setOnClickListener(null);
    view2131298653 = null;
  }
}
