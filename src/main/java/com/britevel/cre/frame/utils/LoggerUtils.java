/*
 * Debug-level logging; printParam and printResult prefix the text under the fixed tag, and "" +
 * msg turns a null message into the text null.
 */
package com.britevel.cre.frame.utils;

import android.util.Log;

public class LoggerUtils {

    private static final String TAG = "CRE";

    public static void log(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void printParam(String param) {
        Log.d(TAG, "param: " + param);
    }

    public static void printResult(String result) {
        Log.d(TAG, "result: " + result);
    }
}
