package com.zalderio.snowbeer.app.widget.photoview;

/**
 * Simple callback used when the user drags the pv with a single touch.
 */
public interface OnViewDragListener {

    /**
     * Callback for when pv has started being dragged by a single touch
     *
     * @param dx - Change in X position
     * @param dy - Change in Y position
     */
    void onDrag(float dx, float dy);

}
