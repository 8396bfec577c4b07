/*
 * Builds a URL query string from a list of name/value pairs and appends it to a URL. sortParams
 * also stores the list in the static field `parameter`. The private insertion sort sortKeys
 * reorders that stored list using compare, so it depends on sortParams having run first.
 * UrlEncodeUnicode escapes a string character by character, using HttpCacheUtils for the
 * safe-character test and the hex digits.
 */
package com.britevel.cre.frame.net.utils;

import com.britevel.cre.frame.net.RequestParameter;
import com.britevel.cre.frame.net.cache.HttpCacheUtils;

import java.util.List;

/**
 * 拼接URL keyvalue对，生成字符串
 *
 *
 */
public class SortParamsUtils {
    /**
     * Holds the reference to the list last passed to sortParams, not a copy. Shared by every
     * caller, and the only input sortKeys reads.
     */
    private static List<RequestParameter> parameter;

    /**
     * 将list中的参数按顺序组成参数字符串，在url后append
     *
     * @return url拼接上list中参数后组成的新的url
     */
    public static String sortParams(String url, List<RequestParameter> list) {
        parameter = list;
        StringBuffer stringBuffer = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (RequestParameter param : list) {
                // Only the first pair is written without a leading "&".
                if(stringBuffer.length() == 0){
                    stringBuffer.append(param.getName() + "=" + param.getValue());
                }else{
                    stringBuffer.append("&" + param.getName() + "=" + param.getValue());
                }
            }
            url = url + "?" + stringBuffer.toString();
        }
        return url;
    }

    /**
     * 按键名排序
     */
    private static void sortKeys() {
        // Insertion sort over the stored list. Elements are never moved; instead the names and
        // values of the two RequestParameter objects are exchanged in place.
        for (int left = 1; left < parameter.size(); left++) {
            // Walks back from position left, swapping each adjacent pair whose earlier name
            // compare() says belongs after the later one.
            for (int right = left; right > 0; right--) {
                RequestParameter rightParameter = parameter.get(right - 1);
                RequestParameter leftParameter = parameter.get(right);
                if (compare(rightParameter.getName(), leftParameter.getName())) {
                    // 交换两个参数的名称和值
                    String temp = rightParameter.getName();
                    String value = rightParameter.getValue();
                    rightParameter.setName(leftParameter.getName());
                    rightParameter.setValue(leftParameter.getValue());
                    leftParameter.setName(temp);
                    leftParameter.setValue(value);
                }
            }
        }
    }

    /**
     * 比较两个参数大小
     *
     * @return true  s1应排在s2之后  false s1应排在s2之前
     */
    private static boolean compare(String s1, String s2) {
        //将字符串转换成大写字符串 进行比较
        char[] chars1 = s1.toUpperCase().toCharArray();
        // Compares names case-insensitively through their uppercase forms.
        char[] chars2 = s2.toUpperCase().toCharArray();
        int min;
        boolean isLess = true;
        // Decides the result when one name is a prefix of the other. "ab" vs "abc" returns false,
        // so the shorter name stays first. Names of equal length with no differing character
        // return true.
        if (s1.length() < s2.length()) {
            min = s1.length();
            isLess = false;
        } else
            min = s2.length();
        for (int i = 0; i < min; i++) {
            // The first differing character decides the order. "a" vs "B" compares 'A' with 'B'
            // and returns false, so "a" stays before "B".
            if (chars1[i] != chars2[i]) {
                if (chars1[i] > chars2[i]) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return isLess;
    }

    /**
     * URL encode characters in a string
     *
     * @param value string to encode
     * @return encoded string
     */
    private static String UrlEncodeUnicode(String value) {
        // A null input gives null rather than an empty string.
        if (value == null) {
            return null;
        }

        int len = value.length();
        StringBuilder builder = new StringBuilder(len);

        for (int i = 0; i < len; i++) {
            char ch = value.charAt(i);
            // Masking with 0xff80 leaves zero only for characters below 128, i.e. ASCII.
            int chInt = ch & 0xff80;
            if (chInt == 0) {
                if (HttpCacheUtils.isSafe(ch)) {
                    builder.append(ch);
                } else if (ch == ' ') {
                    // Space becomes '+', form-encoding style.
                    builder.append('+');
                } else {
                    // Any other unsafe ASCII character becomes '%' plus its two hex digits.
                    builder.append('%');
                    builder.append(HttpCacheUtils.intToHex((ch >> 4) & 0x0F));
                    builder.append(HttpCacheUtils.intToHex(ch & 0x0F));
                }
            } else { // 双字节的unicode
                // Non-ASCII characters become "%u" plus four hex digits. For example 'é' (0x00E9)
                // gives "%u00E9". Each UTF-16 char is handled alone, so a surrogate pair produces
                // two %u groups.
                builder.append("%u");
                builder.append(HttpCacheUtils.intToHex((ch >> 12) & 0x0F));
                builder.append(HttpCacheUtils.intToHex((ch >> 8) & 0x0F));
                builder.append(HttpCacheUtils.intToHex((ch >> 4) & 0x0F));
                builder.append(HttpCacheUtils.intToHex(ch & 0x0F));
            }
        }

        return builder.toString();
    }

}
