/*
 * Shows a bottom-sheet calendar for one year as twelve months of Monday-first day cells. The user
 * picks a single day or a range, and the picked days are returned as "year-month-day" strings.
 * Each cell carries a type code: the click handler rewrites it and the adapter draws it.
 * setSelectDate then rescans every cell to rebuild the string list and the start/end labels. Range
 * picking is driven by lastMonthSelect/lastDateSelect (the pending start, -1 when none),
 * selectComplete and selectMonth, and changing the year through initData wipes all of it.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.calendar.DateEntity;
import com.zalderio.snowbeer.app.utils.calendar.MonthAdapter;
import com.zalderio.snowbeer.app.utils.calendar.MonthEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BottomSheetCalendarDialogHolder {
    private final TextView mTvStartDate;
    private final TextView mTvEndDate;
    private final RecyclerView mRecyclerView;
    private MonthAdapter mAdapter;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog mDialog;
    private List<MonthEntity> monthList = new ArrayList<>();

    private int year, month, day, nowDay;

    /**
     * Month index and cell index of the pending start day, or -1 when none is pending. Cell
     * indexes count the leading blank cells, so they differ from day numbers.
     */
    private int lastDateSelect = -1;
    private int lastMonthSelect = -1;
    private boolean selectComplete;

    /**
     * Month indexes whose cells the last range marked, so the next fresh pick knows which months
     * to reset and redraw.
     */
    private List<Integer> selectMonth = new ArrayList<>();
    private List<Integer> selectDate = new ArrayList<>();

    private List<String> selectDates = Lists.newArrayList();

    // 日期类型：0 默认，1 空白占位，3 单选，4 不可选，5 区间中间，6 区间结束，7 区间开始
    private BottomSheetCalendarDialogHolder(Context context, DateSelectListener callback) {
        // Builds and shows the dialog in one pass. The cells are built before the adapter receives
        // monthList, and the sheet is sized only after setContentView has attached the view to its
        // container.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        nowDay = day;
        initData();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_layout, null);
        mTvStartDate = view.findViewById(R.id.tv_start_date);
        mTvEndDate = view.findViewById(R.id.tv_end_date);
        TextView tv_year = view.findViewById(R.id.tv_year);
        mRecyclerView = view.findViewById(R.id.rv_calendar);
        TextView tv_next = view.findViewById(R.id.tv_next);

        tv_year.setText(year + "年");
        View iv_previous = view.findViewById(R.id.iv_previous);
        // The year arrows rebuild all twelve months for the new year, which also drops any
        // selection, then scroll back to January.
        iv_previous.setOnClickListener((v) -> {
            year--;
            tv_year.setText(year + "年");
            initData();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
        });

        view.findViewById(R.id.iv_next).setOnClickListener((v) -> {
            year++;
            tv_year.setText(year + "年");
            initData();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);

        });
        // Cancel still reports the current selection, possibly empty, before closing.
        view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            if (mDialog != null) {
                callback.selectDate(selectDates);
                mDialog.dismiss();
            }
        });
        tv_next.setText(R.string.text_confirm);
        tv_next.setOnClickListener((v) -> {
            if (Lists.listSize(selectDates) == 0) {
                SnowToast.showShort("请选择日期", false);
                return;
            }
            callback.selectDate(selectDates);
            mDialog.dismiss();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MonthAdapter(context, monthList);
        mRecyclerView.setAdapter(mAdapter);
        // Calendar months are zero-based and monthList starts at January, so this lands on the
        // current month, e.g. index 2 in March.
        mRecyclerView.scrollToPosition(month);
        mAdapter.setChildClickListener((parentPos, pos) -> {
            // parentPos is the month index and pos the cell index inside that month. A second
            // click on the pending start changes nothing, though the labels are still refreshed
            // below.
            if (parentPos != lastMonthSelect || pos != lastDateSelect) {

                boolean one = parentPos == lastMonthSelect && pos > lastDateSelect;
                boolean one1 = parentPos > lastMonthSelect;
                // The click closes a range only when a start is pending and the new cell lies
                // after it, either later in the same month or in a later month. Any other click
                // starts a fresh single pick.
                boolean flag = lastMonthSelect != -1 && (one || one1);
                //判断是否是选择区间
                if (flag && !selectComplete) {
                    //选中的日期
                    monthList.get(parentPos).getList().get(pos).setType(6);
                    selectDate.add(1);
                    //上次选中的日期
                    monthList.get(lastMonthSelect).getList().get(lastDateSelect).setType(7);
                    selectDate.add(1);
                    //对中间数据进行处理
                    int month = parentPos - lastMonthSelect;
                    //同一个月
                    if (month == 0) {
                        // Same month: the cells strictly between start and end become range
                        // middles. For example, start cell 10 and end cell 14 give day = 4 and
                        // mark cells 11, 12 and 13.
                        int day = pos - lastDateSelect;
                        for (int i = 1; i < day; i++) {
                            monthList.get(parentPos).getList().get(lastDateSelect + i).setType(5);
                            selectDate.add(1);
                        }
                        mAdapter.notifyItemChanged(lastMonthSelect);
                        selectMonth.add(parentPos);
                    } else {
                        //处理一：上一次月
                        int lastMonth = monthList.get(lastMonthSelect).getList().size();
                        // Start month: every cell after the start up to the month's last cell
                        // becomes a middle. With 35 cells and start cell 30, lastMonthDay is 5 and
                        // cells 31 to 34 are marked.
                        int lastMonthDay = lastMonth - lastDateSelect;
                        for (int i = 1; i < lastMonthDay; i++) {
                            monthList.get(lastMonthSelect).getList().get(lastDateSelect + i).setType(5);
                            selectDate.add(1);
                        }
                        mAdapter.notifyItemChanged(lastMonthSelect);
                        selectMonth.add(lastMonthSelect);
                        //中间月 的处理
                        int middleMonth = parentPos - lastMonthSelect;
                        // Whole months between start and end are marked, except the type 1 blank
                        // cells, which must stay blank.
                        for (int i = 1; i < middleMonth; i++) {
                            int m = lastMonthSelect + i;
                            List<DateEntity> list = monthList.get(m).getList();
                            int size = list.size();
                            for (int n = 0; n < size; n++) {
                                if (list.get(n).getType() != 1) {
                                    list.get(n).setType(5);
                                    selectDate.add(1);
                                }
                            }
                            mAdapter.notifyItemChanged(m);
                            selectMonth.add(m);
                        }
                        //处理下一月
                        for (int i = 0; i < pos; i++) {
                            // End month: the cells before the end cell are marked, again skipping
                            // the leading blanks.
                            DateEntity dateEntity = monthList.get(parentPos).getList().get(i);
                            if (dateEntity.getType() != 1) {
                                dateEntity.setType(5);
                                selectDate.add(1);
                            }
                        }
                        mAdapter.notifyItemChanged(parentPos);
                        selectMonth.add(parentPos);
                    }
                    // Resetting the pending start sends the next click to the else branch, which
                    // begins a new pick.
                    selectComplete = true;
                    lastMonthSelect = -1;
                    lastDateSelect = -1;
                } else {
                    selectDate.clear();
                    // A finished range is erased by turning types 5, 6 and 7 back to 0 in every
                    // month recorded in selectMonth.
                    if (selectComplete) {
                        //还原原来的日期
                        int size = selectMonth.size();
                        for (int i = 0; i < size; i++) {
                            List<DateEntity> list = monthList.get(selectMonth.get(i)).getList();
                            int size1 = list.size();
                            for (int j = 0; j < size1; j++) {
                                DateEntity dateEntity = list.get(j);
                                if (dateEntity.getType() == 5
                                        || dateEntity.getType() == 6
                                        || dateEntity.getType() == 7) {
                                    dateEntity.setType(0);
                                }
                            }
                            mAdapter.notifyItemChanged(selectMonth.get(i));
                        }
                        selectMonth.clear();
                    }

                    // The clicked cell becomes the new pending start, and a previously pending
                    // single pick is reset to 0, so clicking an earlier day just moves the start.
                    // After a finished range lastDateSelect is already -1, so nothing else is
                    // reset.
                    monthList.get(parentPos).getList().get(pos).setType(3);
                    mAdapter.notifyItemChanged(parentPos);
                    if (lastDateSelect != -1) {
                        monthList.get(lastMonthSelect).getList().get(lastDateSelect).setType(0);
                        mAdapter.notifyItemChanged(lastMonthSelect);
                    }
                    lastMonthSelect = parentPos;
                    lastDateSelect = pos;
                    selectComplete = false;
                }
            }
            setSelectDate();
        });
        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView(view);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The sheet takes 60% of the screen height, e.g. 1152 px on a display 1920 px tall.
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6);
        params.height = height;
        view.setLayoutParams(params);
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with 0 passes an unspecified spec, so the peek height becomes the view's own
        // measured height.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(layoutParams);
        behavior.setHideable(false);//使用者可以拖拽布局隐藏底部弹窗 true可以进行拖动
        mDialog.show();
    }


    /**
     * The dialog is already showing when this returns. Results arrive only through the listener.
     */
    public static BottomSheetCalendarDialogHolder createDialog(Context context, DateSelectListener listener) {
        BottomSheetCalendarDialogHolder holder = new BottomSheetCalendarDialogHolder(context, listener);
        return holder;
    }

    /**
     * Receives the picked days in calendar order, from either the confirm or the cancel button.
     */
    public interface DateSelectListener {
        void selectDate(List<String> dates);
    }

    /**
     * Resets all selection state, including the cells themselves, so monthList must be rebuilt
     * afterwards.
     */
    private void clearSelectData() {
        selectDates.clear();
        selectDate.clear();
        selectMonth.clear();
        monthList.clear();
        lastDateSelect = -1;
        lastMonthSelect = -1;
        selectComplete = false;
    }

    private void initData() {
        clearSelectData();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, 0, 1);
        for (int i = 0; i < 12; i++) {
            List<DateEntity> deList = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();
            int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. This maps it to the number of
            // blank cells before day 1 in a Monday-first grid: a Wednesday (4) gives 2 blanks and
            // a Sunday gives 6.
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (week == 1) {
                week = 6;
            } else {
                week = week - 2;
            }
            for (int j = 0; j < week; j++) {
                DateEntity de = new DateEntity();
                de.setType(1);
                deList.add(de);
            }
            // Day cells start as type 0 with their day number and month index. Each one's list
            // index is its day plus the blank count minus 1.
            for (int j = 1; j <= maxDayOfMonth; j++) {
                DateEntity de = new DateEntity();
                de.setType(0);
                if (i == 0 && nowDay == j) {
                    de.setDate(nowDay);
                } else {
                    de.setDate(j);
                }
                de.setParentPos(i);
                deList.add(de);
            }
            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH) + 1;
            // Titles use the 1-based month without padding, e.g. month index 2 gives a title
            // ending in "-3".
            monthEntity.setTitle(mYear + "-" + mMonth);
            monthEntity.setList(deList);
            monthEntity.setYear(mYear);
            monthEntity.setMonth(mMonth);
            monthList.add(monthEntity);
            calendar.add(Calendar.MONTH, 1);
        }
    }

    /**
     * 设置选中的日期
     */
    private void setSelectDate() {
        // Rebuilds the list from scratch by scanning months and cells in order, so the first entry
        // is the earliest day and the last entry the latest.
        selectDates.clear();
        if (Lists.isNotEmpty(monthList)) {
            int total = monthList.size();
            for (int i = 0; i < total; i++) {
                MonthEntity monthEntity = monthList.get(i);
                int year = monthEntity.getYear();
                int month = monthEntity.getMonth();
                List<DateEntity> dateEntityList = monthEntity.getList();
                if (Lists.isNotEmpty(dateEntityList)) {
                    for (int j = 0; j < dateEntityList.size(); j++) {
                        DateEntity dateEntity = dateEntityList.get(j);
                        int type = dateEntity.getType();
                        if (type == 3 || type == 5 || type == 6
                                || type == 7) {
                            selectDates.add(year + "-" + month + "-" + dateEntity.getDate());
                        }
                    }
                }
            }
        }
        // A single pick shows the same day as both start and end. With no pick, the labels keep
        // whatever they last showed.
        int size = Lists.listSize(selectDates);
        if (size == 1) {
            String date = selectDates.get(0);
            if (mTvStartDate != null) mTvStartDate.setText(date);
            if (mTvEndDate != null) mTvEndDate.setText(date);
        } else if (size > 1) {
            if (mTvStartDate != null) mTvStartDate.setText(selectDates.get(0));
            if (mTvEndDate != null) mTvEndDate.setText(selectDates.get(size - 1));
        }
    }
}
