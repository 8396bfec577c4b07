// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.OptionsPickerView):
// up to three linked option wheels; returnData() reports the selected indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LinearLayout row = createWheelRow("optionspicker", 3);
        for (int i = 0; i < 3; i++) wheels[i] = (WheelView) row.getChildAt(i);
        wheels[0].setOnItemSelectedListener(index -> linkWheels());
        wheels[1].setOnItemSelectedListener(index -> linkWheels());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        linkWheels();
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() && lists.get(index) != null ? lists.get(index) : java.util.Collections.<E>emptyList();
    }

    private void linkWheels() {
        int o1 = wheels[0].getCurrentItem();
        wheels[1].setAdapter(new ArrayWheelAdapter<>(at(options2Items, o1)));
        int o2 = wheels[1].getCurrentItem();
        wheels[2].setAdapter(new ArrayWheelAdapter<>(at(at(options3Items, o1), o2)));
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }
}
