/*
 * Drives the entry step of a terminal supervision visit. It reads the terminal passed in the host
 * activity's intent and shows the terminal's stored position and the user's live position on a
 * Baidu map, with the distance between them, the previous visit summary and an entry-photo area.
 * onViewCreated wires everything in a fixed order, because initView creates mMap and
 * terminalPoint, which the geocoder, location listener and marker setup read afterwards. Each
 * location update redraws the overlays in options from the shared point fields. Submitting stores
 * an offline check record holding phone, elapsed and server times, both positions and the photos,
 * then opens the supervision screen. A two-click correction flow can queue a new terminal position
 * for upload.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewIntoHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ModifyTerminalLocationInfo;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageIntoEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitEntity;
import com.zalderio.snowbeer.app.model.LoginModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.BitmapUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.map.GeoCoderHelper;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.utils.offline.UniqueKeyUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.TakePhotoDialog;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * The LoginModel created in onAttach serves both the previous-visit lookup in initData and the
 * optional last-visit request made in submit.
 */
public class SupervisionIntoStoreFragment extends BaseTakePhotoFragment<LoginModel> {

    @BindView(R.id.tv_your_terminal2)
    TextView mYourTerminalAdress;

    @BindView(R.id.tv_terminal_address2)
    TextView mTerminalAdress;

    @BindView(R.id.tv_location_distance)
    TextView mLocationDistance;

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_correction)
    TextView tvCorrection;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.iv_location)
    ImageView imageView;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowLayout;

    //拍照相关
    private AddPhotoViewIntoHolder mAddPhotoViewHolder;
    @BindView(R.id.ll_photo)
    LinearLayout mLLPhotoLayout;

    /**
     * Elapsed-realtime value captured once at the end of initView and written into the submitted
     * record as zzfwqsjjd, so it marks when the screen was set up, not when submit was pressed.
     */
    private long inStoreTime;
    /**
     * Set in initView from mMapView; setMap, the location listener and the correction flow all
     * dereference it, so they must run after initView.
     */
    private BaiduMap mMap;

    @BindView(R.id.mapview)
    MapView mMapView;
    //传进来的终端位置
    private LatLng terminalPoint;
    //修改的终端位置
    private LatLng changeTerminalPoint;

    //修改位置后的Overlay
    private OverlayOptions changeOption;

    /**
     * Last position reported by the location listener; it stays null until the first update, and
     * the correction button does nothing while it is null.
     */
    private LatLng myPoint;

    /**
     * Overlay list rebuilt on every location update: cleared, then filled with the terminal marker
     * and, once a correction is confirmed, changeOption; the correction flow also adds to and
     * removes from this list before redrawing.
     */
    List<OverlayOptions> options = Lists.newArrayList();

    //是否在修改位置
    private boolean isChangePlace;

    //修改位置弹出的层
    private LinearLayout linearLayout;

    //离线型数据的实体类
    private OfflineEntity offlineEntity;

    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_visit_position)
    TextView tvVisitPosition;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.tv_visit_remarks)
    TextView tvVisitRemarks;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_duration_time)
    TextView tvDurationTime;
    @BindView(R.id.ll_visit_old)
    LinearLayout llVisitOld;

    /**
     * Read from the intent extra KEY_PARAM; when it is absent onViewCreated returns before any map
     * or data setup, so later methods that dereference it rely on that early return.
     */
    private SupervisionTerminalEntity mTerminalEntity;
    /**
     * Phone clock as a millisecond string, set when the server-time request completes;
     * goSupervision fills it itself if submit happens first.
     */
    private String mPhoneTime;
    /**
     * Stays null when there is no network at startup; the label then shows the no-data text and
     * the record carries null in tempfwqsjjd.
     */
    private String mServerTime;
    @BindView(R.id.tv_phone_time)
    TextView mTvPhoneTime;
    @BindView(R.id.tv_question)
    TextView tvQuestion;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the model exists before initData or submit issue
        // requests through it.
        mModel = new LoginModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map SDK is initialized with the application context before inflation because the
        // inflated layout contains the MapView.
        SDKInitializer.initialize(getBaseActivity().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_into_stores_new, container, false);
        // The second visit-info block is always shown; the first block and fl_content are hidden
        // later, and only for terminals with an empty zzddzdbh.
        view.findViewById(R.id.ll_visit_info_2).setVisibility(View.VISIBLE);
        mUnbinder = ButterKnife.bind(this, view);
        // The correction button is hidden at creation; onViewClicked responds to it only while it
        // is visible.
        tvCorrection.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationManager locationManager = (LocationManager) getBaseActivity().getSystemService(Context.LOCATION_SERVICE);
        setTitle(R.string.start_supervision);
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // Without a terminal, the method returns before initView, so mMap, the submit menu item
        // and location tracking are never set up.
        if (mTerminalEntity == null) {
            return;
        }
        // An empty zzddzdbh hides the previous-visit sections, since initData looks up the last
        // visit by that same value.
        if (TextUtils.isEmpty(mTerminalEntity.getZzddzdbh())) {
            view.findViewById(R.id.ll_visit_info_1).setVisibility(View.GONE);
            view.findViewById(R.id.fl_content).setVisibility(View.GONE);
        }
        // GPS being off only prompts; setup continues either way, and confirming opens the system
        // location settings with request code 0, whose result reaches onActivityResult.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogUtils.createDialogView(
                    getBaseActivity(),
                    getString(R.string.text_gps_not_open),
                    (dialog, which) -> {
                    },
                    R.string.text_cancel,
                    (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);

                    },
                    R.string.text_confirm);
        }
        // Order matters: initView must come before setTerminalAddress, startLocation and setMap
        // because it assigns mMap and terminalPoint.
        initTime();
        initView();
        setTerminalAddress();
        //定位
        startLocation();
        setMap();
        initData();
        // Uses the same data-type label that goSupervision and onActivityResult attach to photos.
        createOfflineDatadir("终端走访");
    }

    private void initTime() {
        // The server time is requested only when connected, but onNext is emitted either way, so
        // the phone time is always recorded and the label always refreshed.
        RxUtil.newThreadSubscribe(Observable.create(source -> {
            if (NetworkUtils.isConnected()) {
                mServerTime = TimeUtil.getServerTime();
            }
            if (source != null) {
                source.onNext("");
            }
        }), s -> {
            // The phone time is taken when the emission arrives, not when the screen opened.
            mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";
            // The emission can arrive after the fragment is detached, so the label is touched only
            // while it is still added.
            if (isAdded()) {
                mTvPhoneTime.setText(
                        "手机时间:" + (TextUtils.isEmpty(mPhoneTime)
                                ? "暂无数据"
                                : TimeUtils.millis2String(Long.parseLong(
                                mPhoneTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) +
                                "\n" +
                                "服务器时间:" + (TextUtils.isEmpty(mServerTime)
                                ? "暂无数据"
                                : TimeUtils.millis2String(Long.parseLong(
                                mServerTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))));
            }
        });
    }


    private void initData() {
        //获取上次拜访信息
        if (!isAdded()) {
            return;
        }
        // Only the first entry of the returned list is shown; an empty or missing list leaves
        // llVisitOld in its layout state.
        mModel.getDataVisit(mTerminalEntity.getZzddzdbh(), new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>() {
            @Override
            public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> result) {
                if (result.body() != null && result.body().data != null) {
                    List<SaleMessageVisitEntity> list = result.body().data;
                    if (list.size() > 0) {
                        llVisitOld.setVisibility(View.VISIBLE);
                        SaleMessageVisitEntity entity = list.get(0);
                        tvVisitName.setText(entity.getPartner_name());
                        tvVisitPosition.setText(entity.getPosition());

                        long inTime = Long.valueOf(entity.getVisit_in_time());
                        // A missing out time becomes 0, which fails the outTime >= inTime test
                        // below, so an unfinished visit shows no date or duration.
                        long outTime = Long.valueOf(TextUtils.isEmpty(entity.getVisit_out_time()) ? "0" : entity.getVisit_out_time());

                        // Times are shown only when the visit ended at or after its positive
                        // start; otherwise date and duration are blanked, while the begin and end
                        // labels keep their previous text.
                        if (outTime >= inTime && inTime > 0) {
                            tvBeginTime.setText(TimeUtils.millis2String(inTime, new SimpleDateFormat("HH:mm")));
                            tvEndTime.setText(TimeUtils.millis2String(outTime, new SimpleDateFormat("HH:mm")));
                            try {
                                // A date-formatting failure is swallowed, leaving the date label
                                // unchanged while the duration is still set.
                                String date = TimeUtils.getString(outTime, new SimpleDateFormat("MM月dd日"), 0, 0);
                                tvVisitDate.setText(date + " " + TimeUtil.getWeekIndex(outTime));
                            } catch (Exception e) {
                            }
                            // Duration in whole minutes via Math.rint: in 1,000,000 ms and out
                            // 1,150,000 ms give 150,000 / 60,000 = 2.5, which rint rounds to the
                            // even value 2.
                            tvDurationTime.setText((int) Math.rint((outTime - inTime) / 60000f) + "分钟");
                        } else {
                            tvVisitDate.setText("");
                            tvDurationTime.setText("");
                        }

                        if (entity.getStep_info() == null || entity.getStep_info().size() == 0) {
                            idFlowLayout.setVisibility(View.GONE);
                        } else {
                            idFlowLayout.setVisibility(View.VISIBLE);
                            LayoutInflater mInflater = LayoutInflater.from(getContext());
                            idFlowLayout.removeAllViews();
                            idFlowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(entity.getStep_info()) {
                                @Override
                                public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean value) {
                                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, idFlowLayout, false);
                                    tv.setText(value.getStep_name());
                                    // Step results map to colours: "0" gray, "1" green, "2" red;
                                    // any other value keeps the default style of the tv layout.
                                    if (TextUtils.equals(value.getStep_result(), "0")) {
                                        tv.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                                        tv.setBackgroundResource(R.drawable.tag_background_shape_gray);
                                    } else if (TextUtils.equals(value.getStep_result(), "1")) {
                                        tv.setTextColor(getContext().getResources().getColor(R.color.color_11AB76));
                                        tv.setBackgroundResource(R.drawable.tag_background_shape_green);
                                    } else if (TextUtils.equals(value.getStep_result(), "2")) {
                                        tv.setTextColor(getContext().getResources().getColor(R.color.orangered));
                                        tv.setBackgroundResource(R.drawable.tag_background_shape_red);
                                    }
                                    return tv;
                                }
                            });
                        }
                        // Every check whose trimmed result is not "0" becomes part of one issue
                        // line; names are joined with 、 and the trailing separator is cut, so
                        // checks A and B give "A、B".
                        if (Lists.isNotEmpty(entity.getCheck_info())) {
                            StringBuffer sb = new StringBuffer();
                            for (SaleMessageVisitEntity.StepInfoBean bean : entity.getCheck_info()) {
                                if (!TextUtils.equals("0", bean.getStep_result().trim())) {
                                    sb.append(bean.getStep_name());
                                    sb.append("、");
                                }
                            }
                            // A length above 1 means at least one name plus its separator was
                            // appended; with none, the issue line is hidden.
                            if (sb.length() > 1) {
                                tvQuestion.setVisibility(View.VISIBLE);
                                tvQuestion.setText(String.format(getString(R.string.exist_question), sb.toString().substring(0, sb.length() - 1)));
                            } else {
                                tvQuestion.setVisibility(View.GONE);
                            }
                        } else {
                            tvQuestion.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(entity.getLeaving_note())) {
                            tvVisitRemarks.setText(getString(R.string.text_leave_ths_shop_note) + entity.getLeaving_note());

                        } else {
                            tvVisitRemarks.setText(getString(R.string.text_leave_ths_shop_note) + "无");
                        }
                    }
                }
            }
        });
    }

    //设置地图
    private void setMap() {
        //设置标记拖拽监听
        mMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            // All three drag callbacks are empty, so dragging a marker changes nothing in this
            // fragment; corrections go through the centre pin instead.
            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {

            }

            @Override
            public void onMarkerDragStart(Marker marker) {

            }
        });


    }

    /**
     * Replaces mLocationHelper with one whose listener redraws the map on every update; the
     * location icon restarts this helper, and goSupervision reads its last coordinates and
     * precision.
     */
    @Override
    protected void startLocation() {

        mLocationHelper = new LocationHelper(getActivity(), true, new BDAbstractLocationListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // Null results are ignored entirely, leaving the previous overlays and text in
                // place.
                if (location != null) {
                    //初始化定位
                    mMap.setMyLocationEnabled(true);
                    MyLocationConfiguration config = new MyLocationConfiguration(
                            MyLocationConfiguration.LocationMode.NORMAL,
                            true,
                            BitmapDescriptorFactory.fromBitmap(
                                    BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.ic_person_pin_circle_24)));
                    mMap.setMyLocationConfiguration(config);

                    MyLocationData data = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    mMap.setMyLocationData(data);
                    // The map and options are cleared on every update and rebuilt below, so
                    // overlays never accumulate across updates.
                    mMap.clear();
                    options.clear();
                    // Zoom 17 applies when there is no terminal point; otherwise getZoom derives
                    // the zoom from the terminal-to-user distance.
                    float zoom = 17.0f;
                    MapStatus.Builder builder = new MapStatus.Builder();
                    myPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    //将地图移动到我在的地图
                    MapStatus mMapStatus = new MapStatus.Builder().target(myPoint)
                            .zoom(19)//地图缩放级别19
                            .build();
                    //然后MapStatusUpdateFactory创建一个MapStatusUpdate
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    //最后移动到某地，也可以更新地图状态
                    if (!isChangePlace && isFirstLocation && terminalPoint == null)
                        mMap.animateMapStatus(mMapStatusUpdate);
                    //终端位置不为空时按距离计算缩放级别并展示终端
                    if (terminalPoint != null) {
                        // With a known terminal, the zoom follows its distance to the user, and
                        // the terminal marker uses drawables chosen from ywx and cooperation.
                        Double distance = DistanceUtil.getDistance(terminalPoint, myPoint);
                        zoom = getZoom(distance);

                        if (mTerminalEntity != null) {
                            options.add(createOptions(getTerminalTypeDrawable(mTerminalEntity.getYwx()),
                                    getCoopBgDrawable(mTerminalEntity.getCooperation()), terminalPoint));
                        }

                    } else if (changeTerminalPoint == null) {
                        //改地图视角到当前位置
                        builder.target(myPoint);
                    }
                    // During an open correction the confirmed marker is left off, so it doesn't
                    // compete with the centre pin; after confirmation every update re-adds it.
                    if (changeTerminalPoint != null && !isChangePlace) {
                        options.add(changeOption = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint));
                    }
                    // Zoom is applied only on the first update outside a correction, so later
                    // updates keep whatever zoom level the user chose.
                    if (!isChangePlace && isFirstLocation) {
                        //只在第一次定位完成后设置缩放级别
                        builder.zoom(zoom);
                    }
                    // Cleared after the first callback whatever the result type, so the initial
                    // animation and zoom happen once.
                    isFirstLocation = false;
                    //到店时定位结果是61,66,和161
                    int type = location.getLocType();

                    // Address and distance text update only for the GPS, offline and network
                    // result types; other types still redraw the map.
                    if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeOffLineLocation
                            || type == BDLocation.TypeNetWorkLocation) {

                        mYourTerminalAdress.setText(location.getStreet());
                        try {
                            // The distance uses the terminal's coordinate strings, which
                            // onViewClicked overwrites after a confirmed correction; a parse
                            // failure is swallowed and the old text stays.
                            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude()))
                                mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info2), getDistance(DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude())
                                        , new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude()))))
                                        + " 定位精度:" + String.format("%.2f", location.getRadius()) + "m"));

                        } catch (Exception e) {
                        }
                    }
                    //最后改地图视角
                    mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    // Overlays are added after the status update; the line joining terminal and
                    // user is drawn only when both points exist.
                    mMap.addOverlays(options);

                    if (terminalPoint != null && myPoint != null) {
                        List<LatLng> list = Lists.newArrayList();
                        list.add(terminalPoint);
                        list.add(myPoint);
                        MapUtil.drawLines(list, mMap);
                    }
                }
            }
        });

    }

    /**
     * 设置地址
     */
    private void setTerminalAddress() {
        // Reverse-geocodes terminalPoint into the terminal address label; only the reverse
        // callback does any work.
        GeoCoderHelper geoCoderHelper = new GeoCoderHelper(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                try {
                    // An empty address, or any exception while reading the result, shows the
                    // first-visit prompt text instead.
                    mTerminalAdress.setText(TextUtils.isEmpty(reverseGeoCodeResult.getAddress()) ? "首次拜访，无定位，请设置" : reverseGeoCodeResult.getAddress());
                } catch (Exception e) {
                    if (mTerminalAdress != null) {
                        mTerminalAdress.setText("首次拜访，无定位，请设置");
                    }
                }
            }
        });
        try {
            // With no terminalPoint this throws and the exception is swallowed, so no request is
            // made and the label keeps its layout text.
            geoCoderHelper.reverseGeoCode(terminalPoint.latitude, terminalPoint.longitude);
        } catch (Exception e) {
        }
    }

    private void initView() {
        // Missing coordinates show the no-address message; startLocation later skips the distance
        // text because the same strings are empty.
        if (mTerminalEntity != null &&
                (TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) ||
                        TextUtils.isEmpty(mTerminalEntity.getZzlongitude())))
            mLocationDistance.setText(getString(R.string.no_terminal_address));
        mScrollView.smoothScrollTo(0, 0);

        //初始化提交按钮
        mToolbar.getMenu().add(0, 0, 0, R.string.common_t_into_store).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The submit action is menu item id 0, looked up again by that id so the base class click
        // handling is attached to it.
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        // The visibility config queried by ZTAB0001DT and the terminal's zzact_id is kept in the
        // inherited mShowHiddenEntities.
        mShowHiddenEntities =
                VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001DT", mTerminalEntity.getZzact_id()
                        , "terminal");

        // The photo holder lives inside mLLPhotoLayout; goSupervision reads its photos and
        // onActivityResult feeds it camera results.
        mAddPhotoViewHolder = AddPhotoViewIntoHolder.createPhotoView(getActivity(), mLLPhotoLayout, 18);

        //监听地图加载完毕
        mMapView.getMap().setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {
            @Override
            public void onMapRenderFinished() {
                // The loading dialog is closed once the map has finished rendering.
                dismissLoadingDialog();
            }
        });

        //初始化地图
        mMap = mMapView.getMap();
        mMapView.showScaleControl(false);
        //改地图视角到终端
        MapStatus.Builder builder = new MapStatus.Builder();
        if (mTerminalEntity != null) {
            try {
                // Coordinates count only if both strings are non-empty and the longitude is
                // neither "0" nor "4.9E-324"; a parse error is swallowed, leaving terminalPoint
                // null, so later steps treat the terminal as unlocated.
                if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude()) && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "0") && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "4.9E-324")) {
                    terminalPoint = new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude()));
                    builder.target(terminalPoint);
                }
            } catch (Exception ex) {
            }
        }

        MapStatus mapstatus = builder.build();
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));
        // Tapping the location icon calls start on the helper created in startLocation.
        imageView.setOnClickListener(v -> mLocationHelper.start());
        inStoreTime = OfflineTimeUtils.getElapsedRealtime();

    }

    @Override
    protected void submit() {
        // In last-visit mode, IF8278 is queried with the terminal number, and only a successful
        // response with data leads to goSupervision with its im_guid; otherwise nothing is stored
        // and the screen stays open.
        if (Global.isShowLastVisit()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("lv_zdbh", mTerminalEntity.getZzddzdbh());
            mModel.broadServiceHandler2(hashMap, "IF8278", getBaseActivity(), new JsonCallback<ResponseJson<Object>>() {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    super.onSuccess(response);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            Object o = response.body().data;
                            LastVisitEntity v = GsonUtil.fromJson(GsonUtil.toJson(o), LastVisitEntity.class);
                            goSupervision(v.getIm_guid());
                        }
                    }
                }
            });
        } else {
            // Without last-visit mode, the record is stored with an empty im_guid.
            goSupervision("");

        }
    }

    private void goSupervision(String im_guid) {
        // When the ZZDDJDPZ entry is required and no photo exists, a photo dialog opens and submit
        // stops; the user must submit again after taking the photo.
        if (checkNeedInput("ZZDDJDPZ")) {
            if (mAddPhotoViewHolder != null &&
                    Lists.isEmpty(mAddPhotoViewHolder.getDatas())) {
                TakePhotoDialog dialog = new TakePhotoDialog(getBaseActivity(), new TakePhotoDialog.OnClickListener() {
                    @Override
                    public void goTakePhoto() {
                        mAddPhotoViewHolder.takePhoto();
                    }
                });
                dialog.show();
                return;
            }
        }
        // Except for the BaseConfig.tmp terminal, a terminal with no visible visit items is
        // rejected before any time or record is built.
        if (!TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp) && IsVisitemHelper.getVisitSHowHidden(mTerminalEntity).size() <= 0) {
            SnowToast.showError(getString(R.string.visit_no_item2));
            return;
        }
        TerminalManageIntoEntity intoEntity = new TerminalManageIntoEntity();
        // Falls back to the current phone clock when initTime has not yet delivered.
        if (TextUtils.isEmpty(mPhoneTime)) {
            mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";
        }
        intoEntity.zzjdsjsj = mPhoneTime;
        intoEntity.zzfwqsjjd = inStoreTime + "";
        intoEntity.tempfwqsjjd = mServerTime;
        // The own position is recorded only when a location helper exists; the terminal
        // coordinates stored alongside are those now on mTerminalEntity, including a confirmed
        // correction.
        if (mLocationHelper != null) {
            intoEntity.zzlatitude2 = mLocationHelper.getLat() + "";
            intoEntity.zzlongitude2 = mLocationHelper.getLon() + "";
            intoEntity.zzprecision2 = mLocationHelper.getPrecision();
            if (mTerminalEntity != null) {
                intoEntity.zzlongitude_zd2 = mTerminalEntity.getZzlongitude();
                intoEntity.zzlatitude_zd2 = mTerminalEntity.getZzlatitude();
            }
        }

        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity checkEntity = new CompletedTerminalCheckEntity();
        // A fresh guid for each submit means that submitting twice stores two records.
        checkEntity.setGuid(StringUtils.getUid());
        checkEntity.intoStore = GsonUtil.toJson(intoEntity);
        checkEntity.appuser = Global.getAppuser();
        checkEntity.type = mTerminalEntity.getType();
        checkEntity.terminalEntity = GsonUtil.toJson(mTerminalEntity);
        checkEntity.terminalType = mTerminalEntity.getYwx();
        checkEntity.setIm_guid(im_guid);
        // The image type is Z0031 for MANAGEMENT terminals and Z0014 otherwise; onActivityResult
        // applies the same rule, so captured and stored photos agree.
        String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ? "Z0031" : "Z0014";
        String terminalId = mTerminalEntity.getZzddzdbh();
        // The partner name is preferred; zzddzdmc is used when it is empty.
        String terminalName = TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();
        mTerminalEntity.getZzdddz();
        if (mAddPhotoViewHolder != null) {
            List<PhotoUploadEntity> photoUploadEntities = mAddPhotoViewHolder.getDatas();
            //保存进入终端照片到图片队列
            if (Lists.isNotEmpty(photoUploadEntities)) {
                // Each photo is queued through addImageEntity under the terminal id, image type
                // and name, and the queued entities are saved together right after the loop.
                for (int i = 0; i < photoUploadEntities.size(); i++) {
                    PhotoUploadEntity entity = photoUploadEntities.get(i);
                    addImageEntity("终端走访", entity.getPhotoId(), terminalId, imageType, entity.getPhoto(), terminalName);
                }
            }
        }
        ImageEntityHelper.getInstance().save(mImageEntities);
        // The record's photo JSON is built from the inherited mPhotoUploadEntities list, not
        // directly from the holder's data.
        checkEntity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(mPhotoUploadEntities);
        checkEntity.terminalNo = mTerminalEntity.getZzddzdbh();
        // The record is saved and RESULT_OK is set here. Terminals without a visit item to show
        // are turned away before anything is stored.
        helper.save(checkEntity);
        // RESULT_OK is set on the host activity before navigation, so whichever activity started
        // it receives success.
        getBaseActivity().setResult(Activity.RESULT_OK);
        // On success a toast is shown, TerminalSupervisionFragment opens in a parent activity with
        // the terminal as KEY_TERMINAL, and this screen finishes.
        if (TextUtils.equals(checkEntity.terminalNo, BaseConfig.tmp) || IsVisitemHelper.getVisitSHowHidden(mTerminalEntity).size() > 0) {
            SnowToast.showShort(R.string.text_submit_success, true);
            IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity)
                    .startParentActivity(getBaseActivity(), TerminalSupervisionFragment.class);
            finish();
        } else {
            SnowToast.showError(getString(R.string.visit_no_item2));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the photo holder only with non-null data; the data-type extra is added
        // first, and the imageType rule from goSupervision and the current address go along.
        if (mAddPhotoViewHolder != null && data != null) {
            String offlineDataType = "终端走访";
            String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ? "Z0031" : "Z0014";
            data.putExtra("KEY_OFFLINE_DATA_TYPE", offlineDataType);
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, imageType, UserModel.getInstance().getNowAddress());
        }
    }

    @Override
    public void onDestroy() {
        // The MapView lifecycle is forwarded here and in onResume and onPause, as the Baidu map
        // view expects from its host.
        if (mMapView != null) {
            //释放地图资源，再onDestroy方法中释放
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @OnClick(R.id.tv_correction)
    public void onViewClicked() {
        // Nothing happens before the first location update, since both branches need myPoint.
        if (myPoint == null) {
            return;
        }
        //第一次点击开始修改位置，第二次点击确认修改
        if (isChangePlace) {
            // Confirming removes the centre pin and places a fixed marker at the last map centre,
            // then redraws the map from options.
            mMapView.removeView(linearLayout);
            // changeOption is null here after an edit start cleared it, so a new marker is created
            // from changeTerminalPoint.
            if (changeOption == null) {
                changeOption = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint);
            }
            options.add(changeOption);
            mMap.clear();
            mMap.addOverlays(options);
            tvCorrection.setText(getString(R.string.IntoStoreFragment_tv_change_terminal_address));
            if (myPoint == null) {
                DialogUtils.createDialogView(getBaseActivity(), getString(R.string.text_location_fail_please_try_again));
                return;
            }
            //关闭修改终端监听
            removeStatusChangeLister();
            //组装修改终端位置的请求数据，存入离线队列
            String jsonData = new CRMRequestHttpData<Object, ModifyTerminalLocationInfo>()
                    .setData("terminalMessageService.uploadTerminalPosition")
                    .setPara(new ResponseJson<ModifyTerminalLocationInfo>()
                            .setData(new ModifyTerminalLocationInfo(Global.getAppuser(), mTerminalEntity.getZzddzdbh(), "" + changeTerminalPoint.longitude, "" + changeTerminalPoint.latitude)))
                    .toJson();
            //保存修改后的终端位置
            if (mTerminalEntity != null) {
                // The in-memory terminal is updated, so later distance text and the submitted
                // record use the corrected coordinates.
                mTerminalEntity.setZzlatitude("" + changeTerminalPoint.latitude);
                mTerminalEntity.setZzlongitude("" + changeTerminalPoint.longitude);
            }
            // Each confirm queues a new offline entry for interface IF0012 that carries the
            // request JSON built above.
            offlineEntity = new OfflineEntity(UniqueKeyUtils.getUniqueKey());
            offlineEntity.setParam(jsonData);
            offlineEntity.setType("修改终端位置");
            offlineEntity.setDescribe(mTerminalEntity.getPartner_name());
            offlineEntity.setCreateTime(System.currentTimeMillis());
            offlineEntity.setInterfaceName("IF0012");
            offlineEntity.setUniqueKey("");
            OfflineHelper.getInstance().save(getActivity(), offlineEntity);
            SnowToast.showShort(R.string.revises_success, true);
        } else {
            // Starting an edit: an earlier correction's marker is taken off the map and the view
            // centres on it; otherwise the edit starts from the user's position.
            MapStatus.Builder builder = new MapStatus.Builder();
            //如果之前修改过位置，地图视角移动到以前纠正的终端位置
            if (changeTerminalPoint != null) {
                options.remove(changeOption);
                changeOption = null;
                builder.target(changeTerminalPoint);
                mMap.clear();
                mMap.addOverlays(options);
            } else {
                builder.target(myPoint);
                changeTerminalPoint = myPoint;
            }

            MapStatus mapstatus = builder.build();
            mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));

            //在地图中心添加位置标记
            addToMapView();
            // The listener keeps changeTerminalPoint equal to the map centre while the user pans
            // under the fixed pin.
            addStatusChangeLister();
            tvCorrection.setText(getString(R.string.text_confirm));
        }
        // The flag flips only after a branch completes, so it records whether an edit is now open.
        isChangePlace = !isChangePlace;
    }

    private void addToMapView() {
        // Returns without adding a pin when the fragment is detached.
        if (getActivity() == null) return;
        linearLayout = (LinearLayout) View.inflate(getActivity(), R.layout.imageview_layout, null);
        // The pin sits in absolute mode at half the map's width and height, so it marks the screen
        // centre, the same point as the map status target.
        Point point = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        ImageView imageView = linearLayout.findViewById(R.id.iv);
        imageView.setImageResource(R.drawable.vector_terminal_place);
        mMapView.addView(linearLayout, new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode)
                .height(SizeUtils.dp2px(24))
                .width(SizeUtils.dp2px(24))
                .point(point)
                .build());
        //这句话可以刷新屏幕，如果没有这句话的话，地图不会重绘，view会显示失败
        mMapView.refreshDrawableState();
    }

    /**
     * Only onMapStatusChange does work, copying each new target, so the last centre before confirm
     * is the position that gets saved.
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
                LatLng target = mapStatus.target;
                changeTerminalPoint = target;
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
    }

    private void removeStatusChangeLister() {
        // Detaching the listener on confirm stops later pans from moving the saved point.
        mMap.setOnMapStatusChangeListener(null);
    }
}
