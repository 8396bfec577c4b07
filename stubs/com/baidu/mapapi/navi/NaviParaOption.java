// Stand-in for the Baidu map SDK's navigation parameters (com.baidu.mapapi.navi), not served here.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {
    LatLng endPoint;

    public NaviParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }
}
