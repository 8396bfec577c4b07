// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): external storage state.
package com.blankj.utilcode.util;

import android.os.Environment;

public final class SDCardUtils {
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
