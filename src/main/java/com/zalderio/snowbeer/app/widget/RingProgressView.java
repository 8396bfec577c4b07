/*
 * A circular progress view. It draws a background ring, a progress arc that starts at 12 o'clock,
 * round dots at the arc's start and end, and the percentage as centred text. Attributes set the
 * colours, ring width, text size and the current and maximum progress. onMeasure stores the
 * measured width, and onDraw uses that width for both axes, so the drawing is a square based on
 * the width. The progress setters only store values and do not request a redraw.
 */
package com.zalderio.snowbeer.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalderio.snowbeer.app.R;

import java.text.NumberFormat;

public class RingProgressView extends View {
    private Context context;
    /**
     * These initial values are the attribute fallbacks in the constructor, except ring width and
     * text size, which fall back to dp-based values.
     */
    private int ringColor = 0xff00ff00;// 圆环的颜色
    private int ringProgressColor = 0xffff0000;// 进度条的颜色
    private int ringWidth = 10;// 圆环的宽度
    private int textSize = 20;// 字体的大小
    private int textColor = 0xff0000ff;// 字体的颜色
    private int currentProgress = 60;// 当前的进度
    private int maxProgress = 100;// 最大的进度

    private int width;
    /**
     * A paint kept for the centre text only; onDraw creates the ring paints anew on every draw.
     */
    private Paint paint;

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingProgressView);
        ringColor = typedArray.getColor(R.styleable.RingProgressView_ringColor, ringColor);
        ringProgressColor = typedArray.getColor(R.styleable.RingProgressView_ringProgressColor, ringProgressColor);
        // Dimensions are truncated to whole pixels; the fallbacks are 10 dp and 20 dp converted to
        // pixels.
        ringWidth = (int) typedArray.getDimension(R.styleable.RingProgressView_ringWidth, dip2px(10));
        textSize = (int) typedArray.getDimension(R.styleable.RingProgressView_textSize, dip2px(20));
        textColor = typedArray.getColor(R.styleable.RingProgressView_textColor, textColor);
        currentProgress = typedArray.getInt(R.styleable.RingProgressView_currentProgress, currentProgress);
        maxProgress = typedArray.getColor(R.styleable.RingProgressView_maxProgress, maxProgress);
        typedArray.recycle();

        // 创建画笔,并启用抗锯齿
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is kept, and the ring and text are placed from it alone.
        width = getMeasuredWidth();
    }

    /**
     * 固定将画出的圆圈，处于View中间
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // 圆心坐标和半径
        float circleX = width / 2;
        float circleY = width / 2;
        // The ring is inset by half its width so the stroke stays inside the view. For example,
        // width 200 and ring 20 give centre 100 and radius 90. The halving uses integer division,
        // so a width of 201 also gives 100.
        float radius = (width / 2) - (ringWidth / 2);

        // Any exception while drawing or reading the rate, such as an empty rate text, ends with
        // "0%" drawn instead.
        try {
            Paint ringPaint = new Paint();
            ringPaint.setAntiAlias(true); // 抗锯齿
            ringPaint.setStyle(Paint.Style.STROKE); // 画空心圆
            // 画笔宽度
            ringPaint.setStrokeWidth(ringWidth - (ringWidth / 3));
            ringPaint.setColor(ringColor);
            // 画出圆圈
            canvas.drawCircle(circleX, circleY, radius, ringPaint);

            // 访店率，96%之后不显示小圆点
            float visitRateValue = NumberFormat.getInstance().parse(getVisitRate(currentProgress * 100, maxProgress)).floatValue();

            Paint ringProgressPaint = new Paint();
            ringProgressPaint.setAntiAlias(true); //抗锯齿
            ringProgressPaint.setStyle(Paint.Style.STROKE); //画空心园
            ringProgressPaint.setStrokeWidth(ringWidth); //画笔宽度
            // These bounds describe the same circle as the background ring, so the arc lies over
            // it.
            RectF ringRectF = new RectF(ringWidth / 2, ringWidth / 2, width - ringWidth / 2, width - ringWidth / 2);

            ringProgressPaint.setColor(ringProgressColor);
            // The sweep is the progress share of 360 degrees, going clockwise from −90 degrees (12
            // o'clock); 60 of 100 sweeps 216 degrees.
            canvas.drawArc(ringRectF, -90, currentProgress * 360.0f / maxProgress, false, ringProgressPaint);

            // 访店率大于1时，画出小圆圈，并实现不同方位显示的位置不同
            if (visitRateValue > 1.0f) {
                // Switches to fill so the dots come out solid. This first dot marks the arc's
                // start at the top of the ring, centred on the ring's stroke.
                ringProgressPaint.setStyle(Paint.Style.FILL);
                ringProgressPaint.setStrokeWidth(1);
                // 12点方位的第一个圆圈
                canvas.drawCircle(getWidth() / 2, ringWidth / 2, ringWidth / 2, ringProgressPaint);
            }
            // 根据数值，画出进度圆圈，大于等于2且小于96
            if (visitRateValue >= 2 && visitRateValue < 96) {
                // 旋转访店进度的小圆点
                double[] circlePosition = getDrawCirclePositon(visitRateValue, radius);
                // The dot's radius is half the ring width, so its diameter matches the arc's
                // thickness.
                canvas.drawCircle((float) circlePosition[0], (float) circlePosition[1], ringWidth / 2, ringProgressPaint);
            }
            // 设置文字内容
            String visitRateText = getVisitRate(currentProgress * 100, maxProgress) + "%";
            // The rate is formatted a second time here, so the text shows the same one-decimal
            // value that was parsed above.
            setText(canvas, visitRateText);
        } catch (Exception e) {
            // 设置文字内容
            String visitRateText = 0 + "%";
            setText(canvas, visitRateText);
        }
    }

    /**
     * Centres the text using its measured bounds: x moves left by half the text width, and the
     * baseline moves down by half the text height. For example, width 200 and bounds of 60×20 give
     * x 70 and y 110.
     */
    private void setText(Canvas canvas, String text) {


        // 设置字体
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(0);
        // 测量字体宽度
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // 重点，将字体显示在正中央
        canvas.drawText(text,
                width / 2 - bounds.width() / 2, // -bounds.width()/2,是优化正中央
                width / 2 + bounds.height() / 2, paint);
    }

    /**
     * 根据百分比计算进度小圆点在圆环上的坐标
     */
    private double[] getDrawCirclePositon(float visitRateValue, float mRadius) {
        // In every branch the point lies at an angle of rate × 3.6 degrees, measured clockwise
        // from 12 o'clock. For example, rate 10 gives 36 degrees, so x = cx + r·sin36 and y = cy −
        // r·cos36. Within the caller's range of 2 up to (not including) 96, every rate falls into
        // one of the branches.
        double[] position = new double[2];
        if (visitRateValue < 25) {
            position[0] = ((getWidth() / 2) + mRadius * Math.sin(Math.toRadians(visitRateValue * 3.6)));
            position[1] = ((getWidth() / 2) - mRadius * Math.cos(Math.toRadians(visitRateValue * 3.6)));
        }
        if (visitRateValue == 25) {
            position[0] = ((getWidth() / 2) + mRadius);
            position[1] = ((getWidth() / 2));
        }
        if (visitRateValue > 25 && visitRateValue < 50) {
            position[0] = ((getWidth() / 2) + mRadius * Math.cos(Math.toRadians(visitRateValue * 3.6 - 90)));
            position[1] = ((getWidth() / 2) + mRadius * Math.sin(Math.toRadians(visitRateValue * 3.6 - 90)));
        }
        if (visitRateValue == 50) {
            position[0] = ((getWidth() / 2));
            position[1] = ((getWidth() / 2) + mRadius);
        }
        if (visitRateValue > 50 && visitRateValue < 75) {
            position[0] = ((getWidth() / 2) - mRadius * Math.sin(Math.toRadians(visitRateValue * 3.6 - 180)));
            position[1] = ((getWidth() / 2) + mRadius * Math.cos(Math.toRadians(visitRateValue * 3.6 - 180)));
        }
        if (visitRateValue == 75) {
            position[0] = ((getWidth() / 2) - mRadius);
            position[1] = ((getWidth() / 2));
        }
        // The last quadrant is written with an angle offset of 270; for example, rate 90 gives 54
        // degrees, which puts the dot up and to the left of the centre.
        if (visitRateValue > 75) {
            position[0] = ((getWidth() / 2) - mRadius * Math.cos(Math.toRadians(visitRateValue * 3.6 - 270)));
            position[1] = ((getWidth() / 2) - mRadius * Math.sin(Math.toRadians(visitRateValue * 3.6 - 270)));
        }
        return position;
    }

    /*
     * 功能: 获取访店率
     * return String 返回结果
     */
    private String getVisitRate(double value1, double value2) {
        // Returns "0" when either value is 0, so no division by zero happens. Otherwise it returns
        // value1 / value2 formatted with at most one decimal place in the default locale; for
        // example, 3333 / 100 gives "33.3". Any exception leaves the result empty.
        String result = "";
        try {
            if (value1 == 0 || value2 == 0)
                return "0";
            java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
            nf.setMaximumFractionDigits(1);
            result = nf.format(value1 / value2);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private int dip2px(int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }


    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

}
