/*
 * Draws one tinted marker per SupervisionTerminalEntity on a Baidu map and turns a marker tap into
 * an info window for that terminal. getOverlayOptions builds the markers from list and stores each
 * entity's list position in the marker's extra Bundle. onMarkerClick reads that position back, so
 * the list must keep the same order between the two calls. One inflated icon layout is shared by
 * every info window, and its title and button listeners are rewritten on each tap. The window's
 * buttons open TerminalCheckFragment for the terminal or hand its coordinates to MapUtil for
 * navigation.
 */
package com.zalderio.snowbeer.app.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragment;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class TerminalOverlay extends OverlayManager {
    /**
     * Marker indices refer to positions in this list, both when markers are built and when they
     * are tapped.
     */
    private List<SupervisionTerminalEntity> list;
    private BaiduMap mBaiduMap;
    BaseActivity mContext;
    /**
     * A single view is reused for every info window, so only the most recently tapped terminal's
     * text and listeners are live at any time.
     */
    private LocationIconViewHolder mIconViewHolder;

    public TerminalOverlay(BaseActivity context, MapView map) {
        super(map.getMap());

        mContext = context;
        mBaiduMap = map.getMap();
        list = new ArrayList<>();
        View view = View.inflate(context, R.layout.item_location_icon_layout, null);
        mIconViewHolder = new LocationIconViewHolder(view);

    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // After setList(null) this returns null rather than an empty list.
        if (list == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final SupervisionTerminalEntity entity = list.get(i);
            Bundle bundle = new Bundle();
            // The list position i is stored, not the position in options, so it still matches list
            // when earlier entities were skipped for bad coordinates.
            bundle.putInt("index", i);
            LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.imageview_layout, null);

            ImageView iv = view.findViewById(R.id.iv);

            int icon;
            // The shape comes from getYwx and the tint from getCooperation, and unknown or null
            // codes fall back to a red star.
            switch (entity.getYwx() == null ? "" : entity.getYwx()) {
                case "ZSNM01":
                    icon = R.drawable.vector_square;
                    break;
                case "ZSNM02":
                    icon = R.drawable.vector_circle;
                    break;
                case "ZSNM03":
                    icon = R.drawable.vector_star;
                    break;
                case "ZSNM04":
                    icon = R.drawable.vector_triangle;
                    break;
                default:
                    icon = R.drawable.vector_star;
                    break;
            }
            int color;
            // Shape and tint combine: ywx "ZSNM02" with cooperation "03" gives a green circle, and
            // an unmatched ywx with a null cooperation gives a red star.
            switch (entity.getCooperation() == null ? "" : entity.getCooperation()) {
                case "01":
                    color = R.color.color_red;
                    break;
                case "02":
                    color = R.color.purple;
                    break;
                case "03":
                    color = R.color.color_green;
                    break;
                case "04":
                    color = R.color.main_color;
                    break;
                case "05":
                    color = R.color.color_yellow;
                    break;
                default:
                    color = R.color.color_red;
                    break;
            }
            VectorDrawableCompat drawable = VectorDrawableCompat.create(mContext.getResources(), icon,
                    mContext.getTheme());
            drawable.setTint(mContext.getResources().getColor(color));
            iv.setImageDrawable(drawable);
            // Coordinates are parsed from strings. A null or non-numeric value throws, the
            // exception is dropped, and that entity gets no marker. zIndex 999 + i draws later
            // list entries above earlier ones.
            try {
                options.add(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(view))
                        .zIndex(999 + i)
                        .extraInfo(bundle)
                        .position(new LatLng(Double.valueOf(entity.getZzlatitude()), Double.valueOf(entity.getZzlongitude()))));
            } catch (Exception e) {
            }


        }
        return options;
    }

    public List getList() {
        return list;
    }

    /**
     * Only the reference is swapped. Markers already built keep their stored indices, and those
     * indices are looked up in the new list when tapped.
     */
    public void setList(List<SupervisionTerminalEntity> list) {
        this.list = list;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    /**
     * Animates the map to latLng while keeping the current zoom level.
     */
    public void moveToCenter(LatLng latLng) {
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(latLng, mBaiduMap.getMapStatus().zoom);
        mBaiduMap.animateMapStatus(status);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker without extra info did not come from getOverlayOptions, so the tap is reported
        // as not handled.
        if (marker.getExtraInfo() != null) {
            Bundle bundle = marker.getExtraInfo();
            int index = bundle.getInt("index");
            // A stale index past the end of the list shows nothing, yet the tap is still reported
            // as handled below.
            if (list.size() > index) {
                SupervisionTerminalEntity entity = list.get(index);
                mIconViewHolder.linearLayout.setVisibility(View.VISIBLE);
                // The title falls back to getZzddzdmc when the partner name is null or empty.
                if (TextUtils.isEmpty(entity.getPartner_name())) {
                    mIconViewHolder.title.setText(entity.getZzddzdmc());
                } else {
                    mIconViewHolder.title.setText(entity.getPartner_name());
                }
                // The listeners capture this entity and are replaced on every tap. The entity's
                // type is set to SUPERVISION before it is passed as KEY_TERMINAL.
                mIconViewHolder.mBegin.setOnClickListener(v -> {
                    entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", entity)
                            .startParentActivity((Activity) v.getContext(), TerminalCheckFragment.class);
                });
                // upMapApp takes longitude before latitude, plus the address. The Intent it hands
                // back is started from mContext.
                mIconViewHolder.mGoHere.setOnClickListener(v -> {
                    MapUtil.upMapApp(mContext, entity.getZzlongitude(), entity
                            .getZzlatitude(), entity.getZzdddz(), new MapUtil
                            .MapCallBack() {
                        @Override
                        public void enter(Intent intent) {
                            mContext.startActivity(intent);

                        }
                    });

                });

                // The window is anchored at the terminal's coordinates, parsed again from the same
                // strings, with a y offset of 1.
                InfoWindow window = new InfoWindow(mIconViewHolder.itemView, new LatLng
                        (Double.valueOf(entity.getZzlatitude()), Double.valueOf(entity
                        .getZzlongitude())), 1);
                mBaiduMap.showInfoWindow(window);
                // Each tap installs a new map click listener, replacing any earlier one on
                // mBaiduMap. A tap on the plain map hides the window, and POI taps are left
                // unhandled.
                mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        mBaiduMap.hideInfoWindow();
                    }

                    @Override
                    public boolean onMapPoiClick(MapPoi mapPoi) {
                        return false;
                    }
                });
            }
            return true;
        }
        return false;
    }
}
