/*
 * Binds the views of a report fragment's layout into that fragment's fields, and routes taps on
 * three of those views to the fragment's single OnClicl handler; unbind later reverses all of it.
 * The constructor looks up each id in the source view tree, checks it against the expected widget
 * class and stores it in the matching target field; a missing id or a wrong type raises an
 * exception that names the field. The three clickable views are also kept in this object's own
 * fields, because unbind nulls the target's fields before it detaches the listeners.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;

public class VisitReportAnalysisFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what makes a second unbind call
   * throw.
   */
  private VisitReportAnalysisFragmentNew target;

  /**
   * Kept here only so unbind can detach this view's click listener after the matching field on the
   * target has already been nulled.
   */
  private View llDefaultView;
  private View llTypeView;
  private View mTvTimeView;

  /**
   * The source must be the root that contains every id below; the lookups run in order, so the
   * first absent id stops binding there and leaves the rest unassigned.
   */
  @UiThread
  public VisitReportAnalysisFragmentNew_ViewBinding(final VisitReportAnalysisFragmentNew target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the failure message when the id is absent, naming
    // both the field and the handler that expected the view.
    view = Utils.findRequiredView(source, R.id.ll_default_sort, "field 'llDefault' and method 'OnClicl'");
    target.llDefault = Utils.castView(view, R.id.ll_default_sort, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous
    // debounced tap has been dispatched, so quick repeated taps reach OnClicl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same OnClicl and pass the tapped view, so the handler
        // has to tell them apart, for example by the view's id.
        target.OnClicl(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for the fields
    // that get no click listener.
    target.tvDefaultSort = Utils.findRequiredViewAsType(source, R.id.tvDefaultSort, "field 'tvDefaultSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'OnClicl'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tvAllType, "field 'tvAllType'", TextView.class);
    target.mTvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'mTvUserNick'", TextView.class);
    target.mTvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'mTvUserPosition'", TextView.class);
    target.mUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'mUserDepartment'", TextView.class);
    // The time text view is both a bound field and the third click source, so it follows the same
    // find, cast and listener sequence as the two layouts above.
    view = Utils.findRequiredView(source, R.id.tv_timeType, "field 'mTvTime' and method 'OnClicl'");
    target.mTvTime = Utils.castView(view, R.id.tv_timeType, "field 'mTvTime'", TextView.class);
    mTvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicl(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.ll_bootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'll_bootom'", LinearLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.tValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tValue1'", TextView.class);
    target.tUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tUnit1'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.tValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tValue2'", TextView.class);
    target.tUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tUnit2'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
    target.tValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tValue3'", TextView.class);
    target.tUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tUnit3'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
    target.tValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tValue4'", TextView.class);
    target.tUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'tUnit4'", TextView.class);
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
    target.llLabel1 = Utils.findRequiredViewAsType(source, R.id.ll_label1, "field 'llLabel1'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvLook2 = Utils.findRequiredViewAsType(source, R.id.tv_look2, "field 'tvLook2'", TextView.class);
    target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitReportAnalysisFragmentNew target = this.target;
    // A repeated call fails here, so whoever owns this binder must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means a nested or repeated call also hits the guard
    // above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment keeps no references
    // to views from this layout; a new bound field needs a matching line in this list.
    target.llDefault = null;
    target.tvDefaultSort = null;
    target.llType = null;
    target.tvAllType = null;
    target.mTvUserNick = null;
    target.mTvUserPosition = null;
    target.mUserDepartment = null;
    target.mTvTime = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.ll_tab = null;
    target.ll_bootom = null;
    target.llItem1 = null;
    target.tValue1 = null;
    target.tUnit1 = null;
    target.tv_title1 = null;
    target.llItem2 = null;
    target.tValue2 = null;
    target.tUnit2 = null;
    target.tv_title2 = null;
    target.llItem3 = null;
    target.tValue3 = null;
    target.tUnit3 = null;
    target.tv_title3 = null;
    target.llItem4 = null;
    target.tValue4 = null;
    target.tUnit4 = null;
    target.tv_title4 = null;
    target.llLabel1 = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvLook = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.tvLook2 = null;
    target.ll_size = null;

    // The listeners are removed through the saved references because the target's fields are
    // already null at this point. This also drops the anonymous listeners, which capture the
    // target.
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    mTvTimeView.setOnClickListener(null);
    mTvTimeView = null;
  }
}
