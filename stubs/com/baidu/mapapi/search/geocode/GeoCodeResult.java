// Stand-in for the Baidu map SDK's forward geocoding result (com.baidu.mapapi.search.geocode), not served here; the app asks only reverse geocoding.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
