package com.lansatec.lenzenginelibrary.util;

import android.os.SystemClock;

public class ClickThrottle {

    private static long sLastClickTime;

    /**
     * True when called again within interval ms of the last accepted call; otherwise records
     * this call and returns false.
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < interval) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
