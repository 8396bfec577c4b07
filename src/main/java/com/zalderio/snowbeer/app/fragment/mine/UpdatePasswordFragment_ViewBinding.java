/*
 * Binds UpdatePasswordFragment's two new-password fields and its submit button, sends submit
 * clicks to the fragment's onClick, and undoes all of it in unbind. The constructor must run after
 * the layout with these ids is inflated, and unbind may be called only once.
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

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  private View viewBtnSubmit;

  @UiThread
  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a
    // SnowPasswordEditText, so a layout change fails at bind time rather than later.
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", SnowPasswordEditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", SnowPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPassword = null;
    target.etAgainPassword = null;
    target.btnSubmit = null;

    // Uses the saved view because target.btnSubmit was set to null just above.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
