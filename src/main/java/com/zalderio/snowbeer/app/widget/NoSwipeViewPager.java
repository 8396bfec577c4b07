/*
 * One flag gates both touch handlers; when it is false the pager neither intercepts nor consumes
 * touches, so children still get them, and page changes made in code are unaffected.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose finger swiping can be switched off; setCurrentItem still works.
 */
public class NoSwipeViewPager extends ViewPager {
    private boolean mPagingEnabled = true;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also keeps the pager from taking a horizontal drag away from its
        // children.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
