/*
 * Connects SalesPolicyDetailFragment's four annotated fields to views in its inflated layout and
 * clears them again on unbind. The constructor runs when ButterKnife.bind is called; unbind is
 * meant to run once.
 */
package com.zalderio.snowbeer.app.fragment.sales.promotionexec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class SalesPolicyDetailFragment_ViewBinding implements Unbinder {
  private SalesPolicyDetailFragment target;

  @UiThread
  public SalesPolicyDetailFragment_ViewBinding(SalesPolicyDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given type, and
    // the quoted field name appears in that error message.
    target.btnRelationTerminal = Utils.findRequiredViewAsType(source, R.id.btn_relation_terminal, "field 'btnRelationTerminal'", Button.class);
    target.btnPolicyRelationDealer = Utils.findRequiredViewAsType(source, R.id.btn_policy_relation_dealer, "field 'btnPolicyRelationDealer'", Button.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvPolicyDescribe = Utils.findRequiredViewAsType(source, R.id.tv_policy_describe, "field 'tvPolicyDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesPolicyDetailFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRelationTerminal = null;
    target.btnPolicyRelationDealer = null;
    target.layout = null;
    target.tvPolicyDescribe = null;
  }
}
