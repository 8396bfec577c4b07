// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): Base64 encoding.
package com.blankj.utilcode.util;

import android.util.Base64;

public final class EncodeUtils {
    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
