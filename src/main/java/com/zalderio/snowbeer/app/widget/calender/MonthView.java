/*
 * Shows a month as a seven-column RecyclerView grid of 42 day cells, six full weeks starting from
 * the Sunday on or before the first day of the month held in calendar. initView inflates the
 * layout, fills dates through refreshCaledar, and then hands that list to an adapter. The adapter
 * shows only each cell's day number on a white background. calendar holds the date at construction
 * time, so the grid covers the current month, padded with days of the neighbouring months.
 */
package com.zalderio.snowbeer.app.widget.calender;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthView extends LinearLayout {
    RecyclerView mRecyclerView;
    BaseQuickAdapter adapter;
    private java.util.Calendar calendar = java.util.Calendar.getInstance();
    private List<DataMonth> dates = new ArrayList<>();

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    private void initView() {
        inflate(getContext(), R.layout.month_view, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        refreshCaledar();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7);
        // Every cell gets the same white background with R.id.fl hidden; nothing from DataMonth
        // except the day is shown.
        adapter = new CommonAdapter<DataMonth>(R.layout.month_view_item, (BaseViewHolder helper, DataMonth item)-> {
                helper.setText(R.id.tv_day, item.getDay() + "");
                helper.setBackgroundRes(R.id.rl, R.color.white);
                helper.setVisible(R.id.fl,false);
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(dates);

    }

    private void refreshCaledar() {
        if (dates != null) {
            dates.clear();
        }
        java.util.Calendar calendars = (java.util.Calendar) calendar.clone();
        calendars.set(java.util.Calendar.DATE, 1);
        // Calendar numbers Sunday as 1. For a month whose first day is a Wednesday, DAY_OF_WEEK is
        // 4 and the clone moves back 3 days; a month starting on Sunday moves back 0.
        int weekNumber = calendars.get(java.util.Calendar.DAY_OF_WEEK);
        calendars.add(java.util.Calendar.DATE, 1 - weekNumber);// 当月第一天所在周的星期天
        // Six rows of 7 cells. The worst case, a 31-day month starting on Saturday, needs 6
        // leading cells plus 31, which is 37 and fits.
        int MAXDATE = 42;
        while (dates.size() < MAXDATE) {
            int yaer = calendars.get(java.util.Calendar.YEAR);
            int month = calendars.get(java.util.Calendar.MONTH);
            int day = calendars.get(java.util.Calendar.DAY_OF_MONTH);
            DataMonth utils = new DataMonth();
            utils.setYear(yaer);
            // The month is stored zero-based, exactly as Calendar returns it.
            utils.setMonth(month);
            utils.setDay(day);
            dates.add(utils);
            calendars.add(java.util.Calendar.DATE, 1);
        }
    }
}
