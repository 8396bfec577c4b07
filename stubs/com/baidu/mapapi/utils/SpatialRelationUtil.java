// Stand-in for the Baidu map SDK's spatial relations (com.baidu.mapapi.utils), not served here: whether a point lies within a circle.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class SpatialRelationUtil {
    public static boolean isCircleContainsPoint(LatLng center, int radius, LatLng point) {
        if (center == null || point == null || radius < 0) return false;
        return DistanceUtil.getDistance(center, point) <= radius;
    }
}
