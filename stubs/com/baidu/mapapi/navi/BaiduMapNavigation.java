// Stand-in for the Baidu map SDK's app navigation (com.baidu.mapapi.navi), not served here: there is no Baidu Map app on this machine,
// so opening navigation fails as the SDK does when the app is missing.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static boolean openBaiduMapBikeNavi(NaviParaOption option, Context context) {
        if (option == null || option.endPoint == null) throw new IllegalArgumentException("end point can not be null");
        throw new BaiduMapAppNotSupportNaviException("BaiduMap app is not installed or does not support navigation");
    }
}
