package com.zalderio.snowbeer.app.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of overlays on a Baidu map, built by the subclass in getOverlayOptions; it listens to
 * marker and polyline taps on that map.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    private final BaiduMap mBaiduMap;
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        if (mBaiduMap != null) {
            mBaiduMap.setOnMarkerClickListener(this);
            mBaiduMap.setOnPolylineClickListener(this);
        }
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    /** Replaces the overlays added before with the current options. */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            for (OverlayOptions option : options) {
                Overlay overlay = mBaiduMap.addOverlay(option);
                if (overlay != null) {
                    mOverlayList.add(overlay);
                }
            }
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }
}
