// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): string checks.
package com.blankj.utilcode.util;

public final class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }
}
