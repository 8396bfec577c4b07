/*
 * Checks trimmed strings against email and URL patterns; null is never valid.
 */
package com.zalderio.snowbeer.app.utils;

import java.util.regex.Pattern;

public class Validator {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Scheme and port are optional but at least one dot is required, so "localhost" fails.
     */
    private static final Pattern URL = Pattern.compile("^((https?|ftp)://)?[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+(:\\d+)?(/\\S*)?$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }
}
