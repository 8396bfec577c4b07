/*
 * Looks up twelve views by resource id inside a source view and assigns them to fields of a
 * BaseListFragment, then sets those same fields back to null in unbind. The constructor does every
 * lookup at once, so each listed id must exist in the source layout with the matching widget type,
 * or Utils.findRequiredViewAsType throws. unbind can run once per binding instance: the stored
 * target is cleared first, and a second call throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is non-null from construction until the first unbind, so
   * it also serves as the already-cleared marker.
   */
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // The quoted field description is only used to name the field in the exception thrown when the
    // id is missing or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.llBaseBottom = Utils.findRequiredViewAsType(source, R.id.ll_base_bottom, "field 'llBaseBottom'", LinearLayout.class);
    target.cbChooseBase = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChooseBase'", CheckBox.class);
    target.tvChooseNum1Base = Utils.findRequiredViewAsType(source, R.id.tv_choose_num1, "field 'tvChooseNum1Base'", TextView.class);
    target.tvChooseNum2Base = Utils.findRequiredViewAsType(source, R.id.tv_choose_num2, "field 'tvChooseNum2Base'", TextView.class);
    target.tvChooseBase = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChooseBase'", TextView.class);
    target.llAddproduct = Utils.findRequiredViewAsType(source, R.id.ll_addproduct, "field 'llAddproduct'", LinearLayout.class);
    // A second RecyclerView, separate from mRecyclerView, bound from R.id.recyclerView.
    target.getmRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'getmRecyclerView'", RecyclerView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'productName'", TextView.class);
    target.productUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'productUp'", ImageView.class);
    target.productDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'productDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same twelve fields set in the constructor, so the fragment holds no references to
    // the torn-down views.
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.llBaseBottom = null;
    target.cbChooseBase = null;
    target.tvChooseNum1Base = null;
    target.tvChooseNum2Base = null;
    target.tvChooseBase = null;
    target.llAddproduct = null;
    target.getmRecyclerView = null;
    target.productName = null;
    target.productUp = null;
    target.productDown = null;
  }
}
