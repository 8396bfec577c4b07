/*
 * Formats and parses dates with a SimpleDateFormat built per call in the default locale, compares
 * instants by day through startOfDay, and builds weekday-filtered date lists for work plans.
 * Free-form date strings go through toDate, which tries each known pattern strictly; the string
 * helpers built on it return the input, or "" for null, when nothing fits. The only shared state
 * is the last accepted click time used by isFastClick.
 */
package com.zalderio.snowbeer.app.utils;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.CxyTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.home.SupervisionPlanBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkDateEntity;
import com.zalderio.snowbeer.app.entity.xl.WeekDateEntity;
import com.zalderio.snowbeer.app.entity.xl.WeekEntity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time helpers. Day strings are "yyyy-MM-dd", weekdays are "周一" … "周日".
 */
public class TimeUtil {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** Input forms the backend and the screens use, tried in this order. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyyMMddHHmmss", "yyyyMMdd HHmmss", "yyyyMMdd HH:mm:ss", "yyyyMMdd", "yyyy-M-d"};
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so one click window is shared by every caller in the process.
     */
    private static long lastClickTime;

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** "2024-3-5" → "2024-03-05". */
    public static String format(String date) {
        Date d = toDate(date);
        // An unparseable string comes back unchanged rather than as null.
        return d == null ? date : format(d.getTime(), "yyyy-MM-dd");
    }

    /**
     * Returns 0 on any failure, including a null string or a bad pattern, so a real instant of 0
     * cannot be told from failure; getYYYYMM and getNextDay treat 0 as failure.
     */
    public static long parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static Date stringToDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getTimeMillis(String time, String pattern) {
        return parse(time, pattern);
    }

    /** Parses any of the known forms, or "/Date(millis)/"; null when none fits. */
    private static Date toDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        time = time.trim();
        // Any string with a parenthesis is handed to StringUtils.getTime; a result of 0 or less
        // counts as no date.
        if (time.contains("(")) {
            long t = StringUtils.getTime(time);
            return t > 0 ? new Date(t) : null;
        }
        for (String p : PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.getDefault());
            // Strict parsing rejects out-of-range fields such as a month of 13 instead of rolling
            // them into the next year.
            sdf.setLenient(false);
            try {
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = sdf.parse(time, pos);
                // The parse must consume the whole string: a day string followed by "T10:20" stops
                // at the T under yyyy-MM-dd, so it is rejected and the next pattern is tried.
                if (d != null && pos.getIndex() == time.length()) {
                    return d;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static String reformat(String time, String pattern) {
        Date d = toDate(time);
        // Falls back to the original text, or "" for null, so screens still show something for
        // unknown formats.
        return d == null ? (time == null ? "" : time) : format(d.getTime(), pattern);
    }

    /**
     * True when the last accepted click is at least a second ago; the click is then recorded.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A call within a second of the last accepted one returns false and does not move the
        // window, so repeated taps cannot keep extending it.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static void setLastClickTime(int time) {
        // Setting 0 makes the next isFastClick call accept at once.
        lastClickTime = time;
    }

    /**
     * Server clock in milliseconds, read from the Date header of the backend; "" when it can't be
     * reached. Call off the main thread.
     */
    public static String getServerTime() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(CrmNetworkUtils.getUrl()).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.connect();
            // getDate reads the response's Date header and gives 0 when it is absent, which
            // becomes "".
            long date = conn.getDate();
            return date > 0 ? String.valueOf(date) : "";
        } catch (Exception e) {
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Today 00:00. */
    public static long getTodayBeforeDownTime() {
        return startOfDay(System.currentTimeMillis());
    }

    /** True while the day of end has not passed the day of now. */
    public static boolean getTimeSize(long end, long now) {
        // end is compared against the start of now's day, so any time today counts: end at 08:00
        // and now at 15:00 of the same day gives true.
        return end >= startOfDay(now);
    }

    public static boolean isToday(long time) {
        return startOfDay(time) == getTodayBeforeDownTime();
    }

    public static boolean isYseterday(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getTodayBeforeDownTime());
        // Subtracting a calendar day lets Calendar handle month and year boundaries.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return startOfDay(time) == c.getTimeInMillis();
    }

    public static boolean isCurrentMonth(long time) {
        // Both instants are formatted to year plus month and compared as text, so the same month
        // of another year does not match.
        return TextUtils.equals(format(time, "yyyyMM"), format(System.currentTimeMillis(), "yyyyMM"));
    }

    public static boolean isCurrentYearMonth(long time) {
        return isCurrentMonth(time);
    }

    /** Whole days from start to end (negative when end is earlier). */
    public static long getOffsetDay(long start, long end) {
        // Both ends are floored to midnight first, so 23:00 one day and 01:00 the next give 1, not
        // 0.
        return (startOfDay(end) - startOfDay(start)) / (24L * 60 * 60 * 1000);
    }

    public static String getWeekByDateStr(String date) {
        Date d = toDate(date);
        // Unparseable dates give "" instead of a weekday.
        return d == null ? "" : getWeekIndex(d.getTime());
    }

    public static String getWeekIndex(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getNow(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getNow_(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getNowSS(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getMMDD(String date) {
        return reformat(date, "MM月dd日");
    }

    public static String getMMDD(long time) {
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(time));
    }

    public static String getYYMMDD(String date) {
        return reformat(date, "yyyy年MM月dd日");
    }

    public static String getYYYYMMDD(String date) {
        return reformat(date, "yyyy-MM-dd HH:mm");
    }

    public static String getHHMM(String date) {
        return reformat(date, "HH:mm");
    }

    /** "yyyy年MM月" → "yyyyMM". */
    public static String getYYYYMM(String date) {
        long t = parse(date, "yyyy年MM月");
        // parse returns 0 on failure, so unparseable input comes back unchanged.
        return t == 0 ? date : format(t, "yyyyMM");
    }

    /** "yyyyMMdd" → "yyyy-MM-dd". */
    public static String yyyyMMdd(String date) {
        return reformat(date, "yyyy-MM-dd");
    }

    public static Date stringToString(String date) {
        Date d = toDate(date);
        // When no pattern fits, the date comes from StringUtils.getLongTime on the raw string.
        return d == null ? new Date(StringUtils.getLongTime(date)) : d;
    }

    /** Month number of a month code without leading zero: "03" → "3", "13" stays "13". */
    public static String getDay(String month) {
        if (TextUtils.isEmpty(month)) {
            return month;
        }
        // Only the last two characters are read, so "202403" gives "3"; text that is not a number
        // comes back unchanged.
        String m = month.length() > 2 ? month.substring(month.length() - 2) : month;
        try {
            return String.valueOf(Integer.parseInt(m));
        } catch (NumberFormatException e) {
            return month;
        }
    }

    /** month is 1 to 12; gives "yyyyMMdd". */
    public static String formatDate(int year, int month, int day) {
        // The year is padded to four digits, month and day to two; no range check is done.
        return String.format(Locale.getDefault(), "%04d%02d%02d", year, month, day);
    }

    public static String getBeginDate(int year, int month) {
        return String.format(Locale.getDefault(), "%04d-%02d-01", year, month);
    }

    public static String getEndDate(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() first so no time fields from now remain; Calendar months count from 0, hence
        // month - 1, and getActualMaximum then gives 28, 29, 30 or 31, so month 2 of a leap year
        // ends on 29.
        c.set(year, month - 1, 1);
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public static Date getLastMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return c.getTime();
    }

    /** The day one month before today, in pattern. */
    public static String getStatetime(String pattern) {
        Calendar c = Calendar.getInstance();
        // Calendar clamps to the last valid day, so from the 31st of a month that follows a 30-day
        // month this gives the 30th.
        c.add(Calendar.MONTH, -1);
        return format(c.getTimeInMillis(), pattern);
    }

    public static String getNextDay(String date, String pattern) {
        long t = parse(date, pattern);
        // A date that doesn't match pattern comes back unchanged.
        if (t == 0) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        // Adding a day lets Calendar roll over month and year ends, so the last day of a year goes
        // to the first of the next.
        c.add(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTimeInMillis(), pattern);
    }

    public static String getSpecifiedDayAfter(String date) {
        return getNextDay(date, "yyyy-MM-dd");
    }

    /** Monday of the week of date. */
    public static String getWeekStart(String date) {
        Calendar c = weekCalendar(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return format(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    /** Sunday of the week of date. */
    public static String getWeekEnd(String date) {
        Calendar c = weekCalendar(date);
        // Because weekCalendar starts the week on Monday, SUNDAY lands on the end of the week, six
        // days after getWeekStart's Monday.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return format(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    private static Calendar weekCalendar(String date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        Date d = toDate(date);
        // An unparseable date leaves the calendar on the current time, so the current week is
        // used.
        if (d != null) {
            c.setTime(d);
        }
        return c;
    }

    /**
     * Days from start to end (inclusive) whose weekday is chosen in weeks.
     */
    public static List<PromoterWorkDateEntity> getBetweenDates(String start, String end, List<WeekEntity> weeks) {
        List<PromoterWorkDateEntity> result = new ArrayList<>();
        Date s = toDate(start);
        Date e = toDate(end);
        // Missing or unparseable input gives an empty list, not null.
        if (s == null || e == null || weeks == null) {
            return result;
        }
        Calendar c = Calendar.getInstance();
        // The walk starts at start's exact time and stops once past end's time, so end is included
        // when both are plain day strings.
        c.setTime(s);
        while (!c.getTime().after(e)) {
            String week = getWeekIndex(c.getTimeInMillis());
            for (WeekEntity weekEntity : weeks) {
                if (weekEntity.isChoose() && TextUtils.equals(weekEntity.getWeek(), week)) {
                    PromoterWorkDateEntity entity = new PromoterWorkDateEntity();
                    entity.setType(2);
                    entity.setDate(format(c.getTimeInMillis(), "yyyy-MM-dd"));
                    entity.setWeek(week);
                    result.add(entity);
                    // break keeps one entry per day even if weeks lists the same weekday twice.
                    break;
                }
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return result;
    }

    /**
     * Groups the dates by calendar week (Monday to Sunday), in the order the weeks first appear.
     */
    public static ArrayList<WeekDateEntity> getWeekDate(List<PromoterWorkDateEntity> dates) {
        ArrayList<WeekDateEntity> result = new ArrayList<>();
        // Parallel to result: weekStarts.get(i) is the Monday of the week held in result.get(i),
        // so dates out of order still join their week.
        List<String> weekStarts = new ArrayList<>();
        if (dates == null) {
            return result;
        }
        for (PromoterWorkDateEntity entity : dates) {
            String weekStart = getWeekStart(entity.getDate());
            int index = weekStarts.indexOf(weekStart);
            if (index < 0) {
                weekStarts.add(weekStart);
                WeekDateEntity weekDateEntity = new WeekDateEntity();
                weekDateEntity.setDateWeekEntityList(new ArrayList<>());
                result.add(weekDateEntity);
                index = result.size() - 1;
            }
            WeekDateEntity.DateWeekEntity dateWeekEntity = new WeekDateEntity.DateWeekEntity();
            dateWeekEntity.setDate(entity.getDate());
            result.get(index).getDateWeekEntityList().add(dateWeekEntity);
        }
        return result;
    }

    /** Sorts by last visit, latest first. */
    public static void invertTerminalList(List<TerminalEntity> list) {
        if (list != null) {
            // Dates that don't parse count as 0 and sort last; comparing b before a gives latest
            // first.
            Collections.sort(list, (a, b) -> Long.compare(visitTime(b.getLastvisitdate()), visitTime(a.getLastvisitdate())));
        }
    }

    /** Sorts by last visit, latest first. */
    public static void invertTerminalListL(List<CxyTerminalEntity> list) {
        if (list != null) {
            Collections.sort(list, (a, b) -> Long.compare(visitTime(b.getLastvisitdate()), visitTime(a.getLastvisitdate())));
        }
    }

    /** Sorts by start date, latest first, and returns the same list. */
    public static List<SupervisionPlanBean> invertSupervisionPlanList(List<SupervisionPlanBean> list) {
        if (list != null) {
            Collections.sort(list, (a, b) -> Long.compare(visitTime(b.getDatefrom()), visitTime(a.getDatefrom())));
        }
        return list;
    }

    private static long visitTime(String date) {
        Date d = toDate(date);
        // 0 for null or unparseable text, which places such entries after all dated ones in the
        // sorts above.
        return d == null ? 0 : d.getTime();
    }
}
