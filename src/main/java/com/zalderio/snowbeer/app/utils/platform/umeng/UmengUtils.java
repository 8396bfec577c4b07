/*
 * Starts the Umeng SDK with the given app key, a fixed channel name and the phone device type,
 * then registers WeChat share credentials read from string resources and turns SDK logging on.
 */
package com.zalderio.snowbeer.app.utils.platform.umeng;

import android.content.Context;

import com.zalderio.snowbeer.app.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 友盟分享
 */

public class UmengUtils {
    public static void init(Context context,String appkey){
        UMConfigure.init(context,appkey,"Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setWeixin(context.getString(R.string.wx_share_appid),context.getString(R.string.wx_share_appsecret));

        /*
         * 设置组件化的Log开关
         */
        UMConfigure.setLogEnabled(true);


    }
}
