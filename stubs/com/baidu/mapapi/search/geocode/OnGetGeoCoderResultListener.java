// Stand-in for the Baidu map SDK's geocoder listener (com.baidu.mapapi.search.geocode), not served here.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
