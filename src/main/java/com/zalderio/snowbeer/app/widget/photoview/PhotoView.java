/*
 * Shows an image fitted to the view and lets the user pinch-zoom, double-tap zoom and drag it.
 * Three matrices work together: mBaseMatrix fits the drawable into the padded view, mSuppMatrix
 * accumulates the user's zoom and pan, and their product in mDrawMatrix is what gets drawn. Each
 * gesture edits mSuppMatrix and then calls applyMatrix, which corrects the pan so the picture
 * stays in bounds. resetMatrix discards the user transform whenever the drawable or the frame
 * changes.
 */
package com.zalderio.snowbeer.app.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView that fits its picture in the view and zooms it by pinch or double tap (1x to 3x);
 * a zoomed picture is moved by dragging, and keeps the pager from paging meanwhile.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Upper bound of the zoom held in mSuppMatrix, relative to the fitted size.
     */
    private static final float MAX_SCALE = 3f;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch buffer for reading matrix entries, reused instead of allocating one on each touch
     * event.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type, and all drawing here goes
        // through the image matrix.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the step so the total scale stays between 1 and 3. At scale 2.5 a pinch
                // factor of 1.5 is cut to 3/2.5 = 1.2; at scale 1 any factor below 1 is raised to
                // 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances run from the new point back to the old one, so they are negated to
                // move the picture with the finger; applyMatrix then pulls it back if it leaves
                // the bounds.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom. Above 1.01x, a margin for float error, it returns to 1x;
                // otherwise it zooms to 2x about the tapped point. For example, at 1.5x the factor
                // is 1/1.5.
                float target = getScale() > 1.01f ? 1f : 2f;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Reads only the X scale of the user matrix, so this is the zoom relative to the fitted image,
     * not the on-screen scale; every postScale here is uniform, so X and Y agree.
     */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no drawable there is nothing to zoom, so touches get the default ImageView
        // handling.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While the picture is zoomed in, or during a multi-finger gesture, the parent is told
            // not to intercept, so drags pan the picture instead of paging; at 1x a single-finger
            // swipe reaches the parent.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // Returns true for every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call setImageDrawable before this class's field
        // initialisers have run, when the matrices are still null.
        if (mSuppMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // The fit is recomputed only when the bounds actually changed; doing so also drops any
        // zoom and pan the user had applied.
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    private void resetMatrix() {
        Drawable drawable = getDrawable();
        // The content size excludes padding. If the view is not laid out yet or the drawable has
        // no intrinsic size, the base matrix stays the identity.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        if (drawable != null && width > 0 && height > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Fits the whole image inside the content area, keeping its aspect ratio and centring
            // it: a 2000x1000 image in a 1000x1000 area becomes 1000x500, placed 250 px down.
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the picture on screen: centred while smaller than the view, edge to edge otherwise. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Composes base then user transform, then maps the drawable's bounds to find where the
            // picture lands on screen.
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float dx = offset(rect.left, rect.right, getWidth());
            float dy = offset(rect.top, rect.bottom, getHeight());
            // The correction is also written into mSuppMatrix so that later gestures start from
            // the corrected position.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.postTranslate(dx, dy);
        } else {
            mDrawMatrix.reset();
        }
        setImageMatrix(mDrawMatrix);
    }

    /**
     * Gives the shift along one axis. When the picture fits it is centred: start 100 and end 300
     * in 600 gives 200 - 100 = 100. Otherwise a gap at either edge is closed: start 20 gives -20,
     * and end 550 in 600 with start below 0 gives 50.
     */
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
