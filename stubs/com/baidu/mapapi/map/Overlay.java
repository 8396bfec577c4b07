// Stand-in for the Baidu map SDK's overlay (com.baidu.mapapi.map), not served here: something a BaiduMap holds and draws.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;
    int zIndex;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        if (map != null) map.remove(this);
    }
}
