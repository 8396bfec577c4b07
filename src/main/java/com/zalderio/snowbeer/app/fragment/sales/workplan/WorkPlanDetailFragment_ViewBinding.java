/*
 * Wires WorkPlanDetailFragment's annotated fields to their views in the given layout and routes
 * clicks on the add row to onViewClicked. The constructor resolves each id and throws if a view is
 * missing or of the wrong type. It keeps the add row in its own field, because unbind must detach
 * the click listener as well as null the fragment's fields. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.zalderio.snowbeer.app.fragment.sales.workplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class WorkPlanDetailFragment_ViewBinding implements Unbinder {
  private WorkPlanDetailFragment target;

  /**
   * Holds the add row so unbind can remove its listener; the fragment's own field for that row is
   * nulled separately.
   */
  private View view2131296843;

  @UiThread
  public WorkPlanDetailFragment_ViewBinding(final WorkPlanDetailFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the click method, since this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.f_workplan_detail_layoutAdd, "field 'fWorkplanDetailLayoutAdd' and method 'onViewClicked'");
    target.fWorkplanDetailLayoutAdd = Utils.castView(view, R.id.f_workplan_detail_layoutAdd, "field 'fWorkplanDetailLayoutAdd'", LinearLayout.class);
    view2131296843 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables it, so a quick double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and cast in one step, and each must exist in the layout or
    // binding throws.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.fWorkplanDetailtvZxjlNum = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_tvZxjlNum, "field 'fWorkplanDetailtvZxjlNum'", TextView.class);
    target.fWorkplanDetailLinearLayout = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_linear_layout, "field 'fWorkplanDetailLinearLayout'", LinearLayout.class);
    target.fWorkplanDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_tvTitle, "field 'fWorkplanDetailTvTitle'", TextView.class);
    target.fWorkplanDetailTvBh = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_tvBh, "field 'fWorkplanDetailTvBh'", TextView.class);
    target.fWorkplanDetailTvCjr = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_tvCjr, "field 'fWorkplanDetailTvCjr'", TextView.class);
    target.fWorkplanDetailTvSsny = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_tvSsny, "field 'fWorkplanDetailTvSsny'", TextView.class);
    target.fWorkplanDetailTvCjsj = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_tvCjsj, "field 'fWorkplanDetailTvCjsj'", TextView.class);
    target.fWorkplanDetailTvSszz = Utils.findRequiredViewAsType(source, R.id.f_workplan_detail_tvSszz, "field 'fWorkplanDetailTvSszz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPlanDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after unbind.
    target.fWorkplanDetailLayoutAdd = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.fWorkplanDetailtvZxjlNum = null;
    target.fWorkplanDetailLinearLayout = null;
    target.fWorkplanDetailTvTitle = null;
    target.fWorkplanDetailTvBh = null;
    target.fWorkplanDetailTvCjr = null;
    target.fWorkplanDetailTvSsny = null;
    target.fWorkplanDetailTvCjsj = null;
    target.fWorkplanDetailTvSszz = null;

    // Removing the listener drops the anonymous listener's reference to the fragment before the
    // stored view is released.
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
  }
}
