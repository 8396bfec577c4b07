// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): time formatting and parsing;
// the default pattern is "yyyy-MM-dd HH:mm:ss", timeSpan * unit gives milliseconds.
package com.blankj.utilcode.util;

import com.blankj.utilcode.constant.TimeConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private static DateFormat getDefaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, getDefaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(String time) {
        return string2Millis(time, getDefaultFormat());
    }

    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), getDefaultFormat());
    }

    public static String getNowString(DateFormat format) {
        return millis2String(System.currentTimeMillis(), format);
    }

    public static String getString(long millis, DateFormat format, long timeSpan, int unit) {
        return millis2String(millis + timeSpan * unit, format);
    }

    public static String getString(String date, DateFormat format, long timeSpan, int unit) {
        return millis2String(string2Millis(date, format) + timeSpan * unit, format);
    }

    public static long getMillis(String date, DateFormat format, long timeSpan, int unit) {
        return string2Millis(date, format) + timeSpan * unit;
    }

    public static String getStringByNow(long timeSpan, DateFormat format, int unit) {
        return getString(getNowMills(), format, timeSpan, unit);
    }

    public static boolean isToday(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long wee = cal.getTimeInMillis();
        return millis >= wee && millis < wee + TimeConstants.DAY;
    }
}
