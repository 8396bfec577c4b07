// Stand-in for the Baidu map SDK's polyline options (com.baidu.mapapi.map), not served here.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int color = 0xFF000000, width = 5;

    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions width(int width) { this.width = width; return this; }

    @Override
    Overlay create() {
        if (points == null || points.size() < 2) throw new IllegalArgumentException("points count can not less than 2");
        Polyline line = new Polyline();
        line.points = new ArrayList<>(points);
        line.color = color;
        line.width = width;
        return line;
    }
}
