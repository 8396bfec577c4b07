// Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map), not served here (no map tiles):
// a plain FrameLayout that draws its BaiduMap's overlays on a blank ground and turns taps and drags into
// marker/map clicks and camera moves.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public final class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean scaleControl = true;
    private Point scaleControlPosition;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    public void setScaleControlPosition(Point point) {
        scaleControlPosition = point;
    }

    public void onResume() {
        map.load();
    }

    /**
     * Does nothing here, whereas the SDK pauses map rendering until onResume.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.load();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints one flat colour where the SDK draws map tiles.
        canvas.drawColor(0xFFF5F3EF);
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX, dy = event.getY() - downY;
            // Only a single tap or a one-finger drag, judged on release, is handled; the SDK also
            // zooms and rotates by gestures.
            if (Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) map.tap(event.getX(), event.getY());
            else map.pan(dx, dy);
        }
        return true;
    }
}
