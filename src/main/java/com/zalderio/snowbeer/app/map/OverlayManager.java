/*
 * Exposes the utils OverlayManager under the map package, passing the BaiduMap straight through to
 * it.
 */
package com.zalderio.snowbeer.app.map;

import com.baidu.mapapi.map.BaiduMap;

public abstract class OverlayManager extends com.zalderio.snowbeer.app.utils.map.OverlayManager {

    public OverlayManager(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
