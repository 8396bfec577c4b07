/*
 * Runs the store-entry step of a terminal inspection visit. It reads a terminal from the launching
 * intent and shows it on a Baidu map next to the user's live location. It fills in the previous
 * visit's summary from the server, and in submit stores an entry record with its photos. Phone and
 * server times are fetched when the view is created and inStoreTime is taken in initView, so
 * submit relies on onViewCreated having gone past its null check. The location listener redraws
 * every overlay on each fix from the shared fields terminalPoint, changeTerminalPoint and myPoint,
 * while onViewClicked toggles isChangePlace between a drag-to-pick mode and a confirm step that
 * queues the corrected position as an offline request.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragmentNew;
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
import java.util.List;

/**
 * Uses several members it does not declare, inherited from BaseTakePhotoFragment: mLocationHelper,
 * mHolderMap, mShowHiddenEntities, mImageEntities, mPhotoUploadEntities, isFirstLocation, getZoom
 * and createOptions.
 */
public class InspectionIntoStoreFragmentNew extends BaseTakePhotoFragment<LoginModel> {

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;

    @BindView(R.id.ll_photo)
    LinearLayout mLLPhotoLayout;
    @BindView(R.id.tv_terminal_address2)
    TextView mTerminalAdress;
    @BindView(R.id.tv_your_terminal2)
    TextView mYourTerminalAdress;
    @BindView(R.id.tv_location_distance)
    TextView mLocationDistance;
    @BindView(R.id.tv_phone_time)
    TextView mTvPhoneTime;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.tv_duration_time)
    TextView tvDurationTime;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_visit_remarks)
    TextView tvVisitRemarks;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_visit_position)
    TextView tvVisitPosition;
    @BindView(R.id.tv_correction)
    TextView tvCorrection;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowLayout;
    @BindView(R.id.iv_location)
    ImageView imageView;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.ll_visit_old)
    LinearLayout llVisitOld;

    /**
     * Terminal passed in under KEY_PARAM. Nearly every later step dereferences it, and
     * onViewCreated stops before any other setup when it is absent.
     */
    private SupervisionTerminalEntity mTerminalEntity;
    private AddPhotoViewIntoHolder mAddPhotoViewIntoHolder;

    /**
     * Center pin view that addToMapView adds to the map and the confirm branch of onViewClicked
     * removes again.
     */
    private LinearLayout linearLayout;
    /**
     * Stays null until initView runs, so location fixes that arrive earlier are skipped by the
     * listener's null checks.
     */
    private BaiduMap mMap;
    View view;
    /**
     * Stored terminal position, set in initView only when both coordinates parse and the longitude
     * is neither "0" nor "4.9E-324". A null value means there is no known position, and then no
     * terminal marker, no distance line and no reverse geocoding happen.
     */
    private LatLng terminalPoint;
    /**
     * Position picked in correction mode. It follows the map center while dragging and keeps its
     * last value between toggles, so reopening correction mode starts from the previously picked
     * point.
     */
    private LatLng changeTerminalPoint;
    private LatLng myPoint;
    /**
     * True while the user is dragging the map to pick a new terminal position. Every onViewClicked
     * call that gets past its first check flips it at the end.
     */
    private boolean isChangePlace;
    /**
     * The marker for changeTerminalPoint currently held in options, kept so that starting
     * correction mode again can remove that exact object from the list.
     */
    private OverlayOptions changeOption;
    private OfflineEntity offlineEntity;
    /**
     * Overlays drawn together. The location listener clears and refills the list on every fix,
     * then passes it to addOverlays after mMap.clear().
     */
    List<OverlayOptions> options = Lists.newArrayList();

    /**
     * Server time in milliseconds as text. It is filled only if the network was connected when
     * initTime ran, so it may stay null and is then stored in the record as null.
     */
    private String mServerTime;
    private String mPhoneTime;
    /**
     * Elapsed-realtime reading taken at the end of initView and stored in the entry record as the
     * moment of entering the store.
     */
    private long inStoreTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so the model exists before onViewCreated reaches initData.
        mModel = new LoginModel(getBaseActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The SDK is initialized before inflation because the inflated layout contains a MapView.
        SDKInitializer.initialize(getBaseActivity().getApplicationContext());
        view = inflater.inflate(R.layout.fragment_into_stores_new, container, false);
        view.findViewById(R.id.ll_visit_info_2).setVisibility(View.VISIBLE);
        mUnbinder = ButterKnife.bind(this, view);
        // The position-correction button starts hidden, so onViewClicked can only be reached while
        // something makes it visible again.
        tvCorrection.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_start_visit2);
        // Location starts before the terminal is read. The listener null-checks mMap and, in the
        // distance step, catches any exception, so fixes arriving before initView only do partial
        // work.
        startLocation();
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // Without a terminal, no time, view, visit-data or address setup happens, and the page
        // keeps only its inflated layout.
        if (mTerminalEntity == null) return;
        // A terminal without a number has no previous-visit data, so the summary block and map
        // content are hidden. initData still runs with the empty number.
        if (TextUtils.isEmpty(mTerminalEntity.getZzddzdbh())) {
            view.findViewById(R.id.ll_visit_info_1).setVisibility(View.GONE);
            view.findViewById(R.id.fl_content).setVisibility(View.GONE);
        }

        // initView must come before setTerminalAddress, because initView is where terminalPoint
        // gets set.
        initTime();
        initView();
        initData();
        setTerminalAddress();
        createOfflineDatadir("终端走访");
    }

    private void initTime() {
        // The server time is requested only when connected. An empty item is always emitted, so
        // the consumer runs and fills the phone time even when offline.
        RxUtil.newThreadSubscribe(Observable.create(source -> {
            if (NetworkUtils.isConnected()) {
                mServerTime = TimeUtil.getServerTime();
            }
            if (source != null) {
                source.onNext("");
            }
        }), s -> {
            mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";
            // The isAdded check keeps the text from being set after the fragment has left its
            // activity. Each time shows "暂无数据" when its value is empty, and parseLong expects
            // plain milliseconds.
            if (isAdded())
                mTvPhoneTime
                        .setText("手机时间:" + (TextUtils.isEmpty(mPhoneTime) ? "暂无数据" : TimeUtils.millis2String(Long.parseLong(mPhoneTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) +
                                "\n服务器时间:" + (TextUtils.isEmpty(mServerTime) ? "暂无数据" : TimeUtils.millis2String(Long.parseLong(mServerTime),
                                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))));

        });
    }

    private void initData() {
        // Only the first entry returned is shown, and an empty or missing list leaves the
        // old-visit block hidden.
        mModel.getDataVisit(mTerminalEntity.getZzddzdbh(), new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                if (response.body() == null || response.body().data == null)
                    return;
                List<SaleMessageVisitEntity> datas = response.body().data;
                if (datas.size() <= 0)
                    return;
                if (llVisitOld == null)
                    llVisitOld = view.findViewById(R.id.ll_visit_old);
                llVisitOld.setVisibility(View.VISIBLE);
                SaleMessageVisitEntity saleMessageVisitEntity = datas.get(0);
                tvVisitName.setText(saleMessageVisitEntity.getPartner_name());
                tvVisitPosition.setText(saleMessageVisitEntity.getPosition());
                // An empty out time counts as 0. Long.valueOf throws on a null in time or a
                // non-numeric time.
                long start = Long.valueOf(saleMessageVisitEntity.getVisit_in_time());
                long end = Long.valueOf(TextUtils.isEmpty(saleMessageVisitEntity.getVisit_out_time()) ? "0" : saleMessageVisitEntity.getVisit_out_time());
                // The visit day shown is taken from the leave time, not the arrival time.
                long date = end;
                // Times are shown only for a positive arrival time no later than the leave time.
                // For example, start 1,000,000 and end 1,930,000 give 930,000 ms, which is 15.5
                // minutes and rint makes "16分钟". rint rounds halves to even, so 14.5 minutes would
                // show as 14.
                if (end >= start && start > 0) {
                    tvBeginTime.setText(TimeUtils.millis2String(start, new SimpleDateFormat("HH:mm")));
                    tvEndTime.setText(TimeUtils.millis2String(end, new SimpleDateFormat("HH:mm")));
                    tvVisitDate.setText(TimeUtil.format(date, "MM月dd日") + " " + TimeUtil.getWeekByDateStr(TimeUtil.format(date, "yyyy-MM-dd HH:mm:ss")));
                    tvDurationTime.setText((int) Math.rint((end - start) / (1000 * 60f)) + "分钟");
                } else {
                    tvVisitDate.setText("");
                    tvDurationTime.setText("");
                }

                // Each step becomes a tag. Results "0", "1" and "2" give gray, green and
                // orange-red styling, and any other result keeps the layout's default look.
                if (saleMessageVisitEntity.getStep_info() == null || saleMessageVisitEntity.getStep_info().size() == 0) {
                    idFlowLayout.setVisibility(View.GONE);
                } else {
                    idFlowLayout.setVisibility(View.VISIBLE);
                    LayoutInflater mInflater = LayoutInflater.from(getContext());
                    idFlowLayout.removeAllViews();
                    idFlowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(saleMessageVisitEntity.getStep_info()) {
                        @Override
                        public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                    idFlowLayout, false);
                            tv.setText(o.getStep_name());
                            if (TextUtils.equals(o.getStep_result(), "0")) {
                                tv.setTextColor(getContext().getResources().getColor(R.color
                                        .text_gray));
                                tv.setBackgroundResource(R.drawable.tag_background_shape_gray);
                            } else if (TextUtils.equals(o.getStep_result(), "1")) {
                                tv.setTextColor(getContext().getResources().getColor(R
                                        .color.color_11AB76));
                                tv.setBackgroundResource(R.drawable.tag_background_shape_green);
                            } else if (TextUtils.equals(o.getStep_result(), "2")) {
                                tv.setTextColor(getContext().getResources().getColor(R.color
                                        .orangered));
                                tv.setBackgroundResource(R.drawable.tag_background_shape_red);
                            }
                            return tv;
                        }
                    });
                }
                if (Lists.isNotEmpty(saleMessageVisitEntity.getCheck_info())) {
                    // Collects every check whose result is not "0", each followed by "、". For
                    // example, "A" and "B" build "A、B、", and the trailing separator is cut to give
                    // "A、B".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (SaleMessageVisitEntity.StepInfoBean stepInfoBean : saleMessageVisitEntity
                            .getCheck_info()) {
                        if (!TextUtils.equals("0", stepInfoBean.getStep_result().trim())) {
                            stringBuffer.append(stepInfoBean.getStep_name()).append("、");
                        }
                    }
                    // Anything appended is at least one name plus the separator, so a length above
                    // 1 means at least one failing check was found.
                    if (stringBuffer.length() > 1) {
                        tvQuestion.setVisibility(View.VISIBLE);
                        tvQuestion.setText(String.format(getString(R.string.exist_question), stringBuffer.toString().substring(0, stringBuffer.length() - 1)));
                    } else {
                        tvQuestion.setVisibility(View.GONE);
                    }
                } else {
                    tvQuestion.setVisibility(View.GONE);
                }

                // A missing leaving note is shown as "无" after the label.
                if (TextUtils.isEmpty(saleMessageVisitEntity.getLeaving_note())) {
                    tvVisitRemarks.setText(getString(R.string.text_leave_ths_shop_note) + "无");
                } else {
                    tvVisitRemarks.setText(getString(R.string.text_leave_ths_shop_note) + saleMessageVisitEntity.getLeaving_note());
                }
            }
        });
        mModel.getBaseLastVisitData(mTerminalEntity.getZzddzdbh());
    }

    @Override
    protected void startLocation() {
        // 定位初始化
        mLocationHelper = new LocationHelper(getActivity(), true, new BDAbstractLocationListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Turns on the my-location layer with a custom pin and an accuracy circle sized
                // from the fix radius.
                if (mMap != null && location != null) {
                    mMap.setMyLocationEnabled(true);

                    MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration
                            .LocationMode.NORMAL, true,
                            BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.ic_person_pin_circle_24)));

                    mMap.setMyLocationConfiguration(myLocationConfiguration);
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    mMap.setMyLocationData(locData);

                }
                if (mMap != null && location != null) {
                    // The whole map is cleared and the overlay list is rebuilt, so markers never
                    // pile up across fixes.
                    mMap.clear();
                    options.clear();
                    float zoom = 17;
                    MapStatus.Builder builder = new MapStatus.Builder();
                    myPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus mMapStatus = new MapStatus.Builder().target(myPoint).zoom(19).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    // The camera animates to the user at zoom 19 only on the first fix, outside
                    // correction mode, and when the terminal has no position.
                    if (!isChangePlace && isFirstLocation && terminalPoint == null)
                        mMap.animateMapStatus(mMapStatusUpdate);

                    // With a terminal position, the zoom comes from the terminal-to-user distance
                    // and the terminal marker is styled by the entity's type and cooperation
                    // values.
                    if (terminalPoint != null) {
                        Double distance = DistanceUtil.getDistance(terminalPoint, myPoint);
                        zoom = getZoom(distance);
                        if (mTerminalEntity != null) {
                            options.add(createOptions(getTerminalTypeDrawable(mTerminalEntity.getYwx()),
                                    getCoopBgDrawable(mTerminalEntity.getCooperation()), terminalPoint));
                        }
                    } else if (changeTerminalPoint == null) {
                        builder.target(myPoint);
                    }

                    // While dragging, the picked point is not drawn as a marker, because the
                    // center pin view already marks it.
                    if (changeTerminalPoint != null && !isChangePlace) {
                        options.add(changeOption = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint));
                    }

                    // Zoom is applied only on the first fix outside correction mode, so later
                    // fixes do not undo the user's zoom.
                    if (!isChangePlace && isFirstLocation) {
                        builder.zoom(zoom);
                    }
                    isFirstLocation = false;
                    int locType = location.getLocType();
                    // Street and distance text update only for GPS, offline or network fixes. A
                    // bad coordinate string makes the distance step throw, and the catch leaves
                    // the old text in place.
                    if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeNetWorkLocation) {//定位位置可用
                        mYourTerminalAdress.setText(TextUtils.isEmpty(location.getStreet()) ? "" : location.getStreet());
                        try {
                            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude()))
                                mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info2),
                                        getDistance(DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                                                new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude())))) +
                                                "  定位精度:" + String.format("%.2f", location.getRadius()) + "m"));
                        } catch (Exception e) {
                        }
                    }

                    // A builder with neither target nor zoom set still reaches setMapStatus here.
                    mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    mMap.addOverlays(options);
                    // A line joins the terminal and the user whenever both points are known.
                    if (terminalPoint != null && myPoint != null) {
                        List<LatLng> points = Lists.newArrayList();
                        points.add(terminalPoint);
                        points.add(myPoint);
                        MapUtil.drawLines(points, mMap);
                    }
                }
            }
        });
    }

    private void setTerminalAddress() {
        // Only the reverse-geocoding callback does anything. An empty address or a failure while
        // setting the text both show the first-visit prompt.
        GeoCoderHelper geoCoderHelper = new GeoCoderHelper(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            /**
             * 如果经纬度获取到了地址，显示地址，没获取到就是首次拜访
             * @param reverseGeoCodeResult
             */
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                try {
                    mTerminalAdress.setText(TextUtils.isEmpty(reverseGeoCodeResult.getAddress()) ? "首次拜访，无定位，请设置" : reverseGeoCodeResult.getAddress());
                } catch (Exception e) {
                    if (mTerminalAdress != null)
                        mTerminalAdress.setText("首次拜访，无定位，请设置");
                }
            }
        });

        // When terminalPoint is null the call throws, the exception is caught, and the address
        // text stays as inflated.
        try {
            geoCoderHelper.reverseGeoCode(terminalPoint.latitude, terminalPoint.longitude);
        } catch (Exception e) {

        }
    }

    private void initView() {
        // A missing coordinate shows the no-address message at once. A later fix does not
        // overwrite it, because the listener writes distance text only when both coordinates are
        // present.
        if (mTerminalEntity != null && (TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) || TextUtils.isEmpty(mTerminalEntity.getZzlongitude()))) {
            mLocationDistance.setText(getString(R.string.no_terminal_address));
        }
        mScrollView.smoothScrollTo(0, 0);
        // The toolbar gets one always-visible action with id 0, which is then looked up by that id
        // for the click handler.
        mToolbar.getMenu().add(0, 0, 0, R.string.common_t_into_store)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        //得到权限表中该页面拥有的控件，用来控制控件的显示隐藏
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001DT", mTerminalEntity);

        //进店照片
        if (checkNeedShow("ZZDDJDPZ")) {
            // The photo holder exists only when the configuration shows this photo item. It is
            // registered in mHolderMap under the same key, and submit and onActivityResult skip
            // photo work when it is null.
            mAddPhotoViewIntoHolder = AddPhotoViewIntoHolder.createPhotoView(getActivity(), mLLPhotoLayout, 4);
            mHolderMap.put("ZZDDJDPZ", mAddPhotoViewIntoHolder);
        }

        mMapView.getMap().setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {
            @Override
            public void onMapRenderFinished() {
                dismissLoadingDialog();
            }
        });
        mMap = mMapView.getMap();
        mMapView.showScaleControl(false);
        MapStatus.Builder builder = new MapStatus.Builder();
        try {
            // Only the longitude is compared with "0" and "4.9E-324". A parse failure is caught
            // and leaves terminalPoint null, so the map gets no target.
            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils
                    .isEmpty(mTerminalEntity.getZzlongitude()) && !TextUtils
                    .equals(mTerminalEntity.getZzlongitude(), "0") && !TextUtils
                    .equals(mTerminalEntity.getZzlongitude(), "4.9E-324")) {
                terminalPoint = new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity
                        .getZzlongitude()));
                builder.target(terminalPoint);
            }
        } catch (Exception e) {
        }

        MapStatus mapstatus = builder.build();
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));
        // Tapping the location icon restarts the location helper, which delivers a new fix to the
        // listener.
        imageView.setOnClickListener(v -> {
            mLocationHelper.start();
        });

        inStoreTime = OfflineTimeUtils.getElapsedRealtime();
    }

    @Override
    protected void submit() {
        // When the photo item is required and none has been taken, a dialog offers the camera and
        // submit stops there.
        if (checkNeedInput("ZZDDJDPZ") && mAddPhotoViewIntoHolder != null && Lists.isEmpty(mAddPhotoViewIntoHolder.getDatas())) {
            TakePhotoDialog dialog = new TakePhotoDialog(getBaseActivity(), new TakePhotoDialog.OnClickListener() {
                @Override
                public void goTakePhoto() {
                    mAddPhotoViewIntoHolder.takePhoto();
                }
            });
            dialog.show();
            return;
        }
        // A terminal without visit items stays on this page, and nothing is stored for it.
        if (IsVisitemHelper.getVisitSHowHidden(mTerminalEntity).size() <= 0) {
            SnowToast.showError(getString(R.string.visit_no_item2));
            return;
        }

        TerminalManageIntoEntity intoEntity = new TerminalManageIntoEntity();

        // If initTime's consumer has not run yet, the phone time is read now so the record never
        // lacks it.
        if (TextUtils.isEmpty(mPhoneTime)) {
            mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";
        }

        // The record keeps phone time, elapsed realtime at entry and the server time, which may be
        // null, as separate fields.
        intoEntity.zzjdsjsj = mPhoneTime;
        intoEntity.zzfwqsjjd = inStoreTime + "";
        intoEntity.tempfwqsjjd = mServerTime;

        // The user's last coordinates and precision come from the location helper. The terminal's
        // own stored coordinates are copied beside them for comparison.
        if (mLocationHelper != null) {
            intoEntity.zzlatitude2 = mLocationHelper.getLat() + "";
            intoEntity.zzlongitude2 = mLocationHelper.getLon() + "";
            intoEntity.zzprecision2 = mLocationHelper.getPrecision();
            if (mTerminalEntity != null) {
                intoEntity.zzlongitude_zd2 = mTerminalEntity.getZzlongitude();
                intoEntity.zzlatitude_zd2 = mTerminalEntity.getZzlatitude();
            }
        }
        CompletedTerminalCheckHelper completedTerminalCheckHelper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity completedTerminalCheckEntity = new CompletedTerminalCheckEntity();
        completedTerminalCheckEntity.setGuid(StringUtils.getUid());
        completedTerminalCheckEntity.intoStore = GsonUtil.toJson(intoEntity);
        completedTerminalCheckEntity.appuser = Global.getAppuser();
        completedTerminalCheckEntity.type = mTerminalEntity.getType();
        completedTerminalCheckEntity.terminalEntity = GsonUtil.toJson(mTerminalEntity);
        completedTerminalCheckEntity.terminalType = mTerminalEntity.getYwx();
        // The image type depends only on whether the terminal's type equals MANAGEMENT.
        String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ? "Z0031" : "Z0014";
        String terminalId = mTerminalEntity.getZzddzdbh();
        // The partner name is preferred, and the code name field is used only when the partner
        // name is empty.
        String terminalName = TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();
        String terminalAddress = mTerminalEntity.getZzdddz();

        // 保存拍照数据
        if (mAddPhotoViewIntoHolder != null) {
            List<PhotoUploadEntity> datas = mAddPhotoViewIntoHolder.getDatas();
            if (Lists.isNotEmpty(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    PhotoUploadEntity photoUploadEntity = datas.get(i);
                    addImageEntity("终端走访", photoUploadEntity.getPhotoId(), terminalId, imageType, photoUploadEntity.getPhoto(), terminalName, terminalAddress);
                }
            }
        }
        // Images are saved before the check record, whose photo field is built from
        // mPhotoUploadEntities.
        ImageEntityHelper.getInstance().save(mImageEntities);

        completedTerminalCheckEntity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(mPhotoUploadEntities);
        completedTerminalCheckEntity.terminalNo = mTerminalEntity.getZzddzdbh();

        completedTerminalCheckHelper.save(completedTerminalCheckEntity);

        // The result is set, then the terminal-check page is opened with the same terminal, and
        // only after that does this page finish.
        getBaseActivity().setResult(Activity.RESULT_OK);
        SnowToast.showShort(R.string.text_submit_success, true);
        IntentBuilder.Builder()
                .putExtra("KEY_TERMINAL", mTerminalEntity)
                .startParentActivity(getBaseActivity(), TerminalCheckFragmentNew.class);
        finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and picker results are forwarded only when a photo holder exists and data is
        // present, tagged with the offline type, the terminal, the image type and the current
        // address.
        if (mAddPhotoViewIntoHolder != null && data != null) {
            String imageType = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ? "Z0031" : "Z0014";
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访");
            mAddPhotoViewIntoHolder.onActivityResult(requestCode, resultCode, data,
                    mTerminalEntity, imageType, UserModel.getInstance().getNowAddress());
        }

    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy.
        if (mMapView != null) {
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
        // Nothing happens until a first location fix has set myPoint.
        if (myPoint == null) return;
        // Confirm branch: the center pin is removed and a fixed marker is drawn at the picked
        // point.
        if (isChangePlace) {
            // 将可以拖动的图标去掉
            mMapView.removeView(linearLayout);

            // changeOption can be null after the start branch removed it, so it is rebuilt here
            // before being drawn.
            if (changeOption == null) {
                changeOption = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint);
            }
            options.add(changeOption);
            mMap.clear();
            mMap.addOverlays(options);

            tvCorrection.setText(getString(R.string.IntoStoreFragment_tv_change_terminal_address));
            if (myPoint == null) {
                DialogUtils.createDialogView(getBaseActivity(), getString(R.string.text_location_fail_please_try_again));
            } else {
                // Map moves must stop updating changeTerminalPoint before its value is read into
                // the request.
                removeStatusChangeLister();
                // The request carries the app user, the terminal number and the picked longitude
                // and latitude, serialized to JSON for later sending.
                String json = new CRMRequestHttpData<Object, ModifyTerminalLocationInfo>()
                        .setData("terminalMessageService.uploadTerminalPosition")
                        .setPara(new ResponseJson<ModifyTerminalLocationInfo>().setData(new ModifyTerminalLocationInfo(Global.getAppuser(),
                                mTerminalEntity.getZzddzdbh(), changeTerminalPoint.longitude + "", changeTerminalPoint.latitude + "")))
                        .toJson();

                if (mTerminalEntity != null) {
                    // Only the entity's coordinate fields change. The listener reads them for the
                    // distance text, so later fixes measure from the picked point, while
                    // terminalPoint and its marker keep the original position.
                    mTerminalEntity.setZzlatitude(changeTerminalPoint.latitude + "");
                    mTerminalEntity.setZzlongitude(changeTerminalPoint.longitude + "");
                }

                // The change is queued as an offline record rather than sent here, and the success
                // toast reflects only that the record was saved.
                offlineEntity = new OfflineEntity("终端走访");
                offlineEntity.setParam(json);
                offlineEntity.setType("修改终端位置");
                offlineEntity.setDescribe(mTerminalEntity.getPartner_name());
                offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
                offlineEntity.setInterfaceName("IF0012");
                offlineEntity.setUniqueKey("");
                OfflineHelper.getInstance().save(getActivity(), offlineEntity);
                SnowToast.showShort(R.string.revises_success, true);
            }
        } else {
            // Start branch: the camera centers on the point to adjust, so the pin placed at the
            // map center covers it.
            MapStatus.Builder builder = new MapStatus.Builder();
            // Reopening correction mode removes the old marker and recenters on the earlier picked
            // point.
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

            // The pin is added and drag tracking is turned on. Until the map moves,
            // changeTerminalPoint keeps the value the camera was centered on.
            addToMapView();
            addStatusChangeLister();
            tvCorrection.setText(getString(R.string.text_confirm));
        }
        isChangePlace = !isChangePlace;

    }

    /**
     * 添加跟随地图移动图标
     */
    private void addToMapView() {
        if (getActivity() == null) return;

        // The pin view sits at the pixel center of the map view in absolute mode, so it stays
        // still on screen while the map pans beneath it.
        linearLayout = (LinearLayout) View.inflate(getActivity(), R.layout.imageview_layout, null);
        // Uses the view's current size. If the map view has not been laid out yet, both values are
        // 0 and the pin lands at the top-left corner.
        Point point = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        ImageView imageView = linearLayout.findViewById(R.id.iv);

        imageView.setImageResource(R.drawable.vector_terminal_place);

        mMapView.addView(linearLayout, new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode)
                .height(SizeUtils.dp2px(24))
                .width(SizeUtils.dp2px(24))
                .point(point)
                .build());
        mMapView.refreshDrawableState();
    }

    /**
     * 添加地图拖移动的监听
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
                // Every camera change overwrites the picked point with the new map center.
                LatLng mCenterLatLng = mapStatus.target;
                changeTerminalPoint = mCenterLatLng;
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
    }

    /**
     * 去掉拖动的监听
     */
    private void removeStatusChangeLister() {
        // Clearing the listener means later map moves no longer change changeTerminalPoint.
        mMap.setOnMapStatusChangeListener(null);
    }
}
