/*
 * Records an in-store check-in for a promoter supervision visit, built around a Baidu map.
 * onViewCreated reads the terminal and schedule beans from the intent and then runs initTime,
 * initView, location and setTerminalAddress in that order. initView must come before the others
 * because it sets mMap and terminalPoint, which they read. Each location fix clears the map and
 * rebuilds the overlays in options from myPoint, terminalPoint and changeTerminalPoint. The
 * correction button toggles isChangePlace: the first press lets the user pan the map under a
 * centred pin, and the second saves the new position as an OfflineEntity. submit packs location,
 * times and photos into a CompletedTerminalCheckEntity, saves it locally and opens the supervision
 * screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.zalderio.snowbeer.app.entity.ModifyTerminalLocationInfo;
import com.zalderio.snowbeer.app.entity.TerminalManageIntoEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.model.LoginModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.BitmapUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.map.GeoCoderHelper;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.ShapeImageView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 进店签到
 */

public class SupervisionIntoStoreFragment2 extends BaseTakePhotoFragment<LoginModel> {
    /**
     * Clicking this icon restarts location through mLocationHelper; initView attaches that
     * listener.
     */
    @BindView(R.id.iv_location)
    ImageView imageView;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.tv_phone_time)
    TextView mTvPhoneTime;
    @BindView(R.id.tv_terminal_address2)
    TextView mTerminalAdress;
    @BindView(R.id.tv_your_terminal2)
    TextView mYourTerminalAdress;
    @BindView(R.id.tv_location_distance)
    TextView mLocationDistance;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowLayout;
    @BindView(R.id.tv_correction)
    TextView tvCorrection;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.ll_adress)
    RelativeLayout llAdress;
    @BindView(R.id.rg_check)
    RadioGroup radioGroup;
    @BindView(R.id.rb_choose)
    RadioButton rb_choose;
    @BindView(R.id.rb_unchoose)
    RadioButton rb_unchoose;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_duration_time)
    TextView tvDurationTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_visit_position)
    TextView tvVisitPosition;
    @BindView(R.id.tv_visit_remarks)
    TextView tvVisitRemarks;

    @BindView(R.id.ll_cxy)
    LinearLayout ll_cxy;


    /**
     * Same object as mMapView.getMap(), assigned in initView. The location callback and the
     * correction flow both draw on it, so neither may run before initView.
     */
    private BaiduMap mMap;
    /**
     * Latest fix from the location callback, and null until the first fix arrives. While it is
     * null the correction button does nothing.
     */
    private LatLng myPoint;
    /**
     * Stored terminal coordinates, parsed in initView. It stays null when a coordinate is empty or
     * unparsable, or the longitude is "0" or "4.9E-324" (the printed form of Double.MIN_VALUE). In
     * that case no terminal marker, no connecting line and no reverse geocode happen.
     */
    private LatLng terminalPoint;
    /**
     * Candidate corrected terminal position. It is seeded from myPoint or kept from an earlier
     * edit. While in edit mode it is overwritten on every map pan, and it is uploaded on confirm.
     */
    private LatLng changeTerminalPoint;
    /**
     * True while the user is moving the map to pick a new terminal point. During that time the
     * centred pin view and the status-change listener are active, and the location callback
     * neither re-zooms nor draws the corrected marker.
     */
    private boolean isChangePlace;

    /**
     * Overlay for the corrected point, kept as a field so onViewClicked can remove exactly this
     * entry from options when editing resumes.
     */
    private OverlayOptions changeOption;
    /**
     * Device time in milliseconds as a string, taken from OfflineTimeUtils when initTime's result
     * arrives.
     */
    private String mPhoneTime;
    /**
     * Server time in milliseconds as a string. It is only fetched when the network is connected;
     * otherwise it stays null and the label shows "暂无数据".
     */
    private String mServerTime;
    private SupervisionTerminalEntity mTerminalEntity;
    /**
     * Position-change record built and saved when a correction is confirmed.
     */
    private OfflineEntity offlineEntity;

    /**
     * Schedule bean from the "KEY_PARAM1" extra. It feeds the promoter card, is serialised into
     * the check entity and is passed on after submit. It may be null.
     */
    private PromoterWorkListBean.EtScheduleBean etScheduleBean;



    // 照片的Holder
    private AddPhotoViewIntoHolder mAddPhotoViewHolder;

    @BindView(R.id.ll_photo)
    LinearLayout mLLPhotoLayout;

    @BindView(R.id.ll_visit_old)
    LinearLayout llVisitOld;


    /**
     * Taken once in initView from OfflineTimeUtils.getElapsedRealtime() and submitted as
     * zzfwqsjjd.
     */
    private long inStoreTime;


    /**
     * Kept so the confirm branch of onViewClicked can reverse-geocode the corrected point through
     * the same listener that fills mTerminalAdress.
     */
    GeoCoderHelper geoCoderHelper;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the model in onAttach so it exists before any view callback runs.
        mModel = new LoginModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The Baidu map SDK has to be initialised before the layout containing the MapView is
        // inflated, so this call comes first.
        SDKInitializer.initialize(getBaseActivity().getApplicationContext());
        View view =
                inflater.inflate(R.layout.fragment_into_stores_new_cxy, container, false);
        // The second visit-info block is always shown here. onViewCreated may later hide the first
        // block.
        view.findViewById(R.id.ll_visit_info_2).setVisibility(View.VISIBLE);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationManager locationManager =
                (LocationManager) getBaseActivity()
                        .getSystemService(Context.LOCATION_SERVICE);
        setTitle(R.string.start_supervision);
        // Both beans come from the hosting activity's intent. Without "KEY_PARAM" the method
        // returns at once, and no time, map, location or address setup happens.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        etScheduleBean = getActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        if (mTerminalEntity == null) {
            return;
        }
        // A terminal without a number (getZzddzdbh empty) gets the first visit-info block and
        // fl_content hidden.
        if (TextUtils.isEmpty(mTerminalEntity.getZzddzdbh())) {
            view.findViewById(R.id.ll_visit_info_1).setVisibility(View.GONE);
            view.findViewById(R.id.fl_content).setVisibility(View.GONE);
        }

        // Only warns when GPS is off. The dialog's confirm button opens the system location
        // settings with request code 0, and that result also passes through onActivityResult.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //没有打开位置
            DialogUtils.createDialogView(getBaseActivity(),
                    getString(R.string.text_gps_not_open), (dialog, which) -> {
                    }, R.string.text_cancel, (dialog, which) -> {
                        // 转跳到系统设置界面
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                    }, R.string.text_confirm);

        }

        // initView must precede location() and setTerminalAddress(), because it assigns mMap and
        // terminalPoint, which both of them read.
        initTime();
        initView();
        location();
        setTerminalAddress();

        //初始化离线数据
        createOfflineDatadir("促销员督查");

    }

    /**
     * Fetches server time on a new thread when online, then emits one item. The result callback
     * reads phone time and writes both formatted values into mTvPhoneTime, each as "yyyy-MM-dd
     * HH:mm:ss" or "暂无数据" when missing.
     */
    private void initTime() {
        RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<String>) e -> {
            if (NetworkUtils.isConnected()) {
                mServerTime = TimeUtil.getServerTime();
            }
            if (e != null) {
                // The single emission triggers the display even when no server time was fetched.
                e.onNext("");
            }
        }), result -> {
            // Phone time is read only after the server request finishes, so the two shown times
            // are taken at slightly different moments.
            mPhoneTime = "" + OfflineTimeUtils.getInstance().getNowMillis();
            // isAdded guards against writing to views after the fragment has been detached while
            // the request was running.
            if (isAdded()) {
                mTvPhoneTime.setText(
                        "手机时间:" + (TextUtils.isEmpty(mPhoneTime) ?
                                "暂无数据" : TimeUtils.millis2String(Long.parseLong(mPhoneTime),
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + "\n" +
                                "服务器时间:" + (TextUtils.isEmpty(mServerTime) ?
                                "暂无数据" : TimeUtils.millis2String(Long.parseLong(mServerTime),
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))));
            }
        });
    }

    /**
     * Overlays redrawn on each fix: the terminal marker and, outside edit mode, the
     * corrected-point marker. The location callback clears it and the correction flow edits it, so
     * its contents always mirror what was last passed to addOverlays.
     */
    List<OverlayOptions> options = Lists.newArrayList();

    /**
     * Creates the location helper whose callback rebuilds the map on every fix. The callback shows
     * the user with a custom icon, redraws the terminal and corrected markers, chooses zoom and
     * centre on the first fix, updates the street and distance texts for successful fix types, and
     * draws a line from terminal to user.
     */
    private void location() {
        mLocationHelper = new LocationHelper(getActivity(), true,
                new BDAbstractLocationListener() {
                     @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        if (bdLocation != null) {
                            mMap.setMyLocationEnabled(true);
                            MyLocationConfiguration configuration = new MyLocationConfiguration(
                                    MyLocationConfiguration.LocationMode.NORMAL, true,
                                    BitmapDescriptorFactory.fromBitmap(
                                            BitmapUtils.getBitmapFromDrawable(getContext(),
                                                    R.drawable.ic_person_pin_circle_24)));
                            mMap.setMyLocationConfiguration(configuration);
                            MyLocationData locData = new MyLocationData.Builder()
                                    .accuracy(bdLocation.getRadius())
                                    .latitude(bdLocation.getLatitude())
                                    .longitude(bdLocation.getLongitude()).build();
                            mMap.setMyLocationData(locData);
                            // mMap.clear() removes every overlay, including the earlier line, so
                            // options is emptied too and both are rebuilt below.
                            mMap.clear();
                            options.clear();
                            float zoom = 17.0f;
                            MapStatus.Builder builder = new MapStatus.Builder();
                            /**
                             * 自己
                             */
                            myPoint = new LatLng(bdLocation.getLatitude(),
                                    bdLocation.getLongitude());
                            // Zoom 19 on the user is applied only on the first fix, outside edit
                            // mode, when there is no terminal point. Otherwise the zoom chosen
                            // below applies.
                            MapStatus mMapStatus = new MapStatus.Builder()
                                    .target(myPoint).zoom(19).build();
                            // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                                    .newMapStatus(mMapStatus);
                            //改变地图状态
                            if (!isChangePlace && isFirstLocation && terminalPoint == null)
                                mMap.animateMapStatus(mMapStatusUpdate);
                            // With a known terminal, getZoom picks the level from the
                            // terminal-to-user distance so both points can fit. It takes effect
                            // only through builder.zoom on the first fix.
                            if (terminalPoint != null) {
                                //两点之间的距离
                                Double distance = DistanceUtil
                                        .getDistance(terminalPoint, myPoint);
                                //获得地图缩放级别
                                zoom = getZoom(distance);

                                if (mTerminalEntity != null) {
                                    /**
                                     * 网点
                                     */
                                    options.add(createOptions(
                                            getTerminalTypeDrawable(
                                                    mTerminalEntity
                                                            .getYwx()),
                                            getCoopBgDrawable(
                                                    mTerminalEntity
                                                            .getCooperation()),
                                            terminalPoint));
                                }
                            } else if (changeTerminalPoint == null) {
                                // The map is centred on the user only when neither a terminal
                                // point nor a corrected point exists.
                                builder.target(myPoint);
                            }
                            /**
                             * 修正地址
                             */
                            if (changeTerminalPoint != null && !isChangePlace) {
                                // In edit mode the pin view at the map centre stands for the
                                // corrected point, so its marker is drawn only when not editing.
                                options.add(changeOption = createOptions(
                                        R.drawable.vector_terminal_place,
                                        changeTerminalPoint));
                            }

                            // Zoom is set only on the first fix outside edit mode, so later fixes
                            // never change a zoom the user has adjusted.
                            if (!isChangePlace && isFirstLocation) {
                                builder.zoom(zoom);
                            }

                            // Cleared after the first callback, so the animate and zoom branches
                            // above run at most once.
                            isFirstLocation = false;
                            //定位是否成功,改变定位精度
                            int type = bdLocation.getLocType();
                            // Street and distance text change only for GPS, offline and network
                            // fix types; any other fix type leaves the previous text.
                            // mTerminalEntity is updated when a correction is confirmed, so later
                            // fixes measure against the corrected coordinates.
                            if (type == BDLocation.TypeGpsLocation
                                    || type == BDLocation.TypeOffLineLocation
                                    || type == BDLocation.TypeNetWorkLocation) {
                                mYourTerminalAdress
                                        .setText(bdLocation.getStreet());
                                // Parse errors, such as non-numeric coordinates, are swallowed and
                                // leave the distance text unchanged. Example: a radius of 12.345
                                // shows as "定位精度:12.35m" after the formatted distance.
                                try {
                                    if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude())) {
                                        mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info2), getDistance(DistanceUtil.getDistance(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude())))) + "  " + "定位精度:" + String.format("%.2f", bdLocation.getRadius()) + "m"));
                                    }
                                } catch (Exception e) {
                                }

                            }
                            //移动地图中心点区域
                            mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            // Overlays are added after the map status is set, and the line is
                            // drawn only when both the terminal and the user points exist.
                            mMap.addOverlays(options);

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


    /**
     * Reverse-geocodes terminalPoint into mTerminalAdress. An empty or failing result shows the
     * first-visit prompt instead. If terminalPoint is null, the exception from reading its fields
     * is caught at the call, so no request is made and the address text stays as laid out.
     */
    private void setTerminalAddress() {
        geoCoderHelper = new GeoCoderHelper(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result throws here and falls into the catch, which writes the same prompt
                // text.
                try {
                    mTerminalAdress.setText(TextUtils.isEmpty(reverseGeoCodeResult.getAddress()) ? "首次拜访，无定位，请设置" : reverseGeoCodeResult.getAddress());
                } catch (Exception e) {
                    if (mTerminalAdress != null) {
                        mTerminalAdress.setText("首次拜访，无定位，请设置");
                    }
                }
            }
        });
        try {

            geoCoderHelper.reverseGeoCode(terminalPoint.latitude, terminalPoint.longitude);
        } catch (Exception e) {
        }
    }


    private void initView() {
        // Scrolls to the top so the map and times show first.
        mScrollView.smoothScrollTo(0, 0);

        // Adds an always-visible toolbar item with id 0 and the into-store label. The same id is
        // then looked up to attach the click handling.
        mToolbar.getMenu().add(0, 0, 0, R.string.common_t_into_store).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mAddPhotoViewHolder = AddPhotoViewIntoHolder.createPhotoView(getActivity(), mLLPhotoLayout, 4);


        // Adds the promoter card built from etScheduleBean into ll_cxy.
        ll_cxy.addView(addItem());


        // The loading dialog closes once the map finishes its first render.
        mMapView.getMap().setOnMapRenderCallbadk(
                new BaiduMap.OnMapRenderCallback() {
                    @Override
                    public void onMapRenderFinished() {
                        dismissLoadingDialog();
                    }
                });
        mMap = mMapView.getMap();
        mMapView.showScaleControl(false);
        MapStatus.Builder builder = new MapStatus.Builder();

        //设置地图中心
        try {
            // Only the longitude is compared against "0" and "4.9E-324". Any parse error lands in
            // the empty catch, leaving terminalPoint null and the map at its default centre.
            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude())) {
                if (!TextUtils.equals(mTerminalEntity.getZzlongitude(), "0") && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "4.9E-324")) {
                    terminalPoint = new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude()));
                    builder.target(terminalPoint);
                }
            }

        } catch (Exception e) {

        }
        MapStatus mapstatus = builder.build();
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));

        imageView.setOnClickListener(v -> mLocationHelper.start());

        // The moment the view is set up is taken as the in-store time sent by submit.
        inStoreTime = OfflineTimeUtils.getElapsedRealtime();
    }




    /**
     * Builds the promoter card from the schedule bean: the name, then the plan date and start and
     * end times cut to at most five characters. For example, "08:30:00" becomes "08:30", while
     * "8:30" stays whole. A null bean leaves the card blank.
     */
    private View addItem() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.fragment_into_stores_news_cxy_item, null);
        ShapeImageView iv_head = view.findViewById(R.id.iv_head);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_time = view.findViewById(R.id.tv_time);
        if (etScheduleBean != null) {
            tv_name.setText(etScheduleBean.getUser_name() + "");

            tv_time.setText(etScheduleBean.getPlan_start_date() + "   " + etScheduleBean.getPlan_start_time().substring(0, etScheduleBean.getPlan_start_time().length() > 5 ? 5 : etScheduleBean.getPlan_start_time().length()) + "-" + etScheduleBean.getPlan_end_time().substring(0, etScheduleBean.getPlan_end_time().length() > 5 ? 5 : etScheduleBean.getPlan_end_time().length()));

            GlideUtils.displayPhoto(getContext(),etScheduleBean.getUser_head(),iv_head);

        }
        return view;
    }


    /**
     * Two-step correction toggle. The first press enters edit mode: it centres the map on the
     * earlier corrected point or on the user, overlays a fixed centre pin, starts tracking pans
     * into changeTerminalPoint and relabels the button "confirm". The second press leaves edit
     * mode, redraws the corrected marker, queues the position upload, updates the terminal entity
     * and refreshes the address and distance.
     */
    @OnClick(R.id.tv_correction)
    public void onViewClicked() {
        if (myPoint == null) {
            return;
        }

        // A latitude that prints as "4.9E-324" is treated as a failed fix, and a toast is shown
        // instead.
        if (TextUtils.equals(myPoint.latitude + "", "" + 4.9E-324)) {
            SnowToast.showShort(R.string.text_location_fail, false);
            return;
        }

        //修正地址
        if (isChangePlace) {
            // Confirm branch: the pin view goes away and a real marker replaces it in options.
            mMapView.removeView(linearLayout);
            // changeOption was set to null when editing began, so it is rebuilt here from the
            // final point.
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

            // The listener is detached before the point is read, so later pans no longer move the
            // confirmed point.
            removeStatusChangeLister();

            // When this returns, the final toggle is skipped and isChangePlace stays true, so the
            // next press runs the confirm branch again.
            if (TextUtils.equals(changeTerminalPoint.latitude + "", "" + 4.9E-324)) {
                SnowToast.showShort(R.string.text_location_fail, false);
                return;
            }

            //上传修改的位置信息
            String json = new CRMRequestHttpData()
                    .setData("terminalMessageService.uploadTerminalPosition")
                    .setPara(new ResponseJson()
                            .setData(new ModifyTerminalLocationInfo(
                                    Global.getAppuser(),
                                    mTerminalEntity.getZzddzdbh(),
                                    changeTerminalPoint.longitude + "",
                                    changeTerminalPoint.latitude + "")))
                    .toJson();

            //更新本地缓存
            if (mTerminalEntity != null) {
                // The cached entity takes the new coordinates, so later location fixes and submit
                // measure against them.
                mTerminalEntity.setZzlatitude(changeTerminalPoint.latitude + "");
                mTerminalEntity.setZzlongitude(changeTerminalPoint.longitude + "");
            }

            // The upload request JSON is saved as an offline record under the "促销员督查" catalog. Its
            // type is "修改终端位置", its describe field is the terminal name, its create time comes
            // from OfflineTimeUtils, and its interface name is "IF0012".
            offlineEntity = new OfflineEntity("促销员督查");
            offlineEntity.setParam(json);
            offlineEntity.setType("修改终端位置");
            offlineEntity.setDescribe(mTerminalEntity.getZzddzdmc());
            //存储时间戳（每个有数据变化的地址都需要记录时间戳）
            offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
            offlineEntity.setInterfaceName("IF0012");
            offlineEntity.setUniqueKey("");
            OfflineHelper.getInstance().save(getActivity(), offlineEntity);

            // The button is hidden after one confirmed correction, so a terminal can be corrected
            // only once per screen.
            tvCorrection.setVisibility(View.INVISIBLE);

            SnowToast.showShort(R.string.revises_success, true);

            if (geoCoderHelper != null) {
                // The reverse geocode reuses the listener built in setTerminalAddress, so
                // mTerminalAdress shows the corrected address.
                geoCoderHelper.reverseGeoCode(changeTerminalPoint.latitude, changeTerminalPoint.longitude);
            }
            double distance = (DistanceUtil.getDistance(new LatLng(myPoint.latitude, myPoint.longitude), new LatLng(changeTerminalPoint.latitude, changeTerminalPoint.longitude)));
            // Within 150 m the in-range message is used; otherwise the out-of-range one. For
            // example, 120 m picks IntoStoreFragment_tv_address_info2 and 200 m picks
            // IntoStoreFragment_tv_address_size.
            if (distance < 150) {
                mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info2), getDistance(distance)));
            } else {
                mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_size), getDistance(distance)));
            }

        } else {
            //修改地址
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
            MapStatus mapstatus = builder.build();
            mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapstatus));
            addToMapView();
            addStatusChangeLister();
            tvCorrection.setText(getString(R.string.text_confirm));
        }
        // The toggle is reached only when neither branch returned early.
        isChangePlace = !isChangePlace;
    }

    /**
     * Refuses to submit when IsVisitemHelper reports no visible item for this terminal. Otherwise
     * it saves a CompletedTerminalCheckEntity holding the check-in data, terminal, schedule and
     * photos as JSON, marks the activity RESULT_OK, opens PromoterTerminalSupervisionFragment with
     * the terminal and schedule, and finishes.
     */
    @Override
    protected void submit() {
        if (IsVisitemHelper.getVisitSHowHiddenC(mTerminalEntity).size() <= 0) {
            SnowToast.showError(getString(R.string.visit_no_item2));
            return;
        }
        TerminalManageIntoEntity intoEntity = new TerminalManageIntoEntity();

        // The check-in time comes from System.currentTimeMillis(), while the in-store time is the
        // elapsed-realtime value taken in initView.
        intoEntity.zzjdsjsj = System.currentTimeMillis() + "";
        intoEntity.zzfwqsjjd = "" + inStoreTime;

        // 有可能网络异常等情况发生无法定位
        if (mLocationHelper != null) {
            // Coordinates and precision are whatever mLocationHelper last holds.
            intoEntity.zzlatitude2 = mLocationHelper.getLat() + "";
            intoEntity.zzlongitude2 = mLocationHelper.getLon() + "";
            intoEntity.zzprecision2 = mLocationHelper.getPrecision();
            if (mTerminalEntity != null) {
                intoEntity.zzlongitude_zd2 = mTerminalEntity.getZzlongitude();
                intoEntity.zzlatitude_zd2 = mTerminalEntity.getZzlatitude();
                try {
                    // Distance between the stored terminal point and the helper's position, with
                    // two decimals. A missing or unparsable terminal coordinate leaves zzdistance2
                    // unset.
                    intoEntity.zzdistance2 = String.format("%.2f", DistanceUtil.getDistance(new LatLng(Double.parseDouble(mTerminalEntity.getZzlatitude()), Double.parseDouble(mTerminalEntity.getZzlongitude())), new LatLng(mLocationHelper.getLat(), mLocationHelper.getLon())));
                } catch (Exception e) {
                }
            }
        }

        /// 提交完成拜访，获取离线表
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity checkEntity = new CompletedTerminalCheckEntity();
        checkEntity.intoStore = GsonUtil.toJson(intoEntity);
        checkEntity.appuser = Global.getAppuser();
        checkEntity.type = mTerminalEntity.getType();
        checkEntity.terminalEntity = GsonUtil.toJson(mTerminalEntity);
        checkEntity.etScheduleBean = GsonUtil.toJson(etScheduleBean);
        checkEntity.terminalType = mTerminalEntity.getYwx();

        String catalog = "促销员督查";
        // Photo type "Z0069" matches the type onActivityResult passes to the photo holder.
        String photoType = "Z0069";
        String I_OBJECT_NO = mTerminalEntity.getZzddzdbh();
        // The partner name is preferred; the terminal name is used when it is empty.
        String I_OBJECT_NAME = TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();


        if (mAddPhotoViewHolder != null) {
            List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolder.getDatas();
            if (Lists.isNotEmpty(photoEntities)) {
                for (int i = 0; i < photoEntities.size(); i++) {
                    PhotoUploadEntity entity = photoEntities.get(i);
                    // Each photo from the holder goes through addImageEntity, which feeds
                    // mImageEntities and mPhotoUploadEntities, read just below.
                    addImageEntity(catalog, entity.getPhotoId(), I_OBJECT_NO, photoType, entity.getPhoto(), I_OBJECT_NAME);
                }
            }
        }
        ImageEntityHelper.getInstance().save(mImageEntities);
        checkEntity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(mPhotoUploadEntities);

        checkEntity.terminalNo = mTerminalEntity.getZzddzdbh();

        // The visit is stored only locally here, and the entity's photo field holds the upload
        // JSON built above.
        helper.save(checkEntity);
        getBaseActivity().setResult(Activity.RESULT_OK);

        SnowToast.showShort(R.string.text_submit_success, true);
        IntentBuilder.Builder()
                .putExtra("KEY_TERMINAL",
                        mTerminalEntity)
                .putExtra("KEY_TERMINAL_PROMOTER",
                        etScheduleBean)
                .startParentActivity(getBaseActivity(),
                        PromoterTerminalSupervisionFragment.class);
        // This screen closes after the next screen has been started.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data, photo or not, reaches the photo holder tagged with the "促销员督查"
        // data type, photo type "Z0069" and the current address from UserModel.
        if (mAddPhotoViewHolder != null && data != null) {
            String dataType = "促销员督查";
            data.putExtra("KEY_OFFLINE_DATA_TYPE", dataType);
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity,
                    "Z0069",
                    UserModel.getInstance().getNowAddress());
        }
    }

    @Override
    public void onDestroy() {
        if (mMapView != null) {
            // MapView needs its own lifecycle calls. It is destroyed before the fragment's own
            // teardown.
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 为了保证MapView的生命周期，在fragment的onResume方法中调用它的onResume
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 为了保证MapView的生命周期，在fragment的onPause方法中调用它的onPause

        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Pin view placed over the map centre during edit mode. It is removed on confirm.
     */
    private LinearLayout linearLayout;

    /**
     * Adds a 24 dp pin at the MapView's centre in absolute layout mode. The map pans underneath
     * it, so the pin marks the point that the status listener stores. The centre is computed from
     * the view's current width and height at the time of the press.
     */
    private void addToMapView() {
        if (getActivity() == null) {
            return;
        }
        linearLayout = (LinearLayout) View
                .inflate(getActivity(), R.layout.imageview_layout,
                        null);
        // For example, a 1080×600 map view places the pin at (540, 300).
        Point point = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        ((ImageView) linearLayout.findViewById(R.id.iv))
                .setImageResource(R.drawable.vector_terminal_place);
        mMapView.addView(linearLayout, new MapViewLayoutParams
                .Builder()
                .layoutMode(
                        MapViewLayoutParams.ELayoutMode.absoluteMode)
                .height(SizeUtils.dp2px(24)).width(SizeUtils.dp2px(24)).point(point).build());
        mMapView.refreshDrawableState();
    }

    /**
     * While edit mode is on, every status change copies the map's centre target into
     * changeTerminalPoint; the other callbacks are empty. The last value before confirm is the one
     * uploaded.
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
     * Clearing the listener freezes changeTerminalPoint at its confirmed value.
     */
    private void removeStatusChangeLister() {
        mMap.setOnMapStatusChangeListener(null);
    }
}
