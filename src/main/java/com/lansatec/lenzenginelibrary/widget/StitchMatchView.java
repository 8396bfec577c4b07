/*
 * Draws one filled, semi-transparent quadrilateral from corner data given to applyStitchData:
 * green when the state is 2, red for any other drawing state. applyStitchData validates the array
 * and then either clears the path or calls drawStitchPath. drawStitchPath rebuilds the shared
 * path, sets the paint color and invalidates, and onDraw then paints the path. Corner values are
 * converted to view coordinates by ViewCoordinates.scaleToView.
 */
package com.lansatec.lenzenginelibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lansatec.lenzenginelibrary.util.ViewCoordinates;

public class StitchMatchView extends View {

    private Path path;
    private Paint paint = new Paint();

    /**
     * Only the two-argument constructor sets up the paint and creates path. Views built with this
     * constructor or the three-argument one keep path null, so nothing is ever drawn.
     */
    public StitchMatchView(Context context) {
        super(context);
    }

    public StitchMatchView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        //设置画笔
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);

        //创建路径
        path = new Path();
    }

    public StitchMatchView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Uses the size offered by each spec whatever its mode, so wrap_content fills the space
        // the parent offers instead of shrinking.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制path
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    private void clearPath() {
        // The path is reset rather than dropped, so drawStitchPath can reuse it. invalidate makes
        // onDraw show the empty view.
        if (path != null) {
            path.reset();
            invalidate();
        }
    }

    /**
     * apply stitching interface data
     * @param data state followed by four x/y corner points
     * @return the state in data[0], or -1 when data is missing or too short
     */
    public int applyStitchData(int[] data) {
        int state = -1;
        // Needs at least nine ints: the state, then x and y for four corners in drawing order.
        // Example: {2, 0,0, 100,0, 100,50, 0,50} draws a green rectangle and returns 2, and {0,
        // ...} clears the view and returns 0.
        if (data == null || data.length < 9) {
            clearPath();
            return state;
        }

        state = data[0];
        switch (state) {
            case 0:
            case -1:
                clearPath();
                break;
            default:
                drawStitchPath(state, data);
                break;
        }

        return state;
    }

    private void drawStitchPath(int state, int[] data) {
        if (path != null) {
            path.reset();

            // setColor replaces the alpha with the color's own, so setAlpha must come after it. An
            // alpha of 140 out of 255 leaves the shape partly see-through.
            paint.setColor(state == 2 ? Color.GREEN : Color.RED);
            paint.setAlpha(140);

            // Odd indices are x values and are scaled with true; even indices are y values and are
            // scaled with false. close() joins the fourth corner back to the first.
            path.moveTo(ViewCoordinates.scaleToView(getContext(), data[1], true), ViewCoordinates.scaleToView(getContext(), data[2], false));
            path.lineTo(ViewCoordinates.scaleToView(getContext(), data[3], true), ViewCoordinates.scaleToView(getContext(), data[4], false));
            path.lineTo(ViewCoordinates.scaleToView(getContext(), data[5], true), ViewCoordinates.scaleToView(getContext(), data[6], false));
            path.lineTo(ViewCoordinates.scaleToView(getContext(), data[7], true), ViewCoordinates.scaleToView(getContext(), data[8], false));
            path.close();

            //重新绘制
            invalidate();
        }
    }
}
