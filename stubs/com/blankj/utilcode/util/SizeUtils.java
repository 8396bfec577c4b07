// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): size conversions.
package com.blankj.utilcode.util;

public final class SizeUtils {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
