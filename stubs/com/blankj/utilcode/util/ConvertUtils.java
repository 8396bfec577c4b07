// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): unit conversions.
package com.blankj.utilcode.util;

import java.util.Locale;

public final class ConvertUtils {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String byte2FitMemorySize(long byteNum) {
        if (byteNum < 0) return "shouldn't be less than zero!";
        if (byteNum < 1024) return String.format(Locale.getDefault(), "%.3fB", (double) byteNum);
        if (byteNum < 1048576) return String.format(Locale.getDefault(), "%.3fKB", (double) byteNum / 1024);
        if (byteNum < 1073741824) return String.format(Locale.getDefault(), "%.3fMB", (double) byteNum / 1048576);
        return String.format(Locale.getDefault(), "%.3fGB", (double) byteNum / 1073741824);
    }
}
