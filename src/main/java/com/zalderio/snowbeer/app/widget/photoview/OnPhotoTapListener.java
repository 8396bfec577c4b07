package com.zalderio.snowbeer.app.widget.photoview;

import android.widget.ImageView;

/**
 * A callback to be invoked when the Photo is tapped with a single
 * tap.
 *
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo.
     *
     * @param view - View the user tapped.
     * @param x    - where the user tapped from the left of the Drawable.
     * @param y    - where the user tapped from the top of the Drawable.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
