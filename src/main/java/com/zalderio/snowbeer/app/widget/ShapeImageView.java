/*
 * Clips drawing to a circle centred in the view, with the shorter side as its diameter, then lets
 * the image view draw inside that clip.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image clipped to a circle (avatars).
 */
public class ShapeImageView extends AppCompatImageView {
    private final Path mPath = new Path();

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The path is reset first because addCircle appends; for a 200 by 120 view the circle is
        // centred at (100, 60) with radius 60.
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
