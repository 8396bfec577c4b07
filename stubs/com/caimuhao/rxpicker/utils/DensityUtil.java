// Stand-in for RxPicker's density helper (com.caimuhao.rxpicker.utils), not served here.
package com.caimuhao.rxpicker.utils;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
