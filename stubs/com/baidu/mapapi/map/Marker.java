// Stand-in for the Baidu map SDK's marker (com.baidu.mapapi.map), not served here: an icon at a position (or a fixed screen point).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    Point fixedScreenPosition;
    boolean perspective;
    Animation animation;

    public LatLng getPosition() {
        return position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null && map != null) animation.run(map.main);
    }
}
