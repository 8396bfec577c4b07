/*
 * Shows a year-month-day picker for choosing a start and end date, built with pickerview on a
 * custom layout that has two date slots. Instance fields carry state between the picker's
 * callbacks: timeType picks the slot the wheel writes into, timeLong1 and timeLong2 hold the
 * chosen millis, and tv_time1 and tv_time2 are the slot labels bound in customLayout. Confirming
 * in the start slot only records the start date. Confirming in the end slot delivers both dates
 * through ReturnTimes, but only when the end is not earlier than the start. The two public entry
 * points differ only in the selectable range.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.SnowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShowTimeChooseUtils {
    TimePickerView pvCustomTime;
    ReturnTimes returnTimes;
    /**
     * 1 means the wheel writes the start date and 2 the end date. It is set by the slot click
     * handlers and reset to 1 after a successful confirm.
     */
    int timeType = 1;
    /**
     * 0 means not chosen yet. These values are not cleared between showings of the same instance,
     * so a later showing keeps the previous start.
     */
    long timeLong1, timeLong2;
    TextView tv_time1, tv_time2;

    public void showTimeChoose(Context context, final ReturnTimes returnTimes) {
        this.returnTimes = returnTimes;
        Calendar todayCal = Calendar.getInstance();
        Calendar startTimeCal = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 Feb 2001, and the end below is 31 Dec 2099.
        startTimeCal.set(2001, 1, 1);
        Calendar endTimeCal = Calendar.getInstance();
        endTimeCal.set(2099, 11, 31);
        showTimeChooseInternal(context, returnTimes, todayCal, startTimeCal, endTimeCal);
    }

    public void showTimeChoose1(Context context, final ReturnTimes returnTimes) {
        this.returnTimes = returnTimes;
        Calendar todayCal = Calendar.getInstance();
        Calendar startTimeCal = Calendar.getInstance();
        startTimeCal.setTimeInMillis(System.currentTimeMillis());
        Calendar endTimeCal = Calendar.getInstance();
        // The range runs from now to 50 days ahead, so past dates cannot be picked.
        endTimeCal.add(Calendar.DAY_OF_MONTH, 50);
        showTimeChooseInternal(context, returnTimes, todayCal, startTimeCal, endTimeCal);
    }

    private void showTimeChooseInternal(Context context, ReturnTimes returnTimes, Calendar todayCal, Calendar startTimeCal, Calendar endTimeCal) {
        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A chosen slot's label switches to black to mark it as filled, in the yyyy-MM-dd
                // format from getTime.
                if (timeType == 1) {
                    timeLong1 = date.getTime();
                    tv_time1.setText(getTime(date));
                    tv_time1.setTextColor(ContextCompat.getColor(context, R.color.black));
                } else {
                    timeLong2 = date.getTime();
                    tv_time2.setText(getTime(date));
                    tv_time2.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }
        }).setDividerColor(ContextCompat.getColor(context, R.color.color_DDDDDD))
                .setDate(todayCal)
                .setRangDate(startTimeCal, endTimeCal)
                .setLayoutRes(R.layout.energize_time_choose, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout ll = v.findViewById(R.id.ll);
                        // An empty listener makes ll clickable, so taps on it are consumed by it.
                        ll.setOnClickListener(view -> {
                        });
                        TextView tv_cancle = v.findViewById(R.id.tv_cancle);
                        TextView tv_sure = v.findViewById(R.id.tv_sure);
                        LinearLayout ll_time1 = v.findViewById(R.id.ll_time1);
                        LinearLayout ll_time2 = v.findViewById(R.id.ll_time2);
                        // The labels are bound only when customLayout runs, and onTimeSelect
                        // depends on that having happened first.
                        tv_time1 = v.findViewById(R.id.tv_time1);
                        tv_time2 = v.findViewById(R.id.tv_time2);
                        View v1 = v.findViewById(R.id.v1);
                        View v2 = v.findViewById(R.id.v2);
                        // Cancel dismisses the picker without calling returnTimes, and the chosen
                        // millis stay in the fields.
                        tv_cancle.setOnClickListener(view -> pvCustomTime.dismiss());
                        tv_sure.setOnClickListener(view -> {
                            // returnData pushes the wheel's current date through onTimeSelect into
                            // the active slot, so the comparison below sees the fresh value.
                            pvCustomTime.returnData();
                            // While the start slot is active, confirm only records the start date
                            // and the picker stays open.
                            if (timeType == 2) {
                                // Equal dates pass. For example, an end date one day before the
                                // start is rejected: the end label goes back to the placeholder
                                // and the picker stays open, though timeLong2 keeps the rejected
                                // value.
                                if (timeLong2 < timeLong1) {
                                    SnowToast.showError("结束日期不能小于开始日期");
                                    tv_time2.setText("请选择结束日期");
                                    tv_time2.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                                } else {
                                    returnTimes.times(timeLong1, timeLong2);
                                    timeType = 1;
                                    pvCustomTime.dismiss();
                                }
                            }
                        });

                        // The start slot can always be selected. v1 and v2 mark which slot is
                        // active.
                        ll_time1.setOnClickListener(view -> {
                            timeType = 1;
                            v1.setVisibility(View.VISIBLE);
                            v2.setVisibility(View.INVISIBLE);
                        });
                        ll_time2.setOnClickListener(view -> {
                            // The end slot stays locked until a start date has been confirmed,
                            // meaning timeLong1 is non-zero.
                            if (timeLong1 == 0) {
                                SnowToast.showError("请选择开始日期");
                            } else {
                                timeType = 2;
                                v1.setVisibility(View.INVISIBLE);
                                v2.setVisibility(View.VISIBLE);
                            }
                        });


                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-14373475)
                .isDialog(false)
                .build();

        pvCustomTime.show();
    }

    /**
     * A new formatter is created per call, using the default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Receives the start and end as epoch millis, with the end never earlier than the start.
     */
    public interface ReturnTimes {
        void times(long time1, long time2);
    }
}
