package com.britevel.cre.frame.base;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the framework: keeps the application context for static helpers.
 */
public class LibApplication extends Application {

    public static Context mContext;

    private static LibApplication sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        mContext = this;
    }

    public static LibApplication getApplication() {
        return sApplication;
    }
}
