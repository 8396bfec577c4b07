/*
 * Runs Baidu location lookups and keeps the latest fix. Each constructor wraps the caller's
 * listener in the default listener and runs init, which warns when the GPS provider is off, then
 * creates the LocationClient, registers the wrapper and starts it. The wrapper stores a good fix
 * here and in UserModel, stops the client unless keepLocation is set, then forwards the raw
 * result, so the caller's listener can already read getLat, getLon, getAddress and getPrecision.
 */
package com.zalderio.snowbeer.app.utils.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

public class LocationHelper {

    /**
     * When false, the client is stopped after the first result of any kind; when true it keeps
     * reporting at the scan span set in locationClientOption.
     */
    private boolean keepLocation = false;
    private LocationClient mLocationClient;
    private BDAbstractLocationListener locationListener;
    /**
     * Radius of the last good fix as text, for example a radius of 40.0 becomes "40.0"; null, like
     * address, until the first good fix, while lat and lon start at 0.0.
     */
    private String precision;
    private String address;
    private double lat;
    private double lon;

    private Context context;
    public static final int LOCATION_TIME_OUT = 5000;


    public boolean isKeepLocation() {
        return keepLocation;
    }

    public void setKeepLocation(boolean keepLocation) {
        this.keepLocation = keepLocation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrecision() {
        return precision;
    }

    public LocationHelper(Context context){
        this.context = context;
        locationListener = getDefaultBDLocationListener(this,null);
        init();
    }

    public LocationHelper(Context context, BDAbstractLocationListener bdLocationListener){
        this.context = context;
        locationListener = getDefaultBDLocationListener(this,bdLocationListener);
        init();
    }

    public LocationHelper(Context context, boolean keepLocation,BDAbstractLocationListener bdLocationListener){
        this.context = context;
        this.keepLocation = keepLocation;
        locationListener = getDefaultBDLocationListener(this,bdLocationListener);
        init();
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    private void init(){
        // With a null context no client is created, so start, stop and locationClientOption do
        // nothing.
        if (context == null){
            return;
        }
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGPSEnabled){
            // The dialog only warns; the client below is created and started whether or not GPS is
            // on. Its confirm button casts context to Activity and opens the location settings
            // screen with request code 2, so that button needs an Activity context.
            DialogUtils.createDialogView(context, context.getString(R.string.text_gps_not_open),
                    (dialogInterface, i) -> dialogInterface.dismiss(),R.string.text_cancel,
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ((Activity)context).startActivityForResult(intent,2);

                    },R.string.text_confirm);
        }


        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(locationListener);
        locationClientOption(LOCATION_TIME_OUT,true);
    }

    /**
     * Builds a fresh option set on every call, applies it and starts the client; it returns early
     * while no client exists.
     */
    public void locationClientOption(int timeout , boolean isNeedAddress){
        if (mLocationClient == null){
            return;
        }
        LocationClientOption option = new LocationClientOption();
        // 是否打开GPS
        option.setOpenGps(true);
        //可选项，默认gcj02，设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        // 可选项，默认false,设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(isNeedAddress);
        option.setTimeOut(timeout);
        option.setIgnoreKillProcess(false);
        // Wi-Fi缓存超时时间，单位是毫秒
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        // 设置扫描间隔，单位是毫秒 当<1000(1s)时，定时定位无效
        option.setScanSpan(3000);
        // 设置 LocationClientOption.setIsNeedLocationDescribe(boolean);
        option.setIsNeedLocationDescribe(true);
        // 设置是否需要设备方向 结果会在BDLocation.getDirection()获取。设备方向不一定是客户端方向。
        option.setNeedDeviceDirect(true);
        // 设置 LocationClientOption.setLocationNotify(boolean);
        option.setLocationNotify(true);
        option.setIsNeedLocationPoiList(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Reuses an existing client by reapplying options, which also starts it; only when no client
     * exists does it run init again, which still needs a non-null context.
     */
    public void start(){
        if (mLocationClient == null){
            init();
        }else{
            locationClientOption(LOCATION_TIME_OUT,true);
        }
    }

    public void stop(){
        if (mLocationClient != null){
            mLocationClient.stop();
        }
    }

    public static BDAbstractLocationListener getDefaultBDLocationListener(LocationHelper locationHelper,BDAbstractLocationListener bdLocationListener){
        return new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null){
                    // Only GPS, offline and network results count as fixes and update the stored
                    // values; any other location type shows a failure toast and leaves the
                    // previous values in place.
                    switch (bdLocation.getLocType()){
                        case BDLocation.TypeGpsLocation:    // 61 ： GPS定位结果
                        case BDLocation.TypeOffLineLocation:    // 66 ： 离线定位结果
                        case BDLocation.TypeNetWorkLocation:    // 161： 网络定位结果
                            // "4.9E-324" is how Double.MIN_VALUE prints, so a coordinate equal to
                            // that value is kept out of UserModel's current LatLng, though
                            // address, precision, lat and lon below are still set from the same
                            // result.
                            if (!TextUtils.equals("" + bdLocation.getLatitude(), "4.9E-324") && !TextUtils.equals("" + bdLocation.getLongitude(), "4.9E-324")) {
                                UserModel.getInstance().setmNowLatlng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                            }
                            UserModel.getInstance().setNowAddress(bdLocation.getAddrStr());
                            locationHelper.setAddress(bdLocation.getAddrStr());
                            locationHelper.setPrecision(bdLocation.getRadius()+"");
                            locationHelper.setLat(bdLocation.getLatitude());
                            locationHelper.setLon(bdLocation.getLongitude());
                            break;
                        default:
                            SnowToast.showShort(R.string.text_location_fail, false);
                            break;
                    }
                }
                // Runs for null and failed results too, so the client stops and the caller's
                // listener receives the raw location, which may be null.
                if (locationHelper != null){
                    if (!locationHelper.isKeepLocation()) {
                        locationHelper.stop();
                    }
                    if (bdLocationListener != null){
                        bdLocationListener.onReceiveLocation(bdLocation);
                    }
                }
            }
        };

    }
}
