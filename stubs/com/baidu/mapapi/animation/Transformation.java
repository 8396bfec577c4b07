// Stand-in for the Baidu map SDK's move animation (com.baidu.mapapi.animation), not served here: a marker path through screen points.
package com.baidu.mapapi.animation;

import android.graphics.Point;

public class Transformation extends Animation {
    final Point[] points;

    public Transformation(Point... points) {
        this.points = points;
    }
}
