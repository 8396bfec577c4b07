/*
 * Draws supervision terminals as Baidu map markers and, on a tap, shows one shared popup offering
 * an inspection start and navigation. getOverlayOptions stores each entry's list position in its
 * marker. onMarkerClick looks the entity up by that position, checks it is still in range, titles
 * the popup with the partner name or the fallback name, wires the two actions and hides the popup
 * on a map tap. Building markers needs setList first, and the position lookup assumes the list is
 * not reordered afterwards.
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
import com.baidu.mapapi.map.MapStatus;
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

/**
 * Same marker scheme as NearbyOverlay for SupervisionTerminalEntity: shape from getYwx, tint from
 * getCooperation. Null codes fall to the defaults.
 */
public class TerminalManageOverlay extends OverlayManager {


    private BaiduMap mBaiduMap;
    private List<SupervisionTerminalEntity> list;
    /**
     * One popup view for the whole overlay; every tap rebinds its text and listeners.
     */
    private LocationIconViewHolder mIconViewHolder;
    BaseActivity mContext;

    public TerminalManageOverlay(BaseActivity activity, MapView mMap) {
        super(mMap.getMap());
        this.mContext = activity;
        this.mBaiduMap = mMap.getMap();
        list = new ArrayList<>();
        View view = View.inflate(activity, R.layout.item_location_icon_layout, null);
        mIconViewHolder = new LocationIconViewHolder(view);
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {

        // Null yields null, not an empty list; each entry still gets a marker only if its
        // coordinates parse.
        if (list == null)
            return null;
        List<OverlayOptions> options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SupervisionTerminalEntity entity = list.get(i);
            //构建Marker图标
            Bundle bundle = new Bundle();
            // Loop position used by onMarkerClick; entries skipped for bad coordinates leave gaps,
            // e.g. markers for 0 and 2 when entry 1 fails.
            bundle.putInt("index", i);
            // Each entry needs its own view because fromView renders it into that marker's bitmap.
            LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.imageview_layout, null);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv);
            int drawable = R.drawable.vector_star;
            switch (entity.getYwx() == null ? "" : entity.getYwx()) {
                case "ZSNM01":
                    drawable = R.drawable.vector_square;
                 break;
                case "ZSNM02":
                    drawable = R.drawable.vector_circle;
                    break;
                case "ZSNM04":
                    drawable = R.drawable.vector_triangle;
                    break;

                case "ZSNM03":
                default:
                    break;
            }
            int color = R.color.color_red;
            // Code 01 sets the same red as the default, so only 02 to 05 change the tint.
            switch (entity.getCooperation() == null ? "" : entity.getCooperation()){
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

            }

            // The tint covers the whole vector: a ZSNM04 entry with 05 becomes a yellow triangle.
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(mContext.getResources(), drawable, mContext.getTheme());
            vectorDrawableCompat.setTint(mContext.getResources().getColor(color));
            imageView.setImageDrawable(vectorDrawableCompat);
            // zIndex is i + 999, so entry 2 gets 1001. An entry whose coordinate strings do not
            // parse as doubles gets no marker.
            LatLng latLng;
            try {
                latLng = new LatLng(Double.valueOf(entity.getZzlatitude()), Double.valueOf(entity.getZzlongitude()));
            } catch (NullPointerException | NumberFormatException e) {
                continue;
            }
            options.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(linearLayout))
                    .zIndex(i + 999)
                    .extraInfo(bundle)
                    .position(latLng));

        }
        return options;

    }

    public List getList() {
        // Returns the field itself, not a copy.
        return list;
    }

    public void setList(List<SupervisionTerminalEntity> list) {
        // Only swaps the reference; existing markers are not rebuilt here.
        this.list = list;
    }

    /**
     * 以当前缩放级别将地图动画移动到指定中心点
     **/
    public void moveToCenter(LatLng latLng) {
        // Keeps the current zoom so only the center animates.
        MapStatus mapStatus = mBaiduMap.getMapStatus();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, mapStatus.zoom);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers lacking extra info report the click as unhandled.
        if (marker.getExtraInfo() == null)
            return false;
        Bundle mBackAndExtraInfo = marker.getExtraInfo();
        int index = mBackAndExtraInfo.getInt("index");
        // An index past the end, as after a shorter list is set, skips the popup yet still returns
        // true.
        if (list.size() > index) {
            SupervisionTerminalEntity entity = list.get(index);
            mIconViewHolder.linearLayout.setVisibility(View.VISIBLE);
            // Falls back to getZzddzdmc when the partner name is null or empty.
            if (TextUtils.isEmpty(entity.getPartner_name())) {
                mIconViewHolder.title.setText(entity.getZzddzdmc());
            } else {
                mIconViewHolder.title.setText(entity.getPartner_name());
            }
            mIconViewHolder.mBegin.setOnClickListener((v -> {
                // Marks the entity as a management check before it is passed, changing the shared
                // list entry itself.
                entity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", entity)
                        .startParentActivity((Activity) v.getContext(), TerminalCheckFragment.class);

            }));
            mIconViewHolder.mGoHere.setOnClickListener(view -> {
                // Longitude goes first and getZzdddz third; the intent MapUtil hands back through
                // enter is started from the activity.
                MapUtil.upMapApp(mContext, entity.getZzlongitude(), entity.getZzlatitude(), entity.getZzdddz(), new MapUtil.MapCallBack() {
                    @Override
                    public void enter(Intent intent) {
                        mContext.startActivity(intent);
                    }
                });

            });
            // This parse succeeds for any entry that got a marker, since the same strings parsed
            // in getOverlayOptions; the last argument is the popup's vertical offset.
            InfoWindow mInfoWindow = new InfoWindow(mIconViewHolder.itemView, new LatLng(Double.valueOf(entity.getZzlatitude()), Double.valueOf(entity.getZzlongitude())), 1);
            mBaiduMap.showInfoWindow(mInfoWindow);

            // Set each time a popup is shown, replacing any earlier map click listener; a map tap
            // hides the popup, while POI taps return false.
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                /**
                 * 地图单击事件回调函数
                 * @param point 点击的地理坐标
                 */
                @Override
                public void onMapClick(LatLng point) {
                    mBaiduMap.hideInfoWindow();
                }

                /**
                 * 地图内 Poi 单击事件回调函数
                 * @param poi 点击的 poi 信息
                 */
                @Override
                public boolean onMapPoiClick(MapPoi poi) {

                    return false;
                }
            });
        }
        return true;
    }


    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Polyline taps are left unhandled.
        return false;
    }
}
