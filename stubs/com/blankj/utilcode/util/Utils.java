// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): holds the Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApplication;

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        if (sApplication != null) return sApplication;
        Application app = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            // The app found here is not stored, unlike the library, which passes it to init.
            app = (Application) activityThread.getMethod("getApplication").invoke(thread);
        } catch (Exception ignored) {
        }
        if (app == null) throw new NullPointerException("u should init first");
        return app;
    }
}
