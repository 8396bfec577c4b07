/*
 * Supplies the current time for offline records. getNowMillis returns the device wall clock.
 * setServerTime keeps the first positive server time together with the elapsed-realtime reading
 * taken at that moment. getElapsedRealtime rebuilds a time from two values stored in SPUtils.
 */
package com.zalderio.snowbeer.app.utils.offline;

import android.os.SystemClock;

import com.blankj.utilcode.util.SPUtils;

/**
 * 获取系统时间  (离线数据的时间准确性)
 */

public class OfflineTimeUtils {
    private static OfflineTimeUtils instance;

    private long serverTime;
    private long phoneOpenTime;

    public synchronized static OfflineTimeUtils getInstance() {
        if (instance == null) {
            instance = new OfflineTimeUtils();
        }
        return instance;
    }

    private OfflineTimeUtils() {
    }

    public long getNowMillis(){
        return System.currentTimeMillis();
    }

    public void setServerTime(long now) {
        synchronized (this) {
            // Once a positive time is stored, later calls leave both fields unchanged.
            if (serverTime <= 0) {
                serverTime = now;
                phoneOpenTime = SystemClock.elapsedRealtime();
            }
        }
    }


    public static long getElapsedRealtime() {
        long loadtime = SPUtils.getInstance().getLong("loadtime");
        long elapsedRealtime = SPUtils.getInstance().getLong("elapsedRealtime");
        long now = SystemClock.elapsedRealtime();
        // With stored loadtime 1000 and stored elapsedRealtime 200, a current reading of 500 gives
        // 1300.
        return now - elapsedRealtime + loadtime;
    }
}
