// Stand-in for Android-PickerView wheelview 4.1 (com.contrarywind.view.WheelView):
// a scrolling wheel of the adapter's items, built on the platform NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label = "";
    private boolean cyclic = true;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Fires on every change while the wheel turns, whereas the library reports a selection
        // only once the wheel comes to rest.
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            currentItem = newVal;
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(newVal);
        });
        refresh();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        refresh();
    }

    public int getCurrentItem() {
        return adapter == null || adapter.getItemsCount() == 0 ? 0 : getValue();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        refresh();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private String getContentText(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        if (item instanceof Integer) return String.format("%02d", (Integer) item);
        return item.toString();
    }

    private void refresh() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        // The label is appended to every row here, while the library by default draws it once
        // beside the centre row.
        for (int i = 0; i < count; i++) values[i] = getContentText(adapter.getItem(i)) + label;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.max(0, Math.min(currentItem, values.length - 1)));
        setWrapSelectorWheel(cyclic);
    }
}
