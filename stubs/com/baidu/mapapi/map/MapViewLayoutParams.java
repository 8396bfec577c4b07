// Stand-in for the Baidu map SDK's child layout params (com.baidu.mapapi.map), not served here:
// places a child of MapView with its bottom centre on a screen point.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.Gravity;
import android.widget.FrameLayout;

public final class MapViewLayoutParams extends FrameLayout.LayoutParams {
    public enum ELayoutMode { absoluteMode }

    MapViewLayoutParams(int width, int height, Point point) {
        super(width, height, Gravity.LEFT | Gravity.TOP);
        if (point != null) {
            leftMargin = point.x - (width > 0 ? width / 2 : 0);
            topMargin = point.y - (height > 0 ? height : 0);
        }
    }

    public static final class Builder {
        private int width = WRAP_CONTENT, height = WRAP_CONTENT;
        private Point point;
        private ELayoutMode mode = ELayoutMode.absoluteMode;

        public Builder layoutMode(ELayoutMode mode) { this.mode = mode; return this; }
        public Builder point(Point point) { this.point = point; return this; }
        public Builder width(int width) { this.width = width; return this; }
        public Builder height(int height) { this.height = height; return this; }
        public MapViewLayoutParams build() { return new MapViewLayoutParams(width, height, point); }
    }
}
