package com.zalderio.snowbeer.app.widget.photoview;

import android.view.MotionEvent;

/**
 * A callback to be invoked when a single fling gesture has
 * been detected.
 *
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive a fling event.
     *
     * @param e1        - First down motion event that started the fling.
     * @param e2        - The move motion event that triggered the current onFling.
     * @param velocityX - The velocity of this fling measured in pixels per second
     *                  along the x axis.
     * @param velocityY - The velocity of this fling measured in pixels per second
     *                  along the y axis.
     * @return true if the event was handled, false otherwise.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
