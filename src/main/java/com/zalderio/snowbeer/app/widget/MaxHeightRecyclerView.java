/*
 * Caps the measured height at half the display by replacing the parent's height spec with an
 * AT_MOST spec; shorter lists keep their own height.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView no taller than half the screen; longer lists scroll inside it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // On a display 1920 px tall the cap is 960 px; the heightSpec passed in is not used at
        // all.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
