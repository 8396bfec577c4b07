// Stand-in for Android-PickerView wheelview 4.1 (com.contrarywind.interfaces.IPickerViewData).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
