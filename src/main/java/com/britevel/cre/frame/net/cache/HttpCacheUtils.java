/*
 * Helpers for url-encoding characters and for turning a key into a cache file name: md5 hashes the
 * UTF-8 bytes and writes each byte as two lower-case hex digits, giving 32 characters.
 */
package com.britevel.cre.frame.net.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpCacheUtils {

    /**
     * Characters kept as they are when url-encoding.
     */
    public static boolean isSafe(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                || ch == '-' || ch == '_' || ch == '.' || ch == '!' || ch == '*' || ch == '(' || ch == ')';
    }

    /**
     * Lower-case hex digit of 0..15.
     */
    public static char intToHex(int n) {
        return (char) (n <= 9 ? n + '0' : n - 10 + 'a');
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The shift and mask take each nibble as 0..15 even for negative bytes: 0xAB gives
                // "ab" and 0x05 gives "05".
                builder.append(intToHex((b >> 4) & 0x0F)).append(intToHex(b & 0x0F));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
