/*
 * Assigns the seventeen view fields of EnergizeDetilsFragment by looking up each id in the
 * inflated view and casting it to the field's type. No listeners are attached, so the only state
 * kept is the target. unbind() may run once: it nulls the target and every field, and a second
 * call throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class EnergizeDetilsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value is what the guard in unbind() detects.
   */
  private EnergizeDetilsFragment target;

  /**
   * ButterKnife.bind(this, view) in the fragment's onCreateView reaches this constructor. Any id
   * missing from energize_detils, or bound to a view of another class, throws
   * IllegalStateException with the quoted field description.
   */
  @UiThread
  public EnergizeDetilsFragment_ViewBinding(EnergizeDetilsFragment target, View source) {
    this.target = target;

    target.tv_jxs_num = Utils.findRequiredViewAsType(source, R.id.tv_jxs_num, "field 'tv_jxs_num'", TextView.class);
    target.tv_jxs_name = Utils.findRequiredViewAsType(source, R.id.tv_jxs_name, "field 'tv_jxs_name'", TextView.class);
    // Bound as a TextView here because the detail screen only displays this value, while the apply
    // form binds the same id as an EditText.
    target.tv_fxs_man = Utils.findRequiredViewAsType(source, R.id.tv_fxs_man, "field 'tv_fxs_man'", TextView.class);
    target.tv_terminal_man = Utils.findRequiredViewAsType(source, R.id.tv_terminal_man, "field 'tv_terminal_man'", TextView.class);
    target.tv_energize_type = Utils.findRequiredViewAsType(source, R.id.tv_energize_type, "field 'tv_energize_type'", TextView.class);
    target.tv_activity_type = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tv_activity_type'", TextView.class);
    target.tv_activity_fs = Utils.findRequiredViewAsType(source, R.id.tv_activity_fs, "field 'tv_activity_fs'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_activity_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tv_activity_time'", TextView.class);
    // ll_zcxx is the section that initView makes visible for policy types "02" and "03".
    target.ll_zcxx = Utils.findRequiredViewAsType(source, R.id.ll_zcxx, "field 'll_zcxx'", LinearLayout.class);
    target.tv_zc_name = Utils.findRequiredViewAsType(source, R.id.tv_zc_name, "field 'tv_zc_name'", TextView.class);
    target.tv_zc_context = Utils.findRequiredViewAsType(source, R.id.tv_zc_context, "field 'tv_zc_context'", TextView.class);
    // ll_addproduct and ll_addproduct2 are the containers that initView appends product rows to.
    // They are bound as LinearLayout so addView can be called on them.
    target.ll_addproduct = Utils.findRequiredViewAsType(source, R.id.ll_addproduct, "field 'll_addproduct'", LinearLayout.class);
    target.ll_addproduct2 = Utils.findRequiredViewAsType(source, R.id.ll_addproduct2, "field 'll_addproduct2'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // ll_photo is the container passed to AddPhotoViewHolder.createPhotoView.
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
  }

  /**
   * Nulls the target before clearing the fields, so a repeated call fails at the guard. Overrides
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnergizeDetilsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be freed while the fragment
    // instance lives on.
    target.tv_jxs_num = null;
    target.tv_jxs_name = null;
    target.tv_fxs_man = null;
    target.tv_terminal_man = null;
    target.tv_energize_type = null;
    target.tv_activity_type = null;
    target.tv_activity_fs = null;
    target.tv_desc = null;
    target.tv_activity_time = null;
    target.ll_zcxx = null;
    target.tv_zc_name = null;
    target.tv_zc_context = null;
    target.ll_addproduct = null;
    target.ll_addproduct2 = null;
    target.tv_money = null;
    target.tv_remark = null;
    target.ll_photo = null;
  }
}
