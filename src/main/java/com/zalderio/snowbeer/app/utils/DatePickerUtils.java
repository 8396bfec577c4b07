/*
 * Shows pickerview time pickers for a date, a year and month, or an hour and minute, all using the
 * custom layout picker_custom with a title and OK and cancel buttons. Each static create method
 * makes a fresh instance that holds the callback and context, and that instance builds, titles and
 * shows one TimePickerView. Pressing OK makes the picker return its value, which reaches
 * callBack.submit as epoch milliseconds; cancel only dismisses. The future argument sets the
 * allowed range: MAX_PRESENT and MIN_PRESENT add limits tied to the current date, and any other
 * value leaves the range open.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalderio.snowbeer.app.R;

import java.util.Calendar;

public class DatePickerUtils {

    /**
     * These three values are only compared in the switch statements below; MIDDLE_PRESENT matches
     * no case, so passing it leaves the range unset like any unknown value.
     */
    public static final int MAX_PRESENT = 17;

    public static final int MIN_PRESENT = 18;

    public static final int MIDDLE_PRESENT = 19;

    /**
     * The picker this instance is showing; the OK and cancel handlers set it to null after
     * dismiss, so a second tap does nothing.
     */
    private TimePickerView timePickerView;

    private Context mContext;

    public interface TimePickerviewCallBack {
        /**
         * Receives the chosen time as milliseconds since the epoch, taken from Date.getTime().
         */
        void submit(long date);
    }

    private TimePickerviewCallBack callBack;

    /**
     * Private, so instances come only from the static create methods; each picker gets its own
     * instance and its own timePickerView.
     */
    private DatePickerUtils(TimePickerviewCallBack callBack, Context context) {
        this.callBack = callBack;
        mContext = context;
    }

    /**
     * 创建日期选择器
     *
     * @param context   上下文
     * @param title     日期选择器标题
     * @param future    限制选择时间的范围 MAX_PRESENT 只能选择今天及之前 MIN_PRESENT 只能选择今天及之后
     * @param callBack  回调方法
     */
    public static void createDatePicker(Context context, @StringRes int title, int future, TimePickerviewCallBack callBack) {
        DatePickerUtils dialog = new DatePickerUtils(callBack, context);
        dialog.createDatePicker(future,title);
    }

    public static void createYMPicker(Context context, @StringRes int title, int future, TimePickerviewCallBack callBack) {
        DatePickerUtils dialog = new DatePickerUtils(callBack, context);
        dialog.createYMPicker(future,title);
    }
    public static void createMPicker(Context context, @StringRes int title, int future, TimePickerviewCallBack callBack) {
        DatePickerUtils dialog = new DatePickerUtils(callBack, context);
        dialog.createMPicker(future,title);
    }


    /**
     * Same as the two-argument year-month picker below, but the caller chooses how many months
     * back the range reaches instead of 11.
     */
    public static void createMPicker(Context context, @StringRes int title, int future, int month, TimePickerviewCallBack callBack) {
        DatePickerUtils dialog = new DatePickerUtils(callBack, context);
        dialog.createMPicker(future,title,month);
    }

    public static void createHSPicker(Context context, @StringRes int title, TimePickerviewCallBack callBack) {
        DatePickerUtils dialog = new DatePickerUtils(callBack, context);
        dialog.createHSPicker(title);
    }

    /**
     * 创建小时和分钟的选择器
     *
     * @param title
     */
    public void createHSPicker(@StringRes int title) {
        Calendar selectedDate = Calendar.getInstance();

        // The builder's select listener runs only when returnData() is called from the OK handler
        // below; a null callBack is ignored.
        TimePickerBuilder builder = new TimePickerBuilder(mContext, (date, v) -> {
            if (callBack != null) {
                callBack.submit(date.getTime());
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.colorPrimary)).setContentTextSize(16).setTextColorCenter(mContext.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.picker_custom, v -> {
                    // picker_custom replaces the library's default layout, so the OK and cancel
                    // buttons are wired here by hand; the layout must contain bt_ok and bt_cancle.
                    v.findViewById(R.id.bt_ok).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            // returnData fires the select listener, so submit runs before the
                            // picker is dismissed.
                            timePickerView.returnData();
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                    v.findViewById(R.id.bt_cancle).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            // Cancel dismisses without returnData, so the callback is not called.
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                });


        timePickerView = builder.build();
        // setTitle looks up tv_title in the built view, so it must run after build() and before
        // show().
        setTitle(title);
        timePickerView.show();
    }


    /**
     * 创建日期选择器
     *
     * @param future 限制选择时间的范围 MAX_PRESENT 只能选择今天及之前 MIN_PRESENT 只能选择今天及之后
     * @param title
     */
    public void createDatePicker(int future, @StringRes int title) {
        Calendar selectedDate = Calendar.getInstance();

        TimePickerBuilder builder = new TimePickerBuilder(mContext, (date, v) -> {
            if (callBack != null) {
                callBack.submit(date.getTime());
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.colorPrimary)).setContentTextSize(16).setTextColorCenter(mContext.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.picker_custom, v -> {
                    v.findViewById(R.id.bt_ok).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                    v.findViewById(R.id.bt_cancle).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                });

        switch (future) {
            case MAX_PRESENT:
                // A null start means no lower bound, and today is the upper bound, so future dates
                // can't be picked.
                builder.setRangDate(null, selectedDate);
                break;
            case MIN_PRESENT:
                // Today is the lower bound with no upper bound, so past dates can't be picked.
                builder.setRangDate(selectedDate, null);
                break;
        }

        timePickerView = builder.build();
        setTitle(title);
        timePickerView.show();
    }


    public void createMPicker(int future, @StringRes int title,int month) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient by default, so day 0 rolls back to the last day of the month before,
        // and a negative month rolls into earlier years; for example, month field 3 with day 0
        // becomes the last day of month field 2. The time of day stays at the current time because
        // only year, month and day are set.
        endDate.set(TimeUtil.getCurrentYear(),TimeUtil.getCurrentMonth()-month,0);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, (date, v) -> {
            if (callBack != null) {
                callBack.submit(date.getTime());
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.colorPrimary)).setContentTextSize(16).setTextColorCenter(mContext.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.picker_custom, v -> {
                    v.findViewById(R.id.bt_ok).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                    v.findViewById(R.id.bt_cancle).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                });

        switch (future) {
            case MAX_PRESENT:
                // Both cases give the same range, from endDate up to now; any other future value
                // leaves the picker unlimited.
                builder.setRangDate(endDate, selectedDate);
                break;
            case MIN_PRESENT:
                builder.setRangDate(endDate, selectedDate);
                break;
        }

        timePickerView = builder.build();
        setTitle(title);
        timePickerView.show();
    }

    /**
     * 创建年月选择器
     *
     * @param future MAX_PRESENT 或 MIN_PRESENT 时范围限制为近几个月到现在
     * @param title
     */
    public void createMPicker(int future, @StringRes int title) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Fixed at 11 months back; because of the day-0 roll-back, the range starts on the last
        // day of the month before that, so that month can still be picked.
        endDate.set(TimeUtil.getCurrentYear(),TimeUtil.getCurrentMonth()-11,0);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, (date, v) -> {
            if (callBack != null) {
                callBack.submit(date.getTime());
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.colorPrimary)).setContentTextSize(16).setTextColorCenter(mContext.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.picker_custom, v -> {
                    v.findViewById(R.id.bt_ok).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                    v.findViewById(R.id.bt_cancle).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                });

        switch (future) {
            case MAX_PRESENT:
                builder.setRangDate(endDate, selectedDate);
                break;
            case MIN_PRESENT:
                builder.setRangDate(endDate, selectedDate);
                break;
        }

        timePickerView = builder.build();
        setTitle(title);
        timePickerView.show();
    }

    /**
     * 创建年月选择器
     *
     * @param future 限制选择时间的范围 MAX_PRESENT 只能选择今天及之前 MIN_PRESENT 只能选择今天及之后
     * @param title
     */
    public void createYMPicker(int future, @StringRes int title) {
        Calendar selectedDate = Calendar.getInstance();

        TimePickerBuilder builder = new TimePickerBuilder(mContext, (date, v) -> {
            if (callBack != null) {
                callBack.submit(date.getTime());
            }
        }).setDividerColor(mContext.getResources().getColor(R.color.colorPrimary)).setContentTextSize(16).setTextColorCenter(mContext.getResources().getColor(R.color.colorPrimary))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.picker_custom, v -> {
                    v.findViewById(R.id.bt_ok).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                    v.findViewById(R.id.bt_cancle).setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                            timePickerView = null;
                        }
                    });
                });

        // Same limits as createDatePicker, applied to the year and month wheels.
        switch (future) {
            case MAX_PRESENT:
                builder.setRangDate(null, selectedDate);
                break;
            case MIN_PRESENT:
                builder.setRangDate(selectedDate, null);
                break;
        }

        timePickerView = builder.build();
        setTitle(title);
        timePickerView.show();
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public void setTitle(@StringRes int text) {
        // picker_custom must contain a TextView with id tv_title, or setText is called on null.
        TextView tv = (TextView) timePickerView.findViewById(R.id.tv_title);
        tv.setText(text);
    }


}
