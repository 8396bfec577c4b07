/*
 * Runs the store-entry step of a terminal visit: it shows the terminal and the user on a map, the
 * last visit's summary and the phone and server clock readings, and on submit it saves a
 * completed-visit record. The terminal and visit plan arrive through a sticky event before the
 * view is built. onViewCreated then sets up the map, loads the visit history, reverse-geocodes the
 * terminal and starts location updates, and each fix redraws the markers and the connecting line.
 * The correction button toggles an edit mode that picks a new terminal position from the map
 * centre and holds it as a pending offline record. That record is saved when the visit starts or
 * when the user backs out, and submit checks both positions and the distance before startVisit
 * builds and saves the visit.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewIntoHolder;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ModifyTerminalLocationInfo;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.IntoStoreColseEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.LoginModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.IntoStoreEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.BitmapUtils;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.MonthCapacityJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.YearCapacityJsonHelper;
import com.zalderio.snowbeer.app.utils.map.GeoCoderHelper;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.utils.offline.UniqueKeyUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.TakePhotoDialog;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FragmentBackHelper lets onBackPressed save a pending location correction before the screen
 * closes.
 */
public class IntoStoreFragment extends BaseTakePhotoFragment<LoginModel> implements FragmentBackHelper {

    /**
     * Hosts the map; onResume, onPause and onDestroy forward the fragment lifecycle to it.
     */
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.iv_location)
    ImageView imageView;
    @BindView(R.id.tv_terminal_address2)
    TextView mTerminalAdress;
    @BindView(R.id.tv_your_terminal2)
    TextView mYourTerminalAdress;
    @BindView(R.id.textline1left)
    TextView mTextLine1Left;
    @BindView(R.id.textline2left)
    TextView mTextLine2left;
    @BindView(R.id.textline3left)
    TextView mTextLine3Left;
    @BindView(R.id.textline4left)
    TextView mTextLine4Left;
    @BindView(R.id.textline5left)
    TextView mTextLine5Left;
    @BindView(R.id.textline6left)
    TextView mTextLine6Left;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    /**
     * Distance text, written by initView when coordinates are missing, by each location fix, and
     * after a confirmed correction.
     */
    @BindView(R.id.tv_location_distance)
    TextView mLocationDistance;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.layout_remark)
    LinearLayout mRemarkLayout;
    @BindView(R.id.ll_photo)
    LinearLayout mLlPhoto;
    @BindView(R.id.tv_phone_time)
    TextView mTvPhoneTime;
    /**
     * Correction button that drives onViewClicked. It is hidden once a terminal address resolves,
     * once visit history exists, or after a correction is confirmed.
     */
    @BindView(R.id.tv_correction)
    TextView tvCorrection;

    /**
     * Tag row for the last visit's steps, coloured by each step's result in initData.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowLayout;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_visit_position)
    TextView tvVisitPosition;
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
    /**
     * Last-visit panel, made visible only when the history request returns at least one record.
     */
    @BindView(R.id.ll_visit_old)
    LinearLayout llVisitOld;
    @BindView(R.id.tv_show_hiht)
    TextView tv_show_hiht;


    /**
     * Null unless the field ZZFLD0000I7 is configured to show, so every use checks for null first.
     */
    private AddPhotoViewIntoHolder mAddPhotoViewHolder;

    private TerminalEntity mTerminalEntity;
    private VisitPlanEntity mVisitPlanEntity;
    /**
     * Replaced with a fresh instance in startVisit, so this initial value is never submitted.
     */
    private IntoStoreEntity mIntoStoreEntity = new IntoStoreEntity();
    /**
     * Latest user fix. It stays null until the first location callback, and submit and
     * onViewClicked refuse to proceed without it.
     */
    private LatLng myPoint;
    /**
     * Entry timestamp taken from OfflineTimeUtils.getElapsedRealtime in initView and stored as the
     * visit's entry time.
     */
    long inStoreTime;

    /**
     * Taken from mMapView in initView; the location callback and the correction flow draw on it.
     */
    private BaiduMap mMap;

    /**
     * Saved terminal coordinates, parsed in initView and replaced by the confirmed correction
     * point.
     */
    private LatLng terminalPoint;
    /**
     * Candidate terminal position. While editing, the status listener keeps it equal to the map
     * centre.
     */
    private LatLng changeTerminalPoint;

    private MyLocationData mLocData;
    /**
     * Fixed pin shown at the map centre during edit mode; it is added by addToMapView and removed
     * on confirm.
     */
    private LinearLayout linearLayout;

    /**
     * True while the user is choosing a new terminal position; flipped at the end of
     * onViewClicked.
     */
    private boolean isChangePlace;

    /**
     * Marker for changeTerminalPoint, kept as a field so a later edit can remove exactly this
     * entry from options.
     */
    private OverlayOptions changeOption;

    /**
     * Pending upload of the corrected position. It is created on confirm and saved only in
     * startVisit or onBackPressed.
     */
    private OfflineEntity mChangeTerminalPointEntity;

    /**
     * Created in setTerminalAddress and reused after a correction, so the same listener refreshes
     * the address label.
     */
    GeoCoderHelper geoCoderHelper;

    /**
     * Overlays currently on the map. Each fix calls mMap.clear, so this list is cleared and
     * rebuilt in step with it.
     */
    List<OverlayOptions> options = Lists.newArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it already exists when onViewCreated calls initData.
        mModel = new LoginModel(getBaseActivity());
    }

    /**
     * Server time in milliseconds as text. It stays empty when offline or before the background
     * fetch finishes, and is stored as it is.
     */
    private String mServerTime = "";
    /**
     * Set when the background fetch completes; startVisit fills it itself if it is still empty.
     */
    private String mPhoneTime = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map SDK is initialised before inflating, because the layout contains a MapView.
        SDKInitializer.initialize(getContext().getApplicationContext());
        View rootView = inflater.inflate(R.layout.fragment_into_stores, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The background task fetches server time only when connected, but emits one item either
        // way, so the phone-time consumer always runs.
        RxUtil.newThreadSubscribe(Observable.create(e -> {
            if (NetworkUtils.isConnected()) {
                mServerTime = TimeUtil.getServerTime();
            }
            if (e != null) {
                e.onNext("");
            }
        }), o -> {
            // Phone time is read when the server fetch finishes, so both displayed readings come
            // from about the same moment; an empty value shows 暂无数据.
            mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";
            // Guards against the fetch finishing after the fragment has detached, when the bound
            // views are gone.
            if (isAdded()) {
                mTvPhoneTime.setText("手机时间:" + (TextUtils.isEmpty(mPhoneTime) ? "暂无数据" : TimeUtils.millis2String(Long.parseLong(mPhoneTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + "\n服务器时间:" + (TextUtils.isEmpty(mServerTime) ? "暂无数据" : TimeUtils.millis2String(Long.parseLong(mServerTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))));
            }
        });

        if (isAdded()) {
            setTitle(R.string.common_start_visit);

            // This terminal's field configuration is queried before initView runs its field
            // checks.
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB00017X", this.mTerminalEntity);

            // initView must run before setTerminalAddress, because it sets terminalPoint and mMap,
            // which the geocoding and the location callback use.
            initView();
            initData();

            setTerminalAddress();
        }
        startLocation();


        createOfflineDatadir("终端拜访");
    }

    /**
     * Sticky, so an event posted before this fragment subscribes is still delivered. initView and
     * initData read the two entities it sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SimpleEvent event) {
        if (event == null) return;
        switch (event.type) {
            case SimpleEventType.TERMINAL_ENEITY:
                mTerminalEntity = (TerminalEntity) event.objectEvent;
                mVisitPlanEntity = (VisitPlanEntity) event.objectEvent2;
                break;
        }
    }

    @Override
    protected void startLocation() {
        // The listener rebuilds the whole map overlay on every fix. The location button in
        // initView calls start on this helper again.
        mLocationHelper = new LocationHelper(getBaseActivity(), true, new BDAbstractLocationListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    mLocData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build();
                    // The map is cleared and the overlay list emptied, then both are refilled from
                    // the current fix.
                    mMap.setMyLocationData(mLocData);

                    mMap.clear();
                    options.clear();

                    // Zoom 17 applies when there is no terminal point; otherwise getZoom derives
                    // it from the terminal-to-user distance.
                    float zoomLevel = 17.0f;
                    MapStatus.Builder builder = new MapStatus.Builder();
                    myPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    if (terminalPoint != null) {
                        Double dis = DistanceUtil.getDistance(terminalPoint, myPoint);
                        zoomLevel = getZoom(dis);
                        if (mTerminalEntity != null)
                            options.add(createOptions(getTerminalTypeDrawable(mTerminalEntity.getZzstoretype1()), getCoopBgDrawable(mTerminalEntity.getZzfld00005v()), terminalPoint));
                    } else {
                        // The camera centres on the user only when neither a saved nor a candidate
                        // terminal point exists.
                        if (changeTerminalPoint == null) {
                            builder.target(myPoint);
                        }
                    }

                    // The candidate marker is redrawn only outside edit mode, because during
                    // editing the centre pin marks that point.
                    if (changeTerminalPoint != null && !isChangePlace) {
                        OverlayOptions options2 = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint);
                        options.add(changeOption = options2);
                    }

                    // Zoom is applied only on the first fix outside edit mode, so later fixes do
                    // not undo the user's own zoom.
                    if (!isChangePlace && isFirstLocation) {
                        builder.zoom(zoomLevel);
                    }
                    isFirstLocation = false;


                    // The street and distance update only for GPS, network or offline fix types.
                    int locType = bdLocation.getLocType();
                    if (locType == BDLocation.TypeGpsLocation
                            || locType == BDLocation.TypeNetWorkLocation
                            || locType == BDLocation.TypeOffLineLocation) {

                        mYourTerminalAdress.setText(bdLocation.getStreet());
                        // The try covers a null terminal and unparsable coordinates. For example,
                        // an accuracy radius of 35 is shown as "35.00m".
                        try {
                            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude())) {
                                double pointsToSinglePathMeters = DistanceUtil.getDistance(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude())));
                                mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info2), getDistance(pointsToSinglePathMeters)) + "  定位精度:" + String.format("%.2f", bdLocation.getRadius()) + "m");
                            }
                        } catch (Exception ex) {
                        }
                    }
                    // The camera update is applied before the overlays are re-added.
                    mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    mMap.addOverlays(options);

                    // A line between terminal and user is drawn only when both points are known.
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


    private void setTerminalAddress() {
        // Only the reverse result is used; the forward geocode callback is left empty.
        geoCoderHelper = new GeoCoderHelper(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                try {
                    // An empty address shows a set-location prompt. A real address is shown and
                    // hides the correction button.
                    if (TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
                        mTerminalAdress.setText("无定位，请设置");
                    } else {
                        mTerminalAdress.setText(reverseGeoCodeResult.getAddress() + "");
                        tvCorrection.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex) {
                    if (mTerminalAdress != null)
                        mTerminalAdress.setText("无定位，请设置");
                }
            }
        });
        // With no saved coordinates terminalPoint is null, so this call throws and the catch shows
        // the first-visit prompt instead.
        try {
            //获取反地理编码
            geoCoderHelper.reverseGeoCode(terminalPoint.latitude, terminalPoint.longitude);
        } catch (Exception ex) {
            if (mTerminalAdress != null)
                mTerminalAdress.setText("首次拜访，无定位，请设置");
        }

    }

    private void initData() {
        // Requests the terminal's visit history; only the first record in the returned list is
        // displayed.
        mModel.getDataVisit(mTerminalEntity.getPartner(), new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                // A missing body or data list leaves the panel hidden.
                if (response.body() == null || response.body().data == null) return;

                List<SaleMessageVisitEntity> list = response.body().data;
                if (list.size() > 0) {
                    // Stops if the views were unbound because the response came after the view was
                    // destroyed.
                    if (llVisitOld == null) return;
                    // Existing history hides the correction button, just as a resolved address
                    // does.
                    tvCorrection.setVisibility(View.INVISIBLE);
                    llVisitOld.setVisibility(View.VISIBLE);

                    SaleMessageVisitEntity saleMessageVisitEntity = list.get(0);
                    //拜访人
                    tvVisitName.setText(saleMessageVisitEntity.getPartner_name());
                    //岗位
                    tvVisitPosition.setText(saleMessageVisitEntity.getPosition());
                    //开始时间
                    long beginTime = Long.valueOf(saleMessageVisitEntity.getVisit_in_time());
                    //结束时间
                    long endTime = Long.valueOf(TextUtils.isEmpty(saleMessageVisitEntity.getVisit_out_time()) ? "0" : saleMessageVisitEntity.getVisit_out_time());
                    // An empty leave time becomes 0, and the visit date is taken from the leave
                    // time.
                    long visitTime = endTime;
                    //判断异常情况
                    if ((endTime < beginTime) || (beginTime <= 0)) {
                        tvVisitDate.setText("");
                        tvDurationTime.setText("");
                    } else {
                        tvBeginTime.setText(TimeUtils.millis2String(beginTime, new SimpleDateFormat("HH:mm")));
                        tvEndTime.setText(TimeUtils.millis2String(endTime, new SimpleDateFormat("HH:mm")));
                        tvVisitDate.setText(TimeUtil.format(visitTime, "MM月dd日") + " " + TimeUtil.getWeekByDateStr(TimeUtil.format(visitTime, "yyyy-MM-dd HH:mm:ss")));
                        // Minutes are rounded with Math.rint. For example, a span of 1830000 ms is
                        // 30.5 minutes, which rint rounds to the even 30.
                        tvDurationTime.setText((int) Math.rint((endTime - beginTime) / 60000.0f) + "分钟");
                    }
                    //拜访步骤
                    if (saleMessageVisitEntity.getStep_info() == null || saleMessageVisitEntity.getStep_info().size() == 0) {
                        idFlowLayout.setVisibility(View.GONE);
                    } else {
                        idFlowLayout.setVisibility(View.VISIBLE);
                        final LayoutInflater mInflater = LayoutInflater.from(getContext());
                        idFlowLayout.removeAllViews();
                        idFlowLayout.setAdapter(new TagAdapter<SaleMessageVisitEntity.StepInfoBean>(saleMessageVisitEntity.getStep_info()) {
                            @Override
                            public View getView(FlowLayout parent, int position, SaleMessageVisitEntity.StepInfoBean stepInfoBean) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                        idFlowLayout, false);
                                tv.setText(stepInfoBean.getStep_name());
                                // Result "0" is gray, "1" green and "2" red; any other value keeps
                                // the layout's default style.
                                if (TextUtils.equals(stepInfoBean.getStep_result(), "0")) {
                                    tv.setTextColor(getContext().getResources().getColor(R.color.text_gray));
                                    tv.setBackgroundResource(R.drawable.tag_background_shape_gray);
                                } else if (TextUtils.equals(stepInfoBean.getStep_result(), "1")) {
                                    tv.setTextColor(getContext().getResources().getColor(R.color.color_11AB76));
                                    tv.setBackgroundResource(R.drawable.tag_background_shape_green);
                                } else if (TextUtils.equals(stepInfoBean.getStep_result(), "2")) {
                                    tv.setTextColor(getContext().getResources().getColor(R.color.orangered));
                                    tv.setBackgroundResource(R.drawable.tag_background_shape_red);
                                }
                                return tv;
                            }
                        });
                    }
                    //拜访问题
                    if (Lists.isNotEmpty(saleMessageVisitEntity.getCheck_info())) {
                        StringBuffer question = new StringBuffer();
                        for (SaleMessageVisitEntity.StepInfoBean q : saleMessageVisitEntity.getCheck_info()) {
                            if (!TextUtils.equals("0", q.getStep_result().trim()))
                                question.append(q.getStep_name()).append("、");
                        }
                        if (question.length() > 1) {
                            tvQuestion.setVisibility(View.VISIBLE);
                            tvQuestion.setText(String.format(getString(R.string.exist_question), question.toString().substring(0, question.length() - 1)));
                        } else {
                            tvQuestion.setVisibility(View.GONE);
                        }
                    } else {
                        tvQuestion.setVisibility(View.GONE);
                    }
                    //拜访离开备注
                    if (!TextUtils.isEmpty(saleMessageVisitEntity.getLeaving_note())) {
                        tvVisitRemarks.setText(getString(R.string.text_leave_ths_shop_note) + saleMessageVisitEntity.getLeaving_note());
                    } else {
                        tvVisitRemarks.setText(getString(R.string.text_leave_ths_shop_note) + "无");
                    }
                }
            }

            @Override
            public void onFinish() {
                // The loading dialog closes whether the request succeeded or failed.
                super.onFinish();
                dismissLoadingDialog();
            }
        });
        // Base last-visit data is requested only when nothing is cached for this terminal.
        // startVisit later reads the stored last-visit content for capacities.
        DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
        if (dataBean == null) {
            mModel.getBaseLastVisitData(mTerminalEntity.getPartner());
        }
    }

    private void initView() {
        // Missing coordinates replace the distance text with a no-address message up front.
        if (mTerminalEntity != null && (TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) || TextUtils.isEmpty(mTerminalEntity.getZzlongitude()))) {
            mLocationDistance.setText(getString(R.string.no_terminal_address));
        }
        mScrollView.smoothScrollTo(0, 0);
        // Adds a toolbar action that calls submit only when TimeUtil.isFastClick returns true.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_save_go_on).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            if (TimeUtil.isFastClick())
                submit();
            return true;
        });
        // The photo section exists only when this field is configured to show, and it is
        // registered in mHolderMap under the same key.
        if (checkNeedShow("ZZFLD0000I7")) {
            mAddPhotoViewHolder = AddPhotoViewIntoHolder.createPhotoView(getBaseActivity(), mLlPhoto, 18);
            mHolderMap.put("ZZFLD0000I7", mAddPhotoViewHolder);
        }

        // The loading dialog closes once the map has rendered.
        mMapView.getMap().setOnMapRenderCallbadk(() -> dismissLoadingDialog());

        mMap = mMapView.getMap();
        mMap.setMyLocationEnabled(true);
        // The user's position is drawn with a custom pin. NORMAL mode does not make the camera
        // follow the user.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromBitmap(BitmapUtils.getBitmapFromDrawable(getContext(), R.drawable.ic_person_pin_circle_24)));
        mMap.setMyLocationConfiguration(configuration);
        mMapView.showScaleControl(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        try {
            // The terminal point is set only when both coordinates are present and the longitude
            // is neither "0" nor "4.9E-324". Only the longitude is compared, and a parse failure
            // leaves terminalPoint null.
            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude()) && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "0") && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "4.9E-324")) {
                terminalPoint = new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude()));
                builder.target(terminalPoint);
            }
        } catch (Exception ex) {
        }
        // The camera centres on the terminal when it is known; otherwise no target is set here.
        MapStatus mapStatus = builder.build();
        mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

        // The location button restarts location, which produces a fresh fix through the callback.
        imageView.setOnClickListener(v -> mLocationHelper.start());
        inStoreTime = OfflineTimeUtils.getElapsedRealtime();
    }

    @Override
    protected void submit() {
        // First check: the user's fix must exist and must not read "4.9E-324" in either
        // coordinate.
        if (myPoint == null || TextUtils.equals(myPoint.longitude + "", "4.9E-324") || TextUtils.equals(myPoint.latitude + "", "4.9E-324")) {
            SnowToast.showShort(R.string.location_error, false);
            return;
        }
        // Second check: the terminal position must be valid. Being in edit mode without a
        // candidate gives its own error text.
        if (terminalPoint == null || TextUtils.equals(terminalPoint.longitude + "", "4.9E-324") || TextUtils.equals(terminalPoint.latitude + "", "4.9E-324")) {
            if (isChangePlace && changeTerminalPoint == null) {
                SnowToast.showError("请维护终端定位");
            } else {
                SnowToast.showShort(R.string.please_wh_terminal_location, false);
            }
            return;
        }

        // Distance is in metres. For example, 1250 m opens a confirm dialog: cancel stays on the
        // screen and confirm starts the visit anyway.
        Double dis = DistanceUtil.getDistance(terminalPoint, myPoint);
        if (dis > 1000) {
            DialogUtils.createDialogView(getContext(), R.string.IntoStoreFragment_toast_distance_greater_1000_tip, (dialog, which) -> dialog.dismiss(), R.string.text_cancel, (dialog, which) -> {
                dialog.dismiss();
                startVisit();
            }, R.string.text_confirm);
            return;
        }
        startVisit();
    }

    private void startVisit() {
        // A required photo with none taken opens a take-photo prompt and stops. The user must
        // submit again after adding the photo.
        if (checkNeedInput("ZZFLD0000I7") && mAddPhotoViewHolder != null && Lists.isEmpty(mAddPhotoViewHolder.getDatas())) {
            TakePhotoDialog takePhotoDialog = new TakePhotoDialog(getBaseActivity(), new TakePhotoDialog.OnClickListener() {
                @Override
                public void goTakePhoto() {
                    mAddPhotoViewHolder.takePhoto();
                }
            });
            takePhotoDialog.show();
            return;
        }
        // Other required fields are checked next, and the method stops if any is missing.
        if (checkNeedInput()) return;

        // Offline records are written only with storage permission; without it, a toast appears
        // and nothing is saved.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // The pending correction is stored with a fresh unique key before the visit record.
            if (mChangeTerminalPointEntity != null) {
                mChangeTerminalPointEntity.setUniqueKey(UniqueKeyUtils.getUniqueKey());
                OfflineHelper.getInstance().save(getActivity(), mChangeTerminalPointEntity);
            }

            mIntoStoreEntity = new IntoStoreEntity();

            if (TextUtils.isEmpty(mPhoneTime)) {
                mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";
            }
            // Entry time, phone time and server time are copied as strings, with the server time
            // possibly empty.
            mIntoStoreEntity.setZzsjkjsj(inStoreTime + "");
            mIntoStoreEntity.setZzsjsj1(mPhoneTime);
            mIntoStoreEntity.setZzfwqsj1(mServerTime);

            // The user position and accuracy come from the location helper rather than myPoint.
            if (mLocationHelper != null) {
                mIntoStoreEntity.setZzlatitude1(mLocationHelper.getLat() + "");
                mIntoStoreEntity.setZzlongitude1(mLocationHelper.getLon() + "");
                mIntoStoreEntity.setZzprecision1(mLocationHelper.getPrecision());

                // Terminal coordinates are copied, and the distance is formatted to two decimals,
                // for example 123.456 becomes "123.46". A parse failure leaves the distance unset.
                if (mTerminalEntity != null && !TextUtils.isEmpty(mTerminalEntity.getZzlatitude())) {
                    mIntoStoreEntity.setZzlatitude_zd1(mTerminalEntity.getZzlatitude());
                    mIntoStoreEntity.setZzlongitude_zd1(mTerminalEntity.getZzlongitude());
                    try {
                        double distance = DistanceUtil.getDistance(new LatLng(Double.parseDouble(mTerminalEntity.getZzlatitude()), Double.parseDouble(mTerminalEntity.getZzlongitude())), new LatLng(mLocationHelper.getLat(), mLocationHelper.getLon()));
                        mIntoStoreEntity.setZzdistance1(String.format("%.2f", distance));
                    } catch (Exception ex) {
                    }
                }
            }

            // Records whether the device is online at the moment the visit starts.
            String wlzt = getString(NetworkUtils.isConnected() ? R.string.text_online : R.string.text_offline);
            mIntoStoreEntity.setZzwlzt1(wlzt);

            CompletedVisitEntity completedVisitEntity = new CompletedVisitEntity();
            completedVisitEntity.setGuid(StringUtils.getUid());

            List<PhotoUploadEntity> photoUploadEntities = null;
            if (mAddPhotoViewHolder != null) {
                photoUploadEntities = mAddPhotoViewHolder.getDatas();
            }
            // Each photo becomes an image entity tagged 终端拜访 and Z0002, and all are saved in one
            // call.
            if (Lists.isNotEmpty(photoUploadEntities)) {
                for (int i = 0; i < photoUploadEntities.size(); i++) {
                    PhotoUploadEntity photoUploadEntity = photoUploadEntities.get(i);
                    addImageEntity("终端拜访", photoUploadEntity.photoid, mTerminalEntity.getPartner(), "Z0002", photoUploadEntity.getPhoto(), mTerminalEntity.getNameorg1());
                }
            }
            ImageEntityHelper.getInstance().save(mImageEntities);

            // The photo JSON is built from the inherited mPhotoUploadEntities list, not from the
            // holder's list directly.
            completedVisitEntity.setPhotos(PhotoUploadJsonHelper.getPhotoUploadJson(mPhotoUploadEntities));

            // From the stored last visit, the first yearly capacity entry gets the terminal's
            // current zzrl value, and the monthly list is copied whole.
            BaseLastVisitDataEntity lastVisit = BaseLastVisitDataHelper.getInstance().query(mTerminalEntity.getPartner());
            if (lastVisit != null) {
                VisitItemDataBean visitItemBean = GsonUtil.fromJson(lastVisit.getContent(), new TypeToken<VisitItemDataBean>() {
                }.getType());
                if (visitItemBean != null) {
                    if (visitItemBean.getData() != null) {
                        if (Lists.isNotEmpty(visitItemBean.getData().getYearCapacity())) {
                            YearCapacityEntity yearCapacityEntity = visitItemBean.getData().getYearCapacity().get(0);
                            yearCapacityEntity.setZzsnnrl_znrl(mTerminalEntity.getZzrl());
                            completedVisitEntity.setYearCapacity(YearCapacityJsonHelper.getString(yearCapacityEntity));
                        }
                        if (Lists.isNotEmpty(visitItemBean.getData().getMonthCapacity())) {
                            List<MonthCapacityEntity> monthCapacityEntities = visitItemBean.getData().getMonthCapacity();
                            completedVisitEntity.setMonthCapacity(MonthCapacityJsonHelper.getContent(monthCapacityEntities));
                        }
                    }
                }
            }

            // The start time is the current offline-clock time, taken when the record is built.
            completedVisitEntity.setAppuser(Global.getAppuser());
            completedVisitEntity.setStartTime(OfflineTimeUtils.getInstance().getNowMillis());
            completedVisitEntity.setIntoStore(GsonUtil.toJson(mIntoStoreEntity));
            if (mVisitPlanEntity != null) {
                completedVisitEntity.setVisitPlanId(mVisitPlanEntity.getObjectid());
            }
            completedVisitEntity.setTerminalId(mTerminalEntity.getPartner());
            CompletedVisitHelper completedVisitHelper = CompletedVisitHelper.getInstance();
            // The visit count is the completed count for the terminal's appuser plus one; for
            // example, 3 earlier visits give 4.
            completedVisitEntity.setVisitCount(completedVisitHelper.querybyCompleted(mTerminalEntity.getAppuser()) + 1);
            completedVisitHelper.save(completedVisitEntity);

            // RESULT_OK tells the calling activity that a visit was started before the screen
            // closes.
            getBaseActivity().setResult(Activity.RESULT_OK);
            finish();
        } else {
            SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo result is tagged with the offline type and cooperation type, then passed to the
        // holder with the server time and current address.
        if (mAddPhotoViewHolder != null && data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端拜访");
            if (mTerminalEntity != null) {
                data.putExtra("KEY_COOP_TYPE", getCoopTypeDesc(mTerminalEntity.getZzfld00005v()));
            }
            mAddPhotoViewHolder.onActivityResult(mServerTime, requestCode, resultCode, data, mTerminalEntity, "Z0002", UserModel.getInstance().getNowAddress());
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
        mMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Each tap switches between edit mode, which starts picking a position, and confirm, which
     * applies the chosen position.
     */
    @OnClick(R.id.tv_correction)
    public void onViewClicked() {
        // Without any fix there is nothing to centre on, so the tap does nothing.
        if (myPoint == null) return;
        if (TextUtils.equals(myPoint.latitude + "", "4.9E-324")) {
            SnowToast.showShort(R.string.text_location_fail, false);
            return;
        }
        // Confirm branch: the centre pin is swapped for a fixed marker at the chosen point.
        if (isChangePlace) {
            mMapView.removeView(linearLayout);
            if (changeOption == null)
                changeOption = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint);

            options.add(changeOption);
            mMap.clear();
            mMap.addOverlays(options);
            tvCorrection.setText(getString(R.string.IntoStoreFragment_tv_change_terminal_address));

            if (myPoint == null) {
                DialogUtils.createDialogView(getBaseActivity(), getString(R.string.text_location_fail_please_try_again));
                return;
            }
            // Stops tracking the map centre so later panning cannot move the confirmed point.
            removeStatusChangeLister();

            // The early returns below leave isChangePlace unchanged.
            if (TextUtils.equals(changeTerminalPoint.latitude + "", "4.9E-324")) {
                SnowToast.showShort(R.string.text_location_fail, false);
                return;
            }
            // The upload request body carries appuser, terminal partner, then longitude and
            // latitude as text.
            String upLoadAppuser = new CRMRequestHttpData<>()
                    .setData("terminalMessageService.uploadTerminalPosition")
                    .setPara(new ResponseJson<ModifyTerminalLocationInfo>()
                            .setData(new ModifyTerminalLocationInfo(Global.getAppuser(), mTerminalEntity.getPartner(), changeTerminalPoint.longitude + "", changeTerminalPoint.latitude + "")))
                    .toJson();

            // The terminal and terminalPoint take the new position, so later fixes and submit
            // measure against it.
            if (mTerminalEntity != null) {
                mTerminalEntity.setZzlongitude(changeTerminalPoint.longitude + "");
                mTerminalEntity.setZzlatitude(changeTerminalPoint.latitude + "");
                terminalPoint = new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude()));
            }

            // This record is only built here; startVisit or onBackPressed saves it.
            mChangeTerminalPointEntity = new OfflineEntity("");
            mChangeTerminalPointEntity.setParam(upLoadAppuser);
            mChangeTerminalPointEntity.setType("修改终端位置");
            mChangeTerminalPointEntity.setDescribe(mTerminalEntity.getNameorg1());
            mChangeTerminalPointEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
            mChangeTerminalPointEntity.setInterfaceName("IF0012");

            tvCorrection.setVisibility(View.INVISIBLE);
            SnowToast.showShort(R.string.revises_success, true);

            // The new point is reverse-geocoded, and the shared listener updates the address
            // label.
            if (geoCoderHelper != null) {
                //获取反地理编码
                geoCoderHelper.reverseGeoCode(changeTerminalPoint.latitude, changeTerminalPoint.longitude);
            }

            // The distance text is recomputed against the new point, without the accuracy suffix
            // that fixes add.
            double pointsToSinglePathMeters = DistanceUtil.getDistance(new LatLng(myPoint.latitude, myPoint.longitude), new LatLng(changeTerminalPoint.latitude, changeTerminalPoint.longitude));
            mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info2), getDistance(pointsToSinglePathMeters)));
        } else {
            // Edit branch. The first edit starts from the user's position; a later edit starts
            // from the previous candidate and removes its marker, since the centre pin stands in
            // for it.
            MapStatus.Builder builder = new MapStatus.Builder();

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

            MapStatus mapStatus = builder.build();
            mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

            // Adds the centre pin, starts tracking the centre, and relabels the button as confirm.
            addToMapView();
            addStatusChangeLister();
            tvCorrection.setText(getString(R.string.text_confirm));
        }
        // Flipped only when a branch runs to the end.
        isChangePlace = !isChangePlace;
    }

    /**
     * The pin is placed in absolute pixels at the map view's centre. The map pans beneath it, so
     * the pin marks the status target that the listener tracks.
     */
    private void addToMapView() {
        if (getActivity() == null) return;
        linearLayout = (LinearLayout) View.inflate(getActivity(), R.layout.imageview_layout, null);
        Point center = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);

        ImageView image = (ImageView) linearLayout.findViewById(R.id.iv);
        image.setImageResource(R.drawable.vector_terminal_place);
        mMapView.addView(linearLayout, new MapViewLayoutParams.Builder().layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode).height(SizeUtils.dp2px(24)).width(SizeUtils.dp2px(24)).point(center).build());
        mMapView.refreshDrawableState();
    }

    /**
     * Every camera movement copies the new centre into changeTerminalPoint, which is the position
     * that confirm uses.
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

    /**
     * Clearing the listener freezes changeTerminalPoint at its last value.
     */
    private void removeStatusChangeLister() {
        mMap.setOnMapStatusChangeListener(null);
    }

    /**
     * Closes this screen when an IntoStoreColseEvent is posted.
     */
    @Subscribe
    public void onMessageEvent(IntoStoreColseEvent msg) {
        finish();
    }


    /**
     * Returns true only when a pending correction exists but storage permission is missing, after
     * showing a toast. A saved correction, or none at all, returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (mChangeTerminalPointEntity != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                mChangeTerminalPointEntity.setUniqueKey(UniqueKeyUtils.getUniqueKey());
                OfflineHelper.getInstance().save(getActivity(), mChangeTerminalPointEntity);
                return false;
            } else {
                SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                return true;
            }

        }
        return false;
    }
}
