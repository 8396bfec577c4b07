/*
 * Static helpers that turn backend time strings into formatted text or epoch milliseconds, pad,
 * join and format numbers and strings, and make random digit codes and IDs. The two formatting
 * time methods share one scheme: a value with a bracket is read as the milliseconds between "("
 * and ")", a value with a dash is parsed as a calendar date, and anything else is read as bare
 * milliseconds. Most helpers absorb bad input by returning the input, "", 0 or -1 instead of
 * throwing. stringToInt, ToString and getCode can throw on bad or null input.
 */
package com.zalderio.snowbeer.app.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class StringUtils {


    /**
     * 时间（毫秒、括号内毫秒或yyyy-MM-dd）按formatStr格式输出
     */
    public static String getTime(String time, String formatStr) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }

            String times;
            // Bracket form: "/Date(1000)/" gives "1000". If only ")" is present, indexOf("(") is
            // -1, so the substring starts at 0. If only "(" is present, end is -1 and substring
            // throws, which the catch turns into returning the input.
            if (time.contains("(") || time.contains(")")) {
                int start = time.indexOf("(");
                int end = time.indexOf(")");
                String timeStr = time.substring(start + 1, end);

                @SuppressLint("SimpleDateFormat") SimpleDateFormat format =
                        new SimpleDateFormat(formatStr, Locale.CHINA);

                times = TimeUtils.millis2String(Long.parseLong(timeStr), format);
            } else if (time.contains("-")) {
                // Parsing uses the default locale and time zone, while the output formatter below
                // uses Locale.CHINA.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date d = formatter.parse(time);
                long l = d.getTime();

                @SuppressLint("SimpleDateFormat") SimpleDateFormat format =
                        new SimpleDateFormat(formatStr, Locale.CHINA);

                times = TimeUtils.millis2String(l, format);
            } else {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format =
                        new SimpleDateFormat(formatStr, Locale.CHINA);

                times = TimeUtils.millis2String(Long.parseLong(time), format);
            }
            return times;
        } catch (Exception e) {
            // A failed parse, a bad formatStr or a bad bracket layout returns the raw input, so
            // callers may show unformatted text.
            return time;
        }
    }


    /**
     * 时间（毫秒、括号内毫秒或yyyy-MM-dd HH:mm:ss）按formatStr格式输出
     */
    public static String getTime_(String time, String formatStr) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }

            String times;
            if (time.contains("(") || time.contains(")")) {
                int start = time.indexOf("(");
                int end = time.indexOf(")");
                String timeStr = time.substring(start + 1, end);

                @SuppressLint("SimpleDateFormat") SimpleDateFormat format =
                        new SimpleDateFormat(formatStr, Locale.CHINA);

                times = TimeUtils.millis2String(Long.parseLong(timeStr), format);
            } else if (time.contains("-")) {
                // Same flow as getTime(String, String), except this branch needs a full date-time.
                // A date-only value in yyyy-MM-dd form fails here and is returned unchanged.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = formatter.parse(time);
                long l = d.getTime();

                @SuppressLint("SimpleDateFormat") SimpleDateFormat format =
                        new SimpleDateFormat(formatStr, Locale.CHINA);

                times = TimeUtils.millis2String(l, format);
            } else {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format =
                        new SimpleDateFormat(formatStr, Locale.CHINA);

                times = TimeUtils.millis2String(Long.parseLong(time), format);
            }
            return times;
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * 时间转换出来long
     */
    public static long getLongTime(String time) {
        // Starting at 0 means empty input and every failure both return 0.
        long times = 0;
        try {
            if (TextUtils.isEmpty(time)) {
                return times;
            }

            if (time.contains("(") || time.contains(")")) {
                int start = time.indexOf("(");
                int end = time.indexOf(")");
                String timeStr = time.substring(start + 1, end);
                times = Long.parseLong(timeStr);
            } else {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date currentTime = new Date();
                times = simpleDateFormat.parse(time).getTime();
            }
            return times;
        } catch (Exception e) {
            return times;
        }
    }

    /**
     * 取括号内的毫秒数，解析失败返回-1
     */
    public static long getTime(String time) {
        try {
            if (TextUtils.isEmpty(time)) {
                return 0;
            }

            // Without brackets both indexes are -1 and substring(0, -1) throws, so "12345" returns
            // -1. Empty input returns 0, which keeps missing input apart from malformed input.
            int start = time.indexOf("(");
            int end = time.indexOf(")");
            String timeStr = time.substring(start + 1, end);

            return Long.parseLong(timeStr);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 转浮点数
     */
    @SuppressLint("DefaultLocale")
    public static String stringToFloat(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }

        float n;
        try {
            // The value goes through float, so "3" comes back as "3.0" and "1.10" as "1.1". Digits
            // beyond float precision are lost.
            n = Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return "";
        }
        return "" + n;
    }

    public static int stringToInt(String ms) {

        if (TextUtils.isEmpty(ms)) return 0;
        // The text is parsed as a long and then cast, so values past the int range wrap:
        // "4294967297" gives 1. Non-numeric text throws NumberFormatException to the caller.
        return (int) Long.parseLong(ms.trim());
    }


    /**
     * Joins each person's username with commas, so two people "a" and "b" give "a,b". An empty
     * list gives "" and a null list throws.
     */
    public static String ToString(List<TaskPersonBean> listCheck) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listCheck.size(); i++) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(listCheck.get(i).getUsername());
        }
        return sb.toString();
    }


    /**
     * Returns the count reported by FileInputStream.available() as text. If opening or reading
     * fails, the stack trace is printed and "0" is returned.
     */
    @SuppressLint("DefaultLocale")
    public static String getfilesize(String path) {
        long size = 0;
        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            size =fileInputStream.available();
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size + "";
    }




    /**
     * Left-pads str with zeros up to length, so (3, "7") gives "007". Null or empty input, and
     * strings already at least length long, come back unchanged.
     */
    public static String exToLengthZero(int length, String str) {
        if (TextUtils.isEmpty(str)) return str;

        if (str.length() >= length) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        int cha = length - str.length();
        for (int i = 0; i < cha; i++) {
            stringBuffer.append("0");
        }
        stringBuffer.append(str);
        return stringBuffer.toString();
    }


    /**
     * Builds count random decimal digits, each 0 to 9, so leading zeros can occur and the result
     * should be kept as text. A count of 0 gives "", and a null count throws when it is unboxed in
     * the loop test.
     */
    public static String getCode(Integer count) {
        Random random = new Random();
        StringBuffer sc = new StringBuffer("");
        for (int i = 0; i < count; i++) {
            sc.append(random.nextInt(10));
        }
        return sc.toString();
    }

    /**
     * A random UUID with its dashes removed and upper-cased, giving 32 hex characters.
     */
    public static String getUid() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    /**
     * 格式数字
     */
    public static String formatDouble(String format, String text) {
        // Null or empty arguments lead to "".
        if (format == null || format == "") {
            return "";
        }

        if (text == null || text == "") {
            return "";
        }


        // String.format uses the default locale, so ("%.2f", "3.14159") gives "3.14". Unparsable
        // text or a bad pattern gives "".
        try {
            double d = Double.parseDouble(text);
            return String.format(format, d);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLegalString(String content) {
        return content;
    }


    /**
     * 获取字符串长度，如果为null，将返回0
     */
    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * Comma-joins elements through their toString, and null elements appear as "null". A null or
     * empty array gives "".
     */
    public static String join(Object[] array) {

        StringBuilder builder = new StringBuilder();
        if (array != null && array.length > 0) {
            int length = array.length;
            for (int i = 0; i < length; i++) {
                builder.append(array[i]);
                if (i < length - 1) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /** Whether text holds part; false when either is empty. */
    public static boolean isContains(String text, String part) {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(part) && text.contains(part);
    }

    /** A number kept with leading zeros (e.g. a visit order "0005") without them; "" for null. */
    public static String cutString(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        // Trims, then strips leading zeros. The lookahead keeps the final character, so "000"
        // becomes "0" rather than "".
        return number.trim().replaceFirst("^0+(?=.)", "");
    }
}
