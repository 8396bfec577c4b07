/*
 * Wraps an inflated calendar view, seeds it with the current month from OfflineTimeUtils' clock
 * (formatted with a year-month pattern) plus the given delivery entries, and relays its clicks.
 * Arrow clicks move the widget by one month and post a MonthEvent on the default EventBus carrying
 * the reported date shifted by the same month, so subscribers can load that month. Day clicks push
 * the day number to the caller's Consumer. The two createView factories inflate different layouts
 * into the parent at a given index and differ in whether entries are passed.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.view.View;
import android.view.ViewGroup;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.event.MonthEvent;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.CustomCalendar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarHolder extends BaseHolder {

    public static final String TYPE_DAY_PURCHASE = "TYPE_DAY_PURCHASE";
    CustomCalendar        mCalendar;
    List<DeliveryDataEntity> mEntities;

    /**
     * Replaces the entries shown by the widget after construction; mEntities is only written here,
     * not by the constructor.
     */
    public void setRenwu(List<DeliveryDataEntity> entities){
        mEntities = entities;
        mCalendar.setRenwu(entities);
    }

    public void setCalendarDraw() { mCalendar.setCalendarDraw(); }

    public CustomCalendar getCalendar(){
        return mCalendar;
    }

    /**
     * Parses a string in the same year-month pattern the constructor formats with; on a parse
     * failure it prints the stack trace and returns null, so callers must handle null.
     */
    private Date str2Date(String dateStr) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
            return df.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public CalendarHolder(View itemView, List<DeliveryDataEntity> entities, final Consumer<Integer> consumer) {
        super(itemView);
        // The layout must contain a CustomCalendar with id cal; if it is missing this yields null
        // and the next call throws.
        mCalendar = (CustomCalendar) itemView.findViewById(R.id.cal);

        mCalendar.setRenwu(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(),"yyyy年MM月"), entities);

        mCalendar.setOnClickListener(new CustomCalendar.onClickListener() {
            @Override
            public void onLeftRowClick(Date date) {
                // The widget steps back itself, and the event date is derived separately from the
                // date the widget reports: a date in month M gives month M-1, and Calendar rolls
                // the year, so January gives December of the year before.
                mCalendar.monthChange(-1);
                Calendar calendar=Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH,-1);
                EventBus.getDefault().post(new MonthEvent(calendar.getTime()));
            }

            @Override
            public void onRightRowClick(Date date) {
                mCalendar.monthChange(1);
                Calendar calendar=Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH,1);
                EventBus.getDefault().post(new MonthEvent(calendar.getTime()));
            }

            @Override
            public void onDayClick(int date, String dateStr, DeliveryDataEntity mEntity) {
                // Observable.just emits the day once and completes with no scheduler, so consumer
                // runs synchronously on the click thread; dateStr and the entity are not
                // forwarded.
                Observable.just(date).subscribe(consumer);
            }
        });
    }

    /**
     * Uses the calendar_stock layout and passes no entries, so the widget starts with a null entry
     * list.
     */
    public static CalendarHolder createView(ViewGroup parent, int index, final Consumer<Integer> consumer) {
        View itemView = View.inflate(parent.getContext(), R.layout.calendar_stock, null);
        parent.addView(itemView, index);
        CalendarHolder holder = new CalendarHolder(itemView, null, consumer);
        return holder;
    }


    /**
     * Uses the calendar_header layout and forwards the entries to the widget.
     */
    public static CalendarHolder createView(ViewGroup parent, int index, List<DeliveryDataEntity> entities, final Consumer<Integer> consumer) {
        View itemView = View.inflate(parent.getContext(), R.layout.calendar_header, null);
        parent.addView(itemView, index);
        CalendarHolder holder = new CalendarHolder(itemView, entities, consumer);
        return holder;
    }
}
