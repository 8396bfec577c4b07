/*
 * Owns one SwipeBackLayout for an activity. onActivityCreate must run before onPostCreate, which
 * otherwise throws on the null layout, and findViewById returns null until the layout exists.
 */
package com.britevel.cre.frame.swipeback.app;

import android.app.Activity;
import android.view.View;

import com.britevel.cre.frame.swipeback.SwipeBackLayout;

/**
 * Gives an activity a SwipeBackLayout: create it in onCreate, attach it in onPostCreate.
 */
public class SwipeBackActivityHelper {

    private final Activity mActivity;

    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        // The content view must already be set so the decor has a child to move.
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public View findViewById(int id) {
        return mSwipeBackLayout != null ? mSwipeBackLayout.findViewById(id) : null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
