// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): regular-expression checks.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
