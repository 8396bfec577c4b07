/*
 * Sends reverse geocoding requests for a latitude and longitude through one Baidu GeoCoder per
 * helper; results reach the constructor's listener, and destory releases that GeoCoder.
 */
package com.zalderio.snowbeer.app.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class GeoCoderHelper {

    private GeoCoder mSearch;
    private OnGetGeoCoderResultListener listener;

    public GeoCoderHelper(OnGetGeoCoderResultListener listener) {
        mSearch =  GeoCoder.newInstance();
        this.listener = listener;
    }

    public void reverseGeoCode(double lat,double lon){
        LatLng ptCenter = new LatLng(lat, lon);
        // Set before each request so the reply reaches this listener.
        mSearch.setOnGetGeoCodeResultListener(listener);
// 反地理编码查询

        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));

    }

    public void destory(){
        mSearch.destroy();
    }


}
