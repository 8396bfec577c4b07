/*
 * Runs the store-entry step of a terminal inspection. It shows the terminal and the user's current
 * position on a Baidu map, shows the distance between them, collects up to four photos, and can
 * record a corrected terminal position. onViewCreated reads the terminal from the activity intent,
 * then calls initView, location and setMap in that order; initView must run first because it
 * assigns mMap, which the location callback uses. Each location fix redraws the shared options
 * overlay list. The correction button's state in isChangePlace and changeTerminalPoint decides
 * what that redraw shows. submit then writes photos, any pending position change and the completed
 * check to the local database before moving to the terminal check page.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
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
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineEntityHelper;
import com.zalderio.snowbeer.app.entity.ModifyTerminalLocationInfo;
import com.zalderio.snowbeer.app.entity.TerminalManageIntoEntity;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragment;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.map.LocationHelper;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.PhotoEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class InspectionIntoStoreFragment extends BaseFragment {

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_correction)
    TextView tvCorrection;
    @BindView(R.id.tv_location_distance)
    TextView mLocationDistance;
    @BindView(R.id.mapview)
    MapView mMapView;


    private SupervisionTerminalEntity mTerminalEntity;

    private BaiduMap mMap;

    /**
     * Overlay list shared by the location callback and onViewClicked; each of them clears the map
     * and re-adds this whole list.
     */
    List<OverlayOptions> options = Lists.newArrayList();
    /**
     * Marker for the corrected terminal position; set to null while the user is choosing a new
     * point on the map.
     */
    private OverlayOptions changeOption;
    private LocationHelper mLocationHelper;
    private OverlayOptions myOption;
    private OverlayOptions terminalOption;
    /**
     * Corrected terminal position; while correcting, it follows the map centre through the
     * status-change listener.
     */
    private LatLng changeTerminalPoint;
    /**
     * True while the user is moving the map to pick a new terminal point, between the first and
     * second click of tvCorrection.
     */
    private boolean isChangePlace;
    /**
     * Latest location fix; null until the first valid fix arrives, and onViewClicked does nothing
     * before then.
     */
    private LatLng myPoint;
    /**
     * Terminal position parsed from the entity in initView; stays null if the coordinates are
     * blank, "0", unparsable or the listed sentinel.
     */
    private LatLng terminalPoint;
    /**
     * Fixed centre pin added to the MapView during correction and removed when the correction is
     * confirmed.
     */
    private LinearLayout linearLayout;
    /**
     * Pending position upload built when a correction is confirmed; submit saves it only if it is
     * non-null.
     */
    private OfflineEntity offlineEntity;
    private AddPhotoViewHolder mAddPhotoViewHolder;

    @BindView(R.id.iv_location)
    ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_into_stores, container, false);
        view.findViewById(R.id.ll_visit_info_2).setVisibility(View.GONE);
        mUnbinder = ButterKnife.bind(this, view);
        // The correction button starts hidden here.
        tvCorrection.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationManager locationManager = (LocationManager) getBaseActivity().getSystemService(Context.LOCATION_SERVICE);
        setTitle(R.string.common_t_into_store);
        // If the intent has no terminal, the method returns before initView, so mMap and the
        // location helper are never created.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if (mTerminalEntity == null) {
            return;
        }
        // With no terminal number, the visit-info and content sections are hidden.
        if (TextUtils.isEmpty(mTerminalEntity.getZzddzdbh())) {
            view.findViewById(R.id.ll_visit_info_1).setVisibility(View.GONE);
            view.findViewById(R.id.fl_content).setVisibility(View.GONE);
        }
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Request code 0 brings the settings result back through onActivityResult, which
            // forwards it to the photo holder.
            DialogUtils.createDialogView(getBaseActivity(), getString(R.string.text_gps_not_open), (d,i1)->{},
                    R.string.text_cancel, (d,i)->{
                        //启动系统GPS设置
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    }, R.string.text_confirm);
        }

        initView();
        location();
        setMap();
    }
    private void setMap() {
        mMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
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

    @SuppressLint("StringFormatInvalid")
    private void location() {
        mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null && location.getLatitude() != Double.MIN_VALUE
                        && location.getLongitude() != Double.MIN_VALUE) {
                    // Every fix rebuilds the overlays from scratch, so markers never pile up
                    // across fixes.
                    mMap.clear();
                    options.clear();
                    float zoom = 17;
                    MapStatus.Builder builder = new MapStatus.Builder();
                    myPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    // With a known terminal, the zoom comes from the distance between the two
                    // points and the camera target is left unset. Without a terminal and with no
                    // correction point, the map centres on the user instead.
                    if (terminalPoint != null) {
                        Double aDouble = DistanceUtil.getDistance(terminalPoint, myPoint);
                        zoom = getZoom(aDouble);
                        options.add(terminalOption = createOptions(R.drawable.ic_place_red_24dp, terminalPoint));
                    } else if (changeTerminalPoint == null) {
                        builder.target(myPoint);
                    }
                    // The corrected-position marker is drawn only outside correction mode, because
                    // during correction the fixed centre pin stands in for it.
                    if (changeTerminalPoint != null && !isChangePlace) {
                        options.add(changeOption = createOptions(R.drawable.vector_terminal_place, changeTerminalPoint));
                    }
                    // Zoom is left alone while correcting, so a new fix doesn't rescale the map
                    // the user is moving.
                    if (!isChangePlace) {
                        builder.zoom(zoom);
                    }
                    mLocationHelper.setAddress( location.getAddrStr());
                    // Only loc type 161 or a GPS fix stores the current position and address in
                    // UserModel and shows the distance. Any other type clears the stored address.
                    if (location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeGpsLocation) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        try {
                            // The distance is shown only when the terminal has both coordinates.
                            // Double.valueOf throws on malformed strings, and the catch then shows
                            // the no-address text.
                            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude())
                                    && !TextUtils.isEmpty("" + latitude) && !TextUtils.isEmpty("" + longitude)) {
                                UserModel.getInstance().setmNowLatlng(new LatLng(latitude, longitude));
                                UserModel.getInstance().setNowAddress(location.getAddrStr());
                                //取得经纬度，算距离
                                if (getContext() != null) {
                                    // Guarded by getContext, because getString needs an attached
                                    // fragment when the callback arrives late.
                                    mLocationDistance.setText(String.format(getString(R.string.IntoStoreFragment_tv_address_info),
                                            getDistance(DistanceUtil.getDistance(new LatLng(location.getLatitude(),location.getLongitude()),
                                                    new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()),
                                                            Double.valueOf(mTerminalEntity.getZzlongitude()))))));
                                }
                            }
                        } catch (Exception e) {
                            if (getActivity() != null) {
                                mLocationDistance.setText(String.format(getString(R.string.no_terminal_address)));
                            }
                        }

                    } else {
                        UserModel.getInstance().setNowAddress("");
                    }
                    mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    // The user's own marker is added last, on top of the terminal and correction
                    // markers.
                    options.add(myOption = createOptions(R.drawable.selector_place_blue_24dp, myPoint));
                    mMap.addOverlays(options);
                }
            }
        });
    }

    private void initView() {
        // Placeholder distance text until a usable fix arrives.
        mLocationDistance.setText(String.format(getString(R.string.no_terminal_address)));
        mScrollView.smoothScrollTo(0, 0);
        // A single always-visible submit item with id 0; setMenuItemClick routes it to submit.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        // Photo section attached to mLinearLayout, with a limit argument of 4.
        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getBaseActivity(), mLinearLayout, true, null, 4);
        mMapView.getMap().setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {
            @Override
            public void onMapRenderFinished() {
                // Loading dialog is closed once the map has drawn.
                dismissLoadingDialog();
            }
        });
        // Must be assigned before location and setMap, which both call into mMap.
        mMap = mMapView.getMap();
        mMapView.showScaleControl(false);


        MapStatus.Builder builder = new MapStatus.Builder();
        try {
            // Any parse exception is swallowed, leaving terminalPoint null and the map at its
            // default status.
            if (!TextUtils.isEmpty(mTerminalEntity.getZzlatitude()) && !TextUtils.isEmpty(mTerminalEntity.getZzlongitude())
                    && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "0") && !TextUtils.equals(mTerminalEntity.getZzlongitude(), "4.9E-324")) {
                terminalPoint = new LatLng(Double.valueOf(mTerminalEntity.getZzlatitude()), Double.valueOf(mTerminalEntity.getZzlongitude()));
                builder.target(terminalPoint);
            }
        } catch (Exception e) {
        }
        MapStatus status = builder.build();
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        // Location updates begin when the location icon is tapped, through mLocationHelper.start.
        imageView.setOnClickListener(v -> {
            mLocationHelper.start();
        });

    }


    @Override
    protected void submit() {


        // The entry record holds only the submit time, in epoch milliseconds as a string.
        TerminalManageIntoEntity manageIntoEntity = new TerminalManageIntoEntity();
        //拼接当前的时间戳
        manageIntoEntity.zzjdsjsj = System.currentTimeMillis() + "";

        CompletedTerminalCheckHelper instance = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity entity = new CompletedTerminalCheckEntity();
        entity.intoStore = GsonUtil.toJson(manageIntoEntity);
        entity.appuser = Global.getAppuser();
        entity.type = mTerminalEntity.getType();
        entity.terminalEntity = GsonUtil.toJson(mTerminalEntity);
        entity.terminalType = mTerminalEntity.getYwx();
        // Photo type code depends on whether the terminal's type equals SUPERVISION.
        String ptype = TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) ? "Z0014" : "Z0031";
        //终端编号
        String custid = mTerminalEntity.getZzddzdbh();
        //终端名称
        String name_org1 = TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();
        String detail = mTerminalEntity.getZzdddz();
        List<ImageEntity> imageEntityList = Lists.newArrayList();
        List<PhotoUploadEntity> list = Lists.newArrayList();

        if (Lists.isNotEmpty(mAddPhotoViewHolder.getDataOfPhoto())) {
            List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolder.getDataOfPhoto();
            // 如果有图片源的话就获取
            if (Lists.isNotEmpty(photoEntities)) {
                // Each photo gets an id built from ptype, custid and its index. For example, three
                // photos use indices "0", "1" and "2", so re-submitting the same terminal and type
                // yields the same ids.
                for (int i = 0; i < photoEntities.size(); i++) {
                    PhotoUploadEntity photoEntity = photoEntities.get(i);
                    ImageEntity imageEntity = new ImageEntity();
                    String photoId = QingYunUtils.createQingYunPath(ptype, custid, i + "");
                    // Stored as not yet completed (0), so a later upload step can pick these
                    // records up.
                    imageEntity.setIsCompleted(0);
                    imageEntity.setPartner(Global.getAppuser());
                    imageEntity.setTerminalId(custid);
                    imageEntity.setLocalUrl(photoEntity.getPhoto());
                    imageEntity.setType(ptype);
                    imageEntity.setPhotoId(photoId);
                    imageEntityList.add(imageEntity);
                    PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
                    photoUploadEntity.ptype = ptype;
                    photoUploadEntity.custid = custid;
                    photoUploadEntity.detail = detail;
                    photoUploadEntity.name_org1 = name_org1;
                    photoUploadEntity.photoid = photoId;
                    // A matching upload descriptor per photo; this list is serialised into
                    // entity.photo below.
                    list.add(photoUploadEntity);
                }

            }
        }
        ImageEntityHelper.getInstance().save(imageEntityList);
        // Set only after the user confirms a position correction in onViewClicked.
        if (offlineEntity!=null){
            OfflineEntityHelper.getInstance().save(offlineEntity);
        }
        entity.photo = GsonUtil.toJson(list);
        entity.terminalNo = mTerminalEntity.getZzddzdbh();
        instance.save(entity);
        // RESULT_OK is set before navigating, so the calling activity learns the check was saved.
        getBaseActivity().setResult(Activity.RESULT_OK);

        ToastUtils.showShort(R.string.text_submit_success);

        //到终端查看页面
        IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), TerminalCheckFragment.class);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mAddPhotoViewHolder != null) {
            // Forwards photo results along with the terminal, the step title and the last address
            // stored by the location callback.
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, getString(R
                    .string.common_t_into_store), UserModel.getInstance().getNowAddress());
        }
    }

    @Override
    public void onDestroy() {
        // MapView lifecycle calls are forwarded from the fragment; each is null-checked because
        // the view may never have been bound.
        if (mMapView!=null){
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView!=null){
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView!=null){
            mMapView.onPause();
        }
    }

    @OnClick(R.id.tv_correction)
    public void onViewClicked() {
        // Nothing happens until at least one location fix exists.
        if (myPoint == null) return;
        // Second click confirms: the centre pin is replaced by a real marker at
        // changeTerminalPoint, the map is redrawn and map-move tracking stops.
        if (isChangePlace) {
            mMapView.removeView(linearLayout);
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
            removeStatusChangeLister();
            CRMRequestHttpData<Object, ModifyTerminalLocationInfo> crmRequestHttpData = new CRMRequestHttpData<>();
            // Builds the upload request, passing longitude before latitude. It is kept in
            // offlineEntity, not sent here, and submit persists it.
            String json = crmRequestHttpData.setData("terminalMessageService.uploadTerminalPosition")
                    .setPara(new ResponseJson<ModifyTerminalLocationInfo>()
                            .setData(new ModifyTerminalLocationInfo(Global.getAppuser(), mTerminalEntity.getZzddzdbh(),
                                    changeTerminalPoint.longitude + "", changeTerminalPoint.latitude + ""))).toJson();

             offlineEntity = new OfflineEntity();
            offlineEntity.setParam(json);
            offlineEntity.setType("修改终端位置");
            offlineEntity.setDescribe(mTerminalEntity.getPartner_name());
            ToastUtils.showShort(R.string.revises_success);
        } else {
            // First click starts correction. An existing correction marker is removed and the map
            // centres on that point; otherwise the map starts from the user's position.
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
            MapStatus status = builder.build();
            mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
            addToMapView();
            addStatusChangeLister();
            tvCorrection.setText(getString(R.string.text_confirm));
        }
        // Flips the mode last, so both branches above read the state from before the click.
        isChangePlace = !isChangePlace;
    }

    /**
     * 根据距离获取缩放大小
     *
     * @param aDouble
     * @return
     */
    protected float getZoom(Double aDouble) {
        float zoom;
        // Distance in metres is divided by 9 and then bucketed. For example, 180 m gives 20 (zoom
        // 17), 9000 m gives 1000 (zoom 12), and 90 m gives 10 (zoom 20). Exact boundaries such as
        // 900 m, which gives 100, match no range and fall to the last branch (17).
        float v = (float) (aDouble / 9);
        if (v < 20) {
            zoom = 20;
        } else if (v > 20 && v < 100) {
            zoom = 17;
        } else if (v > 100 && v < 500) {
            zoom = 14;
        } else if (v > 500 && v < 2000) {
            zoom = 12;
        } else if (v > 2000 && v < 10000) {
            zoom = 9;
        } else if (v > 10000 && v < 100000) {
            zoom = 7;
        } else if (v > 100000) {
            zoom = 5;
        } else {
            zoom = 17;
        }
        return zoom;
    }

    /**
     * 创建图标对象
     *
     * @param resId 图标id
     * @param point 位置
     * @return
     */
    public OverlayOptions createOptions(@DrawableRes int resId, LatLng point) {

        // Returns null when there is no point or the fragment is detached, and callers add the
        // result to the overlay list as is.
        if (point == null) {
            return null;
        }

        if (getActivity() == null) {
            return null;
        }

        // The marker icon is rendered from an inflated layout, so drawable resources (including
        // vectors) can serve as icons.
        LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.imageview_layout, null);
        ImageView iv = (ImageView) layout.findViewById(R.id.iv);
        iv.setImageResource(resId);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(layout);
        return new MarkerOptions().position(point).icon(icon);
    }


    private void addToMapView() {
        if (getActivity() == null) {
            return;
        }
        linearLayout = (LinearLayout) View.inflate(getActivity(), R.layout.imageview_layout, null);
        // The pin sits at the MapView's centre in absolute mode, 24dp square. Since
        // changeTerminalPoint tracks the map target, the pin marks the chosen point. This relies
        // on the MapView already being measured.
        Point point = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        ImageView iv = linearLayout.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.vector_terminal_place);
        mMapView.addView(linearLayout, new MapViewLayoutParams.Builder().layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode).height(SizeUtils.dp2px(24)).width(SizeUtils.dp2px(24)).point(point).build());
        mMapView.refreshDrawableState();
    }

    /**
     * 添加地图位置拖动监听
     */
    private void addStatusChangeLister() {
        mMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Each camera move during correction copies the map centre into
                // changeTerminalPoint, which the confirm click then uses.
                LatLng target = mapStatus.target;
                changeTerminalPoint = target;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }


        });
    }

    public String getDistance(double distance) {
        // Rounds metres to a whole number. For example, 123.6 becomes "124m".
        return String.format("%.0f",distance) + "m";
    }


    private void removeStatusChangeLister() {
        // Clearing the listener stops camera moves from changing changeTerminalPoint after a
        // correction is confirmed.
        mMap.setOnMapStatusChangeListener(null);
    }
}
