/*
 * Binds each view field of VisitListAdapter.ViewHolder to its child view in a list row and later
 * clears those fields again. The constructor looks up every view by resource id inside the given
 * source view, checks its class and stores it on the target. unbind then drops the target and
 * nulls each field, so it can succeed only once per binding.
 */
package com.zalderio.snowbeer.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;

public class VisitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value marks the bindings as cleared and makes any later
   * unbind call throw.
   */
  private VisitListAdapter.ViewHolder target;

  @UiThread
  public VisitListAdapter$ViewHolder_ViewBinding(VisitListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field through the description string, if the id is
    // absent from source or the view has another class, so the layout must contain every id below
    // with a matching widget type.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.item_visit_list_layout, "field 'layoutBg'", LinearLayout.class);
    target.itemVisitListTvStireName = Utils.findRequiredViewAsType(source, R.id.item_visit_list_tvStoreName, "field 'itemVisitListTvStireName'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.itemVisitListImvType = Utils.findRequiredViewAsType(source, R.id.item_visit_list_imvType, "field 'itemVisitListImvType'", ImageView.class);
    target.itemVisitListTvTypeChoose = Utils.findRequiredViewAsType(source, R.id.item_visit_list_tvTypeChoose, "field 'itemVisitListTvTypeChoose'", TextView.class);
    target.itemVisitListTvBeginTime = Utils.findRequiredViewAsType(source, R.id.item_visit_list_tvBeginTime, "field 'itemVisitListTvBeginTime'", TextView.class);
    target.itemVisitListTvEndTime = Utils.findRequiredViewAsType(source, R.id.item_visit_list_tvEndTime, "field 'itemVisitListTvEndTime'", TextView.class);
    target.itemVisitListTvDurationTime = Utils.findRequiredViewAsType(source, R.id.item_visit_list_tvDurationTime, "field 'itemVisitListTvDurationTime'", TextView.class);
    target.itemVisitListTvAdress = Utils.findRequiredViewAsType(source, R.id.item_visit_list_tvAdress, "field 'itemVisitListTvAdress'", TextView.class);
    // The remark is looked up as the app's ExpandableTextView, so the layout must declare that
    // widget class for this id.
    target.itemVisitListTvRemark = Utils.findRequiredViewAsType(source, R.id.item_visit_list_tvRemark, "field 'itemVisitListTvRemark'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated call is stopped by the
    // check above.
    this.target = null;

    target.layoutBg = null;
    target.itemVisitListTvStireName = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.itemVisitListImvType = null;
    target.itemVisitListTvTypeChoose = null;
    target.itemVisitListTvBeginTime = null;
    target.itemVisitListTvEndTime = null;
    target.itemVisitListTvDurationTime = null;
    target.itemVisitListTvAdress = null;
    target.itemVisitListTvRemark = null;
  }
}
