/*
 * Wraps a Baidu GeoCoder for reverse geocoding: the constructor creates the coder and keeps the
 * caller's listener, reverseGeoCode sends a coordinate lookup whose result is delivered to that
 * listener, and destory releases the coder, so it belongs after the last lookup.
 */
package com.zalderio.snowbeer.app.utils.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class GeoCoderHelper {

    private GeoCoder mSearch;
    private OnGetGeoCoderResultListener listener;

    public GeoCoderHelper(OnGetGeoCoderResultListener listener){
        mSearch = GeoCoder.newInstance();
        this.listener = listener;
    }

    public void reverseGeoCode(double lat, double lon){
        LatLng ptCenter = new LatLng(lat, lon);
        mSearch.setOnGetGeoCodeResultListener(listener);
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));
    }

    public void destory(){
        mSearch.destroy();
    }
}
