/*
 * Builds each stroke in mPath from touch events and draws it live over the bitmap in onDraw. On
 * finger up or cancel the stroke is painted for good into the off-screen mBitmap through mCanvas.
 * mBounds grows to cover every committed stroke plus the stroke width, and save uses it for
 * cropping. The bitmap exists only after onSizeChanged has seen a non-zero size. clear erases the
 * bitmap and resets the bounds and the signed flag.
 */
package com.zalderio.snowbeer.app.widget.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: finger strokes are drawn onto a bitmap, which save writes to a file.
 */
public class HandWriteView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Union of the finished strokes' bounds, padded by the stroke width; it is empty when no
     * stroke has finished since the last clear.
     */
    private final RectF mBounds = new RectF();
    /**
     * Holds all finished strokes; null until the view gets a non-zero size.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    private float mLastX;
    private float mLastY;
    private boolean mIsSign;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new bitmap of the new size replaces the old one, and the old content is copied at the
        // top-left so strokes survive a resize; parts beyond a smaller size are cut off.
        Bitmap old = mBitmap;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        if (old != null) {
            mCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        // Draws the stroke in progress on top of the committed ones; mPath is empty between
        // strokes.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the user writes.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mPath.reset();
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the line by curving around the previous point and ending at the midpoint
                // between it and the current point: last point (0,0) and current point (10,20) end
                // the segment at (5,10).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mIsSign = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishes at the lift-off point, because the curve segments end at midpoints
                // behind the finger.
                mPath.lineTo(x, y);
                RectF stroke = new RectF();
                mPath.computeBounds(stroke, true);
                // A negative inset grows the rect by the stroke width on every side, so the edges
                // of the thick line fall inside the bounds.
                stroke.inset(-mPaint.getStrokeWidth(), -mPaint.getStrokeWidth());
                if (mBounds.isEmpty()) {
                    mBounds.set(stroke);
                } else {
                    mBounds.union(stroke);
                }
                // mCanvas is null if the view has no size yet. The stroke is then shown only while
                // in progress and is lost, though the bounds and the flag still record it.
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                // The flag is also set on lift, so a tap with no movement counts as writing.
                mIsSign = true;
                break;
            default:
                break;
        }
        // The point is stored for every action, including down, so the first move curves from the
        // touch-down point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /** Whether anything has been written since the last clear. */
    public boolean isSign() {
        return mIsSign;
    }

    public void clear() {
        if (mBitmap != null) {
            // The bitmap is erased rather than recreated, so it keeps the view's size.
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
        mPath.reset();
        mBounds.setEmpty();
        mIsSign = false;
        invalidate();
    }

    /**
     * Writes the signature to path (JPEG, or PNG when path ends with .png).
     *
     * @param clearBlank crop to the strokes, leaving blank pixels around them
     * @param transparent keep the background transparent (PNG only) instead of white
     */
    public void save(String path, boolean clearBlank, int blank, boolean transparent) throws IOException {
        // The bitmap is missing until the view has had a non-zero size.
        if (mBitmap == null) {
            throw new IOException("nothing to save");
        }
        Bitmap source = mBitmap;
        // Crops to the stroke bounds widened by blank pixels on each side and clamped to the
        // bitmap: left 5 with blank 10 gives 0, and right 300 with blank 10 in a 305 px bitmap
        // gives 305. If the clamped area is empty, the whole bitmap is used.
        if (clearBlank && !mBounds.isEmpty()) {
            int left = Math.max(0, (int) mBounds.left - blank);
            int top = Math.max(0, (int) mBounds.top - blank);
            int right = Math.min(mBitmap.getWidth(), (int) mBounds.right + blank);
            int bottom = Math.min(mBitmap.getHeight(), (int) mBounds.bottom + blank);
            if (right > left && bottom > top) {
                source = Bitmap.createBitmap(mBitmap, left, top, right - left, bottom - top);
            }
        }
        // The format follows the file name alone, ignoring case; any other ending gives JPEG.
        boolean png = path.toLowerCase().endsWith(".png");
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // JPEG has no alpha, so the strokes are composed over white unless a transparent PNG is
        // asked for.
        if (!(transparent && png)) {
            canvas.drawColor(Color.WHITE);
        }
        canvas.drawBitmap(source, 0, 0, null);
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // Quality 100; the PNG encoder ignores the quality value.
            out.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        }
    }
}
