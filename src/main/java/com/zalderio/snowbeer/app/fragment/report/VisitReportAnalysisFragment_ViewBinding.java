/*
 * Binds six views of a report fragment's layout into its fields and loads one string array
 * resource into it; unbind clears only those view fields. No click listeners are attached, so the
 * only state this object keeps is the target reference.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;

public class VisitReportAnalysisFragment_ViewBinding implements Unbinder {
  private VisitReportAnalysisFragment target;

  @UiThread
  public VisitReportAnalysisFragment_ViewBinding(VisitReportAnalysisFragment target, View source) {
    this.target = target;

    target.mTvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'mTvUserNick'", TextView.class);
    target.mTvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'mTvUserPosition'", TextView.class);
    target.mUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mUserDepartment'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_timeType, "field 'mTvTime'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);

    Context context = source.getContext();
    // The array is read through the resources of the source view's context, and unbind leaves it
    // in place because it is not a view.
    target.menu_type_arrayL = context.getResources().getStringArray(R.array.array_report_mune1);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitReportAnalysisFragment target = this.target;
    // A second unbind call throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserNick = null;
    target.mTvUserPosition = null;
    target.mUserDepartment = null;
    target.mTvTime = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
