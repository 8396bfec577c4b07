/*
 * Builds an ordered map of device brand, model, Android release and screen pixel size for upload.
 */
package com.lansatec.lenzenginelibrary.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceUtils {

    /**
     * Brand, model, Android version and screen size of this device.
     */
    public static Map<String, String> getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, String> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        // Pixel size follows the current orientation, for example "1080x1920" in portrait;
        // LinkedHashMap keeps the keys in insertion order.
        info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        return info;
    }
}
