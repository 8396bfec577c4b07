/*
 * Registers the Application with UtilCode's Utils.init, which that library needs before its
 * context-based helpers can work.
 */
package com.britevel.cre.frame.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class AndroidUtilCodeUtils {

    /**
     * 初始化UtilCode
     */
    public static void init(Application mApp) {
        Utils.init(mApp);
    }
}
