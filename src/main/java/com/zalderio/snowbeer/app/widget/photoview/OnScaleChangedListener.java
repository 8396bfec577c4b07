package com.zalderio.snowbeer.app.widget.photoview;

/**
 * A callback to be invoked when the scale level changes.
 */
public interface OnScaleChangedListener {

    /**
     * A callback to receive the scale change.
     *
     * @param scaleFactor the pv is zooming by. Less than 1 = view zooming out, greater than 1 = view zooming in.
     * @param focusX      the focal point of the zoom
     * @param focusY      the focal point of the zoom
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
