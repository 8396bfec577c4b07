// Stand-in for the Baidu map SDK's point of interest (com.baidu.mapapi.search.core), not served here.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
}
