/*
 * Shows supervised terminals as markers on a Baidu map around a movable centre point, and lets the
 * user filter them, pick one, and open its details, visit history, navigation or a new visit.
 * Setup runs as a chain of callbacks: getChooseArea loads the department tree and sets a default
 * department, getWorkMan loads the subordinate persons, initMap wires the map callbacks and starts
 * location, and each location fix or finished pan reloads the terminal list. Every list response
 * clears the map, redraws the own-position and centre markers, then draws only the terminals
 * inside the chosen radius of UserModel's current point. The filter bean terminalVisitViewBean,
 * the terminal list and the tapped terminal are shared by all these callbacks and the click
 * handlers.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewLeftHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.EtSalesBean;
import com.zalderio.snowbeer.app.entity.bean.EtSalesGroup;
import com.zalderio.snowbeer.app.entity.bean.EtSalesOffice;
import com.zalderio.snowbeer.app.entity.bean.EtSalesStation;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalVisitViewBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerSearchEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.manage.terminalcheck.ManageTerminalFragmentNew2;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.map.TerminalManageOverlay;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment state is driven entirely by asynchronous responses, so most fields below start empty or
 * null and are filled in by the setup chain before the map becomes usable.
 */
public class TerminalCheckOnlineMapFragment2 extends BaseFragment<TerminalModel> {


    /**
     * mBaiduMap is taken from this view only in initMap, and map is checked for null in responses
     * because ButterKnife clears bound views when they are unbound.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.ll_expand_btns)
    LinearLayout llExpandBtns;
    @BindView(R.id.btn_terminal_details)
    TextView btnTerminalDetails;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.btn_visit_history)
    TextView btnVisitHistory;
    @BindView(R.id.btn_start_visit)
    TextView btnStartVisit;
    @BindView(R.id.imvClose)
    ImageView imvClose;
    @BindView(R.id.imvType)
    ImageView imvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type_choose)
    TextView tvTypeChoose;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.btn_start_navigation)
    TextView btnStartNavigation;
    @BindView(R.id.tv_plan_adress)
    TextView tvPlanAdress;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    /**
     * Recreated on every list response, and also read by the pan handler, which builds one with a
     * click handler if none exists yet.
     */
    TerminalManageOverlay overlay;
    @BindView(R.id.btnLocation)
    View btnLocation;
    /**
     * Bottom detail panel: hidden in initView, shown by intBootomView when a marker is tapped,
     * hidden again by the close button.
     */
    @BindView(R.id.layoutBootom2)
    RelativeLayout layoutBootom;

    /**
     * Centre pin marker; stays null until the first render finishes, and while null the pan-finish
     * handler returns early, so no reload happens on pans before that.
     */
    private Marker mMarkerF;
    /**
     * Kept after the first render so addCenterMarkerToMap can put the pin back after each clear()
     * of the map.
     */
    private MarkerOptions mCenterMarkerOptions;

    /**
     * Null until initMap runs, which only happens after both the department tree and the person
     * list have loaded.
     */
    private BaiduMap mBaiduMap;
    /**
     * A new popup is built on each sort click; the EventBus handlers forward dealer and
     * terminal-type choices to it only when one has been created.
     */
    TerminalVisitViewHolder terminalVisitViewHolder;
    @BindView(R.id.tvDefaultSort)
    TextView tvDefaultSort;
    @BindView(R.id.ll_default_sort)
    LinearLayout llDefaultSort;
    @BindView(R.id.ll_type)
    LinearLayout llAllType;
    @BindView(R.id.tvAllType)
    TextView tvAllType;

    /**
     * Replaced wholesale by each list response; getNearbyTerminals reads it, and callers check it
     * with Lists.isEmpty first.
     */
    List<SupervisionTerminalEntity> supervisionTerminalEntities = new ArrayList<>();
    List<SupervisionTerminalEntity> nearbyChangeEntities = new ArrayList<>();
    /**
     * Terminal whose marker was tapped last; onViewClicked and the bottom-panel buttons act on it,
     * and it is null until a marker is tapped.
     */
    SupervisionTerminalEntity supervisionTerminalEntity;
    /**
     * 普通终端可视对象
     */
    TerminalVisitViewBean terminalVisitViewBean = new TerminalVisitViewBean();
    /**
     * Selected department; getChooseArea defaults it to the first sales group and showChoose
     * replaces it, a null choice resetting the label to the placeholder.
     */
    EtSalesGroup resultData;
    /**
     * This list and the next two come from one getChooseArea response; salesOffice still being
     * null tells the department click that the tree has not loaded yet.
     */
    private List<EtSalesGroup> salesGroup;
    private List<EtSalesOffice> salesOffice;
    private List<EtSalesStation> salesStation;
    /**
     * Stations whose zorg1 and zorg2 both equal resultData's; handed to the filter popup so it
     * only offers stations of the chosen department.
     */
    private List<EtSalesStation> chooseStation = new ArrayList<>();
    /**
     * Passed as the keyword on every filtered reload; nothing in this class changes it from empty.
     */
    String searchString = "";

    /**
     * 屏幕中心的图标
     **/
    private Point mScreenCenterPoint;

    /**
     * Subordinate persons from getWorkMan, handed to the filter popup.
     */
    private List<TaskPersonBean> YwdbEntities = Lists.newArrayList();

    /**
     * The model is created here, before any view callback, so the request helpers can rely on
     * mModel being set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TerminalModel(getBaseActivity());
    }

    /**
     * The Baidu map SDK is initialised with the application context before inflating, because the
     * inflated layout contains a MapView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.terminal_check_online_map_frgament2, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initView runs first so the click listeners exist, then getChooseArea starts the load chain
     * that ends in initMap.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setTitle(R.string.text_nearby_terminal);
        initView();
        getChooseArea();
    }

    /**
     * Each location fix centres the map at zoom 16 on UserModel's stored current point rather than
     * on the fix's own coordinates, turns on indoor and normal points of interest, and reloads
     * terminals near that fix.
     */
    @Override
    protected void startLocation() {
        mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(
                            UserModel.getInstance().getNowLatlng()).zoom(16).build()));

                    mBaiduMap.showMapIndoorPoi(true);
                    mBaiduMap.showMapPoi(true);

                    getList(bdLocation);

                }
            }
        });
    }

    /**
     * Location-based reload; the response is drawn by clearing the map and adding markers, with
     * the title gaining a radius suffix when distance mode is on, e.g. distance type 2 gives
     * "(2km)".
     */
    private void getList(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        if (mModel == null) return;
        mModel.getTerminalListData(bdLocation, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                // A late response after the view is gone is dropped here.
                if (map == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    if (terminalVisitViewBean.isShowDistance()) {
                        setTitle(getString(R.string.text_nearby_terminal) + "(" + terminalVisitViewBean.getDistanceType() + "km)");
                    }
                    // Cleared first because clear() removes every overlay, including the
                    // own-position and centre markers, so both are added back before the terminal
                    // markers.
                    supervisionTerminalEntities = response.body().data;
                    // clear() removes every overlay, so the own-position and centre markers are
                    // added again before the terminal markers.
                    mBaiduMap.clear();
                    addMyLocToMap();
                    addCenterMarkerToMap();
                    if (!Lists.isEmpty(supervisionTerminalEntities)) {
                        // A fresh overlay per response; its click handler opens the bottom panel
                        // for the tapped terminal.
                        overlay = new TerminalManageOverlay(getBaseActivity(), map);
                        overlay.setList(getNearbyTerminals(UserModel.getInstance().getNowLatlng()));
                        overlay.addToMap();

                        overlay.setNearbyOverlayInterFace(new TerminalManageOverlay.NearbyOverlayInterFace() {
                            @Override
                            public void onMapMarkerClick(SupervisionTerminalEntity item) {
                                intBootomView(item);

                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * Sets the panel button texts, hides the history button and the panel, adds the toolbar menu
     * item, and wires the sort and department tabs.
     */
    private void initView() {

        btnVisitHistory.setText("走访历史");
        btnVisitHistory.setVisibility(View.GONE);
        btnStartVisit.setText("开始走访");

        layoutBootom.setVisibility(View.GONE);

        // Item id 0 added here is the id the menu listener below matches to open
        // ManageTerminalFragmentNew2.
        mToolbar.getMenu().add(0, 0, 0, "").setIcon(R.mipmap.ic_funclist_w).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        mToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    startActivity(ManageTerminalFragmentNew2.class);
                    break;
            }
            return true;
        });

        // Highlights the sort tab, then opens a full-screen filter popup seeded with the current
        // filter, stations and persons; its result replaces the filter and triggers a filtered
        // reload, and dismissing it restores the tab's normal look.
        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDefaultSort.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_filter_s);
                tvDefaultSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                llDefaultSort.setBackgroundResource(R.drawable.bg_eaf2fc);

                terminalVisitViewHolder = new TerminalVisitViewHolder(getBaseActivity(), terminalVisitViewBean, chooseStation, YwdbEntities, new TerminalVisitViewHolder.OnClickListener() {

                    @Override
                    public void result(TerminalVisitViewBean t) {
                        terminalVisitViewBean = t;
                        getListData(terminalVisitViewBean, searchString);
                    }

                });
                // -1 is MATCH_PARENT for both sizes, so the popup covers the screen, anchored to
                // the toolbar with right gravity.
                terminalVisitViewHolder.setHeight(-1);
                terminalVisitViewHolder.setWidth(-1);
                terminalVisitViewHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);

                terminalVisitViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvDefaultSort.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_323232));
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_filter_n);
                        tvDefaultSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        llDefaultSort.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    }
                });
            }
        });

        // If the department tree failed to load or is still loading, a click requests it again
        // instead of opening the dropdown; a successful reload runs the rest of the setup chain
        // again as well.
        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (salesOffice == null) {
                    getChooseArea();
                    return;
                }
                showChoose();
            }
        });
    }

    /**
     * Filter-based reload used by the popups and by map panning; the success path draws the result
     * exactly as getList does.
     */
    private void getListData(TerminalVisitViewBean terminalVisitViewBean, String keyword) {

        mModel.getTerminalListData("N", terminalVisitViewBean, keyword, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                // The filter popup can return before initMap has assigned mBaiduMap, so both the
                // view and the map are checked.
                if (map == null || mBaiduMap == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    if (terminalVisitViewBean.isShowDistance()) {
                        setTitle(getString(R.string.text_nearby_terminal) + "(" + terminalVisitViewBean.getDistanceType() + "km)");
                    }
                    supervisionTerminalEntities = response.body().data;
                    mBaiduMap.clear();
                    addMyLocToMap();
                    addCenterMarkerToMap();
                    if (!Lists.isEmpty(supervisionTerminalEntities)) {
                        overlay = new TerminalManageOverlay(getBaseActivity(), map);
                        overlay.setList(getNearbyTerminals(UserModel.getInstance().getNowLatlng()));
                        overlay.addToMap();

                        overlay.setNearbyOverlayInterFace(new TerminalManageOverlay.NearbyOverlayInterFace() {
                            @Override
                            public void onMapMarkerClick(SupervisionTerminalEntity item) {

                                intBootomView(item);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Shows the department dropdown under its tab; choosing null only resets the label, while a
     * real choice rebuilds the station list, resets the finer filter fields and reloads.
     */
    private void showChoose() {
        TerminalVisitViewLeftHolder terminalVisitViewLeftHolder = new TerminalVisitViewLeftHolder(getBaseActivity(), salesGroup, salesOffice, resultData, resultData -> {
            TerminalCheckOnlineMapFragment2.this.resultData = resultData;
            if (TerminalCheckOnlineMapFragment2.this.resultData == null) {
                tvAllType.setText("选择部门");
            } else {
                // Label is "zorg1_txt-zorg2_txt" of the chosen group.
                tvAllType.setText(TerminalCheckOnlineMapFragment2.this.resultData.getZorg1_txt() + "-" + TerminalCheckOnlineMapFragment2.this.resultData.getZorg2_txt());

                // Cleared before refilling so stations of the previous department do not remain in
                // the list passed to the filter popup.
                if (chooseStation.size() > 0) {
                    chooseStation.clear();
                }
                for (EtSalesStation etSalesStation : salesStation) {
                    if (TextUtils.equals(TerminalCheckOnlineMapFragment2.this.resultData.getZorg1(), etSalesStation.getZorg1()) && TextUtils.equals(TerminalCheckOnlineMapFragment2.this.resultData.getZorg2(), etSalesStation.getZorg2())) {
                        chooseStation.add(etSalesStation);
                    }
                }

                // Radius is reset to 1 km on a department change, but only when distance mode is
                // already on.
                if (terminalVisitViewBean.isShowDistance()) {
                    terminalVisitViewBean.setDistanceType(1);
                }
                terminalVisitViewBean.setZorg1(TerminalCheckOnlineMapFragment2.this.resultData.getZorg1());
                terminalVisitViewBean.setZorg1_txt(TerminalCheckOnlineMapFragment2.this.resultData.getZorg1_txt());

                terminalVisitViewBean.setZorg2(TerminalCheckOnlineMapFragment2.this.resultData.getZorg2());
                terminalVisitViewBean.setZorg2_txt(TerminalCheckOnlineMapFragment2.this.resultData.getZorg2_txt());
                // Every filter field below department level is blanked so a station, person,
                // dealer or type picked under the old department cannot narrow the new search.
                terminalVisitViewBean.setZorg3("");
                terminalVisitViewBean.setZorg3_txt("");
                terminalVisitViewBean.setYwdb("");
                terminalVisitViewBean.setYwdbname("");
                terminalVisitViewBean.setJxs("");
                terminalVisitViewBean.setJxsname("");
                terminalVisitViewBean.setBflx("");
                terminalVisitViewBean.setBflxname("");
                terminalVisitViewBean.setXy("");
                terminalVisitViewBean.setYwx("");
                terminalVisitViewBean.setZdyjlx("");
                terminalVisitViewBean.setZdyjlxname("");
                terminalVisitViewBean.setZdejlx("");
                terminalVisitViewBean.setZdejlxname("");
                terminalVisitViewBean.setZdsjlx("");
                terminalVisitViewBean.setZdsjlxname("");
                terminalVisitViewBean.setHzfs("");
                terminalVisitViewBean.setDlwz("");


                getListData(terminalVisitViewBean, searchString);
            }
        });
        terminalVisitViewLeftHolder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        terminalVisitViewLeftHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        terminalVisitViewLeftHolder.showAsDropDown(llAllType);
    }

    /**
     * Loads offices, groups and stations, and only when both offices and groups are non-empty
     * selects the first group, collects its stations, copies it into the filter, turns distance
     * mode on and moves on to getWorkMan; otherwise the chain stops and the map is not set up.
     */
    private void getChooseArea() {
        MessageModel messageModel = new MessageModel(getBaseActivity());
        messageModel.chooseType2(new JsonCallback<ResponseJson<EtSalesBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<EtSalesBean>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    EtSalesBean chooseOrgEntity = response.body().data;
                    salesOffice = chooseOrgEntity.getEt_sales_office();
                    salesGroup = chooseOrgEntity.getEt_sales_group();
                    salesStation = chooseOrgEntity.getEt_sales_station();
                    if (salesOffice.size() > 0 && salesGroup.size() > 0) {
                        resultData = salesGroup.get(0);
                        // resultData comes from a non-empty list here, so the label normally shows
                        // "zorg1_txt-zorg2_txt" of the first group.
                        tvAllType.setText(resultData == null ? "选择部门" : resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                        for (EtSalesStation etSalesStation : salesStation) {
                            if (TextUtils.equals(resultData.getZorg1(), etSalesStation.getZorg1()) && TextUtils.equals(resultData.getZorg2(), etSalesStation.getZorg2())) {
                                chooseStation.add(etSalesStation);
                            }
                        }
                        terminalVisitViewBean.setZorg1(resultData.getZorg1());
                        terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());

                        terminalVisitViewBean.setZorg2(resultData.getZorg2());
                        terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());

                        // With distance mode on, isNearby uses the bean's distance type for the
                        // radius and responses add the km suffix to the title.
                        terminalVisitViewBean.setShowDistance(true);

                        getWorkMan();
                    }
                }
            }
        });
    }

    /**
     * EventBus subscriber: a dealer chosen elsewhere is passed to the open filter popup; events
     * without a dealer or before any popup exists are ignored.
     */
    @Subscribe
    public void onMessageEvent(DealerSearchEvent event) {
        if (event == null || event.mDistributorsEntity == null) return;
        DistributorsEntity data = event.mDistributorsEntity;
        if (terminalVisitViewHolder != null) {
            terminalVisitViewHolder.setDealer(data);
        }
    }

    /**
     * Only ON_TERMINAL_VISIT_VIEW_OPTIONS is handled; its payload is cast to TerminalTypeEntity
     * and given to the filter popup.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;
        switch (event.type) {
            case SimpleEventType.ON_TERMINAL_VISIT_VIEW_OPTIONS:
                TerminalTypeEntity data = (TerminalTypeEntity) event.objectEvent;
                if (terminalVisitViewHolder != null) {
                    terminalVisitViewHolder.setTerminalType(data);
                }
                break;
        }
    }

    /**
     * Requires a successful response with data before storing the subordinate persons and
     * continuing to initMap; any failure leaves the map uninitialised.
     */
    private void getWorkMan() {
        final TaskModel taskModel = new TaskModel(getBaseActivity());
        taskModel.getTaskPersonalListNew(new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                    TaskPerson taskPerson = response.body().data;
                    if (taskPerson == null) return;
                    YwdbEntities = taskPerson.getEt_sub();
                    initMap();
                }
            }
        });
    }


    /**
     * Shows the loading dialog until the first render finishes, registers the load, render and pan
     * callbacks, and only then starts location so the first fix finds them in place.
     */
    private void initMap() {
        showLoadingDialog();
        mBaiduMap = map.getMap();

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Point point = new Point();
                // Scale control sits to the right of the location button: x = button x + width +
                // 20, y = button y + height - 40; a 120x120 button at (30, 900) puts it at (170,
                // 980).
                point.x = (int) btnLocation.getX() + btnLocation.getWidth() + 20;
                point.y = (int) btnLocation.getY() + btnLocation.getHeight() - 40;
                map.setScaleControlPosition(point);
            }
        });
        mBaiduMap.setMyLocationEnabled(true);

        // On render finish the dialog is dismissed and a pin is created at the current map target,
        // fixed to that target's screen point so it stays put while the map moves underneath; its
        // options are kept for re-adding after clears.
        mBaiduMap.setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {
            @Override
            public void onMapRenderFinished() {

                dismissLoadingDialog();

                if (mBaiduMap.getMapStatus() != null) {

                    LatLng point = mBaiduMap.getMapStatus().target;
                    ImageView centerPointView = new ImageView(getActivity());
                    centerPointView.setImageResource(R.drawable.vector_terminal_place);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(centerPointView);
                    mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(point);
                    mCenterMarkerOptions = new MarkerOptions()
                            .position(point)
                            .icon(bitmap)
                            .perspective(true)
                            .fixedScreenPosition(mScreenCenterPoint);
                    mMarkerF = (Marker) mBaiduMap.addOverlay(mCenterMarkerOptions);
                }
            }
        });

        // Only the finish callback does work; the start and change callbacks are empty.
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

            /**
             * 地图改变移动状态结束时执行
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (mMarkerF == null) return;

                // Bounces the centre pin to show that the new centre has been picked up.
                mMarkerF.setAnimation(getTransformationPoint());
                mMarkerF.startAnimation();

                // Storing the new target as UserModel's current point makes the next response
                // filter around it and makes addMyLocToMap draw the own-position marker there.
                UserModel.getInstance().setmNowLatlng(mapStatus.target);

                getListData(terminalVisitViewBean, searchString);
                // When nearbyChangeEntities has entries they are drawn straight away after a
                // clear, creating the overlay and its click handler if none exists yet.
                if (nearbyChangeEntities.size() > 0) {
                    map.getMap().clear();
                    addCenterMarkerToMap();
                    if (overlay == null) {
                        overlay = new TerminalManageOverlay(getBaseActivity(), map);
                        overlay.setNearbyOverlayInterFace(new TerminalManageOverlay.NearbyOverlayInterFace() {
                            @Override
                            public void onMapMarkerClick(SupervisionTerminalEntity item) {
                                intBootomView(item);
                            }
                        });
                    }
                    overlay.setList(nearbyChangeEntities);
                    overlay.addToMap();
                }
            }
        });

        startLocation();
    }


    /**
     * Looks up the locally stored terminal for the tapped entry first, using an empty id when
     * nothing is tapped; details and history use that record when found and otherwise fetch it by
     * id, with type 1 or 2 selecting the follow-up.
     */
    @OnClick({R.id.btnLocation, R.id.btn_start_navigation, R.id.btn_start_visit, R.id.btn_terminal_details, R.id.btn_visit_history, R.id.imvClose})
    public void onViewClicked(View view) {

        TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(supervisionTerminalEntity == null ? "" : supervisionTerminalEntity.getZzddzdbh());
        switch (view.getId()) {
            case R.id.btnLocation:
                showLoadingDialog();
                if (mLocationHelper != null) {
                    mLocationHelper.start();
                }
                break;
            case R.id.btn_terminal_details:
                if (terminalEntity != null) {
                    Bundle extras = new Bundle();
                    extras.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                    extras.putParcelable("KEY_TERMINAL", terminalEntity);
                    // The entry is marked as a management check before being passed along with the
                    // terminal record.
                    supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                    extras.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, extras);
                } else {
                    getTerminal(supervisionTerminalEntity, 1);
                }
                break;
            case R.id.btn_start_navigation:
                // Navigation needs both coordinates; if either is empty an address error toast is
                // shown instead of opening a map app.
                String longitude = supervisionTerminalEntity.getZzlongitude();
                String latitude = supervisionTerminalEntity.getZzlatitude();
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    SnowToast.showShort(R.string.error_address, false);
                } else {
                    MapUtil.upMapApp(getContext(), supervisionTerminalEntity.getZzlongitude(), supervisionTerminalEntity.getZzlatitude(), supervisionTerminalEntity.getZzdddz(), new MapUtil.MapCallBack() {
                        @Override
                        public void enter(Intent intent) {
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.btn_visit_history:
                if (terminalEntity != null) {
                    startActivity(HistoryVisitFragment.class, terminalEntity);
                } else {
                    getTerminal(supervisionTerminalEntity, 2);
                }
                break;
            case R.id.btn_start_visit:
                openOclick(supervisionTerminalEntity, 2);
                break;
            case R.id.imvClose:
                layoutBootom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fetches fresh data for the terminal by id and the current app user, then for type 2 opens a
     * check visit on the first result, but only if IsVisitemHelper reports at least one visible
     * visit item; other type values do nothing after the fetch.
     */
    private void openOclick(SupervisionTerminalEntity visit, int type) {
        if (visit == null) {
            SnowToast.showError("当前终端数据错误！");
            return;
        }
        Map<String, String> options = new HashMap<>();
        options.put("appuser", Global.getAppuser());
        options.put("im_zdbh", visit.getZzddzdbh());
        mModel.getIF8171LstNew(options, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                    if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {

                        SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);
                        if (type == 2) {
                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                            if (IsVisitemHelper.getVisitSHowHidden(supervisionTerminalEntity).size() <= 0) {
                                SnowToast.showError(getString(R.string.visit_no_item2));
                                return;
                            }
                            IntentBuilder
                                    .Builder()
                                    .putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                    .startParentActivity(getActivity(), TerminalCheckFragmentNew.class);
                        }
                    } else {
                        // An empty or null result list gets this toast, while a missing body gives
                        // no message at all.
                        SnowToast.showError("走访终端信息获取失败");
                    }
                }
            }
        });
    }

    /**
     * Server fallback when no local terminal record exists: type 1 opens the details screen with
     * the entry marked as a management check, type 2 opens visit history; a null page shows a
     * type-specific error and an empty list does nothing.
     */
    public void getTerminal(SupervisionTerminalEntity test, int type) {
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(test.getZzddzdbh(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> pageEntity = response.body().data;
                    if (pageEntity == null) {
                        if (type == 1) {
                            SnowToast.showError("当前终端详情错误");
                        } else if (type == 2) {
                            SnowToast.showError("当前终端历史错误");
                        }
                    } else {
                        List<TerminalEntity> temp = pageEntity.getCont();
                        if (Lists.isNotEmpty(temp)) {
                            TerminalEntity terminalEntity = temp.get(0);
                            if (terminalEntity != null) {
                                if (type == 1) {
                                    Bundle extras = new Bundle();
                                    extras.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                    extras.putParcelable("KEY_TERMINAL", terminalEntity);
                                    test.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                                    extras.putParcelable("KEY_TERMINAL_CHECK_VISIT", test);
                                    startActivity(AllTerminalTypeNewFragment.class, extras);
                                } else if (type == 2) {
                                    startActivity(HistoryVisitFragment.class, terminalEntity, "走访历史");
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The MapView is told to destroy itself along with the fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.onDestroy();
    }

    /**
     * Adds the centre pin again after the overlays were cleared; nothing before the first render.
     */
    private void addCenterMarkerToMap() {
        if (mCenterMarkerOptions == null) return;
        // mMarkerF is reassigned because clear() removed the old marker, and the pan handler
        // animates whatever marker this field holds.
        mMarkerF = (Marker) mBaiduMap.addOverlay(mCenterMarkerOptions);
    }

    /**
     * Draws the own-position pin at UserModel's current point; skipped when the fragment is
     * detached or no point is stored yet.
     */
    private void addMyLocToMap() {
        if (getActivity() == null) return;
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.ic_place_blue_24dp);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(imageView);
        LatLng point = UserModel.getInstance().getNowLatlng();
        if (point != null) {
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * Keeps only entries whose coordinates are non-null, parse as doubles and lie within
     * isNearby's radius of middlePoint; a coordinate that fails to parse throws, is caught and
     * drops just that entry.
     */
    private ArrayList<SupervisionTerminalEntity> getNearbyTerminals(LatLng middlePoint) {
        ArrayList<SupervisionTerminalEntity> entityList = Lists.newArrayList();
        for (SupervisionTerminalEntity entity : supervisionTerminalEntities) {
            try {
                if (entity.getZzlongitude() != null && entity.getZzlatitude() != null) {
                    boolean isNear = isNearby(Double.valueOf(entity.getZzlongitude()), Double.valueOf(entity.getZzlatitude()), middlePoint);
                    if (isNear) {
                        entityList.add(entity);
                    }
                }
            } catch (Exception e) {
            }
        }

        return entityList;
    }

    /**
     * Parameters come in as longitude then latitude, while LatLng takes latitude first. The radius
     * is in metres: distance type 1, 2 or 3 gives 1000, 2000 or 3000, and any other type, or
     * distance mode being off, falls back to 1000; a terminal 1.5 km away is kept with type 2 and
     * dropped with type 1.
     */
    private boolean isNearby(double lon, double lat, LatLng middlePoint) {
        LatLng point = new LatLng(lat, lon);
        if (terminalVisitViewBean.isShowDistance()) {
            if (terminalVisitViewBean.getDistanceType() == 1) {
                return SpatialRelationUtil.isCircleContainsPoint(middlePoint, 1000, point);
            }
            if (terminalVisitViewBean.getDistanceType() == 2) {
                return SpatialRelationUtil.isCircleContainsPoint(middlePoint, 2000, point);
            }
            if (terminalVisitViewBean.getDistanceType() == 3) {
                return SpatialRelationUtil.isCircleContainsPoint(middlePoint, 3000, point);
            }
        }
        return SpatialRelationUtil.isCircleContainsPoint(middlePoint, 1000, point);
    }

    /**
     * Stores the tapped terminal for the panel buttons, shows the panel with the history button
     * and arrow hidden, and fills the type icon, cooperation label, person count, name, address
     * and last visit date.
     */
    private void intBootomView(SupervisionTerminalEntity item) {
        supervisionTerminalEntity = item;
        layoutBootom.setVisibility(View.VISIBLE);
        llExpandBtns.setVisibility(View.VISIBLE);
        btnVisitHistory.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
        BaseDataEntity.BaseDataContentEntity data = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", item.getYwx());
        String ywxname = data == null ? "" : data.getDescription();
        // A null business-line code is turned into an empty string so the string switch does not
        // throw.
        switch (item.getYwx() == null ? "" : item.getYwx()) {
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

        // Cooperation codes 01 to 05 each set their own label and background; a null code is
        // mapped to empty for the same reason as above.
        switch (item.getCooperation() == null ? "" : item.getCooperation()) {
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

        List<PersonsEntity> etPersons = PersonsEntityHelper.getInstance().queryByPartner(item.getZzddzdbh());
        boolean isHave = etPersons != null;
        boolean isHaveSize = isHave && etPersons.size() > 0;
        // Number of persons stored locally for this terminal, or 0 when the query returns null or
        // an empty list.
        tvNum1.setText((isHave & isHaveSize ? etPersons.size() : 0) + "");

        tvTitle.setText(item.getZzddzdmc());
        tvPlanAdress.setText(item.getZzdddz());
        // The last visit date is shown in yyyyMMdd form after the fixed prefix text.
        tvVisitTime.setText(getResources().getString(R.string.text_distance_date) + TimeUtil.yyyyMMdd(item.getLast_visit()));
    }

    /**
     * 返回显示屏幕中心的标注物的移动动画
     */
    private Animation getTransformationPoint() {
        // mScreenCenterPoint is set in the same render callback that creates mMarkerF, so when the
        // pan handler gets here with a pin present this branch runs. The pin moves from the centre
        // point up 100 px and back, e.g. (540, 960) to (540, 860) to (540, 960), over 500 ms.
        if (mScreenCenterPoint != null) {
            Point mScreenPointTo = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y - 100);
            Transformation transformation = new Transformation(mScreenCenterPoint,
                    mScreenPointTo, mScreenCenterPoint);
            transformation.setDuration(500);
            transformation.setRepeatMode(Animation.RepeatMode.RESTART);
            transformation.setRepeatCount(1);
            transformation.setAnimationListener(new Animation.AnimationListener() {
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
            return transformation;
        } else {
            return null;
        }
    }

}
