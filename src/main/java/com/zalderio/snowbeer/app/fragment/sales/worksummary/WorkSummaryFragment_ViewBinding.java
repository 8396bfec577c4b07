/*
 * Connects WorkSummaryFragment's annotated fields and click method to the views of a given layout.
 * The constructor finds each required view in source, casts it and stores it in the target's
 * field. For the write and look views it also installs a click listener that forwards to
 * target.onViewClicked, and it keeps those two views so unbind can detach them. unbind reverses
 * all of this and may run only once per binding.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;

public class WorkSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, it also marks whether unbind has already run.
   */
  private WorkSummaryFragment target;

  /**
   * These are held only so unbind can remove the listeners installed on them.
   */
  private View tvWriteView;
  private View tvLookView;

  /**
   * Each findRequired lookup throws if the id is absent or the view has another type, and the
   * quoted text names the field in that error. Lookups search the whole source view, so ids
   * repeated in both day containers resolve to a single match here; the fragment later reassigns
   * those fields per container.
   */
  @UiThread
  public WorkSummaryFragment_ViewBinding(WorkSummaryFragment target, View source) {
    this.target = target;

    target.fWorkSummaryStatisticalTvName = Utils
        .findRequiredViewAsType(source, R.id.f_work_summary_statistical_tvName,
            "field 'fWorkSummaryStatisticalTvName'",
            TextView.class);
    target.fWorkSummaryStatisticalTvToday = Utils
        .findRequiredViewAsType(source, R.id.f_work_summary_statistical_tvToday,
            "field 'fWorkSummaryStatisticalTvToday'", TextView.class);
    // This view is both a field and a click target, so it is fetched untyped first, then cast,
    // then given the listener.
    View view = Utils
        .findRequiredView(source, R.id.f_work_summary_statistical_tvWrite,
            "field 'fWorkSummaryStatisticalTvWrite' and method 'onViewClicked'");
    target.fWorkSummaryStatisticalTvWrite = Utils
        .castView(view, R.id.f_work_summary_statistical_tvWrite,
            "field 'fWorkSummaryStatisticalTvWrite'", TextView.class);
    tvWriteView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled, so a double tap does not start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_work_summary_statistical_tvLook,
        "field 'fWorkSummaryStatisticalTvLook' and method 'onViewClicked'");
    target.fWorkSummaryStatisticalTvLook = Utils
        .castView(view, R.id.f_work_summary_statistical_tvLook,
            "field 'fWorkSummaryStatisticalTvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fWorkSummaryStatisticalListToday = Utils
        .findRequiredViewAsType(source, R.id.f_work_summary_statistical_listToday,
            "field 'fWorkSummaryStatisticalListToday'", RecyclerView.class);
    target.containerToday = Utils
        .findRequiredViewAsType(source, R.id.containerToday, "field 'containerToday'",
            LinearLayout.class);
    target.fWorkSummaryStatisticalTvYesterdayName = Utils
        .findRequiredViewAsType(source, R.id.f_work_summary_statistical_tvYesterdayName,
            "field 'fWorkSummaryStatisticalTvYesterdayName'",
            TextView.class);
    target.fWorkSummaryStatisticalTvYesterday = Utils
        .findRequiredViewAsType(source, R.id.f_work_summary_statistical_tvYesterday,
            "field 'fWorkSummaryStatisticalTvYesterday'", TextView.class);
    // This begins the shared-id lookups; tvDayVisitNum, tvVistNum, layoutLookList, tvAllMin and
    // tvAvarrageMin exist in both containers.
    target.tvYesterdayVisitNum = Utils
        .findRequiredViewAsType(source, R.id.tvDayVisitNum, "field 'tvYesterdayVisitNum'",
            TextView.class);
    target.tvYesterdayVistNum = Utils
        .findRequiredViewAsType(source, R.id.tvVistNum, "field 'tvYesterdayVistNum'",
            TextView.class);
    target.layoutYesterdayLookList = Utils
        .findRequiredViewAsType(source, R.id.layoutLookList, "field 'layoutYesterdayLookList'",
            LinearLayout.class);
    target.tvYesterdayAllMin = Utils
        .findRequiredViewAsType(source, R.id.tvAllMin, "field 'tvYesterdayAllMin'",
            TextView.class);
    target.tvYesterdayAvarrageMin = Utils
        .findRequiredViewAsType(source, R.id.tvAvarrageMin, "field 'tvYesterdayAvarrageMin'",
            TextView.class);
    target.fWorkSummaryStatisticalListYesterday = Utils
        .findRequiredViewAsType(source, R.id.f_work_summary_statistical_listYesterday,
            "field 'fWorkSummaryStatisticalListYesterday'", RecyclerView.class);
    target.containerYesterday = Utils
        .findRequiredViewAsType(source, R.id.containerYesterday, "field 'containerYesterday'",
            LinearLayout.class);
    target.fWorkSummaryStatisticalTvYesterdayNews = Utils
        .findRequiredViewAsType(source, R.id.f_work_summary_statistical_tvYesterdayNews,
            "field 'fWorkSummaryStatisticalTvYesterdayNews'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call fail with IllegalStateException instead of
    // touching views that are already nulled.
    WorkSummaryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.fWorkSummaryStatisticalTvName = null;
    target.fWorkSummaryStatisticalTvToday = null;
    target.fWorkSummaryStatisticalTvWrite = null;
    target.fWorkSummaryStatisticalTvLook = null;
    target.fWorkSummaryStatisticalListToday = null;
    target.containerToday = null;
    target.fWorkSummaryStatisticalTvYesterdayName = null;
    target.fWorkSummaryStatisticalTvYesterday = null;
    target.tvYesterdayVisitNum = null;
    target.tvYesterdayVistNum = null;
    target.layoutYesterdayLookList = null;
    target.tvYesterdayAllMin = null;
    target.tvYesterdayAvarrageMin = null;
    target.fWorkSummaryStatisticalListYesterday = null;
    target.containerYesterday = null;
    target.fWorkSummaryStatisticalTvYesterdayNews = null;

    // Removing the listeners breaks the link from the old views back to the fragment.
    tvWriteView.setOnClickListener(null);
    tvWriteView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
