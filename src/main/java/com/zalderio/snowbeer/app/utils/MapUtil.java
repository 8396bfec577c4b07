/*
 * Offers a destination in Baidu Maps or Amap and draws route lines on a Baidu map. Both launch
 * methods turn app installation and coordinate validity into one mapState code, which
 * DialogUtils.showMapDialog receives together with a Baidu callback and an Amap callback. upMapApp
 * first reverse-geocodes the destination to get a display name, and only shows the dialog once
 * that lookup answers. Its callbacks build intent URIs and hand the Intent to MapCallBack.enter.
 * upDriverMapApp skips geocoding, and its Baidu callback opens Baidu bike navigation directly.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.map.GeoCoderHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;

/**
 * 说明：百度地图
 */
public class MapUtil {


    /**
     * 启动百度地图或者高面地图
     *
     * @param endLongitude 终点的经度
     * @param endLatitude  终点的纬度
     * @param endName      终点的坐标名字
     */
    public static void upMapApp(Context context, String endLongitude, String endLatitude, String endName, MapCallBack mapCallBack) {
        // mapState codes: -1 means both apps are present, 0 only Baidu is missing, 1 only Amap is
        // missing, 2 both are missing, and 3 means the destination is unusable. Code 3 overrides
        // whatever the install checks set.
        int mapState = -1;
        //百度地图安装是否安装 0没有安装
        if (!(new File("/data/data/com.baidu.BaiduMap")).exists()) {
            mapState = 0;
        }

        //高德地图是否安装 1没有安装
        if (!(new File("/data/data/com.autonavi.minimap")).exists()) {
            // If Baidu was already found missing (0), a missing Amap upgrades the code to 2 rather
            // than overwriting it with 1.
            if (mapState == 0) {
                mapState = 2;
            } else {
                mapState = 1;
            }
        }

        /* 判断经纬度是否为空 */
        if (TextUtils.isEmpty(endLongitude) || TextUtils.isEmpty(endLatitude)) {
            mapState = 3;
        }

        /* 判断经纬度是否为0 */
        try {
            // A null or non-numeric string makes valueOf throw, which the catch turns into 3. An
            // exact 0 in either coordinate, for example "0" and "31.2", also gives 3.
            double lon = Double.valueOf(endLongitude);
            double lat = Double.valueOf(endLatitude);
            if (lon == 0 || lat == 0) {
                mapState = 3;
            }
        } catch (Exception e) {
            mapState = 3;
        }
        // The anonymous listener and the lambdas can only capture an effectively final local,
        // hence this copy of the mutable mapState.
        int finalMapState = mapState;

        // If either coordinate fails to parse at the reverseGeoCode call, the catch shows a
        // location error toast.
        try {
            // The dialog is opened from inside this listener, so nothing appears until the
            // reverse-geocode result arrives.
            GeoCoderHelper coderHelper = new GeoCoderHelper(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // A null result or any search error code skips the dialog and shows the
                    // location-error toast instead.
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        final String detailaddress;
                        // The first POI's name is preferred as the destination label, with the
                        // formatted address as the fallback when there are no POIs.
                        if (!Lists.isEmpty(result.getPoiList())) {
                            detailaddress = result.getPoiList().get(0).name;
                        } else {
                            detailaddress = result.getAddress();
                        }

                        // The first lambda builds the Baidu route intent and the second builds the
                        // Amap intent. Both use detailaddress, URI-encoded, as the destination
                        // name.
                        DialogUtils.showMapDialog(context, finalMapState, bd -> {
                            //百度地图
                            StringBuffer stringBuffer = new StringBuffer("intent://map/direction?")
                                    .append("origin=我的位置&")//起点,传递“我的位置” 会默认传递用户当前的位置作为起点
                                    .append("location=")
                                    .append(endLatitude)//终点纬度
                                    .append(",")
                                    .append(endLongitude)//终点经度
                                    .append("&destination=")//终点
                                    .append(Uri.encode(detailaddress))//终点地址
                                    .append("&mode=driving&")//模式是驾车
                                    .append("src=yourCompanyName|yourAppName#Intent;")
                                    .append("scheme=bdapp;")
                                    .append("package=com.baidu.BaiduMap;")
                                    .append("end");
                            // If parsing throws, intent stays null and enter still receives it, so
                            // the callback can be handed null.
                            Intent intent = null;
                            try {
                                intent = Intent.getIntent(stringBuffer.toString());
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                            mapCallBack.enter(intent);
                        }, bd -> {
                            try {
                                // The raw strings are passed through CoordinateConverter with
                                // BD09LL as the source type, and the Amap URI carries the
                                // converted latitude and longitude rather than the original
                                // values.
                                LatLng sourceLatLng = new LatLng(Double.parseDouble(endLatitude), Double.parseDouble(endLongitude));
                                CoordinateConverter converter = new CoordinateConverter();
                                converter.from(CoordinateConverter.CoordType.BD09LL);
                                //源坐标系为bd09ll

                                converter.coord(sourceLatLng);
                                //需要转换的经纬度

                                LatLng desLatLng = converter.convert();
                                //转换后的经纬度

                                //高德地图
                                StringBuffer stringBuffer = new StringBuffer("androidamap://viewMap?")
                                        .append("sourceApplication=")
                                        .append("xuehua")//第三方的APP名称
                                        .append("&lat=")
                                        .append(desLatLng.latitude)//终点纬度
                                        .append("&lon=")
                                        .append(desLatLng.longitude)//终点经度
                                        .append("&poiname=")
                                        .append(Uri.encode(detailaddress))//终点地址
                                        .append("&dev=")
                                        .append(0)
                                        .append("&style=")
                                        .append(0);
                                // In this branch a URI parse failure skips enter entirely, unlike
                                // the Baidu branch.
                                Intent intent1 = Intent.getIntent(stringBuffer.toString());
                                mapCallBack.enter(intent1);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        });

                    } else {
                        SnowToast.showShort(R.string.text_location_error, false);
                    }
                }
            });
            coderHelper.reverseGeoCode(Double.parseDouble(endLatitude), Double.parseDouble(endLongitude));
        } catch (Exception e) {
            SnowToast.showShort(R.string.text_location_error, false);
        }

    }


    /**
     * Computes mapState exactly as upMapApp does, but opens the dialog at once without reverse
     * geocoding.
     */
    public static void upDriverMapApp(Context context, String endLongitude, String endLatitude, String endName, MapCallBack mapCallBack) {

        int mapState = -1;
        //百度地图安装是否安装 0没有安装
        if (!(new File("/data/data/com.baidu.BaiduMap")).exists()) {
            mapState = 0;
        }

        //高德地图是否安装 1没有安装
        if (!(new File("/data/data/com.autonavi.minimap")).exists()) {
            if (mapState == 0) {
                mapState = 2;
            } else {
                mapState = 1;
            }
        }

        /* 判断经纬度是否为空 */
        if (TextUtils.isEmpty(endLongitude) || TextUtils.isEmpty(endLatitude)) {
            mapState = 3;
        }

        /* 判断经纬度是否为0 */
        try {
            double lon = Double.valueOf(endLongitude);
            double lat = Double.valueOf(endLatitude);
            if (lon == 0 || lat == 0) {
                mapState = 3;
            }
        } catch (Exception e) {
            mapState = 3;
        }
        int finalMapState = mapState;

        // Parsed only when mapState is not 3, so empty or non-numeric coordinates reach the
        // bad-destination dialog instead of throwing.
        LatLng endPoint = finalMapState == 3 ? null : new LatLng(Double.parseDouble(endLatitude), Double.parseDouble(endLongitude));
        DialogUtils.showMapDialog(context, finalMapState, bd -> {
            // endPoint is null whenever finalMapState is 3.
            NaviParaOption para = new NaviParaOption().endPoint(endPoint);
            try {
                // If the installed Baidu app does not support navigation, the exception is only
                // logged, and the user gets no message.
                BaiduMapNavigation.openBaiduMapBikeNavi(para, context);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
            }
        }, gd -> {

        });

    }

    /**
     * 描画线路
     */

    public static void drawLines(List<LatLng> latLngs, BaiduMap mBaiduMap) {
        // A null or empty list draws nothing. A null map also draws nothing, even though the
        // options are built first.
        if (Lists.isNotEmpty(latLngs)) {
            // The colour is ARGB: alpha 0xAA, which is 170 of 255, over pure red, giving a
            // semi-transparent red line.
            OverlayOptions mOverlayOptions = new PolylineOptions()
                    .width(5)
                    .color(0xAAFF0000)
                    .points(latLngs);
            if (mBaiduMap != null) {
                mBaiduMap.addOverlay(mOverlayOptions);  //在地图上，添加线路
            }
        }
    }

    /**
     * MapUtil never starts the Intent itself, so the implementer decides how to launch it.
     */
    public interface MapCallBack {
        void enter(Intent intent);
    }

}
