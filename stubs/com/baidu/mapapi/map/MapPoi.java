// Stand-in for the Baidu map SDK's map POI (com.baidu.mapapi.map), not served here: the stand-in map shows no POIs, so none is ever clicked.
package com.baidu.mapapi.map;

public final class MapPoi {
}
