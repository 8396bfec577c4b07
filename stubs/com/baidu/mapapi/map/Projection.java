// Stand-in for the Baidu map SDK's projection (com.baidu.mapapi.map), not served here:
// Web Mercator between coordinates and the MapView's pixels, centred on the map status target (256 px world at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double scale() {
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360.0;
    }

    private static double mercY(double lat) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)));
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) return null;
        LatLng c = map.getMapStatus().target;
        double k = scale();
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (latLng.longitude - c.longitude) * k),
                (int) Math.round(map.view.getHeight() / 2.0 - (mercY(latLng.latitude) - mercY(c.latitude)) * k));
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) return null;
        LatLng c = map.getMapStatus().target;
        double k = scale();
        double y = mercY(c.latitude) - (point.y - map.view.getHeight() / 2.0) / k;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(y))) - Math.PI / 2),
                c.longitude + (point.x - map.view.getWidth() / 2.0) / k);
    }
}
