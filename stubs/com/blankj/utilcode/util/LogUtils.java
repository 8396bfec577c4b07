// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): logging tagged with the caller.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        // The tag is the caller's class name after the last dot, such as Outer$Inner; the library
        // takes it from the source file name.
        String tag = className.substring(className.lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder();
        if (contents == null || contents.length == 1) {
            sb.append(contents == null ? "null" : String.valueOf(contents[0]));
        } else {
            for (int i = 0; i < contents.length; i++) {
                sb.append("args[").append(i).append("] = ").append(contents[i]).append('\n');
            }
        }
        Log.println(priority, tag, sb.toString());
    }
}
