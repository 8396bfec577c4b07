/*
 * Binds a GroupViewHolder to one group-row layout by finding each required view by id in the
 * source view and assigning it to the matching holder field. The constructor fills all five fields
 * at once. unbind releases the target and nulls those fields so the views can be freed, and
 * calling it twice throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.trax.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ReportVividnessWellAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Null after unbind, which is how a repeated unbind is detected.
   */
  private ReportVividnessWellAdapter.GroupViewHolder target;

  @UiThread
  public ReportVividnessWellAdapter$GroupViewHolder_ViewBinding(
      ReportVividnessWellAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class.
    target.ivVividnessType = Utils.findRequiredViewAsType(source, R.id.iv_vividness_type, "field 'ivVividnessType'", ImageView.class);
    target.tvVividnessType = Utils.findRequiredViewAsType(source, R.id.tv_vividness_type, "field 'tvVividnessType'", TextView.class);
    target.clVividnessStatusContainer = Utils.findRequiredViewAsType(source, R.id.cl_vividness_reach_status, "field 'clVividnessStatusContainer'", ConstraintLayout.class);
    target.ivVividnessExpandStatus = Utils.findRequiredViewAsType(source, R.id.iv_vividness_expand_status, "field 'ivVividnessExpandStatus'", ImageView.class);
    target.tvVividnessBrandType = Utils.findRequiredViewAsType(source, R.id.tv_vividness_brand_type, "field 'tvVividnessBrandType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportVividnessWellAdapter.GroupViewHolder target = this.target;
    // A second unbind fails fast rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVividnessType = null;
    target.tvVividnessType = null;
    target.clVividnessStatusContainer = null;
    target.ivVividnessExpandStatus = null;
    target.tvVividnessBrandType = null;
  }
}
