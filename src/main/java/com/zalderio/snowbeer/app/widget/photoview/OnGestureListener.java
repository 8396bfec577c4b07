package com.zalderio.snowbeer.app.widget.photoview;

/**
 * Interface definition for gesture callbacks (drag, fling, scale).
 */
interface OnGestureListener {

    /**
     * Package-private, so only photoview classes can implement or call these callbacks.
     */
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);


}
