// Stand-in for RxPicker's image loader hook (com.caimuhao.rxpicker.utils), not served here.
package com.caimuhao.rxpicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {
    void display(ImageView imageView, String path, int width, int height);
}
