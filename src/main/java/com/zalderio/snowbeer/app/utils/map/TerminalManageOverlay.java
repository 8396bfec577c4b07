/*
 * Turns a list of terminal records into Baidu map markers and maps marker taps back to those
 * records. Callers fill the list with setList. getOverlayOptions then builds one MarkerOptions for
 * each record that has coordinates, taking the icon from the record's Ywx code and the background
 * from its cooperation code. Each marker carries the record's list position in its extraInfo
 * bundle, so onMarkerClick can look the record up again and hand it to the registered
 * NearbyOverlayInterFace. moveToCenter pans the same map while keeping the current zoom.
 */
package com.zalderio.snowbeer.app.utils.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;

import java.util.ArrayList;
import java.util.List;

public class TerminalManageOverlay extends OverlayManager {

    /**
     * Source records for the markers. The index stored in each marker bundle points into this
     * list, so reordering it between building markers and handling clicks would map taps to other
     * records.
     */
    private List<SupervisionTerminalEntity> list;
    private BaiduMap mBaiduMap;
    private Context mContext;

    public TerminalManageOverlay(Context context, MapView mapView) {

        super(mapView.getMap());
        mContext = context;
        mBaiduMap = mapView.getMap();
        list = new ArrayList<>();
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {

        // A null list yields null rather than an empty list.
        if (list == null) {
            return null;
        }
        List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
        for (int i = 0; i < list.size(); i++) {
            SupervisionTerminalEntity info = list.get(i);

            Bundle bundle = new Bundle();
            // The index is the position in list, not in markerList. Records skipped for missing
            // coordinates still use up an index, so if entry 1 is skipped the built markers carry
            // indices 0, 2 and 3.
            bundle.putInt("index", i);
            LinearLayout imageView = (LinearLayout) View.inflate(mContext,
                    R.layout.imageview_layout, null);

             ImageView iv = (ImageView) imageView.findViewById(R.id.iv);

            // Null codes become empty strings so the string switches below don't throw; unmatched
            // codes keep the default vector_star icon and pic_black background.
            String type = info.getYwx() == null ? "" : info.getYwx();
            String sale = info.getCooperation() == null ? "" : info.getCooperation();
            int drawableResId = R.drawable.vector_star;
            int bg = R.mipmap.pic_black;

            switch (type) {
                case "ZSNM01"://KA
                    drawableResId = R.mipmap.ic_ka_w;
                    break;
                case "ZSNM02":
                    drawableResId = R.mipmap.ic_tshop_w;
                    break;
                case "ZSNM03"://KTV
                    drawableResId = R.mipmap.ic_ktv_w;
                    break;
                case "ZSNM04"://餐饮

                    drawableResId = R.mipmap.ic_restrant_w;
                    break;
            }

            // The cooperation code is first mapped to a position from 0 to 4 and then to a
            // background. For example, "05" gives i1 4 and pic_red, "02" and "03" both give
            // pic_blue, and any other value leaves i1 at -1 with pic_black.
            int i1 = -1;
            switch (sale) {
                case "01":

                    i1 = 0;
                    break;
                case "02":

                    i1 = 1;
                    break;
                case "03":

                    i1 = 2;

                    break;
                case "04":

                    i1 = 3;

                    break;
                case "05":

                    i1 = 4;

                    break;
            }
            switch (i1) {
                case 0:
                    bg = R.mipmap.pic_yellow;
                    break;
                case 1://蓝色
                    bg = R.mipmap.pic_blue;
                    break;
                case 2://蓝色
                    bg = R.mipmap.pic_blue;
                    break;
                case 3://黑色
                    bg = R.mipmap.pic_black;
                    break;
                case 4://红色
                    bg = R.mipmap.pic_red;
                    break;
            }


            iv.setBackgroundResource(bg);
            iv.setImageResource(drawableResId);

            // Records with a null or empty latitude or longitude are logged and get no marker.
            if (TextUtils.isEmpty(info.getZzlatitude()) || TextUtils.isEmpty(info.getZzlongitude())) {
                LogUtils.e("经纬度数据异常！");
                continue;
            }
            // zIndex grows with the list position, so index 2 gets 1001.
            OverlayOptions option = new MarkerOptions()
                    //指定定位位置
                    .position(new LatLng(Double.valueOf(info.getZzlatitude()), Double.valueOf(info.getZzlongitude())))
                    .zIndex(999 + i)
                    .extraInfo(bundle)
                    .icon(BitmapDescriptorFactory.fromView(imageView));
            markerList.add(option);
        }
        return markerList;
    }

    public List getList() {

        return list;
    }

    public void setList(List<SupervisionTerminalEntity> list) {

        this.list = list;
    }

    public void moveToCenter(LatLng latLng) {
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng, mBaiduMap.getMapStatus().zoom);
        mBaiduMap.animateMapStatus(u);
    }

    NearbyOverlayInterFace nearbyOverlayInterFace;

    public void setNearbyOverlayInterFace(NearbyOverlayInterFace nearbyOverlayInterFace) {

        this.nearbyOverlayInterFace = nearbyOverlayInterFace;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Markers without extraInfo, and indices beyond the current list size, are ignored; the
        // method returns false in every case.
        if (marker.getExtraInfo() != null) {
            int index = marker.getExtraInfo().getInt("index");
            if (list.size() > index) {
                SupervisionTerminalEntity info = list.get(index);
                nearbyOverlayInterFace.onMapMarkerClick(info);
            }
        }
        return false;

    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {

        return false;
    }

    public interface NearbyOverlayInterFace {
        void onMapMarkerClick(SupervisionTerminalEntity info);
    }

}
