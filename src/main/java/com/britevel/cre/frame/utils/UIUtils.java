/*
 * Thin wrappers that read resources through the context stored in LibApplication.onCreate, so
 * calls made before that runs fail on a null context; postDelayed queues work on the main thread.
 */
package com.britevel.cre.frame.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.britevel.cre.frame.base.LibApplication;

/**
 * Resource and main-thread helpers on the application context.
 */
public class UIUtils {

    /**
     * Built on the main looper at class load, so runnables run on the UI thread whichever thread
     * posts them.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return LibApplication.mContext;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        // Returns false when the runnable could not be queued, as when the looper is exiting.
        return sHandler.postDelayed(runnable, delayMillis);
    }
}
