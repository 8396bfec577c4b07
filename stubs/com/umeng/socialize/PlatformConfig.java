// Stand-in for Umeng share's platform keys (com.umeng.socialize), not served here.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId, weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
