// Stand-in for the calendar view library (com.haibin.calendarview), not served here: a month grid built in code in multi-select
// mode; tapping a day inside the range toggles it, a horizontal swipe turns the month (within the range).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalendarView extends LinearLayout {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private final List<Calendar> selected = new ArrayList<>();
    private int minKey = 19000101, maxKey = 20991231;
    private OnMonthChangeListener monthChangeListener;
    private float downX;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only reaches LinearLayout, so none of the library's XML attributes (select
     * mode, colors, week start, sizes) are read. The grid is therefore always in multi-select
     * mode, starts weeks on Sunday and uses fixed colors, whereas the library takes these from the
     * layout.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        render();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(selected);
        Collections.sort(list);
        return list;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        for (int i = selected.size() - 1; i >= 0; i--) if (selected.get(i).key() < minKey || selected.get(i).key() > maxKey) selected.remove(i);
        int shownKey = shown.get(java.util.Calendar.YEAR) * 100 + shown.get(java.util.Calendar.MONTH) + 1;
        if (shownKey < minKey / 100 || shownKey > maxKey / 100) shown.set(minYear, minMonth - 1, 1);
        render();
    }

    private void render() {
        removeAllViews();
        int year = shown.get(java.util.Calendar.YEAR), month = shown.get(java.util.Calendar.MONTH) + 1;
        int offset = shown.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        String[] week = {"日", "一", "二", "三", "四", "五", "六"};
        LinearLayout row = null;
        for (int cell = -7; cell < offset + days || (cell + 7) % 7 != 0; cell++) {
            if ((cell + 7) % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 16, 0, 16);
            int day = cell - offset + 1;
            if (cell < 0) {
                tv.setText(week[cell + 7]);
            } else if (day >= 1 && day <= days) {
                final Calendar c = new Calendar(year, month, day);
                boolean inRange = c.key() >= minKey && c.key() <= maxKey;
                tv.setText(String.valueOf(day));
                tv.setTextColor(!inRange ? Color.LTGRAY : selected.contains(c) ? Color.WHITE : Color.DKGRAY);
                if (selected.contains(c)) tv.setBackgroundColor(0xFF3385FF);
                if (inRange) tv.setOnClickListener(v -> {
                    if (!selected.remove(c)) selected.add(c);
                    render();
                });
            }
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void turnMonth(int delta) {
        java.util.Calendar next = (java.util.Calendar) shown.clone();
        next.add(java.util.Calendar.MONTH, delta);
        int key = next.get(java.util.Calendar.YEAR) * 100 + next.get(java.util.Calendar.MONTH) + 1;
        if (key < minKey / 100 || key > maxKey / 100) return;
        shown.setTimeInMillis(next.getTimeInMillis());
        render();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(key / 100, key % 100);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        // A month turns only when the finger lifts after moving farther than the touch slop, with
        // no paging animation, unlike the library's swipeable month pager.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            turnMonth(ev.getX() < downX ? 1 : -1);
        }
        return true;
    }
}
