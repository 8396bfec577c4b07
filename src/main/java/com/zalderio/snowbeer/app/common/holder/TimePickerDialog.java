/*
 * Shows an alert dialog with a date picker and a 24-hour time picker, both preset to the current
 * moment. On confirm it formats the chosen date and time as a string and passes it to the caller's
 * consumer. The second overload first restricts the date picker so that only dates from now on, or
 * only up to now, can be picked, according to the flag.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

public class TimePickerDialog {

    /**
     * Flag for the second overload: the date picker's minimum becomes now, so earlier dates cannot
     * be chosen; MAX_PRESENT sets the maximum instead.
     */
    public static final int MIN_PRESENT = 0x12; //>= 当前日期， 小于当前日期，不允许选择
    public static final int MAX_PRESENT = 0x11; //<= 当前日期， 大于当前日期，不允许选择

    public static void createDateTimeDialog(Context context, Consumer<String> consieber) {
        View dialogView = View.inflate(context, R.layout.date_time_dialog, null);
        Calendar calendar = Calendar.getInstance();
        DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
        TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.time_picker);
        //指定的datePicker指定的时间
        calendar.setTimeInMillis(TimeUtils.getNowMills());
        //初始化DatePicker组件
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setIs24HourView(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setPositiveButton(R.string.dialog_tv_submit, (dialog, which) -> {
            Calendar calendar1 = Calendar.getInstance();
            // DatePicker and Calendar both count months from 0, so picking March gives getMonth()
            // 2, which Calendar reads as March; seconds and milliseconds are not set here and keep
            // their values from the moment the button is pressed.
            calendar1.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            long dateLong = calendar1.getTimeInMillis();
            String dateLongStr = TimeUtils.millis2String(dateLong);
            // Observable.just with no scheduler delivers the string to the consumer synchronously
            // on the calling thread, before the dialog is dismissed.
            Observable.just(TimeUtils.millis2String(dateLong)).subscribe(consieber);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.text_cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public static void createDateTimeDialog(Context context, Consumer<String> consieber, int miniOrMax) {
        View dialogView = View.inflate(context, R.layout.date_time_dialog, null);
        Calendar calendar = Calendar.getInstance();
        DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
        TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.time_picker);

        // Any value other than the two flags leaves the date unbounded, as in the first overload.
        if (miniOrMax == MAX_PRESENT) {
            // The limit applies only to the date picker; the time picker is not bounded, so a
            // later time today can still be picked under MAX_PRESENT.
            datePicker.setMaxDate(TimeUtils.getNowMills());
        } else if (miniOrMax == MIN_PRESENT) {
            datePicker.setMinDate(TimeUtils.getNowMills());
        }

        //指定的datePicker指定的时间
        calendar.setTimeInMillis(TimeUtils.getNowMills());
        //初始化DatePicker组件
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setIs24HourView(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setPositiveButton(R.string.dialog_tv_submit, (dialog, which) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            long dateLong = calendar1.getTimeInMillis();
            String dateLongStr = TimeUtils.millis2String(dateLong);
            Observable.just(TimeUtils.millis2String(dateLong)).subscribe(consieber);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.text_cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
