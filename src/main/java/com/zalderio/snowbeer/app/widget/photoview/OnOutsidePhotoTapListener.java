package com.zalderio.snowbeer.app.widget.photoview;

import android.widget.ImageView;

/**
 * Callback when the user tapped outside of the photo
 */
public interface OnOutsidePhotoTapListener {

    /**
     * The outside of the photo has been tapped
     *
     * @param imageView - ImageView that was tapped
     */
    void onOutsidePhotoTap(ImageView imageView);

}
