/*
 * A PreferenceActivity that hands its swipe-to-close behaviour to SwipeBackActivityHelper. The
 * helper is created in onCreate, receives onActivityCreate there and onPostCreate later. The
 * getSwipeBackLayout, setSwipeBackEnable and scrollToFinishActivity methods all reach the layout
 * through that helper, so they need onCreate to have run.
 */
package com.britevel.cre.frame.swipeback.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import com.britevel.cre.frame.swipeback.SwipeBackLayout;

public class SwipeBackPreferenceActivity extends PreferenceActivity implements
		SwipeBackActivityBase {
	private SwipeBackActivityHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new SwipeBackActivityHelper(this);
		mHelper.onActivityCreate();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mHelper.onPostCreate();
	}

	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		// Falls back to the helper's lookup when the activity's own view tree lacks the id. The
		// null check covers calls made before onCreate assigns mHelper.
		if (v == null && mHelper != null)
			return mHelper.findViewById(id);
		return v;
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return mHelper.getSwipeBackLayout();
	}

	@Override
	public void setSwipeBackEnable(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}

	public void scrollToFinishActivity() {
		getSwipeBackLayout().scrollToFinishActivity();
	}
}
