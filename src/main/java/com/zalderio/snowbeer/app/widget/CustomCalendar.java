/*
 * Draws one month in three bands: a title, a week row and a day grid. Their heights are derived
 * once in the constructor from the text sizes, and setMonth recomputes the grid's shape whenever
 * the month changes. A tap is mapped from its coordinates back to a half of the title or to a day.
 * In TYPE_DAYPURCHASE mode a day tap only posts a CalendarEvent and waits for setCalendarDraw; in
 * any other mode it selects the day at once and reports it to the onClickListener. Task data
 * arrives through setRenwu into a map that onDraw looks up for each day.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.event.CalendarEvent;
import com.zalderio.snowbeer.app.utils.FontUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义日历控件: a month row with arrows, a Monday-first week row and the days, each day with
 * the count of its task (DeliveryDataEntity keyed by "yyyyMMdd") below it.
 */
public class CustomCalendar extends View {
    /**
     * Compared with mOperationType, read from the layout attribute; TYPE_DAYPURCHASE switches day
     * taps to the deferred event flow.
     */
    public final static String TYPE_STOCK = "TYPE_STOCK";
    public final static String TYPE_DAYPURCHASE = "TYPE_DAYPURCHASE";
    private static final String[] WEEK_STR = new String[]{"一", "二", "三", "四", "五", "六", "日"};

    /**
     * mPaint draws all text, and its size and colour are set again before each kind of text;
     * bgPaint fills the bands and the day highlights.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Tasks keyed by each entity's time string; monthChange clears them and only a non-empty
     * setRenwu list replaces them.
     */
    private final Map<String, DeliveryDataEntity> map = new HashMap<>();
    private onClickListener listener;
    private String mOperationType;

    private Date month;
    private int mCurrentYear;
    private int mCurrentMonth;
    private int dayOfMonth;
    /**
     * Column of day 1 in a row that starts on Monday, from 0 to 6.
     */
    private int firstIndex;
    private int lineNum;
    /**
     * Today's date when the shown month is the current one, otherwise 0, which matches no day.
     */
    private int todayInMonth;
    private int selectDay;
    /**
     * Day tapped in TYPE_DAYPURCHASE mode and not yet taken by setCalendarDraw; 0 means none.
     */
    private int pendingDay;
    /**
     * The last day reported or confirmed, used so that tapping the same day again does nothing.
     */
    private int lastSelectDay;

    private int mBgMonth, mBgWeek, mBgDay, mTextColorMonth, mTextColorWeek, mTextColorDay;
    private int mTextColorPreFinish, mTextColorPreUnFinish, mSelectTextColor, mSelectBg, mCurrentBg;
    private float mTextSizeMonth, mTextSizeWeek, mTextSizeDay, mTextSizePre, mMonthSpac, mLineSpac, mTextSpac, mSelectRadius;
    private Drawable mRowL, mRowR;
    /**
     * Fixed in the constructor from the text sizes; columnWidth is set only in onMeasure.
     */
    private float titleHeight, weekHeight, oneHeight;
    private int columnWidth;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCalendar, defStyleAttr, 0);
        mOperationType = a.getString(R.styleable.CustomCalendar_customCalendar_operationType);
        mBgMonth = a.getColor(R.styleable.CustomCalendar_customCalendar_bgMonth, Color.TRANSPARENT);
        mBgWeek = a.getColor(R.styleable.CustomCalendar_customCalendar_bgWeek, Color.TRANSPARENT);
        mBgDay = a.getColor(R.styleable.CustomCalendar_customCalendar_bgDay, Color.TRANSPARENT);
        mTextColorMonth = a.getColor(R.styleable.CustomCalendar_customCalendar_textColorMonth, Color.BLACK);
        mTextColorWeek = a.getColor(R.styleable.CustomCalendar_customCalendar_textColorWeek, Color.GRAY);
        mTextColorDay = a.getColor(R.styleable.CustomCalendar_customCalendar_textColorDay, Color.DKGRAY);
        mTextColorPreFinish = a.getColor(R.styleable.CustomCalendar_customCalendar_textColorPreFinish, Color.parseColor("#2986E6"));
        mTextColorPreUnFinish = a.getColor(R.styleable.CustomCalendar_customCalendar_textColorPreUnFinish, Color.parseColor("#F2514E"));
        mSelectTextColor = a.getColor(R.styleable.CustomCalendar_customCalendar_selectTextColor, Color.WHITE);
        mSelectBg = a.getColor(R.styleable.CustomCalendar_customCalendar_selectBg, Color.parseColor("#539FED"));
        mCurrentBg = a.getColor(R.styleable.CustomCalendar_customCalendar_currentBg, Color.parseColor("#E6F2FF"));
        mTextSizeMonth = a.getDimension(R.styleable.CustomCalendar_customCalendar_textSizeMonth, 16 * density);
        mTextSizeWeek = a.getDimension(R.styleable.CustomCalendar_customCalendar_textSizeWeek, 13 * density);
        mTextSizeDay = a.getDimension(R.styleable.CustomCalendar_customCalendar_textSizeDay, 14 * density);
        mTextSizePre = a.getDimension(R.styleable.CustomCalendar_customCalendar_textSizePre, 10 * density);
        mMonthSpac = a.getDimension(R.styleable.CustomCalendar_customCalendar_monthSpac, 10 * density);
        mLineSpac = a.getDimension(R.styleable.CustomCalendar_customCalendar_lineSpac, 8 * density);
        mTextSpac = a.getDimension(R.styleable.CustomCalendar_customCalendar_textSpac, 2 * density);
        mSelectRadius = a.getDimension(R.styleable.CustomCalendar_customCalendar_selectRadius, 6 * density);
        mRowL = ContextCompat.getDrawable(context, a.getResourceId(R.styleable.CustomCalendar_customCalendar_monthRowL, R.drawable.vector_pre));
        mRowR = ContextCompat.getDrawable(context, a.getResourceId(R.styleable.CustomCalendar_customCalendar_monthRowR, R.drawable.vector_next));
        a.recycle();

        // Each height needs mPaint at the matching text size, so the size is switched before each
        // measurement. oneHeight stacks the line spacing, the day number, the gap and the task
        // line.
        mPaint.setTextSize(mTextSizeMonth);
        titleHeight = FontUtil.getFontHeight(mPaint) + mMonthSpac * 2;
        mPaint.setTextSize(mTextSizeWeek);
        weekHeight = FontUtil.getFontHeight(mPaint) + mLineSpac;
        mPaint.setTextSize(mTextSizeDay);
        float dayHeight = FontUtil.getFontHeight(mPaint);
        mPaint.setTextSize(mTextSizePre);
        oneHeight = mLineSpac + dayHeight + mTextSpac + FontUtil.getFontHeight(mPaint);
        // The trip through the month string drops the day, so month points at the first day of the
        // current month.
        setMonth(getMonthStr(new Date()));
    }

    /** month is "yyyy年MM月"; today is preselected when it is the current month. */
    private void setMonth(String monthStr) {
        // Parsing only the year and month gives the first day of that month, which the DAY_OF_WEEK
        // read below depends on.
        month = str2Date(monthStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        mCurrentYear = calendar.get(Calendar.YEAR);
        mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Calendar counts Sunday as 1 through Saturday as 7; adding 5 and taking mod 7 maps Monday
        // to 0 and Sunday to 6, so a month that starts on a Wednesday (4) gets firstIndex 2.
        firstIndex = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Rows needed, rounded up: 31 days starting at index 5 give (5 + 31 + 6) / 7 = 6 rows.
        lineNum = (firstIndex + dayOfMonth + 6) / 7;
        Calendar today = Calendar.getInstance();
        boolean isCurrentMonth = today.get(Calendar.YEAR) == mCurrentYear && today.get(Calendar.MONTH) + 1 == mCurrentMonth;
        todayInMonth = isCurrentMonth ? today.get(Calendar.DATE) : 0;
        // The selection resets with each month: today when it is shown, otherwise 0, which leaves
        // no day highlighted.
        selectDay = todayInMonth;
        lastSelectDay = selectDay;
        pendingDay = 0;
    }

    /** The month shown, 1 to 12. */
    public int getCurrentMonth() {
        return mCurrentMonth;
    }

    public int getCurrentYear() {
        return mCurrentYear;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven equal columns; integer division leaves the leftover pixels unused at the right
        // edge.
        columnWidth = MeasureSpec.getSize(widthMeasureSpec) / 7;
        // The height depends only on lineNum and the fixed band heights, so a change in the number
        // of rows needs requestLayout.
        float height = titleHeight + weekHeight + lineNum * oneHeight + mLineSpac;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bgPaint.setColor(mBgMonth);
        canvas.drawRect(0, 0, getWidth(), titleHeight, bgPaint);
        String monthStr = getMonthStr(month);
        mPaint.setTextSize(mTextSizeMonth);
        mPaint.setColor(mTextColorMonth);
        float textLength = FontUtil.getFontlength(mPaint, monthStr);
        float textStart = (getWidth() - textLength) / 2;
        canvas.drawText(monthStr, textStart, mMonthSpac + FontUtil.getFontLeading(mPaint), mPaint);
        // The arrows sit mMonthSpac away from each side of the centred title, each a square of
        // rowSize.
        drawRow(canvas, mRowL, (int) (textStart - mMonthSpac - rowSize()));
        drawRow(canvas, mRowR, (int) (textStart + textLength + mMonthSpac));

        bgPaint.setColor(mBgWeek);
        canvas.drawRect(0, titleHeight, getWidth(), titleHeight + weekHeight, bgPaint);
        mPaint.setTextSize(mTextSizeWeek);
        mPaint.setColor(mTextColorWeek);
        for (int i = 0; i < WEEK_STR.length; i++) {
            centerText(canvas, WEEK_STR[i], i, titleHeight + FontUtil.getFontLeading(mPaint));
        }

        bgPaint.setColor(mBgDay);
        canvas.drawRect(0, titleHeight + weekHeight, getWidth(), getHeight(), bgPaint);
        for (int day = 1; day <= dayOfMonth; day++) {
            // cell is the day's slot counted from the first row's Monday; with firstIndex 2, day
            // 10 is cell 11, which is column 4 of row 1.
            int cell = firstIndex + day - 1;
            int column = cell % 7;
            float top = titleHeight + weekHeight + (cell / 7) * oneHeight;
            // The rectangle is inset 4 px left and right and 2 px top and bottom, so highlights in
            // neighbouring cells do not touch.
            RectF rect = new RectF(column * columnWidth + 4, top + 2, (column + 1) * columnWidth - 4, top + oneHeight - 2);
            mPaint.setTextSize(mTextSizeDay);
            // Selection wins over today: the selected day gets the select background and text
            // colour, and today otherwise gets only the current-day background.
            if (day == selectDay) {
                bgPaint.setColor(mSelectBg);
                canvas.drawRoundRect(rect, mSelectRadius, mSelectRadius, bgPaint);
                mPaint.setColor(mSelectTextColor);
            } else {
                if (day == todayInMonth) {
                    bgPaint.setColor(mCurrentBg);
                    canvas.drawRoundRect(rect, mSelectRadius, mSelectRadius, bgPaint);
                }
                mPaint.setColor(mTextColorDay);
            }
            centerText(canvas, String.valueOf(day), column, top + mLineSpac + FontUtil.getFontLeading(mPaint));
            // Computed while mPaint still has the day text size, so the task line starts below the
            // day number's height.
            float preTop = top + mLineSpac + FontUtil.getFontHeight(mPaint) + mTextSpac;
            DeliveryDataEntity entity = map.get(TimeUtil.formatDate(mCurrentYear, mCurrentMonth, day));
            if (entity != null) {
                mPaint.setTextSize(mTextSizePre);
                // On the selected day the count keeps the selection text colour; on other days an
                // ispass of "false" picks the unfinished colour and any other value picks the
                // finished one.
                if (day != selectDay) {
                    mPaint.setColor(TextUtils.equals(entity.ispass, "false") ? mTextColorPreUnFinish : mTextColorPreFinish);
                }
                // A positive sizeNum is shown as its number; zero or a negative value shows a dot.
                centerText(canvas, entity.sizeNum > 0 ? String.valueOf(entity.sizeNum) : "●", column, preTop + FontUtil.getFontLeading(mPaint));
            }
        }
    }

    private int rowSize() {
        // The arrow icon's side is the title height less one mMonthSpac; drawRow then centres it
        // vertically.
        return (int) (titleHeight - mMonthSpac);
    }

    private void drawRow(Canvas canvas, Drawable drawable, int left) {
        if (drawable != null) {
            int size = rowSize();
            int top = (int) ((titleHeight - size) / 2);
            drawable.setBounds(left, top, left + size, top + size);
            drawable.draw(canvas);
        }
    }

    private void centerText(Canvas canvas, String text, int column, float baseline) {
        float x = column * columnWidth + (columnWidth - FontUtil.getFontlength(mPaint, text)) / 2;
        canvas.drawText(text, x, baseline, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onTouchUp(event.getX(), event.getY());
        }
        // Every event is consumed so that ACTION_UP reaches this view; only the up action is acted
        // on.
        return true;
    }

    private void onTouchUp(float x, float y) {
        if (y <= titleHeight) {
            if (listener == null) {
                return;
            }
            // The title is split at its centre with a dead zone of mMonthSpac on each side, so a
            // tap anywhere in a half counts, not only on the arrow. This method does not change
            // the month itself.
            if (x < getWidth() / 2f - mMonthSpac) {
                listener.onLeftRowClick(month);
            } else if (x > getWidth() / 2f + mMonthSpac) {
                listener.onRightRowClick(month);
            }
            return;
        }
        // Taps on the week row are ignored, and so are taps before onMeasure has set columnWidth.
        if (y <= titleHeight + weekHeight || columnWidth == 0) {
            return;
        }
        // Clamped to 6 so that a tap in the leftover pixels past the seventh column lands in the
        // last column.
        int column = Math.min((int) (x / columnWidth), 6);
        int line = (int) ((y - titleHeight - weekHeight) / oneHeight);
        // The inverse of the cell layout in onDraw: with firstIndex 2, a tap in row 1, column 4
        // gives 1 * 7 + 4 - 2 + 1 = 10.
        int day = line * 7 + column - firstIndex + 1;
        // Blank cells before day 1 or after the last day, and taps below the last row, are
        // dropped.
        if (day < 1 || day > dayOfMonth || line >= lineNum) {
            return;
        }
        // A tap on the day already confirmed posts nothing; when several days are tapped before
        // confirmation, only the last is kept in pendingDay.
        if (TextUtils.equals(mOperationType, TYPE_DAYPURCHASE)) {
            // The screen decides whether to leave the current day; it then calls setCalendarDraw.
            if (day != lastSelectDay) {
                pendingDay = day;
                EventBus.getDefault().post(new CalendarEvent(day));
            }
            return;
        }
        // The day is selected and redrawn at once. The listener is told only when the day differs
        // from the last one reported, and lastSelectDay moves only when a listener is set.
        selectDay = day;
        invalidate();
        if (listener != null && day != lastSelectDay) {
            lastSelectDay = day;
            String dateStr = TimeUtil.formatDate(mCurrentYear, mCurrentMonth, day);
            // The entity is null for a day without a task.
            listener.onDayClick(day, dateStr, map.get(dateStr));
        }
    }

    /** Takes the day last tapped as the selected one and redraws. */
    public void setCalendarDraw() {
        // With no pending tap, the current selection stays and only becomes the confirmed day.
        if (pendingDay > 0) {
            selectDay = pendingDay;
            pendingDay = 0;
        }
        lastSelectDay = selectDay;
        invalidate();
    }

    /** Shows month ("yyyy年MM月") and its tasks. */
    public void setRenwu(String monthStr, List<DeliveryDataEntity> list) {
        // setMonth resets the selection to today or to none. The old map entries stay unless the
        // list is non-empty.
        setMonth(monthStr);
        setRenwu(list);
    }

    /** A null or empty list keeps the tasks shown. */
    public void setRenwu(List<DeliveryDataEntity> list) {
        if (list != null && list.size() > 0) {
            map.clear();
            // Entities with the same time overwrite each other, and the later one in the list
            // wins.
            for (DeliveryDataEntity e : list) {
                map.put(e.time, e);
            }
        }
        // requestLayout is needed because the two-argument overload can change the number of rows.
        requestLayout();
        invalidate();
    }

    /** Moves index months (negative: back); the tasks of the old month are dropped. */
    public void monthChange(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        // Calendar.add rolls the year over, so -1 from January gives December of the year before.
        calendar.add(Calendar.MONTH, index);
        setMonth(getMonthStr(calendar.getTime()));
        map.clear();
        requestLayout();
        invalidate();
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    private static String getMonthStr(Date date) {
        // A new SimpleDateFormat on each call leaves these static helpers with no shared state; it
        // uses the default locale and time zone.
        return new SimpleDateFormat("yyyy年MM月").format(date);
    }

    private static Date str2Date(String str) {
        try {
            return new SimpleDateFormat("yyyy年MM月").parse(str);
        } catch (Exception e) {
            // An unparsable string gives the current moment instead of throwing, so setMonth still
            // has a month to show.
            return new Date();
        }
    }

    /**
     * The arrow callbacks receive the month shown; onDayClick receives the day number, its
     * formatted date and the matching entity, or null when there is none.
     */
    public interface onClickListener {
        void onDayClick(int day, String dateStr, DeliveryDataEntity entity);

        void onLeftRowClick(Date month);

        void onRightRowClick(Date month);
    }
}
