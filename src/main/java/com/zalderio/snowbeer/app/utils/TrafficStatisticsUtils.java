/*
 * Reports whether mobile-network bytes received plus sent have reached a 2 GiB limit, through a
 * lazily created singleton that holds no state of its own.
 */
package com.zalderio.snowbeer.app.utils;

import android.net.TrafficStats;

/**
 * Mobile-data use since boot; image uploads stop once it reaches 2 GB.
 */
public class TrafficStatisticsUtils {
    private static final long LIMIT = 2L * 1024 * 1024 * 1024;
    private static TrafficStatisticsUtils instance;

    public static synchronized TrafficStatisticsUtils getInstance() {
        if (instance == null) {
            instance = new TrafficStatisticsUtils();
        }
        return instance;
    }

    public boolean flowReach2G() {
        long rx = TrafficStats.getMobileRxBytes();
        long tx = TrafficStats.getMobileTxBytes();
        // When the device can't report mobile counters, the limit is treated as not reached.
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            return false;
        }
        return rx + tx >= LIMIT;
    }
}
