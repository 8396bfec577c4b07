/*
 * Binds PhoneCodeDailogFragment's cancel, confirm and code texts, its phone text and its PhoneCode
 * input, and routes taps on the three texts to onViewClicked. unbind clears the five fields and
 * the three listeners, and throws if it is called again.
 */
package com.zalderio.snowbeer.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.phonecode.PhoneCode;

public class PhoneCodeDailogFragment_ViewBinding implements Unbinder {
  private PhoneCodeDailogFragment target;

  /**
   * References to the three clickable views, kept only so unbind can detach their listeners.
   */
  private View viewTvCancel;
  private View viewTvSure;
  private View viewTvCode;

  @UiThread
  public PhoneCodeDailogFragment_ViewBinding(final PhoneCodeDailogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pc1 and tvPhone are display-only fields with no listener.
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc1'", PhoneCode.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // This is the third tap target; all three share onViewClicked, which gets the tapped view to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewTvCode = view;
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
    PhoneCodeDailogFragment target = this.target;
    // Bindings can be cleared once; the target is nulled right after this check, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.pc1 = null;
    target.tvPhone = null;
    target.tvCode = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
  }
}
