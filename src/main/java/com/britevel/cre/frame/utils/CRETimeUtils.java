/*
 * Reads calendar facts about the current moment: the current day, month and year, the length of
 * this month and the last one, and the weekday of this month's first day. It can also turn a
 * formatted date string into epoch milliseconds. Every method builds its own Calendar or
 * SimpleDateFormat in the default time zone, so no state is shared between calls.
 */
package com.britevel.cre.frame.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CRETimeUtils {

    /**
     * 当前月最后一天
     */
    public static int getCurrentMonthLastDay() {
        Calendar a = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, from 28 to 31; a leap-year
        // February returns 29.
        return a.getActualMaximum(Calendar.DATE);
    }


    /**
     * 当前月份
     */
    public static int getCurrentMonthy() {
        Calendar cal = Calendar.getInstance();
        int currMonth = cal.get(Calendar.MONTH);
        //由于java中是从0开始算起的，所以要+1；
        return currMonth + 1;
    }


    /**
     * 当前时间年份
     */
    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * 上月天数
     */
    public static int getLastMonthDays() {
        Calendar aCalendar = Calendar.getInstance();
        // Calendar.add rolls the year back when needed, so when run in January this measures the
        // previous December and returns 31.
        aCalendar.add(Calendar.MONTH, -1);

        return aCalendar.getActualMaximum(Calendar.DATE);
    }


    /**
     * 当月第一天是星期几（0 为星期日）
     */
    public static int getFirstDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0 to 6; a
        // month that starts on a Saturday yields 6.
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekday;
    }

    /**
     * 当前时间日期
     */
    public static int getTodayDate() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DATE);
    }

    /**
     * String 类型的时间日期转换时间戳
     * @param strDate 时间日期
     * @param formatType 时间日期格式  例如：yyyy-MM-dd HH:mm:ss、yyyy-MM-dd、yyyy-MM-dd HH:mm
     * @return long 时间戳
     */
    public static long stringToLong(String strDate, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        Date dt2;
        // If parsing fails, 0 is returned. The string is read in the device's default time zone.
        long lTime = 0;
        try {
            dt2 = sdf.parse(strDate);
            lTime = dt2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lTime;
    }
}
