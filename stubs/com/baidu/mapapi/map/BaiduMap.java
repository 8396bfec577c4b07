// Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map), not served here (no map engine):
// keeps the camera, overlays, info window and my-location layer of a MapView, draws them plainly, and calls
// the load/render, status-change and click listeners on the main thread as the real map does (every registered
// marker-click listener hears a marker tap).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final int REASON_GESTURE = 1, REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChangeStart(MapStatus status, int reason);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
        void onMarkerDragStart(Marker marker);
    }

    final MapView view;
    final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnPolylineClickListener polylineClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMapRenderCallback renderCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerDragListener markerDragListener;
    private MapStatus status = new MapStatus(new LatLng(39.915119, 116.403963), 12f);
    private InfoWindow infoWindow;
    private boolean loaded, myLocationEnabled, showPoi = true, showIndoorPoi;
    private int mapType = MAP_TYPE_NORMAL;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /**
     * The map type and the POI switches below are only stored; draw never reads them, whereas the
     * SDK changes the rendered map to match.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    public void showMapPoi(boolean show) {
        showPoi = show;
    }

    public void showMapIndoorPoi(boolean show) {
        showIndoorPoi = show;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options != null) for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void remove(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.invalidate();
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        if (window == null || window.view == null) return;
        infoWindow = window;
        if (window.view.getParent() instanceof ViewGroup) ((ViewGroup) window.view.getParent()).removeView(window.view);
        view.addView(window.view, infoWindowParams());
    }

    public void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow.view);
        infoWindow = null;
    }

    private MapViewLayoutParams infoWindowParams() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        infoWindow.view.measure(spec, spec);
        Point p = getProjection().toScreenLocation(infoWindow.position);
        p.offset(0, -Math.abs(infoWindow.yOffset));
        MapViewLayoutParams params = new MapViewLayoutParams(infoWindow.view.getMeasuredWidth(), infoWindow.view.getMeasuredHeight(), p);
        params.width = params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        if (data != null && myLocationConfiguration != null && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            setMapStatus(new MapStatusUpdate(new LatLng(data.latitude, data.longitude), null));
        }
        view.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) changeStatus(update.apply(status), REASON_DEVELOPER_ANIMATION);
    }

    /**
     * Jumps straight to the new status with no motion, unlike the SDK, which moves the camera over
     * a duration.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * Start, change and finish are reported back to back in one posted task with the final status,
     * where the SDK sends change calls throughout the motion.
     */
    private void changeStatus(final MapStatus next, final int reason) {
        status = next;
        if (infoWindow != null) infoWindow.view.setLayoutParams(infoWindowParams());
        view.invalidate();
        main.post(() -> {
            OnMapStatusChangeListener l = statusListener;
            if (l != null) {
                l.onMapStatusChangeStart(next);
                l.onMapStatusChangeStart(next, reason);
                l.onMapStatusChange(next);
                l.onMapStatusChangeFinish(next);
            }
            rendered();
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /**
     * Only onMapClick is ever called here; onMapPoiClick never fires, whereas the SDK reports taps
     * on map POIs to it.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    /**
     * The drag listener is kept but never called, because no gesture here drags a marker; the SDK
     * calls it for draggable markers.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) main.post(callback::onMapLoaded);
    }

    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        renderCallback = callback;
        if (loaded && callback != null) main.post(callback::onMapRenderFinished);
    }

    void load() {
        if (loaded) return;
        main.post(() -> {
            if (loaded) return;
            loaded = true;
            if (loadedCallback != null) loadedCallback.onMapLoaded();
            rendered();
        });
    }

    private void rendered() {
        if (loaded && renderCallback != null) renderCallback.onMapRenderFinished();
    }

    void pan(float dx, float dy) {
        LatLng target = getProjection().fromScreenLocation(new Point(Math.round(view.getWidth() / 2f - dx), Math.round(view.getHeight() / 2f - dy)));
        changeStatus(new MapStatus(target, status.zoom), REASON_GESTURE);
    }

    private Point screenPoint(Marker m) {
        return m.fixedScreenPosition != null ? m.fixedScreenPosition : getProjection().toScreenLocation(m.position);
    }

    private List<Overlay> byZIndex() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return sorted;
    }

    void tap(float x, float y) {
        List<Overlay> sorted = byZIndex();
        Collections.reverse(sorted);
        for (Overlay o : sorted) {
            if (o instanceof Marker) {
                Marker m = (Marker) o;
                Point p = screenPoint(m);
                Bitmap icon = m.icon == null ? null : m.icon.getBitmap(view.getContext());
                int w = icon == null ? 48 : icon.getWidth(), h = icon == null ? 48 : icon.getHeight();
                if (p != null && x >= p.x - w / 2f && x <= p.x + w / 2f && y >= p.y - h && y <= p.y) {
                    for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) l.onMarkerClick(m);
                    return;
                }
            } else if (o instanceof Polyline && polylineClickListener != null && near((Polyline) o, x, y)) {
                polylineClickListener.onPolylineClick((Polyline) o);
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
    }

    private boolean near(Polyline line, float x, float y) {
        Point a = null;
        for (LatLng ll : line.points) {
            Point b = getProjection().toScreenLocation(ll);
            if (a != null) {
                double dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
                double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len));
                if (Math.hypot(a.x + t * dx - x, a.y + t * dy - y) <= line.width + 12) return true;
            }
            a = b;
        }
        return false;
    }

    void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only polylines and markers are painted, and this method draws no base map; any other
        // Overlay is kept in the list but not shown, whereas the SDK renders the base map and
        // every overlay.
        for (Overlay o : byZIndex()) {
            if (o instanceof Polyline) {
                Polyline line = (Polyline) o;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                Point a = null;
                for (LatLng ll : line.points) {
                    Point b = getProjection().toScreenLocation(ll);
                    if (a != null) canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                    a = b;
                }
            } else if (o instanceof Marker) {
                Marker m = (Marker) o;
                Point p = screenPoint(m);
                Bitmap icon = m.icon == null ? null : m.icon.getBitmap(view.getContext());
                if (p != null && icon != null) canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            }
        }
        if (myLocationEnabled && myLocationData != null) {
            Point p = getProjection().toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            Bitmap icon = myLocationConfiguration == null || myLocationConfiguration.customMarker == null ? null
                    : myLocationConfiguration.customMarker.getBitmap(view.getContext());
            paint.setColor(0xFF3385FF);
            // Without a custom marker, only a plain 12px dot is drawn, with no accuracy circle,
            // unlike the SDK's default icon with its accuracy ring.
            if (icon != null) canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, paint);
            else canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }
}
