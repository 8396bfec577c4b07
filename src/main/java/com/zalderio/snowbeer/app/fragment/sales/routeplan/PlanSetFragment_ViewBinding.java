/*
 * Connects PlanSetFragment's annotated view fields to views in the inflated layout and routes
 * clicks on tv_del to the fragment's OnClick. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. unbind reverses this by clearing the fields and the
 * listener. unbind may run once after construction, and a second call throws
 * IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class PlanSetFragment_ViewBinding implements Unbinder {
  private PlanSetFragment target;

  /**
   * The tv_del view is kept here so that unbind can detach its click listener.
   */
  private View tvDelView;

  @UiThread
  public PlanSetFragment_ViewBinding(final PlanSetFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message if the id is absent or the view is
    // not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tvTypeChoose = Utils.findRequiredViewAsType(source, R.id.tv_type_choose, "field 'tvTypeChoose'", TextView.class);
    target.imvType = Utils.findRequiredViewAsType(source, R.id.imvType, "field 'imvType'", ImageView.class);
    target.tvPlanAdress = Utils.findRequiredViewAsType(source, R.id.tv_plan_adress, "field 'tvPlanAdress'", TextView.class);
    target.tvVisitOldtime = Utils.findRequiredViewAsType(source, R.id.tv_visit_oldtime, "field 'tvVisitOldtime'", TextView.class);
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'etInputNum'", EditText.class);
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'OnClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the fragment's
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;
    target.tv_title = null;
    target.tv_num2 = null;
    target.tv_num1 = null;
    target.tvTypeChoose = null;
    target.imvType = null;
    target.tvPlanAdress = null;
    target.tvVisitOldtime = null;
    target.etInputNum = null;
    target.tvChooseNum = null;
    target.tvDel = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
