package com.zalderio.snowbeer.app.widget.photoview;

import android.view.View;

/**
 * A callback to be invoked when the ImageView is tapped with a single
 * tap.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a ImageView.
     *
     * @param view - View the user tapped.
     * @param x    - where the user tapped from the left of the ImageView.
     * @param y    - where the user tapped from the top of the ImageView.
     */
    void onViewTap(View view, float x, float y);
}
