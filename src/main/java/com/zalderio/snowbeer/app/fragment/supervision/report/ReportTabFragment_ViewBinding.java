/*
 * Binds ReportTabFragment's views and string arrays from the inflated layout root, and clears the
 * view references again on unbind. The constructor runs on the UI thread with that root view, and
 * unbind may be called only once.
 */
package com.zalderio.snowbeer.app.fragment.supervision.report;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;

public class ReportTabFragment_ViewBinding implements Unbinder {
  private ReportTabFragment target;

  @UiThread
  public ReportTabFragment_ViewBinding(ReportTabFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing or the view has a
    // different type.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'mTvUserNick'", TextView.class);
    target.mTvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'mTvUserPosition'", TextView.class);
    target.mUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mUserDepartment'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The arrays are read through the view's context resources, and unbind does not clear them.
    target.menuArray = res.getStringArray(R.array.array_salesman_supervision_report);
    target.menuArray1 = res.getStringArray(R.array.array_supervision_report);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a second unbind call hits the check above and throws.
    this.target = null;

    target.mRadioGroup = null;
    target.mTvUserNick = null;
    target.mTvUserPosition = null;
    target.mUserDepartment = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
