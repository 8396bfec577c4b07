/*
 * ButterKnife binding for the fragment. The constructor finds each required view by id, assigns it
 * to the matching field, and attaches debounced click listeners to rl_zxtype and tv_addsw, both
 * calling OnClick. unbind clears those fields and detaches the listeners, and it may be called
 * only once.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class PerformEvaluationChangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then throws.
   */
  private PerformEvaluationChangeFragment target;

  /**
   * Kept so unbind can detach the click listeners it attached.
   */
  private View rl_zxtypeView;
  private View tv_addswView;

  @UiThread
  public PerformEvaluationChangeFragment_ViewBinding(final PerformEvaluationChangeFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this id, so a renamed id fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.rl_zxtype, "field 'rl_zxtype' and method 'OnClick'");
    target.rl_zxtype = Utils.castView(view, R.id.rl_zxtype, "field 'rl_zxtype'", RelativeLayout.class);
    rl_zxtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Throws if the view is missing or is not of the given type.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addsw, "field 'tv_addsw' and method 'OnClick'");
    target.tv_addsw = Utils.castView(view, R.id.tv_addsw, "field 'tv_addsw'", TextView.class);
    tv_addswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_addsw = Utils.findRequiredViewAsType(source, R.id.ll_addsw, "field 'll_addsw'", LinearLayout.class);
    target.ed_input_monery = Utils.findRequiredViewAsType(source, R.id.ed_input_monery, "field 'ed_input_monery'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformEvaluationChangeFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_zxtype = null;
    target.tv_type = null;
    target.et_desc = null;
    target.tv_addsw = null;
    target.ll_addsw = null;
    target.ed_input_monery = null;
    target.et_money = null;
    target.et_remark = null;

    // Detaching the listeners removes the views' references to the fragment through OnClick.
    rl_zxtypeView.setOnClickListener(null);
    rl_zxtypeView = null;
    tv_addswView.setOnClickListener(null);
    tv_addswView = null;
  }
}
