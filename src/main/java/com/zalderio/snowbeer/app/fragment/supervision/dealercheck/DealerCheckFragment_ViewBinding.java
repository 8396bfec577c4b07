/*
 * Links DealerCheckFragment's five view fields to their views in the inflated layout on
 * construction and clears them again on unbind.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class DealerCheckFragment_ViewBinding implements Unbinder {
  private DealerCheckFragment target;

  @UiThread
  public DealerCheckFragment_ViewBinding(DealerCheckFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // layout changes surface at bind time.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCheckSign = Utils.findRequiredViewAsType(source, R.id.tv_check_sign, "field 'mTvCheckSign'", TextView.class);
    target.mIvCheckSign = Utils.findRequiredViewAsType(source, R.id.iv_check_sign, "field 'mIvCheckSign'", ImageView.class);
    target.mIvDealerSign = Utils.findRequiredViewAsType(source, R.id.iv_dealer_sign, "field 'mIvDealerSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerCheckFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any repeated call fail fast.
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mTvCheckSign = null;
    target.mIvCheckSign = null;
    target.mIvDealerSign = null;
  }
}
