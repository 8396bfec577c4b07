// Stand-in for the Baidu map SDK's initializer (com.baidu.mapapi), not served here: keeps the application context for the stand-in map.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
