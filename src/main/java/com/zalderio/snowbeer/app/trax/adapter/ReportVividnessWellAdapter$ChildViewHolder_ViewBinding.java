/*
 * Binds a ChildViewHolder to one child-row layout by looking up each view by id in the source view
 * and storing it in the holder field of the same role. The constructor runs on the UI thread and
 * fills every field before the holder is used. Calling unbind afterwards clears the stored target
 * and all of those fields, and a second call throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.trax.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.roundedimg.RoundedImageView;

public class ReportVividnessWellAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. Nulled by unbind, and a null value here marks the bindings as
   * already cleared.
   */
  private ReportVividnessWellAdapter.ChildViewHolder target;

  @UiThread
  public ReportVividnessWellAdapter$ChildViewHolder_ViewBinding(
      ReportVividnessWellAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing from source or the view has the
    // wrong type. The quoted field name is the text used in that error.
    target.tvChildDesc = Utils.findRequiredViewAsType(source, R.id.tv_vividness_child_desc, "field 'tvChildDesc'", TextView.class);
    target.clChildProjectItem = Utils.findRequiredViewAsType(source, R.id.cl_header_product_cover_container, "field 'clChildProjectItem'", ConstraintLayout.class);
    target.tvColumnFst = Utils.findRequiredViewAsType(source, R.id.tv_column_product, "field 'tvColumnFst'", TextView.class);
    target.tvColumnSec = Utils.findRequiredViewAsType(source, R.id.tv_column_face, "field 'tvColumnSec'", TextView.class);
    target.tvColumnThird = Utils.findRequiredViewAsType(source, R.id.tv_column_layer, "field 'tvColumnThird'", TextView.class);
    target.clChildItem = Utils.findRequiredViewAsType(source, R.id.cl_product_cover_container, "field 'clChildItem'", ConstraintLayout.class);
    target.rivItemImgDesc = Utils.findRequiredViewAsType(source, R.id.riv_product_img_desc, "field 'rivItemImgDesc'", RoundedImageView.class);
    target.tvItemFromFlag = Utils.findRequiredViewAsType(source, R.id.tv_product_from_flag, "field 'tvItemFromFlag'", TextView.class);
    target.tvItemProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvItemProductDesc'", TextView.class);
    target.tvItemFaceValue = Utils.findRequiredViewAsType(source, R.id.tv_column_face_value, "field 'tvItemFaceValue'", TextView.class);
    target.tvItemLayerValue = Utils.findRequiredViewAsType(source, R.id.tv_column_layer_value, "field 'tvItemLayerValue'", TextView.class);
    // The divider is only shown or hidden, so it is bound as a plain View with no type check.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportVividnessWellAdapter.ChildViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently null already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above fires on any later call.
    this.target = null;

    target.tvChildDesc = null;
    target.clChildProjectItem = null;
    target.tvColumnFst = null;
    target.tvColumnSec = null;
    target.tvColumnThird = null;
    target.clChildItem = null;
    target.rivItemImgDesc = null;
    target.tvItemFromFlag = null;
    target.tvItemProductDesc = null;
    target.tvItemFaceValue = null;
    target.tvItemLayerValue = null;
    target.viewDivider = null;
  }
}
