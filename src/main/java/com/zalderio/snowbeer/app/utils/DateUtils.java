/*
 * Builds and shows wheel-style date and time pickers from the pickerview library over an
 * Activity's content view, writing the chosen value into a TextView and/or passing it to a
 * TimePickerviewCallBack. Each public static entry point creates a fresh DateUtils holding the
 * Activity and an optional callback, then calls one instance method. That method configures a
 * TimePickerBuilder with visible columns, labels, a start date and a range taken from a mode
 * constant, swaps in the picker_custom layout with its own OK and cancel buttons, builds the
 * TimePickerView, hides the soft keyboard and shows it. The OK button calls returnData(), which
 * fires the builder's select listener, and the buttons then dismiss the picker and clear
 * timePickerView and, in most methods, activity. The date-range picker and the hour-range picker
 * keep per-instance state across two OK presses, so one instance serves exactly one picker
 * session.
 */
package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Both constructors are private, so instances come only from the static methods below. Each
 * instance backs a single picker: the button handlers set activity to null, and every builder
 * method dereferences activity when it attaches and shows the picker.
 */
public class DateUtils {

    /**
     * Mode values for the future argument, matched by switch statements below. MIDDLE opens the
     * wheels three months back and allows dates from the first day of year 1900 up to the upper
     * bound. MAX_PRESENT caps the range at the reference time, MIN_PRESENT floors it there, and
     * NEXTDAY floors it one day later. A method whose switch lacks a case, or that has no switch,
     * treats the value like the default and sets no range.
     */
    public static final int MIDDLE = 3;
    /** 小于当前日期 */
    public static final int MAX_PRESENT = 17;
    /** 不小于当前日期 */
    public static final int MIN_PRESENT = 18;

    /** 明日起 */
    public static final int NEXTDAY = 4;
    /**
     * Host Activity whose content view receives the picker and whose window loses the soft
     * keyboard. The button handlers set it to null when the picker closes, so it must be non-null
     * whenever a builder method or the end-date rebuild runs.
     */
    Activity activity;
    /**
     * The picker currently on screen. Most button handlers null-check it, so a tap after the
     * picker has been cleared does nothing. getPickerDayChoose replaces it partway through a
     * session with a rebuilt picker.
     */
    TimePickerView timePickerView;
    /**
     * Counts OK presses in getPickerHourView. At 0 the press returns the start time and keeps the
     * picker open; any value above 0 returns the end time and closes the picker.
     */
    int tag = 0;//用于区分时分是否点选中确定（时间区间）
    /**
     * Counts OK presses in getPickerDayChoose. The rebuilt end-date picker shares this field with
     * the first picker, so its first press already reads 1.
     */
    int tagDay = 0;//用于区分开始结束(时间区间)
    /**
     * Empty until getPickerDayChoose returns its first date. It then holds the start as
     * "yyyy-MM-dd". After the second return it holds the joined "start至end" text that is shown in
     * the TextView.
     */
    String startDate;// 开始时间---年月日
    /**
     * Shared by the four hour pickers. The first returned time stores "HH:mm", and every later
     * return appends "-HH:mm", so a start and an end give text such as "09:00-17:30".
     */
    String hour = "";// 开始时间---时分---用于区分时分是否点选中确定（时间区间）
    String endDate_;// 结束时间
    /**
     * Set only by getPickerDayChoose, whose select listener reconfigures and rebuilds this same
     * builder for the end-date step. The other methods declare a local builder that shadows this
     * field.
     */
    TimePickerBuilder builder;

    /**
     * Null when the instance is made with the one-argument constructor. Most select listeners
     * check for null before submitting; the two callback hour pickers do not check.
     */
    private TimePickerviewCallBack callBack;

    /**
     * Used by entry points that only write into a TextView, so callBack stays null.
     */
    private DateUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Used by entry points that report through a callback. callBack is still null if the caller
     * passes null.
     */
    private DateUtils(Activity activity, TimePickerviewCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;

    }

    /**
     * 带回调函数的时间选择器，有默认的计时范围，单独使用
     * time selector with callback
     *
     * @param context  activity
     * @param callBack {@link TimePickerviewCallBack}
     */
    public static void getTimePicker(Activity context, TimePickerviewCallBack callBack) {
        // A new instance per call gives each picker its own hour, tag, tagDay and startDate, which
        // start out empty or zero.
        DateUtils dateUtils = new DateUtils(context, callBack);
        // getPicker() takes no TextView, so the chosen day comes back only through the callback,
        // as epoch milliseconds in decimal text.
        dateUtils.getPicker();
    }

    /**
     * 不带回调函数的时间选择器，带计时范围
     *
     * @param context activity
     * @param future  {@link #MAX_PRESENT} and {@link #MIN_PRESENT} and {@link #MIDDLE} and {@link #NEXTDAY}
     */
    public static void getTimePicker(Activity context, TextView textView, int future) {
        DateUtils dateUtils = new DateUtils(context);
        // With no callback, the chosen day is only written into textView as "yyyy-MM-dd".
        dateUtils.getPicker(textView, future);
    }

    /**
     * 带回调函数的时间选择器，带计时范围
     *
     * @param context  activity
     * @param future   {@link #MAX_PRESENT} and {@link #MIN_PRESENT} and {@link #MIDDLE} and {@link #NEXTDAY}
     * @param callBack {@link TimePickerviewCallBack}
     */
    public static void getTimePicker(Activity context, TextView textView, int future,
                                     TimePickerviewCallBack callBack) {
        DateUtils dateUtils = new DateUtils(context, callBack);
        // The callback receives the same "yyyy-MM-dd" text that was just written into textView.
        dateUtils.getPicker(textView, future);
    }

    /**
     * 带回调函数的时间选择器，带计时范围
     * 页面显示的日期控件
     *
     * @param context  activity
     * @param future   {@link #MAX_PRESENT} and {@link #MIN_PRESENT} and {@link #MIDDLE}
     * @param callBack {@link TimePickerviewCallBack}
     */
    public static void getTimePickerGz(Activity context, TextView textView, int future,
                                       TimePickerviewCallBack callBack) {
        DateUtils dateUtils = new DateUtils(context, callBack);
        // getPickerGz follows the flow of getPicker(textView, future) but builds the picker with
        // isDialog(true). It has no NEXTDAY case, so that mode sets no range.
        dateUtils.getPickerGz(textView, future);
    }

    /**
     * 时间选择 页面显示的日期    时间区间
     */
    public static void getTimePickerChoose(Activity context, TextView textView, int future) {
        DateUtils dateUtils = new DateUtils(context);
        // The range is fixed at today through the last day of the current month. The result is
        // "yyyy-MM-dd".
        dateUtils.getPickerChoose(textView, future);
    }

    /**
     * 时间选择 页面显示的日期    时间区间    当前日期往前两个月
     */
    public static void getTimePickerChooseNum(Activity context, TextView textView, int future) {
        DateUtils dateUtils = new DateUtils(context);
        // The selectable range ends today and starts at an earlier floor computed from today's day
        // number. The result text uses the Chinese year, month and day markers.
        dateUtils.getPickerChooseNum(textView, future);
    }

    /**
     * 时间年月日  页面显示的日期    时间区间
     */
    public static void getTimePickerDayChoose(Activity context, TextView textView, int future,
                                              TimePickerviewCallBack callBack) {
        DateUtils dateUtils = new DateUtils(context, callBack);
        // This is a two-step pick. The first OK records a start date, and the picker is rebuilt,
        // limited to at most 30 days after that start and not past today. The second OK writes
        // "start至end" and submits it.
        dateUtils.getPickerDayChoose(textView, future);
    }

    /**
     * 时年、月时间选择器 年月   201611格式
     * Time: years Month time selector
     *
     * @param context  activity
     * @param future   {@link #MAX_PRESENT} and {@link #MIN_PRESENT}
     * @param callBack {@link TimePickerviewCallBack}
     */
    public static void getTimeYearMonthPicker(Activity context, TextView textView, int future,
                                              TimePickerviewCallBack callBack) {
        DateUtils dateUtils = new DateUtils(context, callBack);
        // The "yyyyMM" pattern yields six digits with no separator: a four-digit year followed by
        // a two-digit month.
        dateUtils.getPickerYearMonthView(textView, future, "yyyyMM");
    }

    /**
     * Time: year time selector
     *
     * @param context activity
     * @param future  {@link #MAX_PRESENT} and {@link #MIN_PRESENT}
     */
    public static void getTimeYearPicker(Activity context, TextView textView, int future) {
        DateUtils dateUtils = new DateUtils(context);
        // Only the year wheel is shown, and textView receives a four-digit "yyyy".
        dateUtils.getPickerYearView(textView, future);
    }

    /**
     * Time: years Month time selector
     *
     * @param context activity
     * @param future  {@link #MAX_PRESENT} and {@link #MIN_PRESENT}
     */
    public static void getTimeYearMonthPicker(Activity context, TextView textView, int future) {
        DateUtils dateUtils = new DateUtils(context);
        // This behaves like the callback variant with a null callback, and it formats with a
        // hyphen as "yyyy-MM".
        dateUtils.getPickerYearMonthView(textView, future, "yyyy-MM");
    }

    /**
     * Time: years Month time selector
     *
     * @param context activity
     * @param future  {@link #MAX_PRESENT} and {@link #MIN_PRESENT}
     * @description：周期
     */
    public static void getTimeYearMonthPicker2(Activity context, TextView textView, int future) {
        DateUtils dateUtils = new DateUtils(context);
        // getPickerYearMonthView2 always formats "yyyy-MM" and shows the picker as a full-width
        // dialog anchored to the bottom of the screen.
        dateUtils.getPickerYearMonthView2(textView, future);
    }

    /**
     * Time: hour time selector
     *
     * @param context activity
     * @param type    1：拜访时间/离开时间
     */
    public static void getTimeHourPicker(Activity context, TextView textView, int type) {
        DateUtils dateUtils = new DateUtils(context);
        // type 1 only changes the titles, to 拜访时间 for the first press and 离开时间 for the second. Any
        // other type keeps the time string resource for both steps.
        dateUtils.getPickerHourView(textView, type);
    }

    /**
     * Time: YMDHM time selector
     *
     * @param context activity
     * @param future  {@link #MAX_PRESENT} and {@link #MIN_PRESENT}
     */
    public static void getYMDHMPicker(Activity context, int future, TimePickerviewCallBack callBack) {
        DateUtils dateUtils = new DateUtils(context, callBack);
        // The result comes back only through the callback, as epoch milliseconds that include the
        // chosen hour and minute.
        dateUtils.getYMDHMPicker(future);
    }

    /**
     * Time: hour:minute time selector
     *
     * @param context activity
     */
    public static void getHourMinuteTimePicker(Activity context, TextView textView) {
        DateUtils dateUtils = new DateUtils(context);
        // Picks a single HH:mm into textView and calls no callback.
        dateUtils.getPickerHourMinuteView(textView);
    }

    /**
     * Time: hour:minute time selector
     *
     * @param context activity
     */
    public static void getHourMinuteTimePicker(Activity context, TextView textView, int type,
                                               TimePickerviewCallBack callBack) {
        DateUtils dateUtils = new DateUtils(context, callBack);
        // type 0 and type 1 choose the title resource. The callback receives the epoch
        // milliseconds of the picked time, so callBack must not be null.
        dateUtils.getPickerHourMinuteView(textView, type);
    }

    /**
     * 外出打卡
     *
     * @param context
     * @param textView
     * @param future
     * @param time
     * @param callBack
     */
    public static void getHourMinuteOutWorkTimePicker(Activity context, TextView textView, int future, long time,
                                                      TimePickerviewCallBack callBack) {
        DateUtils dateUtils = new DateUtils(context, callBack);
        // The argument order changes here, with time passed before future. time seeds the wheels
        // and serves as the bound for MIDDLE, MAX_PRESENT and MIN_PRESENT.
        dateUtils.getPickerHourMinuteOutWorkView(textView, time, future);
    }

    /**
     * 回调接口，用来处理回传数据
     */
    public interface TimePickerviewCallBack {
        /**
         * The string depends on which picker fires it. getPicker(), getYMDHMPicker and the two
         * callback hour pickers send epoch milliseconds as decimal text. The others send the same
         * formatted text they just wrote into the TextView.
         */
        void submit(String date);
    }


    /**
     * Year, month, day, hour and minute wheels start at now. The picked moment goes only to the
     * callback.
     */
    public void getYMDHMPicker(int future) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // The select listener runs when OK calls returnData() and turns the wheel date into
        // epoch-millisecond text. In setType the six flags stand for year, month, day, hour,
        // minute and second, so here only seconds are hidden.
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            if (callBack != null) {
                callBack.submit(date.getTime() + "");
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    // Replaces the library's default header with picker_custom. Confirm and cancel
                    // happen only through the bt_ok and bt_cancle handlers wired here.
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The guard makes a tap harmless once the picker has been cleared.
                                if (timePickerView == null) return;
                                // returnData() makes the library call the select listener with the
                                // current wheel date, so the callback fires before the picker is
                                // dismissed.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                                // Clearing both references ends the session. The instance cannot
                                // show another picker afterwards because activity is null.
                                timePickerView = null;
                                activity = null;
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.dismiss();
                                timePickerView = null;
                                activity = null;
                            }
                        });
                    }
                });

        // MAX_PRESENT allows dates only up to now and MIN_PRESENT only from now. MIDDLE and
        // unknown values leave the range unset. For a null side, the bound is left to the library.
        switch (future) {
            case MIDDLE:
                break;
            case MAX_PRESENT:
                builder.setRangDate(null, selectedDate);

                break;
            case MIN_PRESENT:
                builder.setRangDate(selectedDate, null);
                break;

            default:

                break;
        }
        // Attaching to android.R.id.content places the picker over the activity's content view.
        // The keyboard is hidden before show() so it does not cover the wheels.
        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }


    /**
     * Day-only picker (year, month, day) starting at now. It sets no range and takes no TextView.
     */
    public void getPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // Submits epoch milliseconds. With a null callback, OK simply closes the picker.
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            if (callBack != null) {
                callBack.submit("" + date.getTime());
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, (CustomListener) v -> {
                            final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                            Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                            // Both buttons check timePickerView before touching it, so the
                            // handlers stay no-ops after the first close.
                            tvSubmit.setOnClickListener(v1 -> {
                                if (timePickerView != null) {
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                }
                            });

                            ivCancel.setOnClickListener(v1 -> {
                                if (timePickerView != null) {
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                }
                            });
                        }
                );

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }

    /**
     * 起始日期受限的日期选择器
     * 用于时间区间日期选择器
     */
    public void getPickerChooseNum(final TextView textView, int future) {
        // selectedDate is both the start position of the wheels and the upper end of the range,
        // which is now.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        Calendar lastDay1 = Calendar.getInstance();
        lastDay1.set(Calendar.DAY_OF_MONTH, 1);
        lastDay1.roll(Calendar.DATE, -1);
        int lastDay = lastDay1.get(Calendar.DAY_OF_MONTH);

        int day_of_month = selectedDate.get(Calendar.DAY_OF_MONTH);
        // endDate is the lower bound despite its name. The month argument is TimeUtil's current
        // month minus 1 or minus 2, which Calendar reads as zero-based. Calendar is lenient, so a
        // month below zero carries into the previous year. On day 30 or 31 the floor is day 1 of
        // the first month, so no day missing from a shorter month reaches the lenient setter.
        // Otherwise the floor is today's day number in the month one earlier; for example, on day
        // 15 it is day 15 of that month.
        if (day_of_month >= 30) {
            endDate.set(TimeUtil.getCurrentYear(), TimeUtil.getCurrentMonth() - 1, 1);
        } else {
            endDate.set(TimeUtil.getCurrentYear(), TimeUtil.getCurrentMonth() - 2, day_of_month);
        }

        // The range runs from the endDate floor up to now. The listener writes "yyyy年MM月dd日", and
        // the callback then receives the TextView's text.
        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy年MM月dd日")));
                if (callBack != null) {
                    callBack.submit(textView.getText().toString());
                }
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setRangDate(endDate, selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (timePickerView != null) {
                                    // Returns the date before restyling, so the listener has
                                    // already filled textView when it turns dark.
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                    // Confirm restyles textView to color_333333 at 14dp, while
                                    // cancel sets color_999999 at 12dp. The field therefore looks
                                    // different depending on how the picker closed.
                                    textView.setTextColor(UIUtils.getResources().getColor(R.color.color_333333));
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel leaves any earlier text in textView untouched and only
                                // changes its style.
                                if (timePickerView != null) {
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                    textView.setTextColor(UIUtils.getResources().getColor(R.color.color_999999));
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                }
                            }
                        });
                    }
                });

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }

    /**
     * 日期选择器，起始为当前日期
     *
     * @param textView
     * @param future
     */
    public void getPickerChoose(final TextView textView, int future) {
        // The wheels start at now, which is also the lower bound of the range.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        Calendar lastDay1 = Calendar.getInstance();
        // lastDay becomes the length of the current month. Day 1 rolled back by one wraps to the
        // month's last day because roll never changes MONTH; in a 30-day month it gives 30.
        lastDay1.set(Calendar.DAY_OF_MONTH, 1);
        lastDay1.roll(Calendar.DATE, -1);
        int lastDay = lastDay1.get(Calendar.DAY_OF_MONTH);

        // The upper bound combines TimeUtil's current year and month with lastDay. Calendar months
        // count from zero, hence the minus one. The range passed below is now through this bound.
        endDate.set(TimeUtil.getCurrentYear(), TimeUtil.getCurrentMonth() - 1, lastDay);

        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result is "yyyy-MM-dd". The callback, when present, receives the same text.
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                if (callBack != null) {
                    callBack.submit(textView.getText().toString());
                }
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the first tap after opening does anything, because the
                                // guard then sees null.
                                if (timePickerView != null) {
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                    textView.setTextColor(UIUtils.getResources().getColor(R.color.color_333333));
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (timePickerView != null) {
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                    textView.setTextColor(UIUtils.getResources().getColor(R.color.color_999999));
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                }
                            }
                        });
                    }
                });

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }

    /**
     * @param textView
     * @param future
     * @description 日的区间选择
     */
    public void getPickerDayChoose(final TextView textView, int future) {
        // The listener below captures selectedDate and later reuses it as today at midnight.
        // Before that, it is the start position and upper bound of the first picker.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Assigned to the field rather than a local because the end-date step rebuilds from this
        // same builder. The rebuilt picker keeps its listener, colours and custom layout.
        builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // An empty startDate means this is the first return, so the picked date becomes
                // the start of the range.
                if (TextUtils.isEmpty(startDate)) {
                    startDate = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                    long yyymmdd = date.getTime() + -1702967296;
                    // starDate and endDate both begin as the picked day with hour, minute and
                    // second zeroed. The millisecond field keeps the picked date's value.
                    Calendar starDate = Calendar.getInstance();//初始日期
                    starDate.setTime(date);
                    starDate.set(Calendar.HOUR_OF_DAY, 0);
                    starDate.set(Calendar.MINUTE, 0);
                    starDate.set(Calendar.SECOND, 0);

                    Calendar endDate = Calendar.getInstance();//结束日期
                    endDate.setTime(date);
                    endDate.set(Calendar.HOUR_OF_DAY, 0);
                    endDate.set(Calendar.MINUTE, 0);
                    endDate.set(Calendar.SECOND, 0);

                    // Today at midnight, which serves as the latest allowed end date.
                    selectedDate.setTime(new Date());//当前日期
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                    selectedDate.set(Calendar.MINUTE, 0);
                    selectedDate.set(Calendar.SECOND, 0);

                    // SECOND was zero, so setting it to 2,592,000 (30 × 24 × 3600) on the lenient
                    // Calendar moves endDate that many seconds forward, to 30 days of 24 hours
                    // after the start day.
                    endDate.set(Calendar.SECOND, 60 * 60 * 24 * 30);//30天后

                    // If start plus 30 days already reaches today, the end pick is capped at
                    // today. The shown picker is then replaced by one that preselects the start
                    // and allows start through that end.
                    if (endDate.getTimeInMillis() >= selectedDate.getTimeInMillis()) {
                        endDate.setTimeInMillis(selectedDate.getTimeInMillis());
                    }
                    // This runs inside returnData(), called from the OK handler. The first picker
                    // is closed and replaced before that handler increments tagDay.
                    timePickerView.dismiss();
                    timePickerView = null;
                    // setDate preselects the start day, and setRangDate limits the second pick to
                    // between the start and the capped end. setType and setLabel repeat the
                    // original values.
                    builder.setDate(starDate).setRangDate(starDate, endDate).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("", "", "", "", "", "");
                    // Building again inflates picker_custom afresh, so customLayout runs again and
                    // titles the picker 结束日期 because startDate is now set. activity must still be
                    // non-null here, which holds because only the second OK clears it.
                    timePickerView = builder
                            .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                            .build();
                    KeyboardUtils.hideSoftInput(activity);
                    timePickerView.show();

                } else {
                    // Second return: the start and the end, both "yyyy-MM-dd", are joined with 至
                    // into one string. That string is shown in the TextView and submitted.
                    startDate = startDate + "至" + TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                    textView.setText(startDate);
                    if (callBack != null) {
                        callBack.submit(textView.getText().toString());
                    }
                }
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setRangDate(null, selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);
                        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        // The title shows which date is being picked: the start until startDate
                        // is recorded, then the end.
                        if (TextUtils.isEmpty(startDate)) {
                            tv_title.setText("开始日期");
                        } else {
                            tv_title.setText("结束日期");
                        }

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // tagDay 0 means the first OK. Its title change lands on the old
                                // layout, which the listener dismisses during returnData(); the
                                // new picker gets its title from customLayout instead.
                                if (tagDay == 0) {
                                    if (tv_title != null) {
                                        tv_title.setText("结束日期");
                                    }
                                    if (timePickerView != null) {
                                        timePickerView.returnData();
                                    }
                                } else {
                                    // Second OK: returns the end date, which completes the range
                                    // text and fires the callback, and then closes the picker.
                                    if (timePickerView != null) {
                                        timePickerView.returnData();
                                        timePickerView.dismiss();
                                    }
                                    timePickerView = null;
                                    // activity is cleared only at this step, because the first
                                    // step's rebuild still needs the window to attach the new
                                    // picker.
                                    activity = null;
                                    textView.setTextColor(UIUtils.getResources().getColor(R.color.color_333333));
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                }
                                // Incremented after returnData(), so the OK handler of the rebuilt
                                // picker, which shares this field, sees 1 on its first press and
                                // takes the closing branch.
                                tagDay++;
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel at either step closes the session with the unconfirmed
                                // style. A start already recorded stays in startDate but is not
                                // written to textView.
                                if (timePickerView != null) {
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                    textView.setTextColor(UIUtils.getResources().getColor(R.color.color_999999));
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                }
                            }
                        });
                    }
                });

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }

    /**
     * 日期选择器
     *
     * @param textView
     * @param future
     */
    public void getPicker(final TextView textView, int future) {
        // The wheels start at now unless the MIDDLE case below moves them.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result is "yyyy-MM-dd", written to textView and then submitted if a callback
                // exists.
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                if (callBack != null) {
                    callBack.submit(textView.getText().toString());
                }
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (timePickerView != null) {
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (timePickerView != null) {
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                }
                            }
                        });
                    }
                });

        // Chooses the range from the mode. MIDDLE overrides the start position with three months
        // before now and allows dates from year 1900 up to now. MAX_PRESENT caps at now and
        // MIN_PRESENT floors at now. NEXTDAY floors at the same time tomorrow, and other values
        // set nothing.
        switch (future) {
            case MIDDLE:
                Calendar now_date = Calendar.getInstance();
                // Calendar.add clamps the day when needed; for example, day 31 three months back
                // lands on a 30-day month's 30th.
                now_date.add(Calendar.MONTH, -3);
                builder.setDate(now_date);
                Calendar old_calendar = Calendar.getInstance();
                // Only year, month and day are set, so the lower bound keeps the current time of
                // day.
                old_calendar.set(Calendar.YEAR, 1900);
                old_calendar.set(Calendar.MONTH, 0);// 1月
                old_calendar.set(Calendar.DATE, 1);// 1号
                builder.setRangDate(old_calendar, selectedDate);
                break;
            case MAX_PRESENT:
                builder.setRangDate(null, selectedDate);

                break;
            case MIN_PRESENT:
                builder.setRangDate(selectedDate, null);
                break;
            case NEXTDAY:
                // add rolls over month and year ends, so the last day of a month becomes the first
                // day of the next.
                selectedDate.add(Calendar.DATE, 1);
                builder.setRangDate(selectedDate, null);
                break;

            default:

                break;
        }

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }

    /**
     * Day picker built with isDialog(true), writing "yyyy-MM-dd" to textView and the callback.
     */
    public void getPickerGz(final TextView textView, int future) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                if (callBack != null) {
                    callBack.submit(textView.getText().toString());
                }
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (timePickerView != null) {
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (timePickerView != null) {
                                    timePickerView.dismiss();
                                    timePickerView = null;
                                    activity = null;
                                }
                            }
                        });
                    }
                });

        // The switch matches getPicker(textView, future) except that it has no NEXTDAY case, so
        // that value sets no range here.
        switch (future) {
            case MIDDLE:
                Calendar now_date = Calendar.getInstance();
                now_date.add(Calendar.MONTH, -3);
                builder.setDate(now_date);
                Calendar old_calendar = Calendar.getInstance();
                old_calendar.set(Calendar.YEAR, 1900);
                old_calendar.set(Calendar.MONTH, 0);// 1月
                old_calendar.set(Calendar.DATE, 1);// 1号
                builder.setRangDate(old_calendar, selectedDate);
                break;
            case MAX_PRESENT:
                builder.setRangDate(null, selectedDate);
                break;
            case MIN_PRESENT:
                builder.setRangDate(selectedDate, null);
                break;
            default:
                break;
        }

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();

    }

    public void getPickerYearMonthView(final TextView textView, int future,
                                       final String DateFormat) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // DateFormat is a SimpleDateFormat pattern from the caller; the entry points pass "yyyyMM"
        // or "yyyy-MM". Only the year and month wheels are shown.
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            textView.setText(TimeUtils.date2String(date, new SimpleDateFormat(DateFormat)));
            if (callBack != null) {
                callBack.submit(textView.getText().toString());
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, v -> {
                    final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                    Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                    // Here the fields are cleared even when timePickerView was already null, so a
                    // later tap just repeats the clearing.
                    tvSubmit.setOnClickListener(v1 -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                        }
                        timePickerView = null;
                        activity = null;

                    });

                    ivCancel.setOnClickListener(v1 -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                        }
                        timePickerView = null;
                        activity = null;
                    });
                });

        // Only MAX_PRESENT and MIN_PRESENT set a range. MIDDLE and NEXTDAY fall to the default and
        // set none.
        switch (future) {
            case MAX_PRESENT:
                builder.setRangDate(null, selectedDate);
                break;
            case MIN_PRESENT:
                builder.setRangDate(selectedDate, null);
                break;
            default:
                break;
        }

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();

    }


    /**
     * 周期时间
     *
     * @param textView
     * @param future
     */
    public void getPickerYearMonthView2(final TextView textView, int future) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // Year and month wheels shown in a dialog, with the result formatted as "yyyy-MM".
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM")));
            if (callBack != null) {
                callBack.submit(textView.getText().toString());
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, v -> {
                    final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                    Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                    tvSubmit.setOnClickListener(v1 -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                        }
                        timePickerView = null;
                        activity = null;

                    });

                    ivCancel.setOnClickListener(v1 -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                        }
                        timePickerView = null;
                        activity = null;
                    });
                });

        // Same range rules as getPickerYearMonthView, using now as the bound.
        switch (future) {
            case MAX_PRESENT:
                builder.setRangDate(null, selectedDate);
                break;
            case MIN_PRESENT:
                builder.setRangDate(selectedDate, null);
                break;
            default:
                break;
        }

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Stretches the dialog's content container across the width with wrap-content height,
        // anchored at the bottom. It must follow build() because getDialogContainerLayout and
        // getDialog belong to the built view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM  );
        params.leftMargin = 0;
        params.rightMargin = 0;
        ViewGroup contentContainer = timePickerView.getDialogContainerLayout();
        contentContainer.setLayoutParams(params);
        timePickerView.getDialog().getWindow().setGravity(Gravity.BOTTOM ); // dialog显示在底部
        // Widens the dialog window itself to full width with wrap-content height, so the container
        // settings above can fill the screen's bottom edge.
        timePickerView.getDialog().getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        timePickerView.show();

        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();

    }




    public void getPickerYearView(final TextView textView, int future) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // Only the year wheel is shown, and textView receives "yyyy". The callback, when present,
        // gets the same text.
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy")));
            if (callBack != null) {
                callBack.submit(textView.getText().toString());
            }
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLayoutRes(R.layout.picker_custom, v -> {
                    final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                    Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                    tvSubmit.setOnClickListener(v1 -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                        }
                        timePickerView = null;
                        activity = null;
                    });

                    ivCancel.setOnClickListener(v1 -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                        }
                        timePickerView = null;
                        activity = null;
                    });
                });

        // Uses now as the bound for MAX_PRESENT or MIN_PRESENT; any other value leaves the year
        // range unset.
        switch (future) {
            case MAX_PRESENT:
                builder.setRangDate(null, selectedDate);
                break;
            case MIN_PRESENT:
                builder.setRangDate(selectedDate, null);
                break;
            default:

                break;
        }
        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();

    }

    public void getPickerHourView(final TextView textView, final int type) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // The first return stores the start "HH:mm" and the second appends the end, for example
        // "08:30" then "08:30-10:00". textView shows the text as it grows, and no callback is
        // called.
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            //开始选择时间---小时分
            if (TextUtils.isEmpty(hour)) {
                hour = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
            } else {
                hour = hour + "-" + TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
            }
            textView.setText(hour);
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .setLayoutRes(R.layout.picker_custom, v -> {

                    final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                    final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    // The default title is the time string resource. type 1 replaces it with 拜访时间
                    // for the start step.
                    tv_title.setText(R.string.time);
                    if (type == 1) {
                        tv_title.setText("拜访时间");
                    }
                    Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                    tvSubmit.setOnClickListener(v1 -> {
                        // tag 0 means the first OK. It returns the start time and leaves the
                        // picker open, retitled for the end step: the time resource, or 离开时间 for
                        // type 1.
                        if (tag == 0) {
                            if (tv_title != null) {
                                tv_title.setText(R.string.time);
                                if (type == 1) {
                                    tv_title.setText("离开时间");
                                }
                            }
                            if (timePickerView != null) {
                                timePickerView.returnData();
                            }
                        } else {
                            // Any later press returns the end time, which appends it to hour, and
                            // closes the session.
                            if (timePickerView != null) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                            timePickerView = null;
                            activity = null;
                        }
                        // tag keeps counting; every value above zero takes the closing branch.
                        tag++;
                    });

                    // Cancel after the first OK leaves textView showing only the start time,
                    // because hour already holds it.
                    ivCancel.setOnClickListener(v1 -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                        }
                        timePickerView = null;
                        activity = null;
                    });
                });

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }

    public void getPickerHourMinuteView(final TextView textView) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // Uses the same accumulation into hour, but OK closes after a single return, so on a fresh
        // instance textView gets a single "HH:mm".
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            //开始选择时间---小时分
            if (TextUtils.isEmpty(hour)) {
                hour = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
            } else {
                hour = hour + "-" + TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
            }
            textView.setText(hour);
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        // The title is the text_business_time string resource.
                        tv_title.setText(R.string.text_business_time);
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                        tvSubmit.setOnClickListener(v1 -> {
                            // Returns the picked time into textView and then closes. Only
                            // timePickerView is cleared afterwards.
                            if (timePickerView != null) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                            timePickerView = null;

                        });

                        ivCancel.setOnClickListener(v1 -> {
                            // Cancel closes without returning data, leaving textView as it was.
                            if (timePickerView != null) {
                                timePickerView.dismiss();
                            }
                            timePickerView = null;
                            activity = null;
                        });
                    }
                });

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }


    public void getPickerHourMinuteView(final TextView textView, final int type) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // select is the picked wheel date in epoch milliseconds and is what the callback receives.
        // callBack is called without a null check, so this variant needs a non-null callback.
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            long cur = System.currentTimeMillis();

            long select = date.getTime();
            //开始选择时间---小时分
            if (TextUtils.isEmpty(hour)) {
                hour = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
            } else {
                hour = hour + "-" + TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
            }
            textView.setText(hour);
            callBack.submit(select + "");
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        // type 0 and type 1 choose between the work_time and outwork_time
                        // resources. Any other value keeps the title from the layout.
                        if (type == 0) {

                            tv_title.setText(R.string.work_time);
                        } else if (type == 1) {

                            tv_title.setText(R.string.outwork_time);
                        }
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                        tvSubmit.setOnClickListener(v1 -> {
                            if (timePickerView != null) {
                                // returnData() triggers the listener, which updates textView and
                                // submits the milliseconds before the picker closes.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                            timePickerView = null;

                        });

                        ivCancel.setOnClickListener(v1 -> {
                            if (timePickerView != null) {
                                timePickerView.dismiss();
                            }
                            timePickerView = null;
                            activity = null;
                        });
                    }
                });

        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }


    /**
     * @description 特殊处理, 外出打卡
     */
    public void getPickerHourMinuteOutWorkView(final TextView textView, long time, int future) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The wheels start at the caller's time instead of now, and that time is also the bound
        // used by the switch below.
        selectedDate.setTimeInMillis(time);

        // The year wheel is hidden while month, day, hour and minute show. The listener writes
        // "HH:mm" into textView but submits the full epoch milliseconds, and it calls callBack
        // without a null check.
        TimePickerBuilder builder = new TimePickerBuilder(activity, (date, v) -> {
            //开始选择时间---小时分
            if (TextUtils.isEmpty(hour)) {
                hour = TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
            } else {
                hour = hour + "-" + TimeUtils.date2String(date, new SimpleDateFormat("HH:mm"));
            }
            textView.setText(hour);
            callBack.submit(date.getTime() + "");
        }).setDividerColor(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .setTextColorCenter(UIUtils.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("", "", "日", "时", "分", "")
                .setLayoutRes(R.layout.picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        // The title is always the outwork_time resource.
                        tv_title.setText(R.string.outwork_time);

                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);

                        tvSubmit.setOnClickListener(v1 -> {
                            // Returns the picked moment through the listener and closes. Only
                            // timePickerView is cleared afterwards.
                            if (timePickerView != null) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                            timePickerView = null;

                        });

                        ivCancel.setOnClickListener(v1 -> {
                            if (timePickerView != null) {
                                timePickerView.dismiss();
                            }
                            timePickerView = null;
                            activity = null;
                        });
                    }
                });

        // MIDDLE starts the wheels three months before now, not before time, and allows year 1900
        // up to time. MAX_PRESENT caps the range at time, MIN_PRESENT floors it at time, and other
        // values set nothing.
        switch (future) {
            case MIDDLE:
                Calendar now_date = Calendar.getInstance();
                now_date.add(Calendar.MONTH, -3);
                builder.setDate(now_date);
                Calendar old_calendar = Calendar.getInstance();
                old_calendar.set(Calendar.YEAR, 1900);
                old_calendar.set(Calendar.MONTH, 0);// 1月
                old_calendar.set(Calendar.DATE, 1);// 1号
                builder.setRangDate(old_calendar, selectedDate);
                break;
            case MAX_PRESENT:
                builder.setRangDate(null, selectedDate);

                break;
            case MIN_PRESENT:
                builder.setRangDate(selectedDate, null);
                break;

            default:

                break;
        }

        // Attaches the picker to the content view, hides the keyboard and shows the picker, as in
        // the other builders.
        timePickerView = builder
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        KeyboardUtils.hideSoftInput(activity);
        timePickerView.show();
    }

}
