/*
 * Draws a one-month calendar view and turns touches on it into month-arrow callbacks, day
 * selections and range bookkeeping. setMonth works out the grid layout from a month string: the
 * column of day 1, the row count, and the number of days in the first and last rows. onMeasure
 * sizes the view from that row count. onDraw paints the title with two arrows, a Monday-first
 * weekday row, then each day cell with a marker chosen from the entity stored under that date in
 * map. Touches flow through touchFocusMove to touchDay, which maps a point back to a day using the
 * same layout fields; setSelectedDay then updates the selection and range and either posts a
 * CalendarEvent or calls the listener, depending on mOperationType.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.event.CalendarEvent;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.FontUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.base.LibApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义日历控件
 */

public class PromoterCalendar extends View {
    private String TAG = "CustomCalendar";
    /**
     * Set by setMonth; it becomes the default selectDay when the displayed month is the current
     * one.
     */
    private int currentDay;// 当天 几号
    private int todayWeekIndex;// 当天 星期的索引
    /**
     * 1-based day of the displayed month to highlight. 0 means none, and no cell matches it
     * because drawn days start at 1. Changed by setMonth and by every setSelectedDay call.
     */
    private int selectDay;// 选中的天

    /**
     * True only when the displayed month equals the device clock's month at the last setMonth
     * call; gates the weekday highlight.
     */
    private boolean isCurrentMonth;// 是否是本月

    private Paint mPaint;
    private Paint bgPaint;
    private float titleHeight;// 标题高度
    private float weekHeight;// 星期高度
    private float oneHeight; // 周内的高
    private float dayHeight;// 日期高度
    private float preHeight;
    private int columnWidth;// 每列的宽度

    /**
     * First instant of the displayed month, as parsed from the yyyy年MM月 pattern; compared by
     * timestamp with the current month to choose past, current or future marker rules.
     */
    private Date month;// 日期

    /**
     * 1-based month (Calendar.MONTH + 1) and year of the displayed month, used to build the
     * per-day date keys and the Date sent to onDayClick.
     */
    private int mCurrentMonth;
    private int mCurrentYear;

    private int dayOfMonth;
    /**
     * Column of day 1, from 0 for Monday to 6 for Sunday; this is also the number of blank cells
     * before day 1 in the first row.
     */
    private int firstIndex;// 第一天的索引
    /**
     * Grid rows, 4 to 6 for months of 28 to 31 days; drives both the measured height and the row
     * hit-test.
     */
    private int lineNum;// 一个月份排版行数
    private int firstLineNum;// 第一行的天数
    private int lastLineNum;// 最后一行的天数

    /**
     * Arrow geometry written by drawMonth and read by touchFocusMove. rowLStart is the left edge
     * of the left arrow's hit area, rowRStart is the right edge of the month text, and rowWidth is
     * the left arrow bitmap's width.
     */
    private int rowLStart;
    private int rowWidth;
    private int rowRStart;


    /**
     * Receives day and arrow callbacks; while null, setSelectedDay sends neither callbacks nor the
     * CalendarEvent.
     */
    private onClickListener listener;
    /**
     * Last day reported; setSelectedDay skips the notification when the new selection equals it.
     */
    private int lastSelectDay; //记录点中的

    //目前支持的操作
    public final static String TYPE_STOCK = "TYPE_STOCK";
    /**
     * Values for the operationType attribute. Only TYPE_DAYPURCHASE is tested by name; anything
     * else, including a missing attribute, takes the listener path in setSelectedDay.
     */
    public final static String TYPE_DAYPURCHASE = "TYPE_DAYPURCHASE";

    private String mOperationType;


    /**
     * 1-based month of the displayed page, so January is 1.
     */
    public int getCurrentMonth() {
        return mCurrentMonth;
    }


    public int getCurrentYear() {
        return mCurrentYear;
    }

    /**
     * Per-day entities keyed by their time field. drawDayAndPre looks each cell up with a
     * yyyy-MM-dd key, so only entries keyed in that form get a marker. Replaced by setRenwu and
     * emptied by monthChange.
     */
    private Map<String, DeliveryDataEntity> map; // 当前日程任务

    // 窗体背景色---------------------------------------------
    private int mBgMonth;//月行 背景
    private int mBgWeek;//周行 背景
    private int mBgDay;//日行 背景
    private int mBgPre;//预计数量 背景

    //月份条----------------------------------
    private int mMonthRowL;//左按钮
    private int mMonthRowR;//右按钮
    private float mMonthRowSpac;// 左右按钮与文字间距
    private int mTextColorMonth;
    private float mTextSizeMonth;
    private float mMonthSpac;// 月的间隔(上下间距)

    //周条件----------------------------------
    private int mTextColorWeek;//普通文字颜色
    private int mSelectWeekTextColor;//当天文字颜色
    private float mTextSizeWeek;

    //日期----------------------------------
    private int mTextColorDay; //日期字体颜色
    private float mTextSizeDay;// 日期大小

    //预计数量----------------------------------
    private int mTextColorPreFinish;
    private int mTextColorPreUnFinish;
    private int mTextColorPreNull;
    private float mTextSizePre;

    //当前选中\当前----------------------------------
    private int mSelectTextColor; // 点击时字体颜色
    private int mCurrentBg; // 当天背景色
    /**
     * Dash intervals converted from an int array resource; a fixed four-value pattern is used if
     * reading the resource fails.
     */
    private float[] mCurrentBgDashPath;//当天--虚线---需注意
    private int mSelectBg;//点击时背景
    /**
     * Corner radius for the rounded cell backgrounds of p_type 1 and 3 entries.
     */
    private float mSelectRadius;//点击时背景-圆角范围
    private float mCurrentBgStrokeWidth;// 当天背景线宽


    //整体框架----------------------------------
    private float mLineSpac;// 日 与 预计数量的 间隔,下一行的 开头的间隔
    private float mTextSpac;//下一行的 开头的间隔

    /**
     * Days in the current pick range, built by setSelectedDay. Entries can repeat, and isDay only
     * tests membership.
     */
    private List<Integer> SelectDays;//点击的Days集合
    /**
     * 0 means unset; real days start at 1, so 0 never collides with a day.
     */
    private int startSelectDay = 0; //点击起始
    private int endSelectDay = 0;//点击结尾

    /**
     * Reads every styled attribute from the CustomCalendar styleable, each with a fixed fallback,
     * and only then calls initCompute, because the row heights computed there depend on the text
     * sizes and spacings read here. Dimension fallbacks such as 100 or 20 are raw pixels, not dp.
     */
    public PromoterCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SelectDays = new ArrayList<>();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCalendar, defStyleAttr, 0);

        mOperationType = typedArray.getString(R.styleable.CustomCalendar_customCalendar_operationType);

        mBgMonth = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_bgMonth, Color.TRANSPARENT);
        mBgWeek = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_bgWeek, Color.TRANSPARENT);
        mBgDay = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_bgDay, Color.TRANSPARENT);
        mBgPre = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_bgPre, Color.TRANSPARENT);

        //右左按钮
        mMonthRowL = typedArray.getResourceId(R.styleable.CustomCalendar_customCalendar_monthRowL, R.drawable.vector_pre);
        mMonthRowR = typedArray.getResourceId(R.styleable.CustomCalendar_customCalendar_monthRowR, R.drawable.vector_next);
        mMonthRowSpac = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_monthRowSpac, 20);

        //月份
        mTextColorMonth = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_textColorMonth, Color.BLACK);
        mTextSizeMonth = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_textSizeMonth, 100);
        mMonthSpac = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_monthSpac, 20);

        //星期
        mTextColorWeek = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_textColorWeek, Color.BLACK);
        mSelectWeekTextColor = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_selectWeekTextColor, Color.BLACK);
        mTextSizeWeek = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_textSizeWeek, 70);

        //日期
        mTextColorDay = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_textColorDay, Color.GRAY);
        mTextSizeDay = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_textSizeDay, 70);

        //预计数量
        mTextColorPreFinish = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_textColorPreFinish, Color.BLUE);
        mTextColorPreUnFinish = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_textColorPreUnFinish, Color.BLUE);
        mTextColorPreNull = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_textColorPreNull, Color.BLUE);
        mTextSizePre = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_textSizePre, 36);

        //当前/选中
        mSelectTextColor = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_selectTextColor, Color.YELLOW);
        mSelectRadius = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_selectRadius, 20);

        mCurrentBg = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_currentBg, Color.GRAY);

        try {
            // The dash pattern comes from an int array resource, and each int is widened because
            // the field is a float array. Any failure here, such as a missing or wrongly typed
            // resource, falls to the catch and its fixed pattern.
            int dashPathId = typedArray.getResourceId(R.styleable.CustomCalendar_customCalendar_dashPathId,
                    R.array.customCalendar_currentDay_bg_DashPath);
            int[] array = getResources().getIntArray(dashPathId);
            mCurrentBgDashPath = new float[array.length];
            for (int i = 0; i < array.length; i++) {
                mCurrentBgDashPath[i] = array[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCurrentBgDashPath = new float[]{2, 3, 2, 3,};
        }
        mSelectBg = typedArray.getColor(R.styleable.CustomCalendar_customCalendar_selectBg, Color.YELLOW);
        mCurrentBgStrokeWidth = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_currentBgStrokeWidth, 5);


        //其他
        mLineSpac = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_lineSpac, 20);//第一行日期与 预计数量的间隔
        mTextSpac = typedArray.getDimension(R.styleable.CustomCalendar_customCalendar_textSpac, 5);//第一行预计数量与,下一行的 开头的间隔

        // Recycled only after the last read; every attribute value has already been stored in a
        // field.
        typedArray.recycle();

        initCompute();

    }

    /**
     * Chains to the three-argument constructor with a null attribute set and style 0.
     */
    public PromoterCalendar(Context context) {
        this(context, null);
    }

    public PromoterCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates both paints and the empty map, measures the fixed band heights at each text size,
     * then opens on the current month.
     */
    private void initCompute() {
        mPaint = new Paint();
        bgPaint = new Paint();
        mPaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);
        map = new HashMap<>();

        mPaint.setTextSize(mTextSizeMonth);
        // The title band is the month font height plus mMonthSpac above and below; for example, a
        // reported font height of 100 with mMonthSpac 20 gives 140.
        titleHeight = FontUtil.getFontHeight(mPaint) + mMonthSpac * 2;

        mPaint.setTextSize(mTextSizeWeek);
        weekHeight = FontUtil.getFontHeight(mPaint);

        mPaint.setTextSize(mTextSizeDay);
        dayHeight = FontUtil.getFontHeight(mPaint);

        mPaint.setTextSize(mTextSizePre);
        preHeight = FontUtil.getFontHeight(mPaint);
        // One grid row stacks a top gap, the day text, a gap, then the count text line. With gaps
        // of 20 and 5 and font heights of 80 and 40, a row is 145.
        oneHeight = mLineSpac + dayHeight + mTextSpac + preHeight; // 每行高

        // Passes today through the month pattern, so setMonth receives the same text form that
        // setRenwu callers pass.
        String cDateStr = getMonthStr(new Date());
        setMonth(cDateStr);

    }


    /**
     * Expects text in the yyyy年MM月 form. The parsed Date is the first day of that month at
     * midnight, and the layout math below relies on that because it reads DAY_OF_WEEK after
     * setting the calendar to it.
     */
    private void setMonth(String Month) {
        //月份 记录
        month = str2Date(Month);
        //当天记录
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());//当天
        currentDay = calendar.get(Calendar.DATE);//当天几号
        // Monday gives 0 and Saturday gives 5, matching the WEEK_STR columns. Sunday gives 6,
        // the last column in drawWeek.
        todayWeekIndex = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;// 当天星期 索引


        //当前月份的 当前
        Date cM = str2Date(getMonthStr(new Date()));
        // Both dates come from parsing the same pattern, so equal timestamps mean the same year
        // and month. On the current month today is preselected; on any other month nothing is.
        if (cM.getTime() == month.getTime()) {
            isCurrentMonth = true;
            selectDay = currentDay; // 当前选中 当天
        } else {
            isCurrentMonth = false;
            selectDay = 0;
        }


        calendar.setTime(month);//设置本月
        //当前记录
        mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
        mCurrentYear = calendar.get(Calendar.YEAR);

        dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 这个月有多少天
        // Calendar numbers Sunday 1 through Saturday 7, so adding 5 and wrapping at 7 maps Monday
        // to 0 and Sunday to 6. Example: a month that starts on Wednesday (4) gives 9, wrapped to
        // 2, so two blank cells come before day 1.
        firstIndex = calendar.get(Calendar.DAY_OF_WEEK) + 5; //  这个月的第一天是星期几  +5  让周日 索引为 6
        //firstIndex 大于等于 7 时减 7，使星期一的索引为 0
        if (firstIndex >= 7) {
            firstIndex = firstIndex - 7;
        }
        Log.e("TAG", "firstindex=" + calendar.get(Calendar.DAY_OF_WEEK));
        lineNum = 1;//总行数
        //======================= 起始的第一行
        firstLineNum = 7 - firstIndex;// 起始第一行会有多少个数字  总长度-起始天数所占的
        lastLineNum = 0; //最后一行有多少个数字

        // After the first row, whole weeks are counted while more than 7 days remain, then one
        // last row takes the rest, which is always 1 to 7 days. Example: 31 days with firstIndex 2
        // gives a first row of 5; the remainder goes 26, 19, 12, 5, which makes 3 full rows plus a
        // last row of 5, so lineNum is 5. A remainder of exactly 7 stops the loop and still
        // becomes a full last row.
        int shengyu = dayOfMonth - firstLineNum;  //当月的总天数 - 第一行的天数Num = 后续其他行总天数
        while (shengyu > 7) {
            lineNum++;//行数  +1
            shengyu = shengyu - 7;// 不够一行的 那部分总天数
        }
        if (shengyu > 0) {
            lineNum = lineNum + 1;//最后一行 +1
            lastLineNum = shengyu;//最后一行的天数
        }

        Log.e("TAG", getMonthStr(month) + "一共有" + dayOfMonth + "天,第一天的索引是：" + firstIndex + "   有" + lineNum + "行，第一行" + firstLineNum + "个，最后一行" + lastLineNum + "个");
    }

    /**
     * Width follows the measure spec, but height is computed from the current lineNum. A month
     * change that adds or removes a row therefore needs a new layout pass, which the invalidate
     * override requests.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division leaves up to 6px unused to the right of the last column; touchDay
        // clamps touches there into column 7.
        columnWidth = widthSize / 7;
        float expendHeight = 30;
        // Title plus weekday band plus lineNum rows plus 30px of slack. Touches in the slack fall
        // below the last row, and touchDay treats them as outside the grid.
        float height = titleHeight + weekHeight + (lineNum * oneHeight) + expendHeight;
        LogUtils.d(TAG, "标题高度：" + titleHeight + " 星期高度：" + weekHeight + " 每行高度：" + oneHeight + " 行数：" + lineNum + "  \n控件高度：" + height);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawMonth also records the arrow hit areas read by touchFocusMove, so arrow taps match
        // only after the first draw.
        drawMonth(canvas);
        drawWeek(canvas);
        drawDayAndPre(canvas);
    }

    /**
     * 将矢量图绘制为 Bitmap（21 以下先通过 DrawableCompat 包装），可适用于所有矢量图类型
     *
     * @param context
     * @param drawableId
     * @return
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        // Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap; below Lollipop
        // the drawable is first wrapped with DrawableCompat and mutated. A drawable without a
        // positive intrinsic size makes createBitmap throw.
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole bitmap, so the drawable fills it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 绘制月
     */
    private void drawMonth(Canvas canvas) {
        bgPaint.setColor(mBgMonth);//背景色
        RectF rect = new RectF(0, 0, getWidth(), titleHeight);
        canvas.drawRect(rect, bgPaint);// 绘制背景
        //绘制文字
        mPaint.setTextSize(mTextSizeMonth);
        mPaint.setColor(mTextColorMonth);
        float textlength = FontUtil.getFontlength(mPaint, getMonthStr(month));
        // The month text is centered horizontally, and its baseline sits mMonthSpac plus the font
        // leading below the top.
        float textStart = (getWidth() - textlength) / 2;
        canvas.drawText(getMonthStr(month), textStart,
                mMonthSpac + FontUtil.getFontLeading(mPaint), mPaint);//文字

        //左右两个箭头
        Bitmap mBitmap = getBitmapFromVectorDrawable(getContext(), mMonthRowL);
        int mBitmap_h = mBitmap.getHeight();
        rowWidth = mBitmap.getWidth();
        // The left hit area spans a spacing, the arrow and another spacing, and ends exactly at
        // the text start; the bitmap is drawn one spacing inside it. Example: text starting at 300
        // with spacing 20 and a 40px arrow gives rowLStart 220, with the arrow drawn from 240 to
        // 280.
        rowLStart = (int) (textStart - mMonthRowSpac * 2 - rowWidth);
        // Both arrows are centered vertically in the title band using the left bitmap's height.
        canvas.drawBitmap(mBitmap, rowLStart + mMonthRowSpac, (titleHeight - mBitmap_h) / 2, new Paint());

        mBitmap = getBitmapFromVectorDrawable(getContext(), mMonthRowR);
        // The right hit area begins where the month text ends, and the right arrow is drawn one
        // spacing past that, mirroring the left side.
        rowRStart = (int) (textStart + textlength);
        canvas.drawBitmap(mBitmap, rowRStart + mMonthRowSpac, (titleHeight - mBitmap_h) / 2, new Paint());
    }

    /**
     * 绘制星期
     */
    private void drawWeek(Canvas canvas) {
        bgPaint.setColor(mBgWeek);//背景色
        RectF rect = new RectF(0, titleHeight, getWidth(), titleHeight + weekHeight);
        canvas.drawRect(rect, bgPaint);// 绘制背景

        mPaint.setTextSize(mTextSizeWeek);

        // Columns run Monday first to match firstIndex. Today's weekday column gets the highlight
        // color only while the current month is shown.
        for (int i = 0; i < WEEK_STR.length; i++) {
            if (todayWeekIndex == i && isCurrentMonth)
                mPaint.setColor(mSelectWeekTextColor);
            else
                mPaint.setColor(mTextColorWeek);
            int textlen = (int) FontUtil.getFontlength(mPaint, WEEK_STR[i]);
            //绘制文字
            int starPisi = i * columnWidth + ((columnWidth - textlen) / 2);
            canvas.drawText(WEEK_STR[i], starPisi, titleHeight + FontUtil.getFontLeading(mPaint), mPaint);
        }

    }

    /**
     * 绘制数字
     */
    private void drawDayAndPre(Canvas canvas) {
        // Same formula as initCompute; the rows below are stacked by this height.
        oneHeight = mLineSpac + dayHeight + mTextSpac + preHeight; // 重新计算每行高度
        // The grid starts below the title and weekday bands, and startIndex becomes each row's
        // top.
        float startIndex = titleHeight + weekHeight;

        // Row 0 starts at column firstIndex with firstLineNum days. Later rows start at column 0,
        // with an offset equal to the days already drawn. Example with firstLineNum 5: row 1 draws
        // days 6 to 12, and a fifth row starts from offset 5 + 3×7 = 26, so days 27 onward.
        for (int line = 0; line < lineNum; line++) {
            if (line == 0) {
                drawDayAndPre(canvas, startIndex, firstLineNum, 0, firstIndex);
            } else if (line == lineNum - 1) {
                startIndex = startIndex + oneHeight;
                drawDayAndPre(canvas, startIndex, lastLineNum, firstLineNum + (line - 1) * 7, 0);
            } else {
                startIndex = startIndex + oneHeight;
                drawDayAndPre(canvas, startIndex, 7, firstLineNum + (line - 1) * 7, 0);
            }
        }
    }

    /**
     * @param canvas
     * @param top      Y坐标起点
     * @param numTotal 共有多少
     * @param offset   本行之前的天数
     * @param indexX   X索引 起始
     */
    private void drawDayAndPre(Canvas canvas, float top, int numTotal, int offset, int indexX) {
        // Bottom of the day band (top gap plus day text). The count band runs from here for
        // mTextSpac + preHeight, so the two bands together fill one row.
        float welevenHeight = mLineSpac + top + dayHeight;// 高

        bgPaint.setColor(mBgDay);//背景色
        RectF rect = new RectF(0, top, getWidth(), welevenHeight);
        canvas.drawRect(rect, bgPaint);// 绘制背景

        bgPaint.setColor(mBgPre);//预计数量背景色


        rect = new RectF(0, welevenHeight, getWidth(), welevenHeight + mTextSpac + preHeight); //  + mTextSpac文字间隔
        canvas.drawRect(rect, bgPaint);// 绘制背景


        float dayTextLeading;
        mPaint.setTextSize(mTextSizeDay);
        // Baseline offset for day numbers, taken once per row at the day text size and reused for
        // every cell in it.
        dayTextLeading = FontUtil.getFontLeading(mPaint);
        mPaint.setTextSize(mTextSizePre);
        FontUtil.getFontLeading(mPaint);

        for (int i = 0; i < numTotal; i++) {// 绘制 日  +  预计数量
            // Cell x comes from the column index, and day is 1-based; for example, the first row
            // with firstIndex 2 and i 0 gives column 2, day 1.
            int left = (indexX + i) * columnWidth;
            int day = offset + i + 1;//当前天
            mPaint.setTextSize(mTextSizeDay);
            if (isCurrentMonth && currentDay == day) {
                //当天

            }
            // Every cell's background shapes are drawn as plain fills with no path effect.
            bgPaint.setPathEffect(null);
            bgPaint.setStrokeWidth(0);
            bgPaint.setStyle(Paint.Style.FILL);
            // Builds the lookup key: year, month and day are formatted, read back with yyyyMMdd,
            // and rewritten as yyyy-MM-dd, which is the form map entries must be keyed by.
            String date_ = TimeUtil.format(TimeUtil.parse(TimeUtil.formatDate(mCurrentYear, mCurrentMonth, day), "yyyyMMdd"), "yyyy-MM-dd");
            DeliveryDataEntity getTemp = map.get(date_);
            // With an entry, the marker depends on its p_type and on whether the cell is past,
            // today or future. Within the current month that is decided by comparing the day with
            // today. For other months it is decided by comparing month timestamps, so every day of
            // a later month counts as future and every day of an earlier month as past.
            if (getTemp != null) {
                int p_type = getTemp.getP_type();


                // Reads the device date again for each marked cell instead of using currentDay.
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date());
                int today = calendar2.get(Calendar.DATE);

                //当前月份的 当前
                Date cM = str2Date(getMonthStr(new Date()));
                if (cM.getTime() == month.getTime()) {//对比
                    //是当前月份

                    if (today < day) {
                        // For future days only p_type 1 draws here: a rounded cell spanning the
                        // day text plus mLineSpac above and below, with the number in the normal
                        // day color.
                        if (getTemp.getP_type() == 1) {
                            // 淡蓝色圆角背景
                            bgPaint.setColor(Color.parseColor("#E6F2FF"));
                            RectF rectF = new RectF(left, top, left + columnWidth, top + dayHeight + (mLineSpac * 2));
                            canvas.drawRoundRect(rectF, mSelectRadius, mSelectRadius, bgPaint);
                            mPaint.setColor(mTextColorDay);
                            int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                            int starPisi = left + ((columnWidth - textlen) / 2);
                            canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                        }
                    } else if (today > day) {
                        //过去的日期
                        if (getTemp.getP_type() == 2) {
                            // Past days with p_type 2 get a filled circle of 12dp radius centered
                            // on the day text, with the number in white on top of it.
                            bgPaint.setColor(Color.parseColor("#F2514E"));
                            canvas.drawCircle((left + (columnWidth / 2)), (top + (dayHeight / 2) + mLineSpac), DensityUtil.dip2px(LibApplication.mContext, 12), bgPaint);
                            mPaint.setColor(Color.parseColor("#ffffff"));
                            int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                            int starPisi = left + ((columnWidth - textlen) / 2);
                            canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                        } else if (getTemp.getP_type() == 1) {
                            // Past days with p_type 1 use the same rounded cell as future days.
                            if (getTemp.getP_type() == 1) {
                                // 淡蓝色圆角背景
                                bgPaint.setColor(Color.parseColor("#E6F2FF"));
                                RectF rectF = new RectF(left, top, left + columnWidth, top + dayHeight + (mLineSpac * 2));
                                canvas.drawRoundRect(rectF, mSelectRadius, mSelectRadius, bgPaint);
                                mPaint.setColor(mTextColorDay);
                                int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                                int starPisi = left + ((columnWidth - textlen) / 2);
                                canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                            }

                        }

                    } else if (today == day) {
                        //当天
                        if (getTemp.getP_type() == 1) {
                            // 淡蓝色圆角背景
                            bgPaint.setColor(Color.parseColor("#E6F2FF"));
                            RectF rectF = new RectF(left, top, left + columnWidth, top + dayHeight + (mLineSpac * 2));
                            canvas.drawRoundRect(rectF, mSelectRadius, mSelectRadius, bgPaint);
                            mPaint.setColor(mTextColorDay);
                            int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                            int starPisi = left + ((columnWidth - textlen) / 2);
                            canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                        }

                        // For today, p_type 1, 2 and 3 are checked separately, and only one of
                        // them can match.
                        if (getTemp.getP_type() == 2) {
                            // 红色圆形背景
                            bgPaint.setColor(Color.parseColor("#F2514E"));
                            canvas.drawCircle((left + (columnWidth / 2)), (top + (dayHeight / 2) + mLineSpac), DensityUtil.dip2px(LibApplication.mContext, 12), bgPaint);
                            mPaint.setColor(Color.parseColor("#ffffff"));
                            int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                            int starPisi = left + ((columnWidth - textlen) / 2);
                            canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                        }


                        // p_type 3 layers both markers: the rounded cell first, then the circle
                        // and white number over it.
                        if (getTemp.getP_type() == 3) {
                            bgPaint.setColor(Color.parseColor("#E6F2FF"));
                            RectF rectF = new RectF(left, top, left + columnWidth, top + dayHeight + (mLineSpac * 2));
                            canvas.drawRoundRect(rectF, mSelectRadius, mSelectRadius, bgPaint);

                            bgPaint.setColor(Color.parseColor("#F2514E"));
                            canvas.drawCircle((left + (columnWidth / 2)), (top + (dayHeight / 2) + mLineSpac), DensityUtil.dip2px(LibApplication.mContext, 12), bgPaint);
                            mPaint.setColor(Color.parseColor("#ffffff"));
                            int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                            int starPisi = left + ((columnWidth - textlen) / 2);
                            canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                        }

                    }


                } else if (cM.getTime() < month.getTime()) {
                    //未来的月份
                    if (getTemp.getP_type() == 1) {
                        // 淡蓝色圆角背景
                        bgPaint.setColor(Color.parseColor("#E6F2FF"));
                        // In a later month only p_type 1 is drawn.
                        RectF rectF = new RectF(left, top, left + columnWidth, top + dayHeight + (mLineSpac * 2));
                        canvas.drawRoundRect(rectF, mSelectRadius, mSelectRadius, bgPaint);
                        mPaint.setColor(mTextColorDay);
                        int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                        int starPisi = left + ((columnWidth - textlen) / 2);
                        canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                    }

                } else if (cM.getTime() > month.getTime()) {
                    //过去的月份
                    if (getTemp.getP_type() == 2) {
                        // In an earlier month p_type 2 gets the circle and p_type 1 the rounded
                        // cell, the same as past days of the current month.
                        bgPaint.setColor(Color.parseColor("#F2514E"));
                        canvas.drawCircle((left + (columnWidth / 2)), (top + (dayHeight / 2) + mLineSpac), DensityUtil.dip2px(LibApplication.mContext, 12), bgPaint);
                        mPaint.setColor(Color.parseColor("#ffffff"));
                        int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                        int starPisi = left + ((columnWidth - textlen) / 2);
                        canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                    } else if (getTemp.getP_type() == 1) {
                        // 淡蓝色圆角背景
                        bgPaint.setColor(Color.parseColor("#E6F2FF"));
                        RectF rectF = new RectF(left, top, left + columnWidth, top + dayHeight + (mLineSpac * 2));
                        canvas.drawRoundRect(rectF, mSelectRadius, mSelectRadius, bgPaint);
                        mPaint.setColor(mTextColorDay);
                        int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                        int starPisi = left + ((columnWidth - textlen) / 2);
                        canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
                    }
                }


            } else { //无数据 直接居中绘制

                // With no entry, only the number is drawn, centered in its column.
                mPaint.setColor(mTextColorDay);
                int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                int starPisi = left + ((columnWidth - textlen) / 2);
                canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
            }

            // 选中的天
            if (selectDay == day) {
                // The selected day is painted last in its cell, so its circle and white number
                // cover any marker drawn above.
                mPaint.setColor(mSelectTextColor);
                mPaint.setTextSize(mTextSizeDay);

                bgPaint.setColor(Color.parseColor("#539FED"));
                canvas.drawCircle((left + (columnWidth / 2)), (top + (dayHeight / 2) + mLineSpac), DensityUtil.dip2px(LibApplication.mContext, 12), bgPaint);
                mPaint.setColor(Color.parseColor("#ffffff"));
                int textlen = (int) FontUtil.getFontlength(mPaint, "" + day);
                int starPisi = left + ((columnWidth - textlen) / 2);
                canvas.drawText((day) + "", starPisi, mLineSpac + top + dayTextLeading, mPaint);
            }
            mPaint.setTextSize(mTextSizePre);
            String time = TimeUtil.formatDate(mCurrentYear, mCurrentMonth, day);
            map.get(time);
        }


    }

    /**
     * 是否在点选之间
     *
     * @param day
     * @return
     */
    private boolean isDay(int day) {
        // Linear scan of SelectDays. Comparing the int with each Integer unboxes the Integer, so
        // values are compared, not references.
        for (int i = 0; i < SelectDays.size(); i++) {
            if (day == SelectDays.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Monday-first labels; index i is column i, matching firstIndex and todayWeekIndex.
     */
    private String[] WEEK_STR = new String[]{"一", "二", "三", "四", "五", "六", "日"};

    /**
     * 获取月份格式
     *
     * @param month
     * @return
     */
    private String getMonthStr(Date month) {
        // Same pattern that str2Date parses, so a formatted month always parses back to its first
        // day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
        return df.format(month);
    }

    /**
     * 将 “yyyy年MM月” 时间格式转为Date
     *
     * @param str
     * @return
     */
    private Date str2Date(String str) {
        // Returns null when the text doesn't fit yyyy年MM月. setMonth dereferences the result, so
        // callers of setRenwu(String, List) must pass text in that form.
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
            return df.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将 “yyyyMMdd” 时间格式转为Date
     *
     * @param str
     * @return
     */
    private Date strDate(String str) {
        try {
            // Parses the compact yyyyMMdd form. setSelectedDay uses it to turn the date string
            // built for the selected day into the Date passed to onDayClick; returns null if
            // parsing fails.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            return df.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN and MOVE pass eventEnd false; UP and OUTSIDE pass true. CANCEL drops the pending
        // notification and puts back the day selected before DOWN. Every one of the others
        // reaches setSelectedDay when it lands in the day area, so selection and range state
        // change on each move, not only on release.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 主点按下
            case MotionEvent.ACTION_DOWN:
                // Saved so CANCEL can restore the selection as it was before this gesture.
                downSelectDay = selectDay;
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, false);
                break;
            case MotionEvent.ACTION_CANCEL:
                selectDay = downSelectDay;
                // With the flag cleared, a later UP can't notify until a DOWN or MOVE in the day
                // area sets it again.
                responseWhenEnd = false;
                invalidate();
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, true);
                break;
            // 主点移动
            case MotionEvent.ACTION_MOVE:
                focusPoint.set(event.getX(), event.getY());
                touchFocusMove(focusPoint, false);
                break;
        }
        // Consumes every event, so the view keeps receiving the rest of the gesture after DOWN.
        return true;
    }

    private PointF focusPoint = new PointF();
    /**
     * True when the previous setSelectedDay call was not an end event. A notification needs it, so
     * only a gesture that passed through the day grid before ending can notify.
     */
    private boolean responseWhenEnd = false;
    private int downSelectDay;

    /**
     * Splits the view vertically: y up to titleHeight is the month title, y up to the end of the
     * weekday band is the labels, and everything lower goes to touchDay.
     */
    public void touchFocusMove(PointF point, boolean eventEnd) {
        LogUtils.d(TAG, "点击坐标：(" + point.x + " ，" + point.y + "),事件是否结束：" + eventEnd);
        if (point.y <= titleHeight) { // 切换的 月份
            if (eventEnd && listener != null) { // 最后响应用户操作
                // Arrow taps count only on the ending event and only while a listener is set. The
                // left hit area is [rowLStart, rowLStart + 2·spacing + rowWidth), and the right
                // one starts just after rowRStart. Both callbacks receive the displayed month's
                // first day.
                if (point.x >= rowLStart && point.x < (rowLStart + mMonthRowSpac * 2 + rowWidth)) {
                    LogUtils.d(TAG, "点击左箭头");
                    listener.onLeftRowClick(month);
                } else if (point.x > rowRStart && point.x < (rowRStart + mMonthRowSpac * 2 + rowWidth)) {
                    LogUtils.d(TAG, "点击右箭头");
                    listener.onRightRowClick(month);
                } else if (point.x > rowLStart && point.x < rowRStart) {

                } else if (point.x == rowRStart) {

                } else {

                }
            }
        } else if (point.y <= titleHeight + weekHeight) { // 星期 暂不处理

            if (eventEnd && listener != null) { // 最后响应
                int xIndex = (int) point.x / columnWidth;
                LogUtils.d(TAG, "列宽：" + columnWidth + "  x坐标余数：" + point.x / columnWidth);
                if (point.x / columnWidth - xIndex > 0) {
                    xIndex = xIndex + 1;
                }
            }

        } else { // 具体的 日期 和 预计数量
            touchDay(point, eventEnd);
        }

    }

    /**
     * Converts a point in view coordinates into a day number. When the point lands on a blank cell
     * or below the grid, it instead re-reports the current selection with the end flag set.
     */
    private void touchDay(PointF point, boolean eventEnd) {//注意：此处的 point.y  是相对本控件的 y坐标; foucsLine 从1开始计数
        boolean availability = false;
        int foucsLine = 1;
        // 点击 行 Y计算: 从第一行的底部开始比较
        float tempY = titleHeight + weekHeight + oneHeight;
        // Scans rows from the top, comparing y with each row's bottom edge; foucsLine stays
        // 1-based. Example: title 100, weekday band 50, rows of 80 and y 260: row 1 ends at 230
        // and row 2 at 310, so foucsLine is 2.
        while (foucsLine <= lineNum) {
            if (tempY >= point.y) {
                availability = true;
                break;
            } else {
                tempY = tempY + oneHeight;
                foucsLine++;
            }
        }

        if (availability) {// 点到了可操作的 区域
            int xIndex = (int) point.x / columnWidth;// 向下取整
            // Rounds x/columnWidth up to a 1-based column. For example, x 250 with width 100 gives
            // 2.5, which becomes 3; x exactly 200 gives 2, so a boundary belongs to the left
            // column.
            if (point.x / columnWidth - xIndex > 0) {
                xIndex = xIndex + 1;
            }
            // ＜=0 >7 需特殊处理
            if (xIndex <= 0) {
                // x of 0 would give column 0, and x beyond 7 columns lands in the width left over
                // by integer division; both are clamped into 1..7.
                xIndex = 1;
            }

            if (xIndex > 7) {
                xIndex = 7;
            }

            int day;
            if (foucsLine == 1) {//第一行
                // In the first row, the first firstIndex columns are blank; for example,
                // firstIndex 2 and column 3 give day 1.
                if (xIndex <= firstIndex) {//点到起始区域
                    LogUtils.d(TAG, "点到开始空位了");
                    // A blank cell keeps selectDay but passes true, so responseWhenEnd is cleared
                    // and an UP right afterwards won't notify.
                    setSelectedDay(selectDay, true);
                } else {
                    day = xIndex - firstIndex;//第几号
                    setSelectedDay(day, eventEnd);
                }
            } else if (foucsLine == lineNum) {//最后一行
                // In the last row, columns beyond lastLineNum are blank.
                if (xIndex > lastLineNum) {//点到结尾区域
                    LogUtils.d(TAG, "点到结尾空位了");
                    setSelectedDay(selectDay, true);
                } else {
                    // Adds the first row's days, the full rows in between, and the column; for
                    // example, firstLineNum 5, row 5 and column 3 give 5 + 3×7 + 3 = 29.
                    day = firstLineNum + (foucsLine - 2) * 7 + xIndex;//第几号   (foucsLine-2)减去第一行和本行  xIndex本行  firstLineNum第一行的天数
                    setSelectedDay(day, eventEnd);
                }
            } else {
                day = firstLineNum + (foucsLine - 2) * 7 + xIndex;//第几号
                setSelectedDay(day, eventEnd);
            }

        } else {
            //不可操作区域 即该界面的留空区域
            setSelectedDay(selectDay, true);
        }

    }


    /**
     * 记录当前选中并重绘
     */
    public void setCalendarDraw() {
        // Marks the current selection as already reported, so setSelectedDay won't notify again
        // until a gesture ends on a different day, then redraws.
        lastSelectDay = selectDay;
        invalidate();
    }

    /**
     * 公用 方法
     *
     * @param day
     * @param eventEnd
     */
    private void setSelectedDay(int day, boolean eventEnd) {
        // Every DOWN, MOVE and UP inside the grid lands here, so the range state below changes on
        // each call, not once per tap.
        selectDay = day;//获得选中 日期
        //可选多天：记录起止区间
        if (startSelectDay == 0) {//起始未设置，
            // With no start set, this day starts a new range and the list restarts with it.
            startSelectDay = day;
            SelectDays.clear();
            SelectDays.add(day);
        } else {//起始已被设置
            // The second pick sets the end. A later day adds start+1..day; an earlier day adds
            // day..start-1 and becomes the end while start stays. Example: start 5, then 9, gives
            // the list 5..9. DOWN then UP on 5 sets start 5 and then end 5, adding nothing.
            if (endSelectDay == 0) {
                endSelectDay = day;
                if (startSelectDay > day) {//小于起始日
                    for (int i = day; i < startSelectDay; i++) {
                        SelectDays.add(i);
                    }
                } else {//大于 或等于 起始日，则新增区间
                    for (int i = startSelectDay + 1; i <= day; i++) {
                        SelectDays.add(i);
                    }
                }
            } else {
                // Picking the end day again resets the range: start and end go back to 0, and the
                // list keeps only the old start.
                if (endSelectDay == day) {//再次点击 末尾日期：清空并重新开始
                    endSelectDay = 0;
                    SelectDays.clear();
                    SelectDays.add(startSelectDay);
                    startSelectDay = 0;
                } else if (startSelectDay > day) {//小于起始日，变更起始
                    // An earlier day extends the list down to it and becomes the new start; a
                    // later or equal day adds end+1 up to it and becomes the new end. Example:
                    // range 5..9, then 3 adds 3 and 4 with start 3; then 12 adds 10..12 with end
                    // 12.
                    for (int i = day; i < startSelectDay; i++) {
                        SelectDays.add(i);
                    }
                    startSelectDay = day;
                } else {//大于 或等于 起始日，则新增区间
                    for (int i = endSelectDay + 1; i <= day; i++) {
                        SelectDays.add(i);
                    }
                    endSelectDay = day;
                }

            }
        }

        // TextUtils.equals accepts null, so a missing operationType attribute takes the else
        // branch.
        if (TextUtils.equals(mOperationType, TYPE_DAYPURCHASE)) {
            // Notifies only on an ending event that followed a non-ending one in the grid, with a
            // listener set, and for a day other than lastSelectDay. This branch posts a
            // CalendarEvent but neither redraws nor updates lastSelectDay; setCalendarDraw does
            // both.
            if (listener != null && eventEnd && responseWhenEnd && lastSelectDay != selectDay) {//响应事件结束&& 最后选中的和 点中的需要不同
                EventBus.getDefault().post(new CalendarEvent(selectDay));
            }
            // Arms the next ending event after a DOWN or MOVE, and disarms it after an end.
            responseWhenEnd = !eventEnd;
        } else {
            // Redraws on every call, so the highlight follows the finger during a move.
            this.invalidate();

            //自定义选中部分
            if (listener != null && eventEnd && responseWhenEnd && lastSelectDay != selectDay) {//响应事件结束&& 最后选中的和 点中的需要不同
                // Recorded before the callback, so picking the same day again later is not
                // reported twice.
                lastSelectDay = selectDay;
                // Builds the date text for the selected day; it is parsed with yyyyMMdd into the
                // Date handed to onDayClick.
                String time = TimeUtil.formatDate(mCurrentYear, mCurrentMonth, selectDay);

                //通知选中的日期
                listener.onDayClick(selectDay, strDate(time));
            }
            responseWhenEnd = !eventEnd;
        }
    }

    /**
     * Also requests layout, so onMeasure recomputes the height for the current lineNum; every
     * redraw in this class goes through this override.
     */
    @Override
    public void invalidate() {
        requestLayout();
        super.invalidate();//刷新
    }

    /**
     * 设置月份和任务
     *
     * @param month
     * @param list
     */
    public void setRenwu(String month, List<DeliveryDataEntity> list) {
        // Rebuilds the layout for the given month before storing entries; the month text must be
        // in the yyyy年MM月 form.
        setMonth(month);
        // A null or empty list leaves the previous entries in place. Otherwise the map is
        // replaced, and when entries share a time the last one wins.
        if (list != null && list.size() > 0) {
            map.clear();
            for (DeliveryDataEntity e : list) {
                map.put(e.time, e);
            }
        }
        invalidate();
    }

    /**
     * 刷新数据
     */
    public void invalidateData() {
        invalidate();
    }

    /**
     * 设置预计任务
     *
     * @param list
     */
    public void setRenwu(List<DeliveryDataEntity> list) {
        // Same rules as the two-argument form, without changing the month.
        if (list != null && list.size() > 0) {
            map.clear();
            for (DeliveryDataEntity e : list) {
                map.put(e.time, e);
            }
        }
        invalidate();
    }

    /**
     * 月份改变
     *
     * @param index 改变 月  负数：向前（过去） ，正数：向后（未来）
     */
    public void monthChange(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);//设置本月
        // Moves by index months from the first day of the displayed month, so January with -1
        // becomes December of the year before; the result is re-formatted for setMonth.
        calendar.add(Calendar.MONTH, index);
        String cDateStr = getMonthStr(calendar.getTime());
        setMonth(cDateStr);
        // Entries belong to the previous month, so they are dropped until setRenwu supplies new
        // ones.
        map.clear();
        invalidate();
    }

    /**
     * Overloads View.setOnClickListener with the calendar's own listener type, leaving View's
     * click listener as it is.
     */
    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        /**
         * Receives the 1-based day and the Date parsed from it, which is null if parsing fails.
         */
        void onDayClick(int day, Date date);

        void onDayClick(List<Date> listDate);

        /**
         * Both arrow callbacks receive the first day of the month on screen, not the target month;
         * the view doesn't change month by itself.
         */
        void onLeftRowClick(Date month);

        void onRightRowClick(Date month);

    }
}
