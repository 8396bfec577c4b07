/*
 * Shows a terminal's stored position and the user's live location on a Baidu map, lets the user
 * correct the terminal position, and on save posts the chosen coordinates and address over
 * EventBus. onViewCreated calls initView, which reads the TerminalEntity from the activity intent,
 * builds terminalPoint and adds the save menu item; then setTerminalAddress reverse-geocodes that
 * point, and startLocation registers a listener that redraws markers, the connecting line and the
 * distance text on each fix. onViewClicked toggles a correction mode in which a fixed centre pin
 * and a map-status listener track changeTerminalPoint; confirming reverse-geocodes that point. The
 * fields latitude, longitude, adress and addressDetail are shared by the location callback, the
 * geocode callback and submit, which sends them and finishes.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.BitmapUtils;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.map.GeoCoderHelper;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 终端定位界面
 */
public class TerminalLocationFragment extends BaseFragment {

    @BindView(R.id.f_location_tv_correction)
    TextView tvCorrection;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.f_location_iv_location)
    ImageView imageView;


    @BindView(R.id.tv_location_distance)
    TextView mLocationDistance;

    @BindView(R.id.tv_terminal_address2)
    TextView mTerminalAdress;

    @BindView(R.id.tv_your_terminal2)
    TextView mYourTerminalAdress;

    @BindView(R.id.tv_show_hiht)
    TextView tv_show_hiht;



    /**
     * Overlay list rebuilt on every location fix and reused by the correction toggle; each redraw
     * clears the map and then adds this whole list.
     */
    List<OverlayOptions> options = Lists.newArrayList();
    /**
     * True while the user is panning the map under the centre pin to pick a corrected position;
     * flipped at the end of onViewClicked.
     */
    private boolean isChangePlace;
    private BaiduMap mMap;
    /**
     * Marker for the corrected point, kept so it can be taken out of options again when correction
     * mode is re-entered.
     */
    private OverlayOptions changeOption;
    private LinearLayout linearLayout;
    /**
     * Stays null when the entity has no coordinates, has a longitude of "0" or "4.9E-324", or
     * fails to parse.
     */
    private LatLng terminalPoint;
    private LatLng myPoint;
    /**
     * Corrected terminal position; once non-null, location fixes stop writing latitude, longitude
     * and adress.
     */
    private LatLng changeTerminalPoint;
    private TerminalEntity mTerminalEntity;
    /**
     * Values that submit sends; written by location fixes until a correction exists and by every
     * successful reverse geocode.
     */
    public String latitude;
    public String longitude;
    public String adress;
    /**
     * 存放地址详细信息
     */
    ReverseGeoCodeResult.AddressComponent addressDetail;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the inflate so the map SDK is initialized before the layout's MapView is
        // created.
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.f_location_terminal_layout, container, false);
        // The generated TerminalLocationFragment_ViewBinding fills the @BindView fields; its
        // Unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before setTerminalAddress because it sets terminalPoint; if
        // terminalPoint is still null, the reverse-geocode call throws and the label shows the
        // fallback text.
        if (isAdded()) {
            setTitle("终端位置");
            mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
            initView();
        }

        setTerminalAddress();
        startLocation();

        createOfflineDatadir("终端拜访");

    }


    /**
     * Stays false until the first location callback; submit refuses to save before then, even if
     * that callback carried a null location.
     */
    private boolean canClickMenuItem = false;

    @Override
    protected void startLocation() {
        mLocationHelper = new LocationHelper(getBaseActivity(), false, new BDAbstractLocationListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {


                canClickMenuItem = true;

                if (bdLocation != null) {
                    // 开启定位图层
                    mMap.setMyLocationEnabled(true);
                    //设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
                    MyLocationConfiguration locationConfiguration = new MyLocationConfiguration(isChangePlace ? MyLocationConfiguration.LocationMode.NORMAL : MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.ic_person_pin_circle_24)));
                    mMap.setMyLocationConfiguration(locationConfiguration);
                    // 构造定位数据
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    // 设置定位数据
                    mMap.setMyLocationData(locData);

                    int type = bdLocation.getLocType();

                    // Removes every overlay, including the drawn line; the markers and line are
                    // re-added below from options.
                    mMap.clear();


                    options.clear();
                    // Default zoom used when there is no terminal point; otherwise replaced by
                    // getZoom of the user-to-terminal distance.
                    float zoomLeavl = 17;

                    // The location fix writes latitude, longitude and adress only until a
                    // correction exists; after that only the reverse-geocode callback writes them.
                    if (changeTerminalPoint == null) {
                        latitude = "" + bdLocation.getLatitude();
                        longitude = "" + bdLocation.getLongitude();

                        // The address comes from UserModel rather than from this fix.
                        adress = UserModel.getInstance().getNowAddress();
                    }

                    MapStatus.Builder builder = new MapStatus.Builder();
                    myPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                    // With a stored terminal point, its marker is drawn and the zoom depends on
                    // distance. Without one, the map centres on the user only while no correction
                    // exists.
                    if (terminalPoint != null) {
                        Double distance = DistanceUtil.getDistance(terminalPoint, myPoint);
                        zoomLeavl = getZoom(distance);
                        if (mTerminalEntity != null) {
                            options.add(createOptions(getTerminalTypeDrawable(mTerminalEntity.getZzstoretype1()), getCoopBgDrawable(mTerminalEntity.getZzfld00005v()), terminalPoint));
                        }
                    } else {
                        if (changeTerminalPoint == null) {
                            builder.target(myPoint);
                        }

                    }

                    if (changeTerminalPoint != null) {
                        if (!isChangePlace)//当前不是移动地图中心点的模式
                        {

                            // Outside correction mode the corrected point needs its own marker;
                            // inside it, the fixed centre pin view already shows it.
                            options.add(changeOption = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint));

                        }
                    }


                    if (!isChangePlace) {
                        // Zoom is applied only on the first fix outside correction mode;
                        // isFirstLocation is cleared right after, so later fixes keep the user's
                        // zoom.
                        if (isFirstLocation) {
                            builder.zoom(zoomLeavl);
                        }
                    }
                    isFirstLocation=false;
                    // Street name and distance text are updated only for GPS, offline or network
                    // fix types.
                    if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeNetWorkLocation) {


                        mYourTerminalAdress.setText(bdLocation.getStreet());

                        try {

                            // A null entity or unparsable coordinates land in the empty catch and
                            // leave the earlier text. The accuracy suffix formats the radius to
                            // two decimals, e.g. 30.5 gives "定位精度:30.50m".
                            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude())) {
                                LatLng latLngStart = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                                LatLng latLngEnd = new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude()));
                                double distance = DistanceUtil.getDistance(latLngStart, latLngEnd);
                                mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info2), getDistance(distance)) +
                                        "定位精度:" + String.format("%.2f",bdLocation.getRadius())+"m");
                            }
                        } catch (Exception e) {

                        }

                    }


                    mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    mMap.addOverlays(options);


                    // Redraws the terminal-to-user line on each fix because mMap.clear above
                    // removed the previous one.
                    if (terminalPoint != null && myPoint != null) {

                        List<LatLng> latLngs = Lists.newArrayList();

                        latLngs.add(terminalPoint);

                        latLngs.add(myPoint);

                        MapUtil.drawLines(latLngs, mMap);

                    }

                }
            }
        });
    }


    GeoCoderHelper geoCoderHelper;

    /**
     * 设置终端地址
     */
    private void setTerminalAddress() {

        // One callback serves both the initial geocode of terminalPoint and the geocode of a
        // confirmed correction, so a confirmed correction replaces the values submit sends. An
        // empty address only changes the label and leaves the fields as they were.
        geoCoderHelper = new GeoCoderHelper(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                try {
                    if (TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
                        mTerminalAdress.setText("无定位，请设置");
                    } else {
                        mTerminalAdress.setText("" + reverseGeoCodeResult.getAddress());
                        latitude = "" + reverseGeoCodeResult.getLocation().latitude;
                        longitude = "" + reverseGeoCodeResult.getLocation().longitude;
                        adress = "" + reverseGeoCodeResult.getAddress();

                        addressDetail = reverseGeoCodeResult.getAddressDetail();

                    }
                } catch (Exception e) {
                    // The label can already be null here because the binding's unbind clears it,
                    // and this callback may arrive after that.
                    if (mTerminalAdress != null) {
                        mTerminalAdress.setText("无定位，请设置");
                    }

                }
            }
        });

        try {
            // A null terminalPoint throws here and is caught, showing the "no location, please
            // set" text.
            geoCoderHelper.reverseGeoCode(terminalPoint.latitude, terminalPoint.longitude);
        } catch (Exception e) {
            if (mTerminalAdress != null) {
                mTerminalAdress.setText("无定位，请设置");
            }
        }

    }


    private void initView() {
        if (mTerminalEntity != null) {
            // Empty stored coordinates replace the distance line with the no-address message.
            if (TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) || TextUtils.isEmpty(mTerminalEntity.getZzlongitude())) {

                mLocationDistance.setText(getString(R.string.no_terminal_address));
            }

        }
        //添加save菜单按钮
        mToolbar.getMenu()
                .add(0, 0, 0, R.string.text_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // submit runs only when TimeUtil.isFastClick() returns true; the click is consumed either
        // way.
        mToolbar.setOnMenuItemClickListener(item -> {
            if (TimeUtil.isFastClick())
                submit();
            return true;
        });


        // Hides the loading dialog once the map reports that it has rendered.
        mMapView.getMap().setOnMapRenderCallbadk(() -> {
            dismissLoadingDialog();
        });

        mMap = mMapView.getMap();

        // 显示缩放比例尺
        mMapView.showScaleControl(true);
        MapStatus.Builder builder = new MapStatus.Builder();

        try {
            // A latitude or longitude that Double.valueOf rejects is caught, leaving terminalPoint
            // null and the map target unset.
            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude()) && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "0") && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "4.9E-324")) {
                terminalPoint = new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude()));
                // 定义地图状态
                builder.target(terminalPoint);
            }
        } catch (Exception e) {

        }

        MapStatus mapstatus = builder.build();
        mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));

        imageView.setOnClickListener(
                v -> {
                    // Restarts the location helper so a fresh fix triggers the listener again.
                    mLocationHelper.start();
                }
        );

    }

    @Override
    protected void submit() {
        // Saving requires at least one location callback.
        if (!canClickMenuItem) {

            SnowToast.showError("位置信息保存失败，请检查GPS设置");
            return;
        }

        // When the terminal has no stored point, the user must have confirmed a correction. With a
        // stored point, the current field values are sent even mid-correction.
        if (terminalPoint == null) {
            if (isChangePlace) {
                SnowToast.showError("请确定修正终端定位");
                return;
            } else if (changeTerminalPoint == null) {
                SnowToast.showError("请维护终端定位");

                return;

            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        bundle.putString("adress", adress);

        // addressDetail is null unless a reverse geocode returned an address.
        bundle.putParcelable("addressDetail", addressDetail);


        // Delivers the result to EventBus subscribers of ON_TYPE_CHANGE_LOCATION_TERMINAL, then
        // closes the screen.
        EventBus.getDefault().post(new SimpleEvent<Bundle>(SimpleEventType.ON_TYPE_CHANGE_LOCATION_TERMINAL, bundle));

        finish();
    }

    @Override
    public void onDestroy() {
        // Guarded because the binding's unbind sets mMapView to null.
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The MapView needs the fragment's resume and pause calls forwarded so it can resume and
        // pause its rendering.
        mMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

        mMapView.onPause();

    }

    @OnClick(R.id.f_location_tv_correction)
    public void onViewClicked() {
        // Ignores the button until a fix exists, and a fix with latitude text "4.9E-324" is
        // reported as a failed location.
        if (myPoint == null) {
            return;
        }
        if (TextUtils.equals("" + myPoint.latitude, "4.9E-324")) {
            SnowToast.showShort(R.string.text_location_fail, false);
            return;
        }

        double distance;
        // Confirm branch: removes the centre pin, draws a marker at the chosen point, and stops
        // tracking map moves so changeTerminalPoint is frozen. It then reverse-geocodes that point
        // and shows its distance from the user.
        if (isChangePlace) {

            mMapView.removeView(linearLayout);

            // changeOption is null when the enter branch cleared it, so a new marker is built for
            // the current point.
            if (changeOption == null)
                changeOption = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint);

            options.add(changeOption);

            mMap.clear();
            mMap.addOverlays(options);

            tvCorrection.setText("修正位置");
            if (myPoint == null) {
                DialogUtils.createDialogView(getBaseActivity(), getString(R.string.text_location_fail_please_try_again));

                return;
            }
            if (TextUtils.equals("" + changeTerminalPoint.latitude, "4.9E-324")) {
                SnowToast.showShort(R.string.text_location_fail, false);
                return;
            }

            mMap.setOnMapStatusChangeListener(null);
            SnowToast.showShort(R.string.revises_success,true);
            if (geoCoderHelper != null) {
                geoCoderHelper.reverseGeoCode(changeTerminalPoint.latitude, changeTerminalPoint.longitude);
            }
            // 当前位置与修正后位置的距离
            distance = DistanceUtil.getDistance(new LatLng(myPoint.latitude, myPoint.longitude), new LatLng(changeTerminalPoint.latitude, changeTerminalPoint.longitude));
            // Unlike the location callback, this distance text has no accuracy suffix.
            mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info2), getDistance(distance)) );



        } else {


            // Enter branch: the first time, the map starts at the user's position. Later times,
            // the earlier marker is removed and the map recentres on the previous correction. A
            // centre pin and a status listener are then added.
            MapStatus.Builder builder = new MapStatus.Builder();
            if (changeTerminalPoint == null) {
                builder.target(myPoint);
                changeTerminalPoint = myPoint;
            } else {
                options.remove(changeOption);
                changeOption = null;
                builder.target(changeTerminalPoint);

                mMap.clear();
                mMap.addOverlays(options);
            }

            MapStatus mapstatus = builder.build();
            mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));

            addToMapView();

            addStatusChangeLister();
            tvCorrection.setText(getString(R.string.text_confirm));

        }


        // Reached only when neither branch returned early.
        isChangePlace = !isChangePlace;
    }

    /**
     * The pin is a child view at a fixed pixel, not a map overlay, so it stays still while the map
     * pans. Whatever map target lies under it is the chosen point.
     */
    private void addToMapView() {
        if (getActivity() == null)
            return;

        linearLayout = (LinearLayout) View.inflate(getActivity(), R.layout.imageview_layout, null);
        // Centre of the map view in pixels, e.g. a 1080×1500 view gives (540, 750).
        Point point = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        ((ImageView) linearLayout.findViewById(R.id.iv)).setImageResource(R.drawable.vector_terminal_place);
        // The pin is 24dp square and positioned in absolute mode at that pixel point.
        mMapView.addView(linearLayout, new MapViewLayoutParams.Builder().layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode).height(SizeUtils.dp2px(24f)).width(SizeUtils.dp2px(24f)).point(point).build());
        mMapView.refreshDrawableState();
    }

    /**
     * While correction mode is active, every map movement writes the new centre target into
     * changeTerminalPoint.
     */
    private void addStatusChangeLister() {
        mMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                LatLng latLng = mapStatus.target;
                changeTerminalPoint = latLng;

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
    }
}
