/*
 * Shows supervision terminals near the user on a Baidu map. From a card at the bottom, the user
 * can open a terminal's details, history or navigation, or start a supervision. Each location fix
 * and each end of a map pan posts the position to getSupervisorTerminal. That call replaces
 * supervisionTerminalEntities, stores the step and show/hide lists locally, and redraws the
 * markers, filtered through chooseType when a filter is set. Tapping a marker runs intBootomView,
 * which stores the terminal in supervisionTerminalEntity for the button handlers. Starting a
 * supervision passes through openOclick, the template event or goducha, and opens
 * TerminalSupervisionFragment once local show/hide items exist for the terminal.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalderio.snowbeer.app.common.holder.TerminalPopHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.NearSupervisonEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionTerminalPlansEntity;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.manage.terminalcheck.ManageNearTerminalSupervisorFragmentNew;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.TempletelListFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.map.TerminalManageOverlay;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * mToolbar, mUnbinder, mLocationHelper, the loading dialog helpers and the startActivity overloads
 * used below are inherited from BaseFragment, and startLocation overrides a hook declared there.
 */
public class TerminalNearSupervisorMapFragment2 extends BaseFragment {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.imvClose)
    ImageView imvClose;
    @BindView(R.id.business_type)
    TextView businessType;
    @BindView(R.id.contract_status)
    TextView contractStatus;
    @BindView(R.id.agreement_null)
    TextView agreementNull;
    @BindView(R.id.imvType)
    ImageView imvType;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plan_adress)
    TextView tvPlanAdress;
    @BindView(R.id.tv_plans)
    TextView tvPlans;

    @BindView(R.id.tv_plans2)
    TextView tvPlans2;       //显示终端的所有计划


    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;               //距离上次拜访
    @BindView(R.id.btn_terminal_details)
    TextView btnTerminalDetails;        //终端详情
    @BindView(R.id.btn_start_visit)
    TextView btnStartVisit;             //开始督查
    @BindView(R.id.btn_visit_history)
    TextView btnVisitHistory;           //督查历史
    @BindView(R.id.btn_start_navigation)
    TextView btnStartNavigation;        //驾车导航
    @BindView(R.id.layoutBootom2)
    RelativeLayout layoutBootom;        //底部总布局
    @BindView(R.id.container)
    LinearLayout container;            //底部点击后展开布局

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;          //箭头
    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;          //filter点击布局
    @BindView(R.id.ll_expand_btns)
    LinearLayout llExpandBtns;

    @BindView(R.id.btnLocation)
    View btnLocation;
    @BindView(R.id.tv_type_choose)
    TextView tvTypeChoose;
    @BindView(R.id.tv_num2)
    TextView tvNum2;

    /**
     * The terminal whose bottom card is showing. It stays null until the first marker tap.
     * openOclick replaces it with the server's copy right before goducha, because goducha's
     * callback reads this field rather than a parameter.
     */
    SupervisionTerminalEntity supervisionTerminalEntity;

    /**
     * Holds the result of the latest successful getSupervisorTerminal reply, cleared and refilled
     * each time. The filter popup redraws from it without a new request, and onMessageEvent writes
     * template ids into its entries.
     */
    List<SupervisionTerminalEntity> supervisionTerminalEntities = new ArrayList<>();
    List<SupervisionTerminalEntity> nearbyChangeEntities = new ArrayList<>();
    /**
     * Marker layer for the terminals. getSupervisorTerminal rebuilds it on every reply; the filter
     * and pan handlers create it only if it is still null. Its click callback always routes to
     * intBootomView.
     */
    TerminalManageOverlay overlay;
    /**
     * Coordinates of the first location fix only, latched through isInitMap. btn_start_visit
     * measures its 500 m range from this point, not from the latest fix.
     */
    double initLatitude;
    double initLongitude;
    private boolean isInitMap = true;
    private BaiduMap mBaiduMap;

    /**
     * Filter selections returned by TerminalPopHolder. The left map is keyed by cooperation code
     * and the right map by ywx code. When both are empty, getSupervisorTerminal draws every
     * terminal unfiltered.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();
    /**
     * Screen point of the map target at render time. It pins the centre marker in place and is the
     * anchor of its bounce animation.
     */
    private Point mScreenCenterPoint;
    LatLng latLng;
    /**
     * The centre pin and the options it was built from. The options are kept so addCenterMarker
     * can add the pin again after each map clear.
     */
    private Marker mMarkerF;
    private OverlayOptions mCenterOptions;
    /**
     * Latest location fix, updated on every callback; addMyLocToMap draws the blue pin here.
     */
    private LatLng nowLocation;
    private int type = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The map SDK is initialized with the application context before the layout that contains
        // the MapView is inflated.
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.activity_show_nearby_map_layout2, container, false);
        // ButterKnife binds the @BindView fields and the @OnClick handler to this view, and the
        // binding is kept in the inherited mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setTitle(R.string.text_nearby_terminal);

        // initView runs before initMap, which ends by starting location, so the first terminal
        // fetch follows the first location fix.
        initView();
        initMap();

    }


    /**
     * Sets the button labels for the supervision flow and hides the bottom card until a marker is
     * tapped. It also adds a toolbar item that opens ManageNearTerminalSupervisorFragmentNew.
     */
    private void initView() {
        btnVisitHistory.setText("督查历史");
        btnStartVisit.setText("开始督查");
        layoutBootom.setVisibility(View.GONE);

        // The item is added with id 0, and the listener below matches on that id; any other id is
        // consumed without action.
        mToolbar.getMenu().add(0, 0, 0, "").setIcon(R.mipmap.ic_funclist_w).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {

            if (item.getItemId() == 0)
                startActivity(ManageNearTerminalSupervisorFragmentNew.class);

            return true;
        });

        container.setVisibility(View.GONE);

        if (BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1") == null ||
                BaseDataBeanHelper.getInstance().query("ZZFLD00005V") == null) {
        }

    }

    /**
     * Single handler for all seven bound views. The selected terminal and its locally stored
     * TerminalEntity are looked up before the switch, whichever view was clicked.
     */
    @OnClick({R.id.btn_terminal_details, R.id.btn_start_visit, R.id.btn_visit_history,
            R.id.btn_start_navigation, R.id.imvClose, R.id.layoutFilter, R.id.btnLocation})
    public void onViewClicked(View view) {

        SupervisionTerminalEntity entity = supervisionTerminalEntity == null ? null : supervisionTerminalEntity;
        // With no terminal selected, queryById is given an empty id.
        TerminalEntity entryEntity = TerminalHelper.getInstance().queryById(supervisionTerminalEntity == null ?
                "" : supervisionTerminalEntity.getZzddzdbh());

        switch (view.getId()) {
            // Restarts the location helper built in startLocation. The next fix recentres the map
            // and fetches terminals around it again.
            case R.id.btnLocation:
                showLoadingDialog();
                if (mLocationHelper != null) {
                    mLocationHelper.start();
                }
                break;
            // If a TerminalEntity is stored locally, the details screen opens at once with both
            // entities. Otherwise getTerminal with type 1 fetches it from the server first.
            case R.id.btn_terminal_details://终端详情
                if(entryEntity != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                    bundle.putParcelable("KEY_TERMINAL", entryEntity);

                    entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                    bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", entity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);


                }else {
                    getTerminal(entity,1);
                }


                break;
            case R.id.btn_start_visit://开始督查
                if (null != entity) {
                    // The terminal must lie within 500 m of the first location fix. Zzlatitude and
                    // Zzlongitude are parsed with Double.valueOf, which throws on null or
                    // non-numeric text.
                    if (isNearby(new LatLng(initLatitude, initLongitude), new LatLng(Double.valueOf(supervisionTerminalEntity.getZzlatitude()), Double.valueOf(supervisionTerminalEntity.getZzlongitude())))) {

                        // There are three cases by plan count. More than one plan shows a picker,
                        // exactly one plan is used directly, and no plans calls openOclick with
                        // empty ids so that the entity's own Zzact_id decides.
                        if (Lists.isNotEmpty(entity.getPlans()) && entity.getPlans().size() > 1) {
                            List<String> plans = new ArrayList<>();
                            for (SupervisionTerminalPlansEntity plansEntity : entity.getPlans()) {
                                plans.add(plansEntity.toString());
                            }

                            // The picker rows are each plan's toString, built in the same order as
                            // getPlans().
                            UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                            utilsPopWindow.showDialogXieYiWindow(getActivity(), "", plans);
                            utilsPopWindow.setOnXieyiInterFace(new UtilsPopWindow.OnXieyiInterFace() {
                                @Override
                                public void onConfirmClick(int position) {
                                    // With no local show/hide items, the template must still be
                                    // fetched. The plan's modlid goes into openOclick's plan_id
                                    // slot and becomes Zzact_id, and its plan_id becomes
                                    // Zzfld0000ts. Otherwise supervision opens directly with the
                                    // chosen plan id.
                                    if (IsVisitemHelper.getVisitSHowHidden(entity).size() <= 0) {
                                        // The popup position indexes entity.getPlans(), so the
                                        // plans list shown must keep the same order it was built
                                        // in.
                                        openOclick(entity, 2,
                                                entity.getPlans().get(position).getModlid(),
                                                entity.getPlans().get(position).getPlan_id());
                                    } else {
                                        entity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                        entity.setZzfld0000ts(entity.getPlans().get(position).getPlan_id());
                                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", entity)
                                                .startParentActivity(getActivity(), TerminalSupervisionFragment.class);

                                    }
                                }
                            });
                        } else if (Lists.isNotEmpty(entity.getPlans()) && entity.getPlans().size() == 1) {
                            // Same rule as the picker branch, applied to the single plan at index
                            // 0.
                            if (IsVisitemHelper.getVisitSHowHidden(entity).size() <= 0) {
                                openOclick(entity, 2,
                                        entity.getPlans().get(0).getModlid(),
                                        entity.getPlans().get(0).getPlan_id());
                            } else {
                                entity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                entity.setZzfld0000ts(entity.getPlans().get(0).getPlan_id());
                                IntentBuilder.Builder().putExtra("KEY_TERMINAL", entity)
                                        .startParentActivity(getActivity(), TerminalSupervisionFragment.class);

                            }
                        } else {
                            // Empty ids make openOclick fall back to the Zzact_id already on the
                            // tapped entity.
                            openOclick(entity, 2, "", "");
                        }
                    } else {
                        SnowToast.showError("超出督查范围");
                    }
                } else {
                    SnowToast.showError("督查终端信息获取失败");
                }
                break;
            // Opens SupervisionTerminalHistoryFragment with the selected entity, after marking its
            // type as SUPERVISION.
            case R.id.btn_visit_history://督查历史

                entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", entity)
                        .startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);


                break;

            case R.id.btn_start_navigation://驾车导航
                // Navigation needs both coordinates. MapUtil.upMapApp passes back an Intent
                // through MapCallBack, and this fragment starts it.
                if (TextUtils.isEmpty(entity.getZzlongitude()) || TextUtils.isEmpty(entity.getZzlatitude())) {
                    SnowToast.showShort(R.string.error_address, false);
                    return;
                }

                MapUtil.upMapApp(getContext(), entity.getZzlongitude(), entity.getZzlatitude(), entity.getZzdddz(), new MapUtil.MapCallBack() {
                    @Override
                    public void enter(Intent intent) {
                        startActivity(intent);
                    }
                });
                break;
            // Only hides the card; supervisionTerminalEntity stays set, so the buttons still act
            // on the last tapped terminal.
            case R.id.imvClose:
                layoutBootom.setVisibility(View.GONE);
                break;
            case R.id.layoutFilter:

                // The filter popup opens only when TimeUtil.isFastClick returns true.
                if (TimeUtil.isFastClick()) {
                    TerminalPopHolder terminalPopHolder = new TerminalPopHolder(getBaseActivity(), new TerminalPopHolder.OnClickListener() {
                        @Override
                        public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
                            // The selections are stored so later fetches keep filtering. The
                            // redraw uses the last fetched list without a new request, and
                            // clearing the map removes the centre pin, so addCenterMarker adds it
                            // back.
                            leftMap = lMap;
                            rightMap = rMap;
                            showLoadingDialog();

                            List<SupervisionTerminalEntity> lists = chooseType(supervisionTerminalEntities, leftMap, rightMap);
                            map.getMap().clear();
                            addCenterMarker();
                            // getSupervisorTerminal normally builds the overlay. It is created
                            // here only if no reply has filled it yet.
                            if (overlay == null) {
                                overlay = new TerminalManageOverlay(getBaseActivity(), map);
                                overlay.setNearbyOverlayInterFace(new TerminalManageOverlay.NearbyOverlayInterFace() {
                                    @Override
                                    public void onMapMarkerClick(SupervisionTerminalEntity entity) {
                                        intBootomView(entity);
                                    }
                                });
                            }

                            overlay.setList(lists);
                            overlay.addToMap();
                            dismissLoadingDialog();

                        }
                    }, leftMap, rightMap);

                    // The popup fills the screen and is anchored to the toolbar on the right.
                    terminalPopHolder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    terminalPopHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    terminalPopHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    private void openOclick(SupervisionTerminalEntity entity, int openType, String plan_id, String zzfld0000ts) {

        // Fetches the server copy of one terminal by Zzddzdbh and routes it. Callers pass a plan's
        // modlid as plan_id, which ends up as Zzact_id, and its plan_id as zzfld0000ts.
        if (entity == null) {
            SnowToast.showError("当前终端数据错误！");
            return;
        }
        // The request body carries only the app user and the terminal number.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("im_zdbh", entity.getZzddzdbh());
        CRMRequestHttpData httpData = new CRMRequestHttpData()
                .setData("workCircleVisitMessageServiceNew.getIF8171LstNew")
                .setPara(new ResponseJson<>().setData(map));
        OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(httpData.toJson())
                .tag(this)
                .execute(new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                        if (response != null && response.body() != null) {
                            List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                            if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                                // Only the first returned entity is used; an empty or null list
                                // shows an error toast.
                                SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);

                                // Every call in the shown code passes openType 2; for any other
                                // value, nothing happens after the fetch.
                                if (openType == 2) {
                                    supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                    // Example: a terminal with no plans arrives with plan_id "",
                                    // so its Zzact_id is copied from the tapped entity.
                                    if (TextUtils.isEmpty(plan_id)) {
                                        supervisionTerminalEntity.setZzact_id(entity.getZzact_id());
                                    } else {
                                        supervisionTerminalEntity.setZzact_id(plan_id);
                                    }
                                    supervisionTerminalEntity.setZzfld0000ts(zzfld0000ts);
                                    // Without a Zzact_id there is no template id to fetch, so
                                    // TempletelListFragment2 is opened with the entity instead.
                                    if (TextUtils.isEmpty(supervisionTerminalEntity.getZzact_id())) {
                                        startActivity(TempletelListFragment2.class, supervisionTerminalEntity);
                                    } else {
                                        // No local show/hide items means the template must be
                                        // downloaded. The field is reassigned first because
                                        // goducha's save callback reads supervisionTerminalEntity.
                                        if (IsVisitemHelper.getVisitSHowHidden(supervisionTerminalEntity).size() <= 0) {
                                            TerminalNearSupervisorMapFragment2.this.supervisionTerminalEntity = supervisionTerminalEntity;
                                            goducha(supervisionTerminalEntity.getZzact_id());
                                        } else {
                                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                            IntentBuilder.Builder().putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                                    .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                                        }

                                    }
                                }
                            } else {
                                SnowToast.showError("督查终端信息获取失败");
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));
    }

    //监听选择模板
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Handles template choices. The chosen template's modlid is written as Zzact_id onto the
        // current terminal and onto every listed terminal whose isAct is false, which are those
        // that arrived from getSupervisorTerminal without a Zzact_id.
        if (event == null) {
            return;
        }

        // Only ON_TYPE_TEMPLETE_LIST2 events are handled, and objectEvent is cast to
        // TempleteEntity without a type check.
        if (event.type == SimpleEventType.ON_TYPE_TEMPLETE_LIST2) {
            TempleteEntity mTempleteEntity = (TempleteEntity) event.objectEvent;
            if (mTempleteEntity != null) {
                supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                supervisionTerminalEntity.setZzact_id(mTempleteEntity.getModlid());
                // Terminals that already carried a Zzact_id keep it; for example, a terminal
                // fetched with an empty Zzact_id has isAct false and receives the chosen modlid.
                for (SupervisionTerminalEntity entity : supervisionTerminalEntities) {
                    if (!entity.getIsAct()) {
                        entity.setZzact_id(mTempleteEntity.getModlid());
                        entity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                    }
                }
                // Same routing as elsewhere: fetch the template with goducha when no local
                // show/hide items exist, otherwise open supervision directly.
                if (IsVisitemHelper.getVisitSHowHidden(supervisionTerminalEntity).size() <= 0) {
                    goducha(mTempleteEntity.getModlid());
                } else {
                    supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                    IntentBuilder.Builder().putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                            .startParentActivity(getActivity(), TerminalSupervisionFragment.class);

                }

            }
        }
    }


    private void goducha(String act_id) {


        // Requests the supervisor template whose id is act_id. The reply's step list (et_vistep)
        // and show/hide list (et_vistdetail) are both tagged nearterminal before saving.
        HashMap<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", act_id);


        CRMRequestHttpData httpData = new CRMRequestHttpData()
                .setData("terminalInspectorService.getSupervisorTemplate")
                .setPara(new ResponseJson<>().setData(map));
        OkGo.<ResponseJson<NearSupervisonEntity>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(httpData.toJson())
                .tag(this)
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity()) {

                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {

                        if (response != null && response.body() != null) {
                            if (response.body().isOk()) {
                                NearSupervisonEntity nearSupervisonEntity = response.body().data;
                                if (nearSupervisonEntity != null) {

                                    List<VisitIndexListEntity> indexListEntities = nearSupervisonEntity.et_vistep;
                                    if (Lists.isNotEmpty(indexListEntities)) {
                                        for (VisitIndexListEntity entity : indexListEntities) {
                                            entity.setSupervisionType("nearterminal");
                                        }
                                    }

                                    List<VisitShowHiddenEntity> showHiddenEntities = nearSupervisonEntity.et_vistdetail;
                                    if (Lists.isNotEmpty(showHiddenEntities)) {
                                        for (VisitShowHiddenEntity entity : showHiddenEntities) {
                                            entity.setSupervisionType("nearterminal");
                                        }
                                    }

                                    // Both lists are saved with act_id inside the Observable
                                    // passed to RxUtil.newThreadSubscribe. The emitted empty
                                    // string only triggers the second lambda, which runs after
                                    // both saves.
                                    RxUtil.newThreadSubscribe(Observable.create(emitter -> {
                                        VisitIndexListHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistep, "nearterminal", act_id);
                                        VisitShowHiddenHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistdetail, "nearterminal", act_id);
                                        emitter.onNext("");
                                    }), s -> {
                                        // The check is repeated after saving, so a template that
                                        // saved no show/hide items for this terminal ends in the
                                        // error toast instead of opening supervision.
                                        if (IsVisitemHelper.getVisitSHowHidden(supervisionTerminalEntity).size() > 0) {
                                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                            IntentBuilder.Builder().putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                                    .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                                        } else {
                                            SnowToast.showError("未获取到相应的模板");
                                        }
                                    });


                                }
                            }
                        }
                    }

                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The MapView is destroyed together with the fragment's view.
        map.onDestroy();
    }

    private void initMap() {
        // This loading dialog is dismissed when the map finishes rendering.
        showLoadingDialog();
        mBaiduMap = map.getMap();
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //设置拜访标比例尺布局位置
                Point pty = new Point();
                // Once the map has loaded, the scale control is placed 20 px to the right of the
                // location button and 40 px above its bottom edge.
                pty.x = (int) btnLocation.getX() + btnLocation.getWidth() + 20;
                pty.y = (int) btnLocation.getY() + btnLocation.getHeight() - 40;
                map.setScaleControlPosition(pty);
            }
        });
        mBaiduMap.setMyLocationEnabled(true);

        // 设置地图渲染完成后的回调函数
        mBaiduMap.setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {

            @Override
            public void onMapRenderFinished() {//添加一个中心点的大头针
                dismissLoadingDialog();

                // Builds the centre pin at the current map target and fixes it to that screen
                // point, so it stays centred while the map pans underneath. The options are saved
                // for addCenterMarker.
                if (mBaiduMap.getMapStatus() != null) {
                    LatLng llF = mBaiduMap.getMapStatus().target;
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageResource(R.drawable.vector_terminal_place);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromView(imageView);
                    //获地图目标则屏幕所在坐标
                    mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(llF);
                    //构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions ooF = new MarkerOptions().position(llF).icon(bitmap)
                            .perspective(true)
                            //设置中心点大头针固定在屏幕中心
                            .fixedScreenPosition(mScreenCenterPoint);
                    mCenterOptions = ooF;
                    //在地图上添加Marker，并显示
                    mMarkerF = (Marker) (mBaiduMap.addOverlay(ooF));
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
                // mMarkerF stays null until a render has finished, so any pan that ends earlier
                // does nothing.
                if (mMarkerF == null) {
                    return;
                }

                //添加一个上跳动画

                mMarkerF.setAnimation(getTransformationPoint());
                mMarkerF.startAnimation();
                showLoadingDialog();
                // getSupervisorTerminal replies asynchronously and redraws the markers itself, so
                // the dialog dismissed below does not wait for that reply.
                getSupervisorTerminal(mapStatus.target.latitude, mapStatus.target.longitude);
                if (nearbyChangeEntities.size() > 0) {
                    map.getMap().clear();

                    if (overlay == null) {
                        overlay = new TerminalManageOverlay(getBaseActivity(), map);
                        overlay.setNearbyOverlayInterFace(new TerminalManageOverlay.NearbyOverlayInterFace() {
                            @Override
                            public void onMapMarkerClick(SupervisionTerminalEntity entity) {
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

        startLocation();
    }

    @Override
    protected void startLocation() {
        // Builds the LocationHelper that btnLocation later restarts. Each fix recentres the map at
        // zoom 16 on UserModel's stored position rather than the fix itself, then updates the
        // location fields and fetches terminals around the fix.
        mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {

                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(UserModel.getInstance().getNowLatlng()).zoom(16).build()));

                    mBaiduMap.showMapIndoorPoi(true);
                    mBaiduMap.showMapPoi(true);

                    // isInitMap latches the first fix as the reference point for the start-visit
                    // range check; later fixes never move it.
                    if (isInitMap) {
                        initLatitude = bdLocation.getLatitude();
                        initLongitude = bdLocation.getLongitude();
                        isInitMap = false;
                    }

                    // Every fix updates nowLocation, which the next fetch reply draws as the blue
                    // pin.
                    nowLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                    getSupervisorTerminal(bdLocation.getLatitude(), bdLocation.getLongitude());

                }
            }
        });

    }

    /**
     * 获取监察终端
     *
     * @param latitude
     * @param longitude
     */
    public void getSupervisorTerminal(double latitude, double longitude) {

        // Builds the request for terminals near a point, with im_terminal left empty. The
        // coordinates are sent as the default string form of the doubles, made by appending "".
        HashMap<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("im_terminal", "");
        map.put("im_latitude", latitude + "");
        map.put("im_longitude", longitude + "");
        // Asks for at most 50 terminals per request.
        map.put("im_count", "50");

        CRMRequestHttpData httpData = new CRMRequestHttpData()
                .setData("terminalInspectorService.getSupervisorTer")
                .setPara(new ResponseJson<>().setData(map));
        OkGo.<ResponseJson<NearSupervisonEntity>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(httpData.toJson())
                .tag(this)
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity()) {

                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {

                        if (response != null && response.body() != null) {
                            if (response.body().isOk()) {
                                NearSupervisonEntity nearSupervisonEntity = response.body().data;
                                if (nearSupervisonEntity != null) {

                                    // Each successful reply replaces the list rather than merging
                                    // into it, so terminals that are no longer near the target
                                    // disappear.
                                    if (supervisionTerminalEntities.size() > 0) {
                                        supervisionTerminalEntities.clear();
                                    }
                                    supervisionTerminalEntities.addAll(nearSupervisonEntity.et_sup_terminal);

                                    // isAct records whether a terminal arrived with a Zzact_id;
                                    // onMessageEvent later overwrites the id only where this is
                                    // false.
                                    for (SupervisionTerminalEntity entity : supervisionTerminalEntities) {
                                        if (TextUtils.isEmpty(entity.getZzact_id())) {
                                            entity.setIsAct(false);
                                        } else {
                                            entity.setIsAct(true);
                                        }
                                    }

                                    List<VisitIndexListEntity> indexListEntities = nearSupervisonEntity.et_vistep;
                                    if (Lists.isNotEmpty(indexListEntities)) {
                                        for (VisitIndexListEntity entity : indexListEntities) {
                                            entity.setSupervisionType("nearterminal");
                                        }
                                    }
                                    // Steps and show/hide items are saved with saveEntity under
                                    // nearterminal without an act id, unlike goducha's
                                    // saveEntity2, which also passes act_id.
                                    VisitIndexListHelper.getInstance().saveEntity(nearSupervisonEntity.et_vistep, "nearterminal");


                                    List<VisitShowHiddenEntity> showHiddenEntities = nearSupervisonEntity.et_vistdetail;
                                    if (Lists.isNotEmpty(showHiddenEntities)) {
                                        for (VisitShowHiddenEntity entity : showHiddenEntities) {
                                            entity.setSupervisionType("nearterminal");
                                        }
                                    }
                                    VisitShowHiddenHelper.getInstance().saveEntity(nearSupervisonEntity.et_vistdetail, "nearterminal");

                                    // Clearing first stops markers from earlier fetches piling up.
                                    // The location pin and the centre pin are then re-added.
                                    mBaiduMap.clear();
                                    addMyLocToMap();
                                    addCenterMarker();
                                    // A fresh overlay is built on every reply. An empty list
                                    // leaves only the location pin and the centre pin on the map.
                                    if (!Lists.isEmpty(supervisionTerminalEntities) && TerminalNearSupervisorMapFragment2.this.map != null) {
                                        overlay = new TerminalManageOverlay(getBaseActivity(), TerminalNearSupervisorMapFragment2.this.map);

                                        // Without filter selections every terminal is drawn.
                                        // Otherwise only the terminals that chooseType keeps are
                                        // drawn, so the filter survives pans and new fixes.
                                        if (leftMap.size() <= 0 && rightMap.size() <= 0) {
                                            overlay.setList(supervisionTerminalEntities);
                                        } else {
                                            overlay.setList(chooseType(supervisionTerminalEntities, leftMap, rightMap));

                                        }

                                        overlay.addToMap();

                                        overlay.setNearbyOverlayInterFace(new TerminalManageOverlay.NearbyOverlayInterFace() {
                                            @Override
                                            public void onMapMarkerClick(SupervisionTerminalEntity entity) {
                                                intBootomView(entity);

                                            }
                                        });
                                    }
                                }

                            }
                        }
                    }


                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }

    private void addCenterMarker() {
        // Re-adds the saved centre pin after a map clear and points mMarkerF at the new marker, so
        // the bounce animation acts on the pin that is actually shown. Before the first render it
        // does nothing.
        if (mCenterOptions != null) {
            mMarkerF = (Marker) (mBaiduMap.addOverlay(mCenterOptions));
        }
    }

    /**
     * 在当前位置加一个大头针表示
     */
    private void addMyLocToMap() {
        // Skips when the fragment is detached, since building the ImageView needs an Activity.
        if (getActivity() == null) {
            return;
        }
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.ic_place_blue_24dp);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(imageView);
        // The pin is placed at nowLocation, the most recent location fix.
        OverlayOptions option = new MarkerOptions()
                .position(nowLocation)
                .icon(bitmap);
        //在地图上添加Marker，并显示

        mBaiduMap.addOverlay(option);

    }


    /**
     * An entity is kept only if its ywx equals a right-map key set to true and its cooperation
     * equals a left-map key set to true. Example: rMap {ZSNM01:true, ZSNM02:false} and lMap
     * {01:true} keep only ywx ZSNM01 with cooperation 01. An empty or all-false map on either side
     * gives an empty result. The map values must be non-null. The
     * LinkedHashSet keeps input order and adds each entity at most once.
     */
    public static List<SupervisionTerminalEntity> chooseType(List<SupervisionTerminalEntity> mTerminalEntities, Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
        // The set gathers matches and the list copy is returned.
        LinkedHashSet<SupervisionTerminalEntity> lists = new LinkedHashSet<>();
        List<SupervisionTerminalEntity> list = new ArrayList<>();


        // Map keys are distinct, so at most one right key can equal an entity's ywx and at most
        // one left key its cooperation. For example, with rMap {ZSNM01:true, ZSNM03:true}, an
        // entity with ywx ZSNM03 matches only the second key.
        for (SupervisionTerminalEntity entity : mTerminalEntities) {

            for (String keyr : rMap.keySet()) {

                if (rMap.get(keyr)) {
                    String sale = entity.getYwx();
                    if (TextUtils.equals(sale, keyr)) {

                        for (String keyl : lMap.keySet()) {
                            if (lMap.get(keyl)) {
                                String hzxz = entity.getCooperation();
                                if (TextUtils.equals(hzxz, keyl)) {
                                    lists.add(entity);
                                }
                            }
                        }
                    }
                }

            }
        }

        list.addAll(lists);
        return list;
    }

    /**
     * Stores the tapped terminal as the current selection and fills the card. A ywx outside ZSNM01
     * to ZSNM04 leaves imvType showing the previous icon, and a cooperation code outside the
     * listed ones leaves tvTypeChoose unchanged.
     */
    private void intBootomView(SupervisionTerminalEntity item) {
        supervisionTerminalEntity = item;
        layoutBootom.setVisibility(View.VISIBLE);
        llExpandBtns.setVisibility(View.VISIBLE);

        ivArrow.setVisibility(View.GONE);

        //点击后图标页改变拜访图标
        String type = item.getYwx() == null ? "" : item.getYwx();
        switch (type) {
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

        //根据合作类型显示样式颜色及内容
        String sale = item.getCooperation() == null ? "" : item.getCooperation();
        // An empty or missing cooperation is shown the same as "04".
        switch (sale) {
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
            case "":

                tvTypeChoose.setText("空白");
                tvTypeChoose.setBackgroundResource(R.drawable.state_type5_bg);
                break;
        }

        // Shows how many local persons are linked to the terminal's Zzddzdbh, or 0 when none are
        // found.
        List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(item.getZzddzdbh());
        tvNum1.setText((list == null || list.size() <= 0) ? 0 + "" : list.size() + "");

        tvTitle.setText(item.getZzddzdmc());
        tvPlanAdress.setText(item.getZzdddz());


        // tvPlans2 lists each plan's toString on its own line; with no plans, both plan views are
        // hidden.
        if (Lists.isNotEmpty(item.getPlans())) {

            tvPlans.setVisibility(View.VISIBLE);
            tvPlans2.setVisibility(View.VISIBLE);

            StringBuffer stringBuffer = new StringBuffer();

            for (SupervisionTerminalPlansEntity plansEntity : item.getPlans()) {
                stringBuffer.append(plansEntity.toString()+"\n");
            }

            tvPlans2.setText(stringBuffer);


        } else {
            tvPlans.setVisibility(View.GONE);
            tvPlans2.setVisibility(View.GONE);
        }

        // A Last_visit of "00000000" shows 无 after the label; any other value is formatted by
        // TimeUtil.yyyyMMdd.
        if (TextUtils.equals("00000000", item.getLast_visit())) {
            tvVisitTime.setText(getResources().getString(R.string.text_distance_date) + "无");
        } else {
            tvVisitTime.setText(getResources().getString(R.string.text_distance_date) + TimeUtil.yyyyMMdd(item.getLast_visit()));
        }


    }

    /**
     * Fetches the full TerminalEntity by Zzddzdbh when none is stored locally. Type 1 opens the
     * details screen with both entities and type 2 opens HistoryVisitFragment; the shown code only
     * calls it with type 1. The parameter shadows the field, so the bundle carries the argument.
     */
    public void getTerminal(SupervisionTerminalEntity supervisionTerminalEntity, int type) {
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(supervisionTerminalEntity.getZzddzdbh(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // A reply that is missing or not ok does nothing, with no toast shown.
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> pageEntity = response.body().data;
                    if (pageEntity == null) {
                        // A null page shows an error toast specific to the type; an empty page
                        // shows nothing.
                        if (type == 1) {
                            SnowToast.showError("当前终端详情错误");
                        } else if (type == 2) {
                            SnowToast.showError("当前终端历史错误");
                        }

                    } else {
                        // Only the first terminal on the page is used.
                        List<TerminalEntity> entities = pageEntity.getCont();
                        if (Lists.isNotEmpty(entities)) {
                            TerminalEntity entity = entities.get(0);
                            if (entity != null) {
                                if (type == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                    bundle.putParcelable("KEY_TERMINAL", entity);


                                    bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                                } else if (type == 2) {

                                    startActivity(HistoryVisitFragment.class,
                                            entity, "督查历史");
                                }
                            }
                        }
                    }
                }
            }
        });

    }


    /**
     * 判断点是否在中心点500米范围内
     */
    private boolean isNearby(LatLng center, LatLng point) {

        // btn_start_visit passes the first location fix as the centre and the selected terminal as
        // the point.
        return SpatialRelationUtil.isCircleContainsPoint(center, 500, point);

    }

    /**
     * 添加一个标注立体多向移动图案【会上下跳动位置】
     *
     * @return
     */
    private Animation getTransformationPoint() {

        //获取上下移动的点
        if (mScreenCenterPoint != null) {
            // Moves the pin from the centre point to 100 px above it and back again over 500 ms.
            // It returns null when no render has set mScreenCenterPoint yet.
            Point pointTo = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y - 100);
            Transformation mTransformation = new Transformation(mScreenCenterPoint, pointTo, mScreenCenterPoint);
            //设置动画时间和重复次数
            mTransformation.setDuration(500);
            // RESTART mode with a repeat count of 1 plays the bounce again from the start each
            // time the map stops moving.
            mTransformation.setRepeatMode(com.baidu.mapapi.animation.Animation.RepeatMode.RESTART);
            mTransformation.setRepeatCount(1);
            //设置动画监听
            mTransformation.setAnimationListener(new com.baidu.mapapi.animation.Animation.AnimationListener() {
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
            return mTransformation;
        }
        return null;

    }
}
