/*
 * Connects ReportMainFragment's view fields to views in an inflated layout and loads five string
 * arrays from resources. The constructor resolves each id under the given root and checks its
 * type. It builds the list fields in the order their ids are written, then reads the string arrays
 * through the resources of the root view's context. unbind clears only the view fields, so the
 * string arrays stay on the fragment afterwards. A second unbind call throws.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class ReportMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on null to reject a repeated
   * call.
   */
  private ReportMainFragment target;

  @UiThread
  public ReportMainFragment_ViewBinding(ReportMainFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout or the view is not of the stated class.
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'mIvRank'", ImageView.class);
    // Three matching groups of a container and title, type and number text views, bound by ids
    // ending in 1, 2 and 3.
    target.mRlRank1 = Utils.findRequiredViewAsType(source, R.id.rl_rank1, "field 'mRlRank1'", RelativeLayout.class);
    target.mTvRankTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_title1, "field 'mTvRankTitle1'", TextView.class);
    target.mTvRankType1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_type1, "field 'mTvRankType1'", TextView.class);
    target.mTvRankNum1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_num1, "field 'mTvRankNum1'", TextView.class);
    target.mRlRank2 = Utils.findRequiredViewAsType(source, R.id.rl_rank2, "field 'mRlRank2'", RelativeLayout.class);
    target.mTvRankTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_title2, "field 'mTvRankTitle2'", TextView.class);
    target.mTvRankType2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_type2, "field 'mTvRankType2'", TextView.class);
    target.mTvRankNum2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_num2, "field 'mTvRankNum2'", TextView.class);
    target.mRlRank3 = Utils.findRequiredViewAsType(source, R.id.rl_rank3, "field 'mRlRank3'", RelativeLayout.class);
    target.mTvRankTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_title3, "field 'mTvRankTitle3'", TextView.class);
    target.mTvRankType3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_type3, "field 'mTvRankType3'", TextView.class);
    target.mTvRankNum3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_num3, "field 'mTvRankNum3'", TextView.class);
    target.linear01 = Utils.findRequiredViewAsType(source, R.id.linear01, "field 'linear01'", LinearLayout.class);
    target.linear02 = Utils.findRequiredViewAsType(source, R.id.linear02, "field 'linear02'", LinearLayout.class);
    target.linear03 = Utils.findRequiredViewAsType(source, R.id.linear03, "field 'linear03'", LinearLayout.class);
    target.ll_rate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'll_rate'", LinearLayout.class);
    target.mLlVisitTrend = Utils.findRequiredViewAsType(source, R.id.ll_visit_trend, "field 'mLlVisitTrend'", LinearLayout.class);
    target.mLlVisitRate = Utils.findRequiredViewAsType(source, R.id.ll_visit_rate, "field 'mLlVisitRate'", LinearLayout.class);
    // Four parallel lists, each ordered by id suffix 1 to 4, so index i in mTvUnitList,
    // mTvValueList, mTvTitleList and mLLItemList refers to views with the same suffix.
    target.mTvUnitList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'mTvUnitList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'mTvUnitList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'mTvUnitList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'mTvUnitList'", TextView.class));
    target.mTvValueList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'mTvValueList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'mTvValueList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'mTvValueList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'mTvValueList'", TextView.class));
    target.mTvTitleList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'mTvTitleList'", TextView.class));
    target.mLLItemList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'mLLItemList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'mLLItemList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'mLLItemList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_item4, "field 'mLLItemList'", LinearLayout.class));
    // mTvRankList holds name, desc, num and unit at indices 0 to 3; code that reads it by index
    // depends on this order.
    target.mTvRankList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_rank_desc, "field 'mTvRankList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_rank_unit, "field 'mTvRankList'", TextView.class));

    // Resources come from the root view's context, so the arrays follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Each array is read once at bind time; a missing array resource throws
    // Resources.NotFoundException from the constructor.
    target.hintArray = res.getStringArray(R.array.array_report_today);
    target.hintArray2 = res.getStringArray(R.array.array_report_month);
    target.strs1 = res.getStringArray(R.array.array_report_ranktitle01);
    target.strs2 = res.getStringArray(R.array.array_report_ranktitle02);
    target.strs3 = res.getStringArray(R.array.array_report_ranktitle03);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMainFragment target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; hintArray, hintArray2 and strs1 to strs3 keep their values
    // after unbind.
    target.mIvRank = null;
    target.mRlRank1 = null;
    target.mTvRankTitle1 = null;
    target.mTvRankType1 = null;
    target.mTvRankNum1 = null;
    target.mRlRank2 = null;
    target.mTvRankTitle2 = null;
    target.mTvRankType2 = null;
    target.mTvRankNum2 = null;
    target.mRlRank3 = null;
    target.mTvRankTitle3 = null;
    target.mTvRankType3 = null;
    target.mTvRankNum3 = null;
    target.linear01 = null;
    target.linear02 = null;
    target.linear03 = null;
    target.ll_rate = null;
    target.mLlVisitTrend = null;
    target.mLlVisitRate = null;
    target.mTvUnitList = null;
    target.mTvValueList = null;
    target.mTvTitleList = null;
    target.mLLItemList = null;
    target.mTvRankList = null;
  }
}
