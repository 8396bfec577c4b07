// Stand-in for the Baidu location SDK's client (com.baidu.location), not served here (no positioning service):
// reports the position held in the static settings below (bd09ll) to its listeners on the main thread,
// once on start()/requestLocation() and then every scanSpan ms (>= 1000) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    public static double latitude = 39.915119, longitude = 116.403963;
    public static float radius = 25f;
    public static int locType = BDLocation.TypeGpsLocation;
    public static String addrStr = "中国北京市东城区东长安街", street = "东长安街";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = new BDLocation(latitude, longitude, radius, locType,
                    option.isNeedAddress ? addrStr : null, option.isNeedAddress ? street : null);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public int requestLocation() {
        if (!started) return 1;
        main.removeCallbacks(report);
        main.post(report);
        return 0;
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }
}
