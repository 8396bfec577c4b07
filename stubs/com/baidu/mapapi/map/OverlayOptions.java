// Stand-in for the Baidu map SDK's overlay options (com.baidu.mapapi.map), not served here: builds the Overlay that BaiduMap.addOverlay adds.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
