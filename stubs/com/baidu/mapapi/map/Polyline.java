// Stand-in for the Baidu map SDK's polyline (com.baidu.mapapi.map), not served here: a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> points;
    int color = 0xFF000000;
    int width = 5;

    public List<LatLng> getPoints() {
        return points;
    }
}
