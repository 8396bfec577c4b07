/*
 * Connects a DealerSignFragment to its views: the constructor looks up seven views in the given
 * root by resource id and stores each, cast to its widget type, in a fragment field, and unbind
 * sets those fields back to null, once per binding.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class DealerSignFragment_ViewBinding implements Unbinder {
  private DealerSignFragment target;

  @UiThread
  public DealerSignFragment_ViewBinding(DealerSignFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another widget type, naming the
    // quoted field; note that layoutTop is filled from the layoutRemark id.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutRemark, "field 'layoutTop'", LinearLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.f_dealer_sign_EdtRemark, "field 'edtRemark'", EditText.class);
    target.mTvCheckSign = Utils.findRequiredViewAsType(source, R.id.tv_check_sign, "field 'mTvCheckSign'", TextView.class);
    target.mIvCheckSign = Utils.findRequiredViewAsType(source, R.id.iv_check_sign, "field 'mIvCheckSign'", ImageView.class);
    target.mIvDealerSign = Utils.findRequiredViewAsType(source, R.id.iv_dealer_sign, "field 'mIvDealerSign'", ImageView.class);
    target.mTvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'mTvPhoneTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerSignFragment target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.edtRemark = null;
    target.mTvCheckSign = null;
    target.mIvCheckSign = null;
    target.mIvDealerSign = null;
    target.mTvPhoneTime = null;
    target.ll = null;
  }
}
