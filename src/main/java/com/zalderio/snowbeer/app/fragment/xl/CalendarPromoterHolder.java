/*
 * Wraps a PromoterCalendar view showing a list of task entries. The constructor starts the
 * calendar on the current month, taken from OfflineTimeUtils, and wires its callbacks. Arrow
 * clicks move the shown month by one and post an EventBus SimpleEvent carrying a date in the new
 * month. A day click hands the day number to the caller's Consumer and posts the clicked date.
 * createView inflates the layout, inserts it into a parent at a given index and builds the holder
 * with no initial task list.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import android.view.View;
import android.view.ViewGroup;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.PromoterCalendar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarPromoterHolder extends BaseHolder {

    /**
     * Replaces the calendar's task entries without changing the shown month.
     */
    public void setRenwu(List<DeliveryDataEntity> list) {
        mCalendar.setRenwu(list);
    }

    public PromoterCalendar getCalendar() {
        return mCalendar;
    }

    PromoterCalendar mCalendar;

    public CalendarPromoterHolder(View itemView, List<DeliveryDataEntity> list, Consumer<Integer> consumer) {
        super(itemView);
        mCalendar = (PromoterCalendar) itemView.findViewById(R.id.cal);
        // The current month label is built in year-month form from the offline clock and is passed
        // along with the task list.
        mCalendar.setRenwu(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy年MM月"), list);
        mCalendar.setOnClickListener(new PromoterCalendar.onClickListener() {
            @Override
            public void onLeftRowClick(final Date date) {
                mCalendar.monthChange(-1);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Moves the clicked date back one month. January rolls to December of the previous
                // year, and a day past the end of a shorter month is clamped to that month's last
                // day.
                calendar.add(Calendar.MONTH, -1);
                EventBus.getDefault().post(new SimpleEvent<Date>(SimpleEventType.ON_TYPE_CANLENT_CHECK_L, calendar.getTime()));
            }

            @Override
            public void onRightRowClick(final Date date) {
                mCalendar.monthChange(1);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH, 1);
                EventBus.getDefault().post(new SimpleEvent<Date>(SimpleEventType.ON_TYPE_CANLENT_CHECK_R, calendar.getTime()));
            }

            @Override
            public void onDayClick(int day, Date dayStr) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dayStr);
                // Observable.just delivers the day number to the consumer on this thread, before
                // the event is posted.
                Observable.just(day).subscribe(consumer);
                EventBus.getDefault().post(new SimpleEvent<Date>(SimpleEventType.ON_TYPE_CANLENT_CHECK_DAY, calendar.getTime()));
            }

            @Override
            public void onDayClick(List<Date> dateLists) {

            }
        });
    }

    public static CalendarPromoterHolder createView(ViewGroup vg, int i, Consumer<Integer> consumer) {
        View view = View.inflate(vg.getContext(), R.layout.calendar_promoter_layout, null);
        vg.addView(view, i);
        // The list argument is null here, so tasks must be supplied later through setRenwu(list).
        CalendarPromoterHolder holder = new CalendarPromoterHolder(view, null, consumer);
        return holder;
    }

}
