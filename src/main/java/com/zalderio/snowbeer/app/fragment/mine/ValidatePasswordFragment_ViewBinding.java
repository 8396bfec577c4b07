/*
 * Connects ValidatePasswordFragment to its password field, its validate button and its
 * service-phone text. Both clicks go to the same onClick, and unbind releases everything.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.SnowPasswordEditText;

public class ValidatePasswordFragment_ViewBinding implements Unbinder {
  private ValidatePasswordFragment target;

  private View viewBtnValidate;
  private View viewTvServiePhone;

  @UiThread
  public ValidatePasswordFragment_ViewBinding(final ValidatePasswordFragment target, View source) {

    this.target = target;

    View view;
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", SnowPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'btnValidate' and method 'onClick'");
    target.btnValidate = Utils.castView(view, R.id.btn_validate, "field 'btnValidate'", Button.class);
    viewBtnValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service-phone view is bound only for its click and has no field on the fragment, so the
    // reference saved here is the only way unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_servie_phone, "method 'onClick'");
    viewTvServiePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the validate button, so onClick must tell the two apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling this.target first makes a second unbind throw instead of clearing
    // the fragment twice.
    ValidatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPwd = null;
    target.btnValidate = null;

    viewBtnValidate.setOnClickListener(null);
    viewBtnValidate = null;
    viewTvServiePhone.setOnClickListener(null);
    viewTvServiePhone = null;
  }
}
