package com.britevel.cre.frame.utils;

import android.util.Log;

import com.britevel.cre.frame.config.LibConfig;

/**
 * Log that writes only in debug mode.
 */
public class L {

    public static void i(String tag, String msg) {
        if (LibConfig.DEBUG) {
            Log.i(tag, "" + msg);
        }
    }
}
