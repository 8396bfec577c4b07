// Stand-in for Tencent Bugly's entry point: crash reporting is an outside service, so nothing is sent off this machine.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    static String appId;
    static boolean developmentDevice;

    public static void init(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
        Bugly.appId = appId;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDev) {
        developmentDevice = isDev;
    }
}
