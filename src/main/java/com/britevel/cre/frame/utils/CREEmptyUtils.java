package com.britevel.cre.frame.utils;

public class CREEmptyUtils {

    /**
     * True for null, "" and strings of whitespace only.
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
