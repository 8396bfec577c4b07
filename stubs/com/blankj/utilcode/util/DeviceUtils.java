// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): device information.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }
}
