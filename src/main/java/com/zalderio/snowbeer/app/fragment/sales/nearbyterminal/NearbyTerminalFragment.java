/*
 * Shows stored terminals within a chosen radius on a Baidu map, first around the device's location
 * fix and then around wherever the map is dragged. Each location fix centres the map and adds an
 * own-position marker. It then puts markers for every stored terminal within `distance` metres.
 * When a drag settles, a filtered query runs around the new map target, the overlays are cleared,
 * and the pins and terminal markers are drawn again. Tapping a terminal marker fills the bottom
 * card, and the card's buttons act on the shared `terminalEntity`. The filter popups set leftMap,
 * rightMap, yjtype and distance, which the filtered query reads; latLng keeps the last query
 * centre, which a filter change reuses.
 */
package com.zalderio.snowbeer.app.fragment.sales.nearbyterminal;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalPopHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.map.NearbyOverlay;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @des 周边终端地图
 */

public class NearbyTerminalFragment extends BaseFragment {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.btnLocation)
    View btnLocation;
    @BindView(R.id.tv_type_choose)
    TextView tvTypeChoose;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plan_adress)
    TextView tvPlanAdress;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_xxyd)
    TextView tvXxyd;
    @BindView(R.id.tv_sfgx)
    TextView tvSfgx;
    @BindView(R.id.tv_sfdw)
    TextView tv_sfdw;
    @BindView(R.id.tv_sfxyd)
    TextView tv_sfxyd;
    @BindView(R.id.layoutBootom)
    RelativeLayout layoutBootom;
    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;

    @BindView(R.id.imvType)
    ImageView imvType;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_expand_btns)
    LinearLayout llExpandBtns;
    @BindView(R.id.imvClose)
    ImageView imvClose;

    @BindView(R.id.btn_start_navigation)
    TextView btnStartNavigation;//开始导航
    @BindView(R.id.btn_start_visit)
    TextView btnStartVisit;//开始拜访
    @BindView(R.id.btn_terminal_details)
    TextView btnTerminalDetails;//终端详情
    @BindView(R.id.btn_visit_history)
    TextView btnVisitHistory;//历史拜访
    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.business_type)
    TextView businessType;//业态
    @BindView(R.id.contract_status)
    TextView contractStatus;//合同状态
    @BindView(R.id.agreement_null)
    TextView agreementNull;//是否签订协议

    /**
     * Map controller taken from the MapView in initMap; the location listener, the render and
     * status callbacks and addCenterMarkerToMap all draw through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Centre pin marker, null until the first render finishes. The drag listener returns early
     * while it is null. addCenterMarkerToMap replaces it after each clear, so the bounce animation
     * acts on the marker currently on the map.
     */
    private Marker mMarkerF;
    /**
     * Kept so the centre pin can be added again after every map clear; it carries the fixed screen
     * position set at the first render.
     */
    private OverlayOptions mCenterMarkerOptions;
    /**
     * Own-position marker options, rebuilt at each location fix and added again by
     * addCenterMarkerToMap after clears.
     */
    private OverlayOptions mLocationMarkerOptions;
    /**
     * Screen pixel of the map target at render time; the pin is fixed there and the bounce
     * animation starts and ends at it.
     */
    private Point mScreenCenterPoint;
    private LatLng myPoint;//当前位置
    /**
     * Set at each location fix and sent to the list screen as KEY_PARAM1; null until the first fix
     * arrives.
     */
    private LatLng nowLocation;//当前位置
    /**
     * List handed to the list screen from the toolbar; replaced at each fix, each drag settle and
     * each filter change.
     */
    private ArrayList<TerminalEntity> nearbyEntities = Lists.newArrayList();//当前位置附近的终端
    /**
     * After a drag or a filter change, this refers to the same list object as nearbyEntities
     * because of the chained assignments.
     */
    private ArrayList<TerminalEntity> nearbyChangeEntities = Lists.newArrayList();//地图拖动附近的终端

    private List<String> business = Lists.newArrayList();//业态
    private List<String> contract = Lists.newArrayList();//合同状态
    /**
     * Stays null when initView returns early because base data is missing.
     */
    private List<String> agreement;//是否签订协议
    int positionChose = 0;
    /**
     * Radius in metres used by isNearby. Filter type 1, 2 or 3 maps to 1000, 2000 or 3000; any
     * other type keeps the previous value.
     */
    int distance = 1000;//筛选距离(默认为1000m)
    /**
     * Turned into the query code jdType in getNearbyTerminals: 1 gives "0", 2 gives "1", 3 gives
     * "2", and any other value gives "0".
     */
    int yjtype = 1;//默认全部
    /**
     * Last distance type chosen in the filter popup, passed back to it so it reopens with that
     * choice.
     */
    int distancetype = 1;//默认1000m
    /**
     * Filled with the default display's metrics in onViewCreated.
     */
    DisplayMetrics outMetrics;
    /**
     * Terminal whose card is shown; set by intBootomView and read by every card button in
     * onViewClicked. It stays set after the card is closed.
     */
    TerminalEntity terminalEntity;

    //定位水及位置
    BitmapDescriptor bdF = BitmapDescriptorFactory
            .fromResource(R.drawable.vector_terminal_place);
    /**
     * Filter selections returned by the popups. They are passed to TerminalHelper.queryByMap and
     * back into the popups so these reopen with the current selection.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The SDK is initialised before inflating, because the layout contains the MapView.
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.activity_show_nearby_map_layout,
                container, false);

        // The unbinder is kept in mUnbinder; the @BindView fields are valid only after this bind.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.text_nearby_terminal);
        // The listener registered here draws through mBaiduMap, which initMap assigns a few lines
        // below.
        startLocation();

        WindowManager manager = getBaseActivity().getWindowManager();
        outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // initMap runs before initView, so the map callbacks are registered before the card and
        // menu are set up.
        initMap();
        initView();
    }

    /**
     * 初始化footview
     */
    private void initView() {
        // The card stays hidden until a terminal marker is tapped.
        layoutBootom.setVisibility(View.GONE);

        // Only item id 0 is added here. The listener's id 1 branch shows the terminal type help
        // dialog.
        mToolbar.getMenu().add(0, 0, 0, "").setIcon(R.mipmap.ic_funclist_w).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener((item) -> {
            if (item.getItemId() == 0) {
                Intent intent = new Intent(getContext(), FragmentParentActivity.class);
                intent.putExtra("KEY_FRAGMENT", NearbyTerminalListFragment.class);
                // Sends the list as it stands at tap time, together with the last location fix.
                intent.putParcelableArrayListExtra("KEY_PARAM", nearbyEntities);
                intent.putExtra("KEY_PARAM1", nowLocation);
                getActivity().startActivity(intent);
            }else if(item.getItemId() == 1){
                DialogUtils.createTerminalTypeHelpDialog(getBaseActivity());

            }
            return true;
        });
        // If either base-data group is missing, the method returns before the option lists and
        // click listeners are set. The three filter fields then do nothing on tap, and agreement
        // stays null.
        if (BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1") == null || BaseDataBeanHelper.getInstance().query("ZZFLD00005V") == null) {
            return ;
        }
        business.clear();
        contract.clear();
        // The descriptions of the ZZSTORE_TYPE1 entries become the choices offered for the
        // business type field.
        for (BaseDataEntity.BaseDataContentEntity entity : BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1")) {
            business.add(entity.description);
        }

        for (BaseDataEntity.BaseDataContentEntity entity : BaseDataBeanHelper.getInstance().query("ZZFLD00005V")) {
            contract.add(entity.description);
        }

        // Yes/no choices for the agreement field, taken from string resources.
        agreement = Lists.newArrayList(getString(R.string.text_yes),getString(R.string.text_no));

        // Each of the three fields opens a bottom sheet with its list; the chosen item's text is
        // written back into that field.
        businessType.setOnClickListener((v) -> {
            BottomSheetDialogHolder.createDialog(getActivity(), business, (a, view, p) -> {
                this.businessType.setText((String) a.getItem(p));
            });
        });
        contractStatus.setOnClickListener((v) -> {
            BottomSheetDialogHolder.createDialog(getActivity(), contract, (a, view, p) -> {
                this.contractStatus.setText((String) a.getItem(p));
            });
        });
        agreementNull.setOnClickListener((v) -> {
            BottomSheetDialogHolder.createDialog(getActivity(), agreement, (a, view, p) -> {
                this.agreementNull.setText((String) a.getItem(p));

            });
        });
    }

    /**
     * 终端重要类型，右边按钮   下面按钮事件
     *
     * @param item
     */
    private void intBootomView(TerminalEntity item) {
        // Stored first, so the navigation, visit, details and history buttons act on the terminal
        // whose marker was tapped.
        terminalEntity = item;
        layoutBootom.setVisibility(View.VISIBLE);
        // The arrow is hidden and the action buttons are shown each time a card opens.
        ivArrow.setVisibility(View.GONE);
        llExpandBtns.setVisibility(View.VISIBLE);

        BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", item.getZzstoretype1());
        if (baseDataContentEntity != null) {
            baseDataContentEntity.getDescription();
        }
        String zzstoretype1 = item.getZzstoretype1();//终端类型
        String zzfld00005v = item.getZzfld00005v();

        // The icon and the sale-type label are cleared first; codes not listed here leave them empty.
        imvType.setImageResource(0);
        tvTypeChoose.setText("");
        tvTypeChoose.setBackgroundResource(0);
        // A null code is mapped to "" because a switch on a null String throws
        // NullPointerException. Any unlisted code leaves the icon cleared.
        switch (zzstoretype1 == null ? "" : zzstoretype1) {
            case "ZSNM01":
                imvType.setImageResource(R.mipmap.ic_ka);
                break;
            case "ZSNM02":
                imvType.setImageResource(R.mipmap.ic_tshop);
                break;
            case "ZSNM03":
                imvType.setImageResource(R.mipmap.ic_ktv);
                break;
            case "ZSNM04":
                imvType.setImageResource(R.mipmap.ic_restrant);
                break;

        }
        // Sale-type code picks the label and its background; for example "02" shows 强势混销 on
        // state_type3_bg, and an unlisted code leaves the label empty.
        switch (zzfld00005v == null ? "" : zzfld00005v) {
            case "01":
                tvTypeChoose.setText("专销");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type2_bg);
                break;
            case "02":
                tvTypeChoose.setText("强势混销");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type3_bg);
                break;
            case "03":
                tvTypeChoose.setText("弱势混销");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type4_bg);
                break;
            case "04":
                tvTypeChoose.setText("空白");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type5_bg);
                break;
            case "05":
                tvTypeChoose.setText("绝对强势");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type1_bg);
                break;
        }

        // Key-person count is the number of persons stored for the terminal's partner; a null or
        // empty list shows 0.
        List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(item.getPartner());
        tvNum1.setText((null != list && list.size() > 0 ? list.size() : 0) + "");//关键人
        // Sales indicator text is shown as stored; empty or null shows "0".
        tvNum2.setText(!TextUtils.isEmpty(item.getZzdxdznum()) ? item.getZzdxdznum() : "0");//动销指标

        tvTitle.setText(item.getNameorg1());//终端名字
        tvPlanAdress.setText(item.getStrsuppl1());//地址
        // Uses the last visit date when present, otherwise the creation date, formatted as
        // yyyy-MM-dd after the label text.
        tvVisitTime.setText(getResources().getString(R.string.text_distance_date) + StringUtils.getTime(!TextUtils.isEmpty(item.getLastvisitdate()) ? item.getLastvisitdate() : item.getCrdat(), "yyyy-MM-dd"));//日期

        //是否详细注册
        if (TextUtils.isEmpty(item.getInfo_flag())) {
            tvXxyd.setVisibility(View.GONE);
        } else {
            tvXxyd.setVisibility(View.VISIBLE);
        }

        //是否共享
        if (TextUtils.isEmpty(item.getStatus_share())) {
            tvSfgx.setVisibility(View.GONE);
        } else {
            tvSfgx.setVisibility(View.VISIBLE);

            if (TextUtils.equals("1", item.getStatus_share()) || TextUtils.equals("2", item.getStatus_share())) {
                tvSfgx.setVisibility(View.VISIBLE);
            } else {
                tvSfgx.setVisibility(View.GONE);
            }
        }

        //是否定位
        if(TextUtils.isEmpty(item.getZzlatitude())
                || TextUtils.isEmpty(item.getZzlongitude())
                || TextUtils.equals(""+item.getZzlatitude(), ""+ Double.MIN_VALUE)
                || TextUtils.equals(""+item.getZzlongitude(), ""+ Double.MIN_VALUE)){
            tv_sfdw.setVisibility(View.VISIBLE);
        }else{
            tv_sfdw.setVisibility(View.GONE);
        }

        // Agreement tag: empty hides it, the yes_01 string shows it, and the no_02 string hides
        // it. Any other non-empty value leaves it visible.
        if(TextUtils.isEmpty(item.getZzprotocol())){
            tv_sfxyd.setVisibility(View.GONE);
        }else{
            tv_sfxyd.setVisibility(View.VISIBLE);
            if(TextUtils.equals(item.getZzprotocol(), UIUtils.getString(R.string.yes_01))){
                tv_sfxyd.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(item.getZzprotocol(), UIUtils.getString(R.string.no_02))){
                tv_sfxyd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the terminal markers. It is created on first need by the drag and filter handlers, and
     * each location fix replaces it with a new one.
     */
    NearbyOverlay overlay;

    private void initMap() {
        // This loading dialog is dismissed by the render callback below.
        showLoadingDialog();
        mBaiduMap = map.getMap();
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Places the scale control 20 px right of the locate button's right edge and 40 px
                // above its bottom edge.
                Point pty = new Point();
                pty.x = (int) btnLocation.getX() + btnLocation.getWidth() + 20;
                pty.y = (int) btnLocation.getY() + btnLocation.getHeight() - 40;
                map.setScaleControlPosition(pty);
            }
        });
        mBaiduMap.setMyLocationEnabled(true);//可以定位

        // After a render, the dialog is closed and the centre pin is built at the current map
        // target. The pin's options and screen point are stored for redraws and for the animation.
        mBaiduMap.setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {
            @Override
            public void onMapRenderFinished() {
                dismissLoadingDialog();
                // 绘制覆盖物
                if (mBaiduMap.getMapStatus() != null) {

                    LatLng llF = mBaiduMap.getMapStatus().target;
                    //图层水及
                    // 构建MarkerOption，用于在地图上添加Marker
                    //构建Marker图标
                    // 从 view 生成一个 BitmapDescriptor 实例
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageResource(R.drawable.vector_terminal_place);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(imageView);

                    // fixedScreenPosition keeps the pin at this pixel while the map pans. After a
                    // drag, the pin sits over the point the drag query uses.
                    mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(llF);
                    mCenterMarkerOptions = new MarkerOptions().position(llF)
                            .icon(bitmap).perspective(true)
                            .fixedScreenPosition(mScreenCenterPoint);
                    //在地图上添加Marker，并显示
                    mMarkerF = (Marker) mBaiduMap.addOverlay(mCenterMarkerOptions);

                }
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Settles before the first render are ignored, because neither the pin nor its
                // screen point exists yet.
                if (mMarkerF == null) {
                    return;
                }
                // Bounces the pin once per settle to show that a new search ran.
                mMarkerF.setAnimation(getTransformationPoint());
                mMarkerF.startAnimation();

                showLoadingDialog();
                // Filtered query (location 1) around the new target; the same list is assigned to
                // both fields.
                nearbyEntities = nearbyChangeEntities = getNearbyTerminals(mapStatus.target,1);
                // clear removes every overlay, including the pins, so addCenterMarkerToMap must
                // follow. When no terminal is found, the map shows only the pins.
                map.getMap().clear();
                addCenterMarkerToMap();
                if(nearbyChangeEntities.size()>0){
                    map.getMap().clear();
                    addCenterMarkerToMap();
                    // The overlay is built on first need, and its click handler opens the card for
                    // the tapped terminal.
                    if (overlay == null) {
                        overlay = new NearbyOverlay(getBaseActivity(), map);
                        overlay.setNearbyOverlayInterFace(new NearbyOverlay.NearbyOverlayInterFace() {
                            @Override
                            public void onMapMarkerClick(TerminalEntity entity) {
                                intBootomView(entity);
                            }
                        });
                    }
                    overlay.setList(nearbyChangeEntities);
                    overlay.addToMap();
                }

                dismissLoadingDialog();
            }
        });
    }

    /**
     * Adds the own-position marker and the centre pin again after the overlays were cleared; each
     * only once it has been placed (the pin at the first render, the position at a fix).
     */
    private void addCenterMarkerToMap() {
        if (mLocationMarkerOptions != null) mBaiduMap.addOverlay(mLocationMarkerOptions);
        if (mCenterMarkerOptions == null) return;
        // Replacing mMarkerF makes the next bounce act on the pin now on the map rather than on
        // the removed one.
        mMarkerF = (Marker) mBaiduMap.addOverlay(mCenterMarkerOptions);
    }

    /**
     * 开始定位
     */
    @Override
    protected void startLocation() {
        // The listener is handed to a new LocationHelper; the locate button later calls start on
        // this same helper.
        mLocationHelper = new LocationHelper(getActivity(),
                new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {

                        // A null location is ignored, and the map is left as it is.
                        if (bdLocation != null) {
                            // The options are cleared before the clear and redraw so the old
                            // own-position marker is not put back at the previous spot; only the
                            // centre pin is restored.
                            mLocationMarkerOptions = null;
                            mBaiduMap.clear();
                            addCenterMarkerToMap();
                            nowLocation = new LatLng(bdLocation.getLatitude(),
                                    bdLocation.getLongitude());
                            // Centres the map on the fix at zoom level 16.
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                                    .newMapStatus(
                                            new MapStatus.Builder()
                                                    .target(nowLocation)
                                                    .zoom(16).build()));

                            // Without an activity, the marker views cannot be built. The map has
                            // already been cleared and moved by this point.
                            if (getActivity() != null) {
                                ImageView imageView = new ImageView(getActivity());
                                imageView.setImageResource(R.mipmap.ic_locate);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(imageView);

                                //定位
                                mLocationMarkerOptions = new MarkerOptions()
                                        .position(nowLocation)
                                        .icon(bitmap);
                                mBaiduMap.addOverlay(mLocationMarkerOptions);
                                // location 0 loads every stored terminal, ignoring leftMap,
                                // rightMap and yjtype, but it still keeps only those within
                                // distance.
                                nearbyEntities = getNearbyTerminals(nowLocation,0);
                                // A new overlay replaces the field on each fix; its click handler
                                // is set after the markers are added.
                                overlay = new NearbyOverlay(getBaseActivity(), map);
                                overlay.setList(nearbyEntities);
                                overlay.addToMap();
                                overlay.setNearbyOverlayInterFace(new NearbyOverlay.NearbyOverlayInterFace() {
                                    @Override
                                    public void onMapMarkerClick(TerminalEntity entity) {
                                        intBootomView(entity);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    //点屏幕中心点，由于地图屏幕中心不变化
    private Animation getTransformationPoint() {
        // Returns null before the first render. The drag listener calls this only when mMarkerF
        // exists, and mMarkerF is set only after mScreenCenterPoint, so that listener never
        // receives null.
        if (mScreenCenterPoint != null) {
            // Moves the pin from its screen point to 100 px higher and back, over 500 ms, with one
            // restart repeat.
            Point point = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y-100);
            Transformation mTransforma = new Transformation(mScreenCenterPoint, point, mScreenCenterPoint);
            mTransforma.setDuration(500);
            mTransforma.setRepeatMode(Animation.RepeatMode.RESTART);
            mTransforma.setRepeatCount(1);
            mTransforma.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                }

                @Override
                public void onAnimationCancel() {
                }

                @Override
                public void onAnimationRepeat() {
                }
            });
            return mTransforma;
        }
        return null;
    }

    /**
     * Centre of the last terminal query, reused by filter changes.
     */
    LatLng latLng;

    /**
     * 刷新数据，和指定范围数据
     *
     * @param latLng
     */
    private ArrayList<TerminalEntity> getNearbyTerminals(LatLng latLng,int  location) {
        // Stored so a later filter change queries around the same centre as the last fix or drag.
        this.latLng = latLng;

        ArrayList<TerminalEntity> entityList = com.britevel.cre.frame.utils.Lists.newArrayList();
        List<TerminalEntity> terminalEntities = com.britevel.cre.frame.utils.Lists.newArrayList();
        //默认所有终端，否则按筛选条件查询
        if(location==0){
           terminalEntities = TerminalHelper.getInstance().loadAll();
        }else{
            String jdType="0";
            if(yjtype==1){
                jdType="0";
            }else if(yjtype==2){
                jdType="1";
            }else if(yjtype==3){
                jdType="2";
            }
            // The third argument is passed as an empty string, and the result is then cut down by
            // distance below.
            terminalEntities = TerminalHelper.getInstance().queryByMap(leftMap, rightMap, "",jdType);
        }
        // A null coordinate is skipped before parsing. Text such as "" or "abc" makes
        // Double.valueOf throw, which is caught, and that terminal is skipped.
        for (TerminalEntity entity : terminalEntities) {
            try {
                if (entity.getZzlongitude() != null && entity.getZzlatitude() != null) {
                    // Longitude is passed first here, and isNearby swaps the order back because
                    // LatLng takes latitude first.
                    if (isNearby(Double.valueOf(entity.getZzlongitude()), Double.valueOf(entity.getZzlatitude()), latLng)) {
                        entityList.add(entity);
                    }
                }
            } catch (Exception e) {
                // 经纬度无法解析的终端跳过
            }
        }
        return entityList;
    }

    private boolean isNearby(double longitude, double latitude, LatLng latLng) {
        // True when the point lies inside the circle of radius distance around latLng; with
        // distance 2000, a terminal 1.5 km away is kept and one 2.5 km away is dropped.
        return SpatialRelationUtil.isCircleContainsPoint(latLng, distance, new LatLng(latitude, longitude));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed together with the fragment's view.
        map.onDestroy();
        mBaiduMap.setMyLocationEnabled(false);
    }
    //开始导航，开始拜访
    @OnClick({R.id.btnLocation, R.id.btn_start_navigation, R.id.btn_start_visit, R.id.btn_terminal_details, R.id.btn_visit_history, R.id.imvClose, R.id.layoutFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLocation:
                // Restarts the same helper; its listener then clears the map and redraws it around
                // the new fix.
                showLoadingDialog();
                mLocationHelper.start();
                break;
            //开始导航
            case R.id.btn_start_navigation:
                TerminalEntity entity = terminalEntity;
                //终端地址不能为空
                if (TextUtils.isEmpty(entity.getZzlongitude()) || TextUtils.isEmpty(entity.getZzlatitude())) {
                    SnowToast.showShort(R.string.error_address, false);
                    return;
                }
                // MapUtil builds the navigation intent from the coordinates and address, and the
                // callback starts it from this fragment.
                MapUtil.upMapApp(getContext(), entity.getZzlongitude(), entity.getZzlatitude(), entity.getStrsuppl1(), new MapUtil.MapCallBack() {
                    @Override
                    public void enter(Intent intent) {
                        startActivity(intent);
                    }
                });

                break;
            //开始拜访
            case R.id.btn_start_visit:
                // When the terminal has planned visits, a popup lets the user pick one. Otherwise
                // the visit opens directly without a plan.
                List<VisitPlanEntity> planEntityList =  TerminalHelper.getInstance().queryVisitPlanFromTerm(terminalEntity);
                if (planEntityList != null && planEntityList.size() > 0) {
                    ArrayList<String> weekList = new ArrayList<>();
                    UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                    utilsPopWindow.showDialogViewWindow(getBaseActivity(), "", planEntityList);
                    utilsPopWindow.setOnVisitStartInterFace(new UtilsPopWindow.OnVisitStartInterFace() {
                        @Override
                        public void onConfirmClick(VisitPlanEntity entity) {

                            // With no visit items configured for this terminal, an error is shown
                            // and no visit screen opens; the same check guards the branch without
                            // plans.
                            if(IsVisitemHelper.getVisitSHowHidden(terminalEntity).size() <=0){
                                SnowToast.showError(getString(R.string.visit_no_item));
                                return;
                            }
                            // A null plan from the popup starts the visit without a plan.
                            if(entity != null){
                                startActivity(VisitItemFragment.class, terminalEntity, entity);
                            }else{
                                startActivity(VisitItemFragment.class, terminalEntity);
                            }

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }else{
                    if(IsVisitemHelper.getVisitSHowHidden(terminalEntity).size() <=0){
                        SnowToast.showError(getString(R.string.visit_no_item));
                        return;
                    }
                    startActivity(VisitItemFragment.class, terminalEntity);
                }
                break;
            //终端详情
            case R.id.btn_terminal_details:
                if (TimeUtil.isFastClick()) {
                    //当前终端编码和名字
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TYPE_DISPLAY");
                    bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                }
                break;
            //历史拜访
            case R.id.btn_visit_history:
                startActivity(HistoryVisitFragment.class, terminalEntity);
                break;
            case R.id.imvClose:
                // Only the card is hidden; terminalEntity keeps the last tapped terminal.
                layoutBootom.setVisibility(View.GONE);
                break;
            case R.id.layoutFilter:
                //双击屏蔽
                if (com.zalderio.snowbeer.app.utils.TimeUtil.isFastClick()) {
                    // The popup callback stores the new filters, sets the radius, queries around
                    // latLng with location 1 and redraws the pins and terminal markers.
                    TerminalPopHolder terminalPopHolder = new TerminalPopHolder(getBaseActivity(), new TerminalPopHolder.OnClickListenerYJNEAR() {
                        @Override
                        public void chooseMap(Map<String, Boolean> leftMap, Map<String, Boolean> rightMap,int yjType,int type) {
                            NearbyTerminalFragment.this.leftMap = leftMap;
                            NearbyTerminalFragment.this.rightMap = rightMap;
                            NearbyTerminalFragment.this.distancetype = type;
                            NearbyTerminalFragment.this.yjtype = yjType;

                            // For example, type 2 gives a radius of 2000 m; a type other than 1 to
                            // 3 keeps the previous radius.
                            if (type == 1) {
                                NearbyTerminalFragment.this.distance = 1000;
                            } else if (type == 2) {
                                NearbyTerminalFragment.this.distance = 2000;
                            } else if (type == 3) {
                                NearbyTerminalFragment.this.distance = 3000;
                            }

                            showLoadingDialog();
                            // Filter results become the list for both fields and for the overlay.
                            List<TerminalEntity> entityList = nearbyEntities = nearbyChangeEntities = getNearbyTerminals(latLng,1);
                            map.getMap().clear();
                            addCenterMarkerToMap();
                            if (overlay == null) {
                                overlay = new NearbyOverlay(getBaseActivity(), map);
                                overlay.setNearbyOverlayInterFace(new NearbyOverlay.NearbyOverlayInterFace() {
                                    @Override
                                    public void onMapMarkerClick(TerminalEntity entity) {
                                        intBootomView(entity);
                                    }
                                });
                            }
                            overlay.setList(entityList);
                            overlay.addToMap();

                            dismissLoadingDialog();
                        }
                    },leftMap,rightMap,yjtype,distancetype);
                    // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout sizes.
                    terminalPopHolder.setHeight(-1);
                    terminalPopHolder.setWidth(-1);
                    terminalPopHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
                }
                break;
        }
    }


    /**
     * Alternative filter popup dropped over the filter bar. It sets the filter maps and the
     * radius, but it leaves yjtype as it is, and then queries and redraws like the main filter.
     */
    void dialogChoose(){
        int height = 0;
        int screenHeight = ScreenUtils.getScreenHeight() ;
        int navBarHeight = BarUtils.getNavBarHeight();
        int mToolbarHeight = mToolbar.getHeight();
        int i1 = screenHeight - navBarHeight/2 - height - mToolbarHeight ;
        ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), new ChooseTypeViewHolder.OnClickListenerDistance() {
            @Override
            public void chooseMap(Map<String, Boolean> leftMap, Map<String, Boolean> rightMap,int type) {
                NearbyTerminalFragment.this.leftMap = leftMap;
                NearbyTerminalFragment.this.rightMap = rightMap;
                // Same radius mapping as the main filter: 1, 2 and 3 give 1000, 2000 and 3000 m.
                if(type==1){
                    distance = 1000;
                }else if(type==2){
                    distance = 2000;
                }else if(type==3){
                    distance = 3000;
                }

                showLoadingDialog();
                List<TerminalEntity> entityList = nearbyEntities = nearbyChangeEntities = getNearbyTerminals(latLng,1);
                map.getMap().clear();
                addCenterMarkerToMap();
                if(overlay==null){
                    overlay = new NearbyOverlay(getBaseActivity(), map);
                    overlay.setNearbyOverlayInterFace(new NearbyOverlay.NearbyOverlayInterFace() {
                        @Override
                        public void onMapMarkerClick(TerminalEntity entity) {
                            intBootomView(entity);
                        }
                    });

                }
                overlay.setList(entityList);
                overlay.addToMap();

                dismissLoadingDialog();
            }
        },leftMap ,rightMap,5,"");
        chooseTypeViewHolder.setHeight(-2);
        chooseTypeViewHolder.setWidth(-2);
        // A background together with focus lets the popup close on an outside touch or the back
        // key.
        chooseTypeViewHolder.setBackgroundDrawable(new BitmapDrawable());
        chooseTypeViewHolder.setFocusable(true);

        // Shifting the popup up by the bar's height makes it cover the filter bar instead of
        // appearing below it.
        chooseTypeViewHolder.showAsDropDown(  layoutFilter, 0, -layoutFilter.getHeight());
        // Dims the window to half opacity while the popup is open; the dismiss listener restores
        // it to 1.
        setBackgroundAlpha(0.5f);
        /**popupWindow消失监听方法**/
        chooseTypeViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                setBackgroundAlpha(1f);
            }
        });
    }
}
