package com.lansatec.lenzenginelibrary;

import android.app.Application;
import android.content.Context;

/**
 * Application of the engine library; keeps the application context for the library's helpers.
 */
public class LenzApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
