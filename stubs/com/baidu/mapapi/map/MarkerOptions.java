// Stand-in for the Baidu map SDK's marker options (com.baidu.mapapi.map), not served here.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private final Marker m = new Marker();

    public MarkerOptions position(LatLng position) { m.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { m.icon = icon; return this; }
    public MarkerOptions zIndex(int zIndex) { m.zIndex = zIndex; return this; }
    public MarkerOptions extraInfo(Bundle extraInfo) { m.extraInfo = extraInfo; return this; }
    public MarkerOptions perspective(boolean perspective) { m.perspective = perspective; return this; }
    public MarkerOptions fixedScreenPosition(Point point) { m.fixedScreenPosition = point; return this; }

    @Override
    Overlay create() {
        // Only the position is checked here; the SDK also rejects a marker that has no icon.
        if (m.position == null && m.fixedScreenPosition == null) throw new IllegalArgumentException("when you add marker, you must set the position");
        Marker marker = new Marker();
        marker.position = m.position;
        marker.icon = m.icon;
        marker.zIndex = m.zIndex;
        marker.extraInfo = m.extraInfo;
        marker.perspective = m.perspective;
        marker.fixedScreenPosition = m.fixedScreenPosition;
        return marker;
    }
}
