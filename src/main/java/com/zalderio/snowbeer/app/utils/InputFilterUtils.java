package com.zalderio.snowbeer.app.utils;

import android.text.TextUtils;

/**
 * Character filters for text fields, and value checks.
 */
public class InputFilterUtils {

    private static String keep(String str, String allowed) {
        return str == null ? "" : str.replaceAll("[^" + allowed + "]", "");
    }

    /** Letters, digits, Chinese and common punctuation. */
    public static String stringFilter(String str) {
        return keep(str, "a-zA-Z0-9\u4E00-\u9FA5 ,.，。、；;：:？?！!（）()\\-_/#");
    }

    /** Letters, digits and Chinese only. */
    public static String stringFilter1(String str) {
        return keep(str, "a-zA-Z0-9\u4E00-\u9FA5");
    }

    /** Any text without emoji and without the characters ' " \ | &lt; &gt;. */
    public static String stringFilter2(String str) {
        return str == null ? "" : str.replaceAll("[\\x{10000}-\\x{10FFFF}\\ud800-\\udfff\\u2600-\\u27bf'\"\\\\|<>]", "");
    }

    /** Letters and digits only. */
    public static String stringFilter3(String str) {
        return keep(str, "a-zA-Z0-9");
    }

    /** Terminal names: Chinese, letters, digits and brackets. */
    public static String stringTerminalName(String str) {
        return keep(str, "a-zA-Z0-9\u4E00-\u9FA5（）()\\-·");
    }

    /** 8 to 16 characters with at least one letter and one digit. */
    public static boolean isPassword(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,16}$");
    }

    /**
     * True when value is not a usable non-negative number (field names the price field).
     */
    public static boolean isNotIllegal(String value, String field) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            return Double.parseDouble(value.trim()) < 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
