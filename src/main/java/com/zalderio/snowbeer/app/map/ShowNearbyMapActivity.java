/*
 * Shows a normal Baidu map with a NearbyOverlay centered on a fixed point, and forwards the
 * activity's resume, pause and destroy to the MapView.
 */
package com.zalderio.snowbeer.app.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;

import java.util.List;

public class ShowNearbyMapActivity extends BaseActivity {
    private MapView mMap;
    private TextView mUnexecuted;
    private TextView mExecuted;
    private List<LatLng> unexecutedList;
    private List<LatLng> executedList;
    private BaiduMap mBaiduMap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the SDK is ready before the layout's MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_show_nearby_map_layout);
        mMap = (MapView) findViewById(R.id.map);
        mBaiduMap = mMap.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        NearbyOverlay overlay = new NearbyOverlay(this, mMap);


        // The center keeps the map's current zoom; setList is not called, so the overlay still
        // holds the empty list from its constructor.
        overlay.moveToCenter(new LatLng(30.877025, 104.166042));
        overlay.addToMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    /**
     * 销毁地图
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view when the activity ends.
        mMap.onDestroy();

    }

}
