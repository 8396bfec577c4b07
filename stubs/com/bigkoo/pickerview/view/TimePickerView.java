// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.TimePickerView):
// year/month/day/hour/minute/second wheels kept inside the range; returnData() reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] current = new int[6];
    private final int[] lows = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? fields(pickerOptions.startDate) : new int[]{1900, 1, 1, 0, 0, 0};
        end = pickerOptions.endDate != null ? fields(pickerOptions.endDate) : new int[]{2100, 12, 31, 23, 59, 59};
        int[] date = fields(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
        System.arraycopy(date, 0, current, 0, 6);
        LinearLayout row = createWheelRow("timepicker", 6);
        for (int i = 0; i < 6; i++) {
            wheels[i] = (WheelView) row.getChildAt(i);
            wheels[i].setLabel(pickerOptions.labels[i]);
            wheels[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            final int level = i;
            wheels[i].setOnItemSelectedListener(index -> {
                current[level] = lows[level] + index;
                updateWheels();
            });
        }
        updateWheels();
    }

    private static int[] fields(Calendar calendar) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) values[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        return values;
    }

    private void updateWheels() {
        boolean atStart = true, atEnd = true;
        int[] mins = {0, 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            int max;
            if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(current[0], current[1] - 1, 1);
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                max = new int[]{9999, 12, 31, 23, 59, 59}[i];
            }
            int low = atStart ? Math.max(start[i], mins[i]) : mins[i];
            int high = atEnd ? Math.min(end[i], max) : max;
            if (high < low) high = low;
            current[i] = Math.max(low, Math.min(current[i], high));
            atStart = atStart && current[i] == start[i];
            atEnd = atEnd && current[i] == end[i];
            lows[i] = low;
            List<Integer> items = new ArrayList<>();
            for (int v = low; v <= high; v++) items.add(v);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(current[i] - low);
        }
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(current[0], current[1] - 1, current[2], current[3], current[4], current[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
