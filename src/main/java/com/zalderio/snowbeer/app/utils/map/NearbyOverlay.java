/*
 * Turns a list of TerminalEntity records into Baidu map markers and maps marker taps back to
 * terminals. getOverlayOptions builds one marker per terminal with coordinates, drawing an
 * inflated icon chosen by terminal type over a background chosen by the zzfld00005v code, and
 * stores the terminal's list position in the marker's Bundle. onMarkerClick reads that position
 * back and hands the terminal to the registered NearbyOverlayInterFace. The list is shared state
 * changed by setList and addList, and clicks look positions up in the current list.
 */
package com.zalderio.snowbeer.app.utils.map;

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
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;

import java.util.ArrayList;
import java.util.List;

public class NearbyOverlay extends OverlayManager {
    private List<TerminalEntity> list = new ArrayList<>();
    private BaseActivity mContext;
    private BaiduMap mBaiduMap;

    public NearbyOverlay(BaseActivity context, MapView mapView) {
        super(mapView.getMap());
        mContext = context;
        mBaiduMap = mapView.getMap();
        list = new ArrayList<>();
    }


    @Override
    public List<OverlayOptions> getOverlayOptions() {

        // Returns null rather than an empty list when setList was given null; an empty list gives
        // an empty marker list.
        if (list == null) {
            return null;
        } else {
            List<OverlayOptions> markerList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                TerminalEntity info = list.get(i);
                Bundle bundle = new Bundle();
                // The index is the position in list, counting terminals skipped below for missing
                // coordinates, so while list is unchanged a click finds the terminal the marker
                // was built from.
                bundle.putInt("index", i);
                // A new view is inflated for every terminal because
                // BitmapDescriptorFactory.fromView turns it into that marker's bitmap icon.
                LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.imageview_layout, null);
                ImageView iv = view.findViewById(R.id.iv);
                // Null codes become "" so the string switches below never see null and fall to
                // their defaults.
                String type = info.getZzstoretype1() == null ? "" : info.getZzstoretype1();
                String store = info.getZzfld00005v() == null ? "" : info.getZzfld00005v();
                int saleLabel = -1;
                // 按终端类型设置图标
                switch (type) {
                    case "ZSNM01":
                        iv.setImageResource(R.mipmap.ic_ka_w);
                        break;
                    case "ZSNM02":
                        iv.setImageResource(R.mipmap.ic_tshop_w);
                        break;
                    case "ZSNM03":
                        iv.setImageResource(R.mipmap.ic_ktv_w);
                        break;
                    case "ZSNM04":
                        iv.setImageResource(R.mipmap.ic_restrant_w);
                        break;
                    default:
                        iv.setImageResource(R.drawable.vector_star);
                        break;
                }
                // The store code is first mapped to a label 0 to 4; codes other than "01" to "05"
                // leave it at -1. For example "04" gives 3, which selects the black background.
                switch (store) {
                    case "01":
                        saleLabel = 0;
                        break;
                    case "02":
                        saleLabel = 1;
                        break;
                    case "03":
                        saleLabel = 2;
                        break;
                    case "04":
                        saleLabel = 3;
                        break;
                    case "05":
                        saleLabel = 4;
                        break;
                }
                switch (saleLabel) {
                    case 0:
                        iv.setBackgroundResource(R.mipmap.pic_yellow);
                        break;
                    case 1:
                        iv.setBackgroundResource(R.mipmap.pic_blue);
                        break;
                    case 2:
                        iv.setBackgroundResource(R.mipmap.pic_blue);
                        break;
                    case 3:
                        iv.setBackgroundResource(R.mipmap.pic_black);
                        break;
                    case 4:
                        iv.setBackgroundResource(R.mipmap.pic_red);
                        break;
                    // Label -1, from an unknown or empty store code, gets a plain color background
                    // instead of a picture.
                    default:
                        iv.setBackgroundResource(R.color.color_red);
                        break;
                }
                // Terminals with an empty latitude or longitude get no marker; text that is not a
                // number makes Double.valueOf throw NumberFormatException out of this method.
                if (!TextUtils.isEmpty(info.getZzlatitude()) && !TextUtils.isEmpty(info.getZzlongitude())) {
                    // zIndex is i + 999, so the terminal at position 2 gets 1001 and later
                    // terminals draw above earlier ones.
                    markerList.add(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromView(view))
                            .zIndex(i + 999)
                            .extraInfo(bundle)
                            .position(new LatLng(Double.valueOf(info.getZzlatitude()), Double.valueOf(info.getZzlongitude()))));
                }
            }
            return markerList;
        }
    }

    public List getList() {
        return list;
    }

    public void setList(List<TerminalEntity> list) {
        this.list = list;
    }

    public void addList(List<TerminalEntity> list) {
        // Appends to the current list, so existing terminals keep their positions and existing
        // markers still resolve.
        this.list.addAll(list);
    }

    /**
     * Keeps the current zoom level and only animates the center.
     */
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
        if (marker.getExtraInfo() != null) {
            int i = marker.getExtraInfo().getInt("index");
            // The bounds check covers a list shortened by setList after the markers were built; an
            // out-of-range position shows a toast instead.
            if (i < list.size()) {
                TerminalEntity entity = list.get(i);
                nearbyOverlayInterFace.onMapMarkerClick(entity);
            } else {
                SnowToast.showShort("数据异常",false);
            }
        }
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }


    public interface NearbyOverlayInterFace {
        void onMapMarkerClick(TerminalEntity marker);
    }
}
