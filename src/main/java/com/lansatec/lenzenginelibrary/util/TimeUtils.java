/*
 * Formats the present moment in the default time zone.
 */
package com.lansatec.lenzenginelibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Now, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurrentTime() {
        // SimpleDateFormat isn't thread-safe, so each call builds its own.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
