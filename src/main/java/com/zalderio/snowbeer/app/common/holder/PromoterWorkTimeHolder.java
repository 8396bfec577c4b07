/*
 * Shows a bottom-sheet time picker that collects a shift for a promoter in two steps, first the
 * start and then the end, writing each wheel choice into one shared PromoterTimeEntity. Confirming
 * the start step (type 1) checks the start against the existing shifts and then opens a type 2
 * dialog on the same entity. Cancelling the end step reopens a start dialog. Confirming the end
 * step requires all six fields to be set, the end to come after the start and no conflict with the
 * existing shifts. It then stores the length in minutes on the entity and posts it on EventBus as
 * ON_PROMOTER_TIME_CHOOSE.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.xl.PromoterTimeEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PromoterWorkTimeHolder {

    Context context;
    setOnclicklister setOnclicklister;
    WheelView wl_1;
    WheelView wl_2;
    WheelView wl_3;
    WheelView wl_4;
    List<String> date_time1;
    List<String> date_time2;
    List<String> date_time5;
    List<String> date_time3;
    List<String> date_time4;
    /**
     * The buttons treat any value other than 1 as the end step, but the wheel listeners write
     * fields only when the value is exactly 1 or 2.
     */
    int type;  //1.上班时间 2下班时间
    /**
     * Mutated in place by both the start and end dialogs; this same instance is what gets posted
     * on the bus when the end step is confirmed.
     */
    PromoterTimeEntity promoterTimeEntity;
    TextView tv_cancle;
    TextView tv_title;
    TextView tv_sure;
    /**
     * Existing shifts that the new choice is checked against; the constructor replaces the initial
     * empty list with the caller's list, which is handed on unchanged to the next dialog.
     */
    ArrayList<PromoterTimeEntity> timeEntities = new ArrayList<>();
    /**
     * Assigned near the end of the constructor, before show(), so by the time a button can be
     * clicked it is already set.
     */
    private BottomSheetDialog mDialog;

    /**
     * Builds, configures and shows the dialog in one pass. The layout must be inflated and the
     * wheels bound before setContentView, and the sheet's parent can only be looked up after
     * setContentView.
     */
    private PromoterWorkTimeHolder(Context context, setOnclicklister setOnclicklister, int type, PromoterTimeEntity promoterTimeEntity, ArrayList<PromoterTimeEntity> timeEntities) {
        this.context = context;
        this.setOnclicklister = setOnclicklister;
        this.type = type;
        this.promoterTimeEntity = promoterTimeEntity;
        this.timeEntities = timeEntities;
        View view = LayoutInflater.from(context).inflate(R.layout.label_promoter_time, null);
        tv_cancle = ((TextView) view.findViewById(R.id.tv_cancle));
        // On the start step cancel just closes the sheet; on the end step it steps back to a fresh
        // start dialog before closing this one.
        tv_cancle.setOnClickListener(v->{

            if (type == 1) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            } else {
                // The new type 1 dialog reinitialises the entity's start day, hour and minute to
                // the first entries of its wheels, so the earlier start choice is not kept.
                createDialog(context, new setOnclicklister() {
                    @Override
                    public void getDate(PromoterTimeEntity promoterTimeEntity) {
                        promoterTimeEntity.setEndDay("");
                        promoterTimeEntity.setEndHour("");
                        promoterTimeEntity.setEndMinute("");
                    }
                }, 1, promoterTimeEntity, timeEntities);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

        });
        tv_title = ((TextView) view.findViewById(R.id.tv_title));
        tv_sure = ((TextView) view.findViewById(R.id.tv_sure));
        // Confirm: the start step only validates the start and moves on, while the end step runs
        // every check before publishing the result.
        tv_sure.setOnClickListener(v->{
            if (type == 1) {
                // errorTime returns false when the chosen start lies inside an existing shift, or
                // when any existing entry is null or has no start day.
                if (errorTime(timeEntities, promoterTimeEntity)) {
                    // Creating the end dialog immediately sets the entity's end day, hour and
                    // minute to the first entry of each wheel, so they are never left empty after
                    // this step.
                    createDialog(context, new setOnclicklister() {
                        @Override
                        public void getDate(PromoterTimeEntity promoterTimeEntity) {

                        }
                    }, 2, promoterTimeEntity, timeEntities);
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else {
                    SnowToast.showError("时间存在交叉");
                }
            } else {
                if (promoterTimeEntity != null) {
                    // All six parts must be non-empty, because dbtime and errorTime2 parse them
                    // with Integer.valueOf, which would throw NumberFormatException on an empty
                    // string.
                    if (!TextUtils.isEmpty(promoterTimeEntity.getStartDay()) && !TextUtils.isEmpty(promoterTimeEntity.getStartHour()) && !TextUtils.isEmpty(promoterTimeEntity.getStartMinute()) && !TextUtils.isEmpty(promoterTimeEntity.getEndDay()) && !TextUtils.isEmpty(promoterTimeEntity.getEndHour()) && !TextUtils.isEmpty(promoterTimeEntity.getEndMinute())) {
                        if (dbtime(promoterTimeEntity)) {
                            if (errorTime2(timeEntities, promoterTimeEntity)) {
                                // The duration is computed before posting, so subscribers receive
                                // the entity with its minute count already set.
                                TimeMin(promoterTimeEntity);
                                EventBus.getDefault().post(new SimpleEvent<PromoterTimeEntity>(SimpleEventType.ON_PROMOTER_TIME_CHOOSE, promoterTimeEntity));
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else {
                                SnowToast.showError("时间存在交叉");
                            }
                        } else {
                            SnowToast.showError("下班时间必须大于上班时间");
                        }

                    } else {
                        SnowToast.showError("数据异常,请重新选择");
                    }
                } else {
                    SnowToast.showError("数据异常,请重新选择");
                }
            }
        });
        // The type decides the button and title texts: cancel or back, start or end title, next or
        // finish.
        if (type == 1) {
            tv_cancle.setText(context.getString(R.string.time_cale));
            tv_title.setText(context.getString(R.string.time_go_time));
            tv_sure.setText(context.getString(R.string.time_next));
        } else {
            tv_cancle.setText(context.getString(R.string.time_up));
            tv_title.setText(context.getString(R.string.time_do_time));
            tv_sure.setText(context.getString(R.string.time_finish));
        }
        wl_1 = ((WheelView) view.findViewById(R.id.wl_1));
        wl_2 = ((WheelView) view.findViewById(R.id.wl_2));
        wl_3 = ((WheelView) view.findViewById(R.id.wl_3));
        wl_4 = ((WheelView) view.findViewById(R.id.wl_4));
        // date_time1 holds the day labels, date_time2 and date_time5 are the two hour lists the
        // day wheel switches between, date_time3 holds the minutes and date_time4 feeds the fourth
        // wheel.
        date_time1 = Arrays.asList(context.getResources().getStringArray(R.array.date_time1));
        date_time2 = Arrays.asList(context.getResources().getStringArray(R.array.date_time2));
        date_time5 = Arrays.asList(context.getResources().getStringArray(R.array.date_time5));
        date_time3 = Arrays.asList(context.getResources().getStringArray(R.array.date_time3));
        date_time4 = Arrays.asList(context.getResources().getStringArray(R.array.date_time4));
        // Needs the lists loaded first; it also seeds the entity with the first day, hour and
        // minute, so the fields hold values even if the user never scrolls.
        initWl1();
        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView(view);
        // Clears the sheet container's default background so only the inflated layout's own
        // drawing shows.
        mDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // The content view only gets a parent after setContentView; that parent is the bottom
        // sheet container that carries the BottomSheetBehavior.
        View parent = (View) view.getParent();//得到其父类
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        //动态设置高度
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        // The cast holds because the bottom sheet container is a child of a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER;
        parent.setLayoutParams(params);
        // With hiding disabled, dragging the sheet down cannot hide it; it closes only through
        // dismiss or the dialog's own cancel handling.
        behavior.setHideable(false);
        mDialog.show();
        mDialog.setOnDismissListener(dialog -> {
        });
    }

    /**
     * Stores the shift length in minutes on the entity, from hour × 60 + minute for each end, with
     * empty parts counted as 0.
     */
    private void TimeMin(PromoterTimeEntity entity) {
        int everyDayTime = 0;
        int endtime = 0;
        int starttime = 0;
        int numMin = 0;
        // Example: start time_day 09:30 and end time_day 18:00 gives 1080 − 570 = 510 minutes.
        if (TextUtils.equals(entity.getStartDay(), context.getString(R.string.time_day))) {
            if (TextUtils.equals(entity.getEndDay(), context.getString(R.string.time_day))) {
                endtime = Integer.valueOf(TextUtils.isEmpty(entity.getEndHour()) ? "0" : entity.getEndHour()) * 60 + +Integer.valueOf(TextUtils.isEmpty(entity.getEndMinute()) ? "0" : entity.getEndMinute());
                starttime = Integer.valueOf(TextUtils.isEmpty(entity.getStartHour()) ? "0" : entity.getStartHour()) * 60 + +Integer.valueOf(TextUtils.isEmpty(entity.getStartMinute()) ? "0" : entity.getStartMinute());
                numMin = endtime - starttime;
                everyDayTime = everyDayTime + numMin;
            } else {
                endtime = Integer.valueOf(TextUtils.isEmpty(entity.getEndHour()) ? "0" : entity.getEndHour()) * 60 + 60 * 24 + +Integer.valueOf(TextUtils.isEmpty(entity.getEndMinute()) ? "0" : entity.getEndMinute());
                starttime = Integer.valueOf(TextUtils.isEmpty(entity.getStartHour()) ? "0" : entity.getStartHour()) * 60 + +Integer.valueOf(TextUtils.isEmpty(entity.getStartMinute()) ? "0" : entity.getStartMinute());
                numMin = endtime - starttime;
                everyDayTime = everyDayTime + numMin;
            }
        } else if (TextUtils.equals(entity.getStartDay(), context.getString(R.string.time_today))) {
            endtime = Integer.valueOf(TextUtils.isEmpty(entity.getEndHour()) ? "0" : entity.getEndHour()) * 60 + +Integer.valueOf(TextUtils.isEmpty(entity.getEndMinute()) ? "0" : entity.getEndMinute());
            starttime = Integer.valueOf(TextUtils.isEmpty(entity.getStartHour()) ? "0" : entity.getStartHour()) * 60 + +Integer.valueOf(TextUtils.isEmpty(entity.getStartMinute()) ? "0" : entity.getStartMinute());
            numMin = endtime - starttime;
            everyDayTime = everyDayTime + numMin;
        }
        entity.setTimeMin(everyDayTime);
    }

    /**
     * Returns true when the end comes after the start. A time_day start with a time_today end
     * always passes, a time_today start with a time_day end always fails, and same-day pairs are
     * compared by clock value. Any other label gives false.
     */
    private boolean dbtime(PromoterTimeEntity promoterTimeEntity) {
        boolean next = false;
        int starttime = 0;
        int endtime = 0;
        if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_day))) {
            if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_today))){
                next =true;
            }else if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_day))) {
                // Hour and minute strings are joined before parsing, so "09" and "30" become 930
                // and "18" and "00" become 1800. The numeric order matches clock order only when
                // every hour and minute entry has the same width.
                starttime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                endtime = Integer.valueOf(promoterTimeEntity.getEndHour() + promoterTimeEntity.getEndMinute());
                next = starttime < endtime;
            }
        }else if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_today))) {
            if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_day))) {
                 next =  false;
            }else if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_today))) {
                starttime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                endtime = Integer.valueOf(promoterTimeEntity.getEndHour() + promoterTimeEntity.getEndMinute());
                next = starttime < endtime;
            }
        }
        return next;
    }

    /**
     * Checks only the chosen start against each existing shift, using the joined HHMM values as in
     * dbtime. It returns true when nothing matched, which includes an empty list.
     */
    private boolean errorTime(ArrayList<PromoterTimeEntity> timeEntities, PromoterTimeEntity promoterTimeEntity) {
        boolean isNext = true;
        for (PromoterTimeEntity promoterTimeEntity1 : timeEntities) {
            // A missing or incomplete existing entry rejects the choice outright instead of being
            // skipped.
            if (promoterTimeEntity1 == null || TextUtils.isEmpty(promoterTimeEntity1.getStartDay())) {
                return false;
            }
            if (TextUtils.equals(promoterTimeEntity1.getStartDay(), context.getString(R.string.time_day))) {
                if (TextUtils.equals(promoterTimeEntity1.getEndDay(), context.getString(R.string.time_day))) {
                    if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_day))) {
                        int starttime = Integer.valueOf(promoterTimeEntity1.getStartHour() + promoterTimeEntity1.getStartMinute());
                        int endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                        int choosetime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                        // Both bounds are inclusive. Example: an existing shift of 0900–1200
                        // rejects a chosen start of 1200 as well as 1000.
                        if (choosetime >= starttime && choosetime <= endtime) {
                            isNext = false;
                            break;
                        }
                    }
                } else if (TextUtils.equals(promoterTimeEntity1.getEndDay(), context.getString(R.string.time_today))) {
                    if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_day))) {
                        int starttime = Integer.valueOf(promoterTimeEntity1.getStartHour() + promoterTimeEntity1.getStartMinute());
                        int choosetime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                        if (choosetime >= starttime) {
                            isNext = false;
                            break;
                        }
                    } else {
                        int endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                        int choosetime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                        if (choosetime <= endtime) {
                            isNext = false;
                            break;
                        }
                    }
                }
            } else if (TextUtils.equals(promoterTimeEntity1.getStartDay(), context.getString(R.string.time_today))) {
                if (TextUtils.equals(promoterTimeEntity1.getEndDay(), context.getString(R.string.time_today))) {
                    if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_today))) {
                        int starttime = Integer.valueOf(promoterTimeEntity1.getStartHour() + promoterTimeEntity1.getStartMinute());
                        int endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                        int choosetime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                        if (choosetime <= endtime && choosetime >= starttime) {
                            isNext = false;
                            break;
                        }
                    }
                }
            }
        }
        return isNext;
    }

    /**
     * Checks the chosen start and end together against each existing shift and stops at the first
     * conflict found. Unlike errorTime, a null entry in the list is not guarded here.
     */
    private boolean errorTime2(ArrayList<PromoterTimeEntity> timeEntities, PromoterTimeEntity promoterTimeEntity) {
        boolean isFinish = true;
        int choosestarttime = 0;
        int chooseendtime = 0;
        int starttime = 0;
        int endtime = 0;
        for (PromoterTimeEntity promoterTimeEntity1 : timeEntities) {
            if (TextUtils.equals(promoterTimeEntity1.getStartDay(), context.getString(R.string.time_day))) {
                if (TextUtils.equals(promoterTimeEntity1.getEndDay(), context.getString(R.string.time_day))) {
                    if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_day))) {
                        if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_day))) {
                            starttime = Integer.valueOf(promoterTimeEntity1.getStartHour() + promoterTimeEntity1.getStartMinute());
                            endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                            choosestarttime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                            chooseendtime = Integer.valueOf(promoterTimeEntity.getEndHour() + promoterTimeEntity.getEndMinute());
                            // Same-day pair on both sides. The three tests reject a start inside
                            // the existing shift, an end inside it, or a choice that wraps it.
                            // Example: existing 0900–1200 rejects 1000–1400 by the first test and
                            // 0800–1300 by the third.
                            if (choosestarttime >= starttime && choosestarttime <= endtime) {
                                isFinish = false;
                                break;
                            } else if (chooseendtime >= starttime && chooseendtime <= endtime) {
                                isFinish = false;
                                break;
                            } else if (choosestarttime <= starttime && chooseendtime >= endtime) {
                                isFinish = false;
                                break;
                            }
                        } else if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_today))) {
                            endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                            choosestarttime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                            if (choosestarttime <= endtime) {
                                isFinish = false;
                                break;
                            }
                        }
                    }
                } else if (TextUtils.equals(promoterTimeEntity1.getEndDay(), context.getString(R.string.time_today))) {
                    if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_day))) {
                        if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_day))) {
                            starttime = Integer.valueOf(promoterTimeEntity1.getStartHour() + promoterTimeEntity1.getStartMinute());
                            endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                            choosestarttime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                            chooseendtime = Integer.valueOf(promoterTimeEntity.getEndHour() + promoterTimeEntity.getEndMinute());
                            // A same-day choice passes only when it both starts and ends before
                            // the existing shift starts, for example 0600–0800 against an existing
                            // 2200–0600.
                            if (choosestarttime >= starttime) {
                                isFinish = false;
                                break;
                            } else if (chooseendtime < starttime) {

                            } else {
                                isFinish = false;
                                break;
                            }
                        } else if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_today))) {
                            isFinish = false;
                            break;
                        }

                    } else if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_today))) {
                        starttime = Integer.valueOf(promoterTimeEntity1.getStartHour() + promoterTimeEntity1.getStartMinute());
                        endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                        choosestarttime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                        chooseendtime = Integer.valueOf(promoterTimeEntity.getEndHour() + promoterTimeEntity.getEndMinute());
                        if (choosestarttime <= endtime) {
                            isFinish = false;
                            break;
                        } else if (chooseendtime > endtime) {

                        } else {
                            isFinish = false;
                            break;
                        }
                    }

                }
            } else if (TextUtils.equals(promoterTimeEntity1.getStartDay(), context.getString(R.string.time_today))) {
                if (TextUtils.equals(promoterTimeEntity1.getEndDay(), context.getString(R.string.time_today))) {
                    if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_day))) {
                        if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_today))) {
                            starttime = Integer.valueOf(promoterTimeEntity1.getStartHour() + promoterTimeEntity1.getStartMinute());
                            endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                            choosestarttime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                            chooseendtime = Integer.valueOf(promoterTimeEntity.getEndHour() + promoterTimeEntity.getEndMinute());
                            // A crossing choice passes only if its time_today end is before the
                            // existing shift's start, for example ending at 0500 against an
                            // existing 0800–1200.
                            if (chooseendtime < starttime && chooseendtime <= endtime) {

                            } else {
                                isFinish = false;
                                break;
                            }
                        }
                    }
                }
                // Also runs after the block above; the two cannot both reject, because that block
                // needs a time_day start and this one a time_today start.
                if (TextUtils.equals(promoterTimeEntity1.getEndDay(), context.getString(R.string.time_today))) {
                    if (TextUtils.equals(promoterTimeEntity.getStartDay(), context.getString(R.string.time_today))) {
                        if (TextUtils.equals(promoterTimeEntity.getEndDay(), context.getString(R.string.time_today))) {
                            starttime = Integer.valueOf(promoterTimeEntity1.getStartHour() + promoterTimeEntity1.getStartMinute());
                            endtime = Integer.valueOf(promoterTimeEntity1.getEndHour() + promoterTimeEntity1.getEndMinute());
                            choosestarttime = Integer.valueOf(promoterTimeEntity.getStartHour() + promoterTimeEntity.getStartMinute());
                            chooseendtime = Integer.valueOf(promoterTimeEntity.getEndHour() + promoterTimeEntity.getEndMinute());
                            // Rejects a choice lying inside the existing shift, ending inside it,
                            // or wrapping it, with inclusive bounds. Example: existing 0800–1200
                            // rejects 0900–1100 by the first test.
                            if (choosestarttime >= starttime && chooseendtime <= endtime) {
                                isFinish = false;
                                break;
                            } else if (chooseendtime >= starttime && chooseendtime <= endtime) {
                                isFinish = false;
                                break;
                            } else if (choosestarttime <= starttime && chooseendtime >= endtime) {
                                isFinish = false;
                                break;
                            }

                        }
                    }
                }

            }

        }
        return isFinish;
    }

    /**
     * Day wheel. Each selection writes the start or end day by type and then rebuilds the hour
     * wheel, which in turn resets the hour and minute fields.
     */
    private void initWl1() {
        wl_1.setCyclic(false);
        wl_1.setAdapter(new ArrayWheelAdapter(date_time1));
        wl_1.setOnItemSelectedListener(index -> {
            if (type == 1) {
                String startDay = date_time1.get(index);
                promoterTimeEntity.setStartDay(startDay);
            } else if (type == 2) {
                String endDay = date_time1.get(index);
                promoterTimeEntity.setEndDay(endDay);
            }
            // Compares the displayed label with this literal; that label gets the date_time2 hours
            // and every other label gets date_time5.
            if (TextUtils.equals(date_time1.get(index), "当天")) {
                initWl2(date_time2);
            } else {
                initWl2(date_time5);
            }
        });
        // Seeds the day field with the first entry; the hour wheel then starts on date_time2
        // regardless of what that first label is.
        if (type == 1) {
            String startDay = date_time1.get(0);
            promoterTimeEntity.setStartDay(startDay);
        } else if (type == 2) {
            String endDay = date_time1.get(0);
            promoterTimeEntity.setEndDay(endDay);
        }
        initWl2(date_time2);
    }

    /**
     * Hour wheel over the list chosen by the day. Each rebuild writes the list's first entry into
     * the hour field, so changing the day drops the earlier hour.
     */
    private void initWl2(List<String> date_time) {
        wl_2.setCyclic(false);
        wl_2.setAdapter(new ArrayWheelAdapter(date_time));
        wl_2.setOnItemSelectedListener(index -> {
            if (type == 1) {
                promoterTimeEntity.setStartHour(date_time.get(index));
            } else if (type == 2) {
                promoterTimeEntity.setEndHour(date_time.get(index));
            }
        });
        if (type == 1) {
            promoterTimeEntity.setStartHour(date_time.get(0));
        } else if (type == 2) {
            promoterTimeEntity.setEndHour(date_time.get(0));
        }
        // Rebuilding the hour wheel also rebuilds the fourth and minute wheels, which resets the
        // minute field as well.
        initWl4();
    }

    /**
     * The fourth wheel shows date_time4, but its selections are not written to the entity.
     */
    private void initWl4() {
        wl_4.setCyclic(false);
        wl_4.setAdapter(new ArrayWheelAdapter(date_time4));
        wl_4.setOnItemSelectedListener(index -> {
        });
        initWl3();
    }

    /**
     * Minute wheel: it writes the start or end minute by type, seeded with the first entry of
     * date_time3.
     */
    private void initWl3() {
        wl_3.setCyclic(false);
        wl_3.setAdapter(new ArrayWheelAdapter(date_time3));
        wl_3.setOnItemSelectedListener(index -> {
            if (type == 1) {
                promoterTimeEntity.setStartMinute(date_time3.get(index));
            } else if (type == 2) {
                promoterTimeEntity.setEndMinute(date_time3.get(index));
            }
        });
        if (type == 1) {
            promoterTimeEntity.setStartMinute(date_time3.get(0));
        } else if (type == 2) {
            promoterTimeEntity.setEndMinute(date_time3.get(0));
        }
    }

    /**
     * Static entry point. The dialog is already showing when this returns, so the caller needs
     * nothing else to display it.
     */
    public static PromoterWorkTimeHolder createDialog(Context context, setOnclicklister setOnclicklister, int type, PromoterTimeEntity promoterTimeEntity, ArrayList<PromoterTimeEntity> timeEntities) {
        return new PromoterWorkTimeHolder(context, setOnclicklister, type, promoterTimeEntity, timeEntities);
    }

    /**
     * Callback type that receives the entity. The constructor stores the instance passed in, and
     * the cancel handler passes one that would clear the end fields.
     */
    public interface setOnclicklister {
        void getDate(PromoterTimeEntity promoterTimeEntity);

    }
}
