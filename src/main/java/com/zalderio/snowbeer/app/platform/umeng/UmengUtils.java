/*
 * Starts the Umeng common SDK as a phone-type device with the given app key, then turns SDK
 * logging and encryption off.
 */
package com.zalderio.snowbeer.app.platform.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟工具
 */

public class UmengUtils {

    /** 初始化 */
    public static void init(Context context, String appKey) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, appKey);
        UMConfigure.setLogEnabled(false);

        UMConfigure.setEncryptEnabled(false);
    }

}
