/*
 * Converts an int to Chinese numerals by splitting it into four-digit sections from the low end,
 * spelling each with sectionToChinese and adding 万 or 亿 as the section's suffix.
 */
package com.zalderio.snowbeer.app.utils;

/**
 * 12 → 十二, 105 → 一百零五.
 */
public class NumToChineseUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String numberToChinese(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + numberToChinese(-num);
        }
        StringBuilder sb = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (num > 0) {
            int part = num % 10000;
            if (part != 0) {
                String text = sectionToChinese(part) + SECTIONS[section];
                if (needZero) {
                    text = text + DIGITS[0];
                }
                sb.insert(0, text);
            }
            // Tells the next, higher section to end with 零: either this section is zero and lower
            // text exists, or it has no thousands digit. For 100005 the low section 5 sets it, so
            // the section 10 becomes 一十万零 and the result 一十万零五.
            needZero = part == 0 ? sb.length() > 0 : part < 1000;
            num /= 10000;
            section++;
        }
        String result = sb.toString();
        if (result.endsWith(DIGITS[0])) {
            result = result.substring(0, result.length() - 1);
        }
        // Drops a leading 一 before 十, so 一十万零五 becomes 十万零五 and 10 becomes 十.
        return result.startsWith("一十") ? result.substring(1) : result;
    }

    private static String sectionToChinese(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        // Builds from the lowest digit: zeros below the first nonzero digit add nothing, and a run
        // of zeros above one adds a single 零.
        for (int i = 0; part > 0; i++, part /= 10) {
            int d = part % 10;
            if (d == 0) {
                if (!zero && sb.length() > 0) {
                    sb.insert(0, DIGITS[0]);
                }
                zero = true;
            } else {
                sb.insert(0, DIGITS[d] + UNITS[i]);
                zero = false;
            }
        }
        return sb.toString();
    }
}
