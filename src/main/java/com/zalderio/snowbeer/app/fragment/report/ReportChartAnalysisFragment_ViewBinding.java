/*
 * Connects ReportChartAnalysisFragment's annotated view fields to views in an inflated layout and
 * later disconnects them. The constructor looks up every id under the given root view, checking
 * the type where one is declared. It assembles the list fields in the fixed id order that the
 * fragment indexes by. ButterKnife.bind in the fragment's onCreateView returns this object, and
 * the fragment calls unbind from onDestroyView to null the same fields.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.RingProgressView;

import lecho.lib.hellocharts.view.LineChartView;

public class ReportChartAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private ReportChartAnalysisFragment target;

  @UiThread
  public ReportChartAnalysisFragment_ViewBinding(ReportChartAnalysisFragment target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field when an id is absent from the
    // layout or the view has another type, so a layout mismatch fails at bind time.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    // Argument order fixes list indices: view_01 is index 0 through view_10 at index 9, matching
    // the index ranges setViewHide hides.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.view_01, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_02, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_03, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_04, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_05, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_06, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_07, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_08, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_09, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.view_10, "field 'viewList'"));
    // ringProgress_01 to _04 become indices 0 to 3, which updateData fills with the ev, rt, re and
    // ka counts.
    target.pbList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ringProgress_01, "field 'pbList'", RingProgressView.class), 
        Utils.findRequiredViewAsType(source, R.id.ringProgress_02, "field 'pbList'", RingProgressView.class), 
        Utils.findRequiredViewAsType(source, R.id.ringProgress_03, "field 'pbList'", RingProgressView.class), 
        Utils.findRequiredViewAsType(source, R.id.ringProgress_04, "field 'pbList'", RingProgressView.class));
    // In each two-view list, the id ending 01_ is index 0 (visited count) and the id ending 02_ is
    // index 1 (total count).
    target.pbList1 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_EveningShow01_, "field 'pbList1'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_EveningShow02_, "field 'pbList1'", TextView.class));
    target.pbList2 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_food01_, "field 'pbList2'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_food02_, "field 'pbList2'", TextView.class));
    target.pbList3 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_retail01_, "field 'pbList3'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_retail02_, "field 'pbList3'", TextView.class));
    target.pbList4 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_ka01_, "field 'pbList4'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ka02_, "field 'pbList4'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportChartAnalysisFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment keeps no reference to the destroyed view tree
    // through them.
    target.chart = null;
    target.viewList = null;
    target.pbList = null;
    target.pbList1 = null;
    target.pbList2 = null;
    target.pbList3 = null;
    target.pbList4 = null;
  }
}
