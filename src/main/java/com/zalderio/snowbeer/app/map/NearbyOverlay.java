/*
 * Draws terminals as Baidu map markers and shows a popup for the one tapped. getOverlayOptions
 * turns each TerminalEntity in the list into a marker whose shape and tint come from two code
 * fields, with the entry's list position as extra info. onMarkerClick reads that position back,
 * fills the one shared popup view with the entity's name and three click actions, shows the popup
 * at the entity's coordinates and makes a plain map tap hide it. Positions index into list, so the
 * list must stay unchanged while the markers are shown.
 */
package com.zalderio.snowbeer.app.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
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
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class NearbyOverlay extends com.zalderio.snowbeer.app.map.OverlayManager {


    private BaiduMap mBaiduMap;
    private List<TerminalEntity> list;
    /**
     * Inflated once in the constructor and reused for every popup, so each marker tap overwrites
     * the previous text and listeners.
     */
    private LocationIconViewHolder mIconViewHolder;
    BaseActivity mContext;

    public NearbyOverlay(BaseActivity activity, MapView mMap) {
        super(mMap.getMap());
        this.mContext = activity;
        this.mBaiduMap = mMap.getMap();
        list = new ArrayList<>();
        View view = View.inflate(activity, R.layout.item_location_icon_layout, null);
        mIconViewHolder = new LocationIconViewHolder(view);
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {

        // A null list yields null rather than an empty list; an empty list yields no markers.
        if (list == null)
            return null;
        List<OverlayOptions> options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TerminalEntity entity = list.get(i);
            //构建Marker图标
            Bundle bundle = new Bundle();
            // The loop position, not a key of the entity; onMarkerClick uses it to get the entity
            // back from list.
            bundle.putInt("index", i);
            // Each entry needs its own icon view, because fromView renders this view into the
            // marker's bitmap.
            LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.imageview_layout, null);
            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv);
            int drawable = R.drawable.vector_star;
            // Shape comes from store type. ZSNM03, unknown codes and a null code keep the star.
            switch (entity.getZzstoretype1() == null ? "" : entity.getZzstoretype1()) {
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
            // Tint comes from this code. Unknown or null codes keep red.
            switch (entity.getZzfld00005v() == null ? "" : entity.getZzfld00005v()){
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

            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(mContext.getResources(), drawable, mContext.getTheme());
            // The tint covers the whole vector, so shape and color are chosen independently: a
            // ZSNM02 entry with code 03 gets a green circle.
            vectorDrawableCompat.setTint(mContext.getResources().getColor(color));
            imageView.setImageDrawable(vectorDrawableCompat);
            // zIndex is i + 999: entry 0 gets 999 and entry 3 gets 1002, so later entries draw
            // above earlier ones. An entry whose coordinates are null or not numeric gets no
            // marker.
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

    /**
     * Returns the list field itself, without copying.
     */
    public List getList() {
        return list;
    }

    public void setList(List<TerminalEntity> list) {
        // Only replaces the reference; nothing here rebuilds the markers.
        this.list = list;
    }

    /**
     * 以当前缩放级别将地图动画移动到指定中心点
     **/
    public void moveToCenter(LatLng latLng) {
        // Reads the current zoom so the animation moves the center without zooming.
        MapStatus mapStatus = mBaiduMap.getMapStatus();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, mapStatus.zoom);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without extra info make the method return false, so the click is not reported as
        // handled.
        if (marker.getExtraInfo() == null)
            return false;
        Bundle mBackAndExtraInfo = marker.getExtraInfo();
        int index = mBackAndExtraInfo.getInt("index");
        // The index is valid while list is the same list the markers were built from.
        TerminalEntity entity = list.get(index);
        mIconViewHolder.linearLayout.setVisibility(View.VISIBLE);
        mIconViewHolder.title.setText(entity.getNameorg1());
        // Opens AllTerminalTypeFragment inside FragmentParentActivity, passing the tapped entity
        // under KEY_TERMINAL and the TYPE string set here.
        mIconViewHolder.title.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "TYPE_CHANGE_CLOSE_APPLY");
            bundle.putParcelable("KEY_TERMINAL", entity);
            FragmentParentActivity.startActivity(mContext, AllTerminalTypeFragment.class, bundle);

        });
        // Starts VisitItemFragment with the entity as KEY_TERMINAL.
        mIconViewHolder.mBegin.setOnClickListener((v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_TERMINAL", entity)
                    .startParentActivity(mContext, VisitItemFragment.class);

        }));
        mIconViewHolder.mGoHere.setOnClickListener(view -> {
            // Hands the coordinates to MapUtil longitude first, with getStrsuppl1 as the third
            // argument; whatever intent MapUtil returns through enter is started from the
            // activity.
            MapUtil.upMapApp(mContext, entity.getZzlongitude(), entity.getZzlatitude(), entity.getStrsuppl1(), new MapUtil.MapCallBack() {
                @Override
                public void enter(Intent intent) {
                    mContext.startActivity(intent);
                }
            });

        });
        // Parses the same strings as getOverlayOptions, and a marker exists only when they parsed
        // there, so this parse succeeds for an unchanged list. The last argument is the popup's
        // vertical offset in pixels.
        InfoWindow mInfoWindow = new InfoWindow(mIconViewHolder.itemView, new LatLng(Double.valueOf(entity.getZzlatitude()), Double.valueOf(entity.getZzlongitude())), 1);
        mBaiduMap.showInfoWindow(mInfoWindow);

        // Replaces any map click listener on this BaiduMap each time a marker is tapped; a map tap
        // then hides the popup, while POI taps return false.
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
        // True marks the marker click as handled.
        return true;
    }


    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Polyline taps are not handled.
        return false;
    }
}
