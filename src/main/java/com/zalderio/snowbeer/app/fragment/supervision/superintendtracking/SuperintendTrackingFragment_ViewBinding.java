/*
 * Connects SuperintendTrackingFragment's five annotated view fields to views in the inflated
 * layout and clears them again. The constructor looks up each id in the source view. unbind nulls
 * the fields and can be called only once.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superintendtracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class SuperintendTrackingFragment_ViewBinding implements Unbinder {
    private SuperintendTrackingFragment target;

    @UiThread
    public SuperintendTrackingFragment_ViewBinding(SuperintendTrackingFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.f_release_task_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_release_task_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mEndSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.f_release_task_endrefresh, "field 'mEndSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEndRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_release_task_endList, "field 'mEndRecyclerView'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.f_release_task_tab, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperintendTrackingFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these is why the fragment's request callbacks check the views for null before
        // using them.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEndSwipeRefreshLayout = null;
        target.mEndRecyclerView = null;
        target.mTabLayout = null;
    }
}
