/*
 * Looks up the work-plan list's RecyclerView, refresh layout and count TextView in the given root
 * view and assigns them to the fragment. unbind nulls all three so the fragment holds no views
 * once its layout is gone.
 */
package com.zalderio.snowbeer.app.fragment.sales.workplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class WorkPlanListFragment_ViewBinding implements Unbinder {
    private WorkPlanListFragment target;

    @UiThread
    public WorkPlanListFragment_ViewBinding(WorkPlanListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout mismatch fails here at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_workplan_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.fWorkplanTvNum = Utils.findRequiredViewAsType(source, R.id.f_workplan_tvNum, "field 'fWorkplanTvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkPlanListFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.fWorkplanTvNum = null;
    }
}
