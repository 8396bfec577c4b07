/*
 * Runs a Baidu LocationClient that starts locating as soon as the helper is built and keeps the
 * latest fix. Every listener goes through a wrapper that does three things in order: it stores
 * latitude, longitude and address here or shows a toast on failure, stops the client, and only
 * then forwards the location to the caller's listener, if one was given. Each start therefore
 * yields one result.
 */
package com.zalderio.snowbeer.app.map;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;

public class LocationHelper {

    /**
     * Five seconds in milliseconds; used as the timeout for every start made through init or
     * start.
     */
    public static final int LOCATION_TIME_OUT = 5 * 1000;
    private Context context;

    private BDAbstractLocationListener locationListener;

    private LocationClient mLocationClient;

    private String address;

    private String city;
    private double lat;
    private double lon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        // Returns an empty string instead of null, so a city that was never set reads as empty.
        if (city == null) {
            return "";
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public double getUserLat() {

        return lat;
    }

    public double getUserLon() {
        return lon;
    }

    public void setUserLatLon(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public LocationHelper(Context context, BDAbstractLocationListener locationListener) {
        this.context = context;
        // The wrapper holds this helper, so the stored fields are updated before the caller's
        // listener runs.
        this.locationListener = getDefaultBDLocationListener(this, locationListener);
        init();
    }

    public LocationHelper(Context context) {
        this.context = context;
        this.locationListener = getDefaultBDLocationListener(this, null);
        init();
    }

    private void init() {
        mLocationClient = new LocationClient(context);
        // Registered before locationClientOption, which calls start, so the first result already
        // has a listener.
        mLocationClient.registerLocationListener(locationListener);
        //默认 超时
        locationClientOption(LOCATION_TIME_OUT, true);
    }


    public void locationClientOption(int timeOut, boolean onceLocation) {

        if (mLocationClient == null) return;
        LocationClientOption option = new LocationClientOption();
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(onceLocation);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");   // 可选，默认gcj02，设置返回的定位结果坐标系
        option.setTimeOut(timeOut);
        option.setIgnoreKillProcess(false);
        option.setLocationNotify(true);  // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);  // 可选，默认false，设置是否需要过滤GPS仿真结果，默认需要

        // Two-second interval, though the wrapper stops the client after its first result.
        option.setScanSpan(2000);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    public void start() {
        if (mLocationClient == null) {
            // init creates the client and starts it through locationClientOption; otherwise the
            // existing client is reconfigured with the default timeout and started again.
            init();
        } else {
            locationClientOption(LOCATION_TIME_OUT, true);
        }
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    public static BDAbstractLocationListener getDefaultBDLocationListener(LocationHelper locationHelper, BDAbstractLocationListener bdLocationListener) {
        return new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                /**
                 * 定位失败时返回的纬度是4.9E-324
                 */
                if (locationHelper != null) {
                    // Compares text forms: a latitude whose string equals that of Double.MIN_VALUE
                    // counts as failure, and the previously stored position and address are then
                    // kept.
                    if (!TextUtils.equals(String.valueOf(Double.MIN_VALUE), "" + location.getLatitude())) {
                        locationHelper.setUserLatLon(location.getLatitude(), location.getLongitude());
                        locationHelper.setAddress(location.getAddrStr());

                    } else {
                        ToastUtils.showShort(R.string.text_location_fail);
                    }
                    locationHelper.stop();
                    if (bdLocationListener!=null){
                        bdLocationListener.onReceiveLocation(location);
                    }

                }
            }
        };
    }
}
