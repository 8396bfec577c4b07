/*
 * Binds SmsSignConfirmFragment's phone and code inputs and routes taps on three views (send code,
 * confirm sign and the phone-error text) to the single handler onViewClicked(View). The handler
 * gets the tapped view as its argument. unbind nulls both inputs and removes all three listeners,
 * and it throws if the binding was already cleared.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class SmsSignConfirmFragment_ViewBinding implements Unbinder {
  private SmsSignConfirmFragment target;

  /**
   * These three fields exist only so that unbind can detach the listeners; the fragment holds no
   * reference to these views.
   */
  private View viewBtSendcode;
  private View viewBtConfirmSign;
  private View viewTvPhoneError;

  @UiThread
  public SmsSignConfirmFragment_ViewBinding(final SmsSignConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.mEtphone = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'mEtphone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_sendcode, "method 'onViewClicked'");
    viewBtSendcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_sign, "method 'onViewClicked'");
    viewBtConfirmSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone-error text is also clickable, so it and the two buttons share the same handler
    // path.
    view = Utils.findRequiredView(source, R.id.tv_phone_error, "method 'onViewClicked'");
    viewTvPhoneError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsSignConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtphone = null;
    target.mEtCode = null;

    // Each listener is removed before its field is nulled, since the field is the only handle to
    // the view once unbinding starts.
    viewBtSendcode.setOnClickListener(null);
    viewBtSendcode = null;
    viewBtConfirmSign.setOnClickListener(null);
    viewBtConfirmSign = null;
    viewTvPhoneError.setOnClickListener(null);
    viewTvPhoneError = null;
  }
}
