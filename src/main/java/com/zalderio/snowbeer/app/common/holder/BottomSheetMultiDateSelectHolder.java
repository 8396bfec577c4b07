/*
 * Shows a bottom-sheet calendar where the user picks several dates from today through 50 days
 * ahead. Confirming formats each selected day as a "yyyy-MM-dd" string and passes the list to the
 * DateSelectListener before closing. The header text follows the month shown in the calendar. The
 * sheet opens fully expanded at the top of its parent and cannot be swiped away.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkDateEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetMultiDateSelectHolder {
    private BottomSheetDialog mDialog;


    private BottomSheetMultiDateSelectHolder(Context context, List<PromoterWorkDateEntity> data, DateSelectListener listener) {
        View bottomView = LayoutInflater.from(context).inflate(R.layout.dialog_multi_date_select_layout, null);
        CalendarView calendarView = (CalendarView) bottomView.findViewById(R.id.calendarView);
        TextView tvDate = (TextView) bottomView.findViewById(R.id.tv_date);
        // The header is built from numbers and localized year and month suffix strings, and is
        // refreshed by the month-change listener below.
        tvDate.setText(calendarView.getCurYear() + context.getString(R.string.YEAR) + calendarView.getCurMonth() + context.getString(R.string.MONTH));

        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mDialog != null) mDialog.dismiss();
        });
        // Day and month are zero-padded by hand, so month 3, day 7 becomes "-03-07"; an empty
        // selection passes an empty list.
        bottomView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            ArrayList<String> lists = new ArrayList<>();
            List<Calendar> calendars = calendarView.getMultiSelectCalendars();
            for (int i = 0; i < calendars.size(); i++) {
                Calendar calendar = calendars.get(i);
                lists.add(calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay()));
            }
            listener.dateList(lists);
            if (mDialog != null) mDialog.dismiss();
        });

        calendarView.setOnMonthChangeListener((year, month) -> tvDate.setText(year + context.getString(R.string.YEAR) + month + context.getString(R.string.MONTH)));

        SimpleDateFormat   sdf   =new   SimpleDateFormat( "yyyy-MM-dd");

        // Selectable range: today through 50 days ahead
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.DAY_OF_MONTH, 50);

        // The end date is formatted as yyyy-MM-dd, and the fixed substring positions 0-4, 5-7 and
        // 8-10 then give year, month (1-based) and day for setRange.
        String equals = sdf.format(calendar.getTime());

        calendarView.setRange(TimeUtil.getCurrentYear(), TimeUtil.getCurrentMonth(), TimeUtil.getCurrentDay(), Integer.valueOf(equals.substring(0,4)).intValue(),Integer.valueOf(equals.substring(5,7)).intValue(), Integer.valueOf(equals.substring(8,10)).intValue());

        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView(bottomView);
        mDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        View parent = (View) bottomView.getParent();
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(parent);
        // Measuring with 0 (UNSPECIFIED) gives the content's natural height, so the peek height
        // shows the whole calendar at once.
        bottomView.measure(0, 0);
        mDialogBehavior.setPeekHeight(bottomView.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        // With hiding turned off, a downward swipe cannot close the sheet; the cancel and confirm
        // buttons call dismiss.
        mDialogBehavior.setHideable(false);

        mDialog.show();
    }

    /**
     * The dialog is already showing when this returns.
     */
    public static BottomSheetMultiDateSelectHolder createDialog(Context context, List<PromoterWorkDateEntity> data, DateSelectListener listener) {
        BottomSheetMultiDateSelectHolder holder = new BottomSheetMultiDateSelectHolder(context, data, listener);
        return holder;
    }

    /**
     * Receives the formatted date strings, called once per confirm tap.
     */
    public interface DateSelectListener {
        void dateList(ArrayList<String> dateStr);
    }


}
