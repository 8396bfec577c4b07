/*
 * Shows one supervision plan: a header with plan facts, org pickers, business-line tabs, sub-type
 * chips and a search box, above a list of terminals whose rows expand into action buttons.
 * Start-up runs in a fixed order: the plan bean from the launching intent seeds the org codes,
 * getTaskPersonal loads the org tree, its onFinish starts location through initLat, and each
 * location callback calls getSupervisionPlan, which fills the list or falls back to searchData.
 * Every filter and the search box call searchData, whose reply replaces the list and sets isSearch
 * to false. Row buttons go through openOnclick, which resolves a full terminal record before
 * opening a screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.NearSupervisonEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.home.SupervisionPlanBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionPlanItemEntity;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalHistoryFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * List fragment whose SupervisionModel (mModel) makes the plan, org tree, search and terminal
 * lookups; mAdapter and mRecyclerView come from BaseListFragment and hold
 * SupervisionTerminalEntity rows.
 */
public class SupervisionPlanDetailFragment2 extends BaseListFragment<SupervisionModel> {
    private LinearLayout              llOrg;
    private RelativeLayout            rlOrg, rlOffice, rlGroup, rlStation, rlMan;
    private TextView                  tvOrg, tvOffice, tvGroup, tvStation, tvMan;
    /**
     * Codes of the org levels chosen so far. searchData sends the office, group, station and
     * person codes, and each picker dialog refuses to open until the level above it is set; mOrgN
     * is stored from the plan but not sent.
     */
    private String                    mOrgN, mOfficeN, mGroupN, mStationN, mSubN;
    private TextView                  mTvPlanName, mTvPlanNum, mTvPlanStatus, mTvPlanCreteMan,
            mTvPlanCreteTime, mTvPlanTime, mTvTerminalNum, mTvActVisitNum, mTvPlanVisitNum;
    LatLng                            latLng;
    /**
     * Coordinates of the last usable fix. They stay 0.0 until a GPS, network or offline fix
     * arrives, and searchData sends them as text, so before a fix it sends "0.0".
     */
    private double                    latitude;
    private double                    longitude;
    /**
     * Maps a terminal number to whether its row is expanded. A row whose number is absent is drawn
     * collapsed, and the row click keeps at most one entry true.
     */
    private Map<String, Boolean>      flagMap          = Maps.newHashMap();
    /**
     * Plan type code read from the plan bean; rows show a distance only when it equals "ZSNM01".
     */
    private String mPlanType;
    SupervisionPlanBean mSupervisionPlanBean;
    /**
     * Org tree loaded by getTaskPersonal. It is null until that call succeeds, and the picker
     * dialogs return without showing anything while it is null.
     */
    TaskPerson taskPerson;
    /**
     * Org codes taken from the plan and sent by getTaskPersonal; the picker dialogs overwrite them
     * when a level is picked or cleared.
     */
    String im_org;
    String im_office;
    String im_group;
    String im_station;
    LinearLayout llChooseType, llOneType;
    RecyclerView recyclerView2;
    BaseQuickAdapter adapter2;
    /**
     * True while the list holds rows built by getSupervisionPlan, false after any searchData reply
     * with a body. The item-child listener uses it to decide how to resolve the full terminal
     * record behind a row.
     */
    private boolean isSearch = true;
    EditText editSearch;
    /*业务线筛选:餐饮/传统/KA/夜场*/
    private String  ywx              = "";
    /**
     * One bean per business-line tab, filled by initView in tab order. Only their choose flags are
     * read, to work out whether a tab click selects or deselects.
     */
    List<ChooseAddproductStringBean> chooseywx = new ArrayList<>();

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mModel = new SupervisionModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLocation();
        // Without the plan bean nothing else is set up: no title, views, filters or requests.
        mSupervisionPlanBean = getActivity().getIntent().getParcelableExtra("KEY_SUPERVISION_PLAN_BEAN");
        if (mSupervisionPlanBean != null) {
            setTitle(mSupervisionPlanBean.getDescription());
            mPlanType = mSupervisionPlanBean.getZzfld0000hi();
            im_org = mSupervisionPlanBean.getSales_org_n();
            im_office = mSupervisionPlanBean.getSales_office_n();
            im_group = mSupervisionPlanBean.getSales_group_n();
            im_station = mSupervisionPlanBean.getSales_station_n();
            // initView must come before getTaskPersonal. The request chain that getTaskPersonal
            // starts ends in setData or searchData, and both write to the header views and the
            // adapter built here.
            initView();
            getTaskPersonal();
        }
    }

    /**
     * Loads the plan and its terminal items near the given point, using empty strings when there
     * is no usable fix, filtered by the current business line. A successful non-empty reply
     * becomes the list through setData; a failed or bodiless reply, or an error, falls back to
     * searchData.
     */
    private void getSupervisionPlan(String latitude, String longitude) {
        mModel.getSupervisionPlan2(mSupervisionPlanBean.getGuid(), 1, latitude, longitude, ywx,
                new JsonCallback<ResponseJson<SupervisionEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<SupervisionEntity>> response) {
                        // A failed or bodiless reply still shows a list, by running the plain
                        // terminal search instead.
                        if (null == response || !response.isSuccessful() || null == response.body()) {
                            searchData();
                        } else {
                            SupervisionEntity mSupervisionEntity = response.body().data;
                            // A reply with no plan entry leaves both the list and the header as
                            // they were.
                            if (null != mSupervisionEntity && Lists.isNotEmpty(mSupervisionEntity.supervision_plan)) {
                                // Rows built from plan items need the lookup path in the
                                // item-child listener, so the mode flag is reset here.
                                isSearch = true;
                                // The server copy replaces the bean from the intent, so the
                                // header, the activity id and the plan id used by later lookups
                                // come from this reply.
                                mSupervisionPlanBean = mSupervisionEntity.supervision_plan.get(0);
                                List<SupervisionPlanItemEntity> mPlanItemEntities = mSupervisionEntity.supervision_plan_item;
                                List<SupervisionTerminalEntity> entities = new ArrayList<>();
                                if (mPlanItemEntities != null)
                                for (SupervisionPlanItemEntity sPE: mPlanItemEntities
                                     ) {
                                    // Each plan item is mapped to the row type. The name fills
                                    // both title fields, the item's zzddzdlx becomes the
                                    // business-line mark (ywx), and type1 becomes zzddzdlx, which
                                    // the row turns into a type name.
                                    SupervisionTerminalEntity sT = new SupervisionTerminalEntity();
                                    sT.setZzddzdmc(sPE.getSup_bp_name());
                                    sT.setZzddzdbh(sPE.getSup_bp());
                                    sT.setZzdddz(sPE.getSup_bp_ad());
                                    sT.setPartner_name(sPE.getSup_bp_name());
                                    sT.setYwx(sPE.getZzddzdlx());//餐饮传统标记
                                    sT.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                    sT.setCount_act(sPE.getCount_act());
                                    sT.setSales_man(sPE.getSup_bp_person_name());
                                    sT.setZzddzdlx(sPE.getType1());
                                    sT.setDistance(sPE.getDistance());
                                    entities.add(sT);
                                }
                                setData(entities);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<SupervisionEntity>> response) {
                        // Network errors fall back to the search list, the same as an unusable
                        // reply.
                        super.onError(response);
                        searchData();
                    }
                });
    }

    /**
     * Builds the business-line beans, the terminal adapter with its row binding and button
     * routing, and then attaches the header. It must run after mSupervisionPlanBean is set,
     * because the header reads it.
     */
    private void initView() {
        //餐饮传统
        ChooseAddproductStringBean ywx1 = new ChooseAddproductStringBean();
        ywx1.setChoose(false);
        ywx1.setNameTitle("餐饮");
        ywx1.setNameCode(BaseConfig.RESTAURANT_NUM);
        chooseywx.add(ywx1);

        ChooseAddproductStringBean ywx2 = new ChooseAddproductStringBean();
        ywx2.setChoose(false);
        ywx2.setNameTitle("传统");
        ywx2.setNameCode(BaseConfig.TRADITION_NUM);
        chooseywx.add(ywx2);

        ChooseAddproductStringBean ywx3 = new ChooseAddproductStringBean();
        ywx3.setChoose(false);
        ywx3.setNameTitle("KA");
        ywx3.setNameCode(BaseConfig.KA_NUM);
        chooseywx.add(ywx3);

        ChooseAddproductStringBean ywx4 = new ChooseAddproductStringBean();
        ywx4.setChoose(false);
        ywx4.setNameTitle("夜场");
        ywx4.setNameCode(BaseConfig.EVENING_SHOW_NUM);
        chooseywx.add(ywx4);


        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Binds each row: name, business-line icon, type name, number with salesman, address,
        // distance, visit count and expand state.
        mAdapter = new CommonAdapter<SupervisionTerminalEntity>(R.layout.item_supervision_plan_terminal_layout2, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getPartner_name());

            // The icon is shown only when the business-line mark is present;
            // getTerminalTypeDrawable picks its drawable from that code.
            String terminalType = item.getYwx();
            if (!TextUtils.isEmpty(terminalType)) {
                helper.setVisible(R.id.iv_type, true);
                helper.setImageResource(R.id.iv_type, getTerminalTypeDrawable(terminalType));
            } else {
                helper.setVisible(R.id.iv_type, false);
            }
            if (item != null && !TextUtils.isEmpty(item.getZzddzdlx())) {
                helper.setVisible(R.id.tv_type, true);
                // The type code is turned into a display name through the local terminal type
                // table.
                helper.setText(R.id.tv_type, TerminalTypeHelper.getInstance().gettype1name(item.getZzddzdlx()));
            } else {
                helper.setVisible(R.id.tv_type, false);
            }

            // Terminal number and salesman share one line; a missing salesman leaves the label
            // with nothing after it.
            helper.setText(R.id.tv_fzr,item.getZzddzdbh()+ "        负责业务员 "+(TextUtils.isEmpty(item.getSales_man())?"":item.getSales_man()));
            helper.setText(R.id.tv_address, item.getZzdddz());
            // Distance text is cut to at most two decimals. For "123.4567" the dot is at index 3
            // and the tail ".4567" has length 5, so substring(0, 6) gives "123.45m". "12.3" has a
            // tail of length 2 and stays "12.3m". "15" has no dot and becomes "15m".
            if (!TextUtils.isEmpty(item.getDistance()) && TextUtils.equals(mPlanType,"ZSNM01")){
                if (item.getDistance().contains(".")) {
                    int i =  item.getDistance().indexOf(".");
                    if (item.getDistance().substring(i).length() >=3) {
                        String subsInfo = item.getDistance().substring(0, i+3);
                        helper.setText(R.id.tv_detance, getString(R.string.IntoStoreFragment_tv_address_info3, subsInfo+"m"));
                    }else {
                        helper.setText(R.id.tv_detance, getString(R.string.IntoStoreFragment_tv_address_info3, item.getDistance()+"m"));
                    }
                }else {
                    helper.setText(R.id.tv_detance, getString(R.string.IntoStoreFragment_tv_address_info3, item.getDistance()+"m"));
                }
            } else {
                // Other plan types, or a missing distance, leave the distance line empty.
                helper.setText(R.id.tv_detance, "");
            }

            // Visits done against a target of one per terminal; an empty count shows "0 / 1".
            helper.setText(R.id.tv_visit_num, (TextUtils.isEmpty(item.getCount_act()) ? "0" : item.getCount_act()) + " / 1");

            // Rows missing from flagMap render collapsed. Rows in the map show or hide the button
            // bar and turn the arrow up or down to match their flag.
            if (flagMap.containsKey(item.getZzddzdbh())) {
                if (flagMap.get(item.getZzddzdbh())) {
                    helper.setVisible(R.id.ll_expand_btns, true);
                    helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.drawable.vector_arrow_up));
                } else {
                    helper.setVisible(R.id.ll_expand_btns, false);
                    helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.drawable.vector_arrow_down));
                }
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
            }
            helper.itemView.setOnClickListener(v -> {
                // Tapping a row flips its own flag and forces every other flag to false, so
                // opening one row closes any other. The full refresh then redraws every row with
                // its new state.
                flagMap.put(item.getZzddzdbh(), !flagMap.get(item.getZzddzdbh()));
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(entry.getKey(), item.getZzddzdbh())) {
                        flagMap.put(entry.getKey(), false); //修改为false
                    }
                }
                mAdapter.notifyDataSetChanged();
            });
            // Button captions are set on every bind because the row layout is shared.
            helper.setText(R.id.btn_terminal_details, R.string.details);
            helper.setText(R.id.btn_start_navigation, R.string.navigation);
            helper.setText(R.id.btn_visit_history, R.string.supervision_history);
            helper.setText(R.id.btn_start_visit, R.string.start_supervision);
            // Clicks on these buttons go to the item-child listener below, which resolves the
            // record and lets openOnclick route by view id.
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_start_navigation)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_bq)
                    .addOnClickListener(R.id.btn_start_visit);
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Resolves the full terminal record behind a row before calling openOnclick;
            // itemEntity stays the row as shown and is passed along as fallback data.
            SupervisionTerminalEntity itemEntity = (SupervisionTerminalEntity) adapter.getItem(position);
            SupervisionTerminalEntity entity = null;
            // Rows built from the plan are looked up in the local supervision terminal table by
            // terminal number, activity id, plan id and activity text.
            if (isSearch) {
                // The first character of getObjectid() is dropped before the lookup; an empty one
                // gives "".
                entity = SupervisionTerminalHelper.getInstance().query(itemEntity.getZzddzdbh(), mSupervisionPlanBean.getZzact_id(), TextUtils.isEmpty(mSupervisionPlanBean.getObjectid())?"":mSupervisionPlanBean.getObjectid().substring(1), mSupervisionPlanBean.getZactxt());
                // With no local record the terminal is fetched by number and the first returned
                // entry is used; an empty or missing reply does nothing, so the tap has no effect.
                if (entity == null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("appuser", Global.getAppuser());
                    map.put("im_zdbh", itemEntity.getZzddzdbh());
                    mModel.getIF8171LstNew(map, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
                        @Override
                        public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                            if (response != null && response.body() != null) {
                                List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                                if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                                    SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);
                                    // The activity id is stamped on the record because goducha
                                    // sends it as the template id.
                                    supervisionTerminalEntity.setZzact_id(mSupervisionPlanBean.getZzact_id());
                                    openOnclick(view, supervisionTerminalEntity,itemEntity);
                                }
                            }
                        }
                    });
                } else {
                    entity.setZzact_id(mSupervisionPlanBean.getZzact_id());
                    openOnclick(view, entity,itemEntity);
                }
            } else {
                // Rows from searchData are already full records, so the tapped row itself is used.
                entity = (SupervisionTerminalEntity) adapter.getItem(position);
                entity.setZzact_id(mSupervisionPlanBean.getZzact_id());
                openOnclick(view, entity,itemEntity);

            }
        });
        // The header becomes the adapter's first item; building it creates the filter controls and
        // the views that setData fills.
        mAdapter.addHeaderView(getHeaderViewNew());
    }


    /**
     * Routes a row button by view id. entity is the resolved record and itemEntity the row as
     * shown; a local TerminalEntity, when present, lets details open without a network lookup.
     */
    final void openOnclick(View view, SupervisionTerminalEntity entity,SupervisionTerminalEntity itemEntity) {

        TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(entity.getZzddzdbh());
        switch (view.getId()) {
            // Opens the label screen for the terminal through GetTerminalModel.
            case R.id.btn_bq:
                GetTerminalModel m = new GetTerminalModel(getBaseActivity());
                m.goLable(entity.getZzddzdbh());
                break;
            case R.id.btn_terminal_details:
                // Details need the full TerminalEntity. Without a local copy, getTerminal fetches
                // it with code 1 and opens details from the reply.
                if (terminalEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                    bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                    entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                    bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", entity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                } else {
                    getTerminal(itemEntity, 1, false);
                }
                break;
            case R.id.btn_visit_history:
                // History opens only for a resolved record; otherwise the tap does nothing.
                if (entity != null) {
                    entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                    IntentBuilder.Builder().putExtra("KEY_TERMINAL", entity)
                            .startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);
                }
                break;
            case R.id.btn_start_navigation:
                if (entity != null) {
                    // Navigation needs both coordinates; if either is missing the address error
                    // toast is shown instead.
                    if (!TextUtils.isEmpty(entity.getZzlongitude()) && !TextUtils.isEmpty(entity.getZzlatitude())) {
                        MapUtil.upMapApp(getContext(), entity.getZzlongitude(), entity.getZzlatitude(), entity.getZzdddz(), new MapUtil.MapCallBack() {
                            @Override
                            public void enter(Intent intent) {
                                startActivity(intent);
                            }
                        });
                    } else {
                        SnowToast.showShort(R.string.error_address, false);
                    }
                } else {
                    // Code 4 makes getTerminal fetch the terminal and navigate using the
                    // coordinates in the reply.
                    getTerminal(itemEntity, 4, false);
                }
                break;
            case R.id.btn_start_visit:
                if (entity == null) {

                    // The visit needs a locally stored template for this terminal; without one, an
                    // error toast ends the action.
                    if(IsVisitemHelper.getVisitSHowHidden(itemEntity).size() <=0) {
                        SnowToast.showError(getString(R.string.visit_no_item3));
                        return;
                    }

                    // An empty zzfld0000ts is filled with the plan id, cut the same way as in the
                    // lookup in the item-child listener.
                    if (TextUtils.isEmpty(itemEntity.getZzfld0000ts()))
                        itemEntity.setZzfld0000ts(TextUtils.isEmpty(mSupervisionPlanBean.getObjectid())?"": mSupervisionPlanBean.getObjectid().substring(1));
                    entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                    IntentBuilder.Builder().putExtra("KEY_TERMINAL", itemEntity)
                            .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                } else {

                    entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                    // With no local template for this terminal, goducha downloads it and opens the
                    // visit itself, so this branch returns here.
                    if(IsVisitemHelper.getVisitSHowHidden(entity).size() <=0) {
                       goducha(entity);
                        return;
                    }
                    // Same plan id fill as the other branch, after which the supervision screen
                    // opens with the record.
                    if (TextUtils.isEmpty(entity.getZzfld0000ts())) entity.setZzfld0000ts(TextUtils.isEmpty(mSupervisionPlanBean.getObjectid())?"":mSupervisionPlanBean.getObjectid().substring(1));
                    IntentBuilder.Builder().putExtra("KEY_TERMINAL", entity)
                            .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                }

                break;


        }
    }

    /**
     * Downloads the supervision template for the entity's activity id and stores its steps and
     * details locally. It then opens the visit if the store now holds a template for this
     * terminal.
     */
    private void goducha(SupervisionTerminalEntity entity){
        HashMap<String, String> para = new HashMap<String, String>();
        para.put("appuser", Global.getAppuser());
        para.put("id", entity.getZzact_id());
        // A direct OkGo post to the CRM endpoint, with the service name and parameters wrapped in
        // CRMRequestHttpData; the explicit TypeToken at the end tells JsonCallback which type to
        // parse the reply into.
        OkGo.<ResponseJson<NearSupervisonEntity>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(
                        new CRMRequestHttpData()
                                .setData("terminalInspectorService.getSupervisorTemplate")
                                .setPara(new ResponseJson().setData(para)).toJson()
                )
                .tag(getBaseActivity())
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity()) {

                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {
                        // Only an ok reply that carries data goes on; a null data object stops
                        // here without any toast from this method.
                        if (response != null && response.body() != null && response.body().isOk()) {
                            NearSupervisonEntity nearSupervisonEntity = response.body().data;
                            if(nearSupervisonEntity == null){

                            }else{


                                //重新设置supervisionType
                                List<VisitIndexListEntity> index = nearSupervisonEntity.et_vistep;
                                // Inside these loops, entity names the step or detail, not the
                                // terminal. Each step and detail is tagged as a terminal
                                // supervision item before it is saved.
                                if(Lists.isNotEmpty(index)){
                                    for (VisitIndexListEntity entity: index){
                                        entity.setSupervisionType("terminal");
                                    }
                                }
                                List<VisitShowHiddenEntity> detail = nearSupervisonEntity.et_vistdetail;
                                if(Lists.isNotEmpty(detail)){
                                    for (VisitShowHiddenEntity entity: detail){
                                        entity.setSupervisionType("terminal");
                                    }
                                }

                                // Both lists are saved through RxUtil's new-thread subscription
                                // under the same tag and activity id. The second lambda runs on
                                // onNext, after both saves, so its check reads the saved template.
                                RxUtil.newThreadSubscribe(Observable.create(o -> {
                                    // Here entity is again the terminal, since the loop variables
                                    // are out of scope.
                                    VisitIndexListHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistep,"terminal",entity.getZzact_id());
                                    VisitShowHiddenHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistdetail,"terminal",entity.getZzact_id());
                                    o.onNext("");
                                }), o -> {
                                    // The store is read again; if the download held nothing for
                                    // this terminal, an error toast is shown instead of the visit.
                                    if(IsVisitemHelper.getVisitSHowHidden(entity).size() <=0) {
                                        SnowToast.showError("未获取到相应的模板");
                                    }else{
                                        if (TextUtils.isEmpty(entity.getZzfld0000ts())) entity.setZzfld0000ts(TextUtils.isEmpty(mSupervisionPlanBean.getObjectid())?"":mSupervisionPlanBean.getObjectid().substring(1));
                                        entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", entity)
                                                .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                                    }
                                });
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }

    /**
     * Inflates the header, using the list's parent only for layout params, and finds the plan and
     * org views. It then wires the search box and the business-line tabs and sets up the sub-type
     * chip list.
     */
    private View getHeaderViewNew() {
        View headview = getActivity().getLayoutInflater().inflate(R.layout.plan_detail_top, (ViewGroup) mRecyclerView.getParent(), false);
        llOrg = headview.findViewById(R.id.ll_org);
        llOrg.setVisibility(View.VISIBLE);
        mTvPlanName = headview.findViewById(R.id.tv_plan_title);
        mTvPlanNum = headview.findViewById(R.id.tv_plan_number);

        mTvPlanStatus = headview.findViewById(R.id.tv_plan_type);
        mTvPlanCreteMan = headview.findViewById(R.id.tv_plan_creteman);
        mTvPlanCreteTime = headview.findViewById(R.id.tv_plan_cretetime);

        mTvActVisitNum = headview.findViewById(R.id.tv_visit_num1);
        mTvPlanVisitNum = headview.findViewById(R.id.tv_visit_num2);

        llChooseType = headview.findViewById(R.id.ll_chooseType);
        llChooseType.setVisibility(View.VISIBLE);
        llOneType = headview.findViewById(R.id.ll_OneType);

        rlOrg = headview.findViewById(R.id.rl_org);
        tvOrg = headview.findViewById(R.id.tv_org);
        rlOffice = headview.findViewById(R.id.rl_office);
        tvOffice = headview.findViewById(R.id.tv_office);
        rlGroup = headview.findViewById(R.id.rl_group);
        tvGroup = headview.findViewById(R.id.tv_group);
        rlStation = headview.findViewById(R.id.rl_station);
        tvStation = headview.findViewById(R.id.tv_station);
        rlMan = headview.findViewById(R.id.rl_man);
        tvMan = headview.findViewById(R.id.tv_man);
        AppCompatImageView btn_search = headview.findViewById(R.id.btn_search);

        ((TextView) headview.findViewById(R.id.tv_act_visit_text)).setText("实际督查次数");
        ((TextView) headview.findViewById(R.id.tv_plan_visit_text)).setText("计划督查次数");

        mTvPlanTime = headview.findViewById(R.id.tv_visit_time);
        editSearch = headview.findViewById(R.id.edit_search);
        mTvTerminalNum = headview.findViewById(R.id.tv_plan_terminal_num);

        editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The search key runs searchData. Returning true consumes every editor action, not only
        // search.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData();
                }
                return true;
            }
        });

        btn_search.setOnClickListener(v -> {
            searchData();
        });

        // showChoose must run after the org views above are found, since it fills them and wires
        // their clicks.
        showChoose();
        // The four tab views are found together so that each tab's listener can restyle all of
        // them.
        final RelativeLayout rl_11 = headview.findViewById(R.id.rl_2);//餐饮
        final TextView tv_11 = headview.findViewById(R.id.tv_2);
        final View v_11 = headview.findViewById(R.id.view_2);

        final RelativeLayout rl_22 = headview.findViewById(R.id.rl_3);//传统
        final TextView tv_22 = headview.findViewById(R.id.tv_3);
        final View v_22 = headview.findViewById(R.id.view_3);


        final RelativeLayout rl_33 = headview.findViewById(R.id.rl_4);//KA
        final TextView tv_33 = headview.findViewById(R.id.tv_4);
        final View v_33 = headview.findViewById(R.id.view_4);


        final RelativeLayout rl_44 = headview.findViewById(R.id.rl_5);//夜场
        final TextView tv_44 = headview.findViewById(R.id.tv_5);
        final View v_44 = headview.findViewById(R.id.view_5);

        recyclerView2 = headview.findViewById(R.id.recyclerView2);

        // Tab click. On the first click the bean for this code is false, so isChoose becomes true
        // and ywx keeps the code. On a second click the bean is true, so isChoose is false and ywx
        // becomes "". Every other bean is cleared, the tabs are restyled, and the list reloads.
        rl_11.setOnClickListener(v -> {
            ywx = BaseConfig.RESTAURANT_NUM;
            boolean isChoose = false;
            for (ChooseAddproductStringBean bean : chooseywx) {
                if (TextUtils.equals(bean.getNameCode(), ywx)) {
                    isChoose = !bean.isChoose();
                    bean.setChoose(!bean.isChoose());
                } else {
                    bean.setChoose(false);
                }
            }
            if (!isChoose) ywx = "";
            setChooseType2(isChoose, tv_11, tv_22, tv_33, tv_44, v_11, v_22, v_33, v_44);
            searchData();
        });

        // Same select-or-deselect toggle as the first tab, for the second tab's code.
        rl_22.setOnClickListener(v -> {
            ywx = BaseConfig.TRADITION_NUM;
            boolean isChoose = false;
            for (ChooseAddproductStringBean bean : chooseywx) {
                if (TextUtils.equals(bean.getNameCode(), ywx)) {
                    isChoose = !bean.isChoose();
                    bean.setChoose(!bean.isChoose());
                } else {
                    bean.setChoose(false);
                }
            }

            if (!isChoose) ywx = "";
            setChooseType3(isChoose, tv_11, tv_22, tv_33, tv_44, v_11, v_22, v_33, v_44);
            searchData();
        });

        // Same toggle for the third tab's code.
        rl_33.setOnClickListener(v -> {
            ywx = BaseConfig.KA_NUM;
            boolean isChoose = false;
            for (ChooseAddproductStringBean bean : chooseywx) {
                if (TextUtils.equals(bean.getNameCode(), ywx)) {
                    isChoose = !bean.isChoose();
                    bean.setChoose(!bean.isChoose());
                } else {
                    bean.setChoose(false);
                }
            }
            if (!isChoose) ywx = "";
            setChooseType4(isChoose, tv_11, tv_22, tv_33, tv_44, v_11, v_22, v_33, v_44);
            searchData();
        });

        // Same toggle for the fourth tab's code.
        rl_44.setOnClickListener(v -> {
            ywx = BaseConfig.EVENING_SHOW_NUM;
            boolean isChoose = false;
            for (ChooseAddproductStringBean bean : chooseywx) {
                if (TextUtils.equals(bean.getNameCode(), ywx)) {
                    isChoose = !bean.isChoose();
                    bean.setChoose(!bean.isChoose());
                } else {
                    bean.setChoose(false);
                }
            }
            if (!isChoose) ywx = "";
            setChooseType5(isChoose, tv_11, tv_22, tv_33, tv_44, v_11, v_22, v_33, v_44);
            searchData();
        });


        // Sub-type chips scroll horizontally, with a 1dp divider after every chip, the last one
        // included.
        recyclerView2.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .size(DensityUtil.dip2px(getBaseActivity(), 1))
                .color(ContextCompat.getColor(getBaseActivity(), R.color.color_979797))
                .showLastDivider()
                .build());
        // Selected chips get the highlight background and text colour; unselected chips are white
        // with grey text.
        adapter2 = new CommonAdapter<ChooseAddproductStringBean>(R.layout.supervision_look_detils_head_item, (helper, item) -> {


            helper.setText(R.id.tv, item.getNameTitle());
            if (item.isChoose()) {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_eaf2fc);
                helper.setTextColor(R.id.tv,ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            } else {
                helper.setBackgroundRes(R.id.tv, R.color.white);
                helper.setTextColor(R.id.tv,ContextCompat.getColor(getBaseActivity(), R.color.color_666666));
            }
            helper.getView(R.id.tv).setOnClickListener(v -> {
                // lists2 holds the same bean objects the adapter shows, so matching by title flips
                // the tapped chip and any chip that shares its title. The list then reloads with
                // the new selection.
                for (ChooseAddproductStringBean bean : lists2) {
                    if (TextUtils.equals(item.getNameTitle(), bean.getNameTitle())) {
                        bean.setChoose(!item.isChoose());
                    }
                }
                adapter2.notifyDataSetChanged();
                searchData();
            });
        });

        recyclerView2.setAdapter(adapter2);
        // lists2 is still empty here, so the chip row starts empty until a business-line tab is
        // chosen.
        adapter2.setNewData(lists2);

        return headview;
    }


    /**
     * Queries the terminal list with the search text, the chosen org codes, the last fix, the
     * business line and the chosen sub-types. The reply replaces the list, rebuilds flagMap and
     * sets isSearch to false.
     */
    private void searchData() {
        String s = "";
        // Without the search box, the search text sent is empty.
        if (editSearch != null) {
            s = editSearch.getText().toString();
        }

        Map<String, String> map = new HashMap<>();
        map.put("isList", "Y");
        map.put("appuser", Global.getAppuser());
        map.put("lv_desc", s);
        // Unchosen org levels are put in as null values, which HashMap accepts.
        map.put("office", mOfficeN);
        map.put("ywb", mGroupN);
        map.put("zgzz", mStationN);
        map.put("yd", mSubN);

        map.put("zzlongitude", longitude+"");
        map.put("zzlatitude", latitude+"");
        //餐饮传统
        map.put("zzstore_typ1", ywx+"");

        // Chosen sub-type codes are joined by commas with no trailing comma: codes "x" and "y"
        // give "x,y", one code gives just that code, and none gives "".
        StringBuffer typeList = new StringBuffer();
        List<String> lists = new ArrayList<>();
        for (ChooseAddproductStringBean bean : lists2) {
            if (bean.isChoose()) {
                lists.add(bean.getNameCode());
            }
        }
        for (int m = 0; m < lists.size(); m++) {
            if (m == (lists.size() - 1)) {
                typeList.append(lists.get(m));
            } else {
                typeList.append(lists.get(m) + ",");
            }
        }
        map.put("typeLst",typeList.toString());
        mModel.getTerminalListData(map,  new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    // Any reply with a body switches to search mode, so row buttons then use the
                    // rows directly.
                    isSearch = false;
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                    // An empty result clears the list and shows the empty header from the base
                    // class.
                    if(Lists.isEmpty(supervisionTerminalEntities)){
                        mAdapter.setNewData(supervisionTerminalEntities);
                        setEmptyNomsgHead(mAdapter);
                    }else{
                        // A fresh map collapses every row of the new list and drops the entries of
                        // terminals no longer shown.
                        flagMap = new HashMap<>();
                        for (SupervisionTerminalEntity supervisionTerminalEntity : supervisionTerminalEntities
                        ) {
                            flagMap.put(supervisionTerminalEntity.getZzddzdbh(), false);
                        }
                        mAdapter.setNewData(supervisionTerminalEntities);
                    }
                    setTvNum(supervisionTerminalEntities);
                }
            }
        });
    }

    /**
     * Fills the org rows from the plan, top down. Each level the plan sets is shown fixed, with
     * its arrow removed and its code stored. The first empty level and every level below it get a
     * picker. With no org on the plan, the org row gets an empty click listener and no picker is
     * wired.
     */
    private void showChoose(){
        if (TextUtils.isEmpty(mSupervisionPlanBean.getSales_org_n())){
            rlOrg.setOnClickListener(v ->{

            });
        }else{
            tvOrg.setText(""+mSupervisionPlanBean.getSales_org_t());
            tvOrg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mOrgN = mSupervisionPlanBean.getSales_org_n();

            if (TextUtils.isEmpty(mSupervisionPlanBean.getSales_office_n())){
                rlOffice.setOnClickListener(v ->{
                    showOffice();
                });

                rlGroup.setOnClickListener(v ->{
                    showGroup();
                });

                rlStation.setOnClickListener(v ->{
                    showStation();
                });

                rlMan.setOnClickListener(v ->{
                    showSub();
                });
            }else {
                tvOffice.setText(""+mSupervisionPlanBean.getSales_office_t());
                tvOffice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mOfficeN = mSupervisionPlanBean.getSales_office_n();

                if (TextUtils.isEmpty(mSupervisionPlanBean.getSales_group_n())){
                    rlGroup.setOnClickListener(v ->{
                        showGroup();
                    });

                    rlStation.setOnClickListener(v ->{
                        showStation();
                    });

                    rlMan.setOnClickListener(v ->{
                        showSub();
                    });
                }else {
                    tvGroup.setText(""+mSupervisionPlanBean.getSales_group_t());
                    tvGroup.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    mGroupN = mSupervisionPlanBean.getSales_group_n();

                    if (TextUtils.isEmpty(mSupervisionPlanBean.getSales_station_n())){
                        rlStation.setOnClickListener(v ->{
                            showStation();
                        });

                        rlMan.setOnClickListener(v ->{
                            showSub();
                        });
                    }else {
                        tvStation.setText(""+mSupervisionPlanBean.getSales_station_t());
                        tvStation.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        mStationN = mSupervisionPlanBean.getSales_station_n();

                        rlMan.setOnClickListener(v ->{
                            showSub();
                        });
                    }
                }
            }
        }
    }

    /**
     * Office picker. It lists every office in the org tree. A pick stores the office code and
     * clears group, station and person; the clear action empties all four levels.
     */
    private void showOffice() {
        if (taskPerson == null)
            return;
        List<TaskPerson.EtSalesOfficeBean> etSalesOffice = taskPerson.getEt_sales_office();
        if(Lists.isEmpty(etSalesOffice)) return;
        //组装pop数据
        List<String> officeTxtList = Lists.newArrayList();//office显示
        List<String> officeCodeList = Lists.newArrayList();
        for (TaskPerson.EtSalesOfficeBean etSalesOfficeBean : etSalesOffice) {
            officeCodeList.add(etSalesOfficeBean.getZorg1());
            officeTxtList.add(etSalesOfficeBean.getZorg1_txt());
        }

        // Dialog positions index both parallel lists, which are filled in the same loop, so the
        // text and code at one position belong to the same office.
        BottomSheetDialogHolder.createDialog(
                getContext(),
                officeTxtList,
                (adapter, view, position) -> {
                    tvOffice.setText(officeTxtList.get(position));
                    mOfficeN = officeCodeList.get(position);

                    im_office = officeCodeList.get(position);
                    tvGroup.setText("");
                    tvStation.setText("");
                    tvMan.setText("");
                    im_group = "";
                    im_station = "";
                    mGroupN = "";
                    mStationN = "";
                    mSubN = "";
                },
                v -> {
                    tvOffice.setText("");
                    tvGroup.setText("");
                    tvStation.setText("");
                    tvMan.setText("");

                    im_office = "";
                    im_group = "";
                    im_station = "";
                    mOfficeN = "";
                    mGroupN = "";
                    mStationN = "";
                    mSubN = "";
                }
        );
    }

    /**
     * Group picker. It needs an office first and offers only the groups under that office, each
     * code once. A pick clears station and person.
     */
    private void showGroup() {
        if (taskPerson == null)
            return;
        List<TaskPerson.EtSalesGroupBean> etSalesGroup = taskPerson.getEt_sales_group();
        if (TextUtils.isEmpty(mOfficeN)){
            SnowToast.showShort(R.string.please_select_area, false);
            return;
        }
        if(Lists.isEmpty(etSalesGroup)) return;
        //组装pop数据
        //根据mOfficeN 过滤数据
        List<String> ywbTxtList = Lists.newArrayList();
        List<String> ywbCodeList = Lists.newArrayList();
        //去重复
        for (TaskPerson.EtSalesGroupBean etSalesGroupBean : etSalesGroup) {
            if (TextUtils.equals(mOfficeN, etSalesGroupBean.getZorg1())){
                if (!ywbCodeList.contains(etSalesGroupBean.getZorg2())) {
                    ywbCodeList.add(etSalesGroupBean.getZorg2());
                    ywbTxtList.add(etSalesGroupBean.getZorg2_txt());
                }
            }
        }

        BottomSheetDialogHolder.createDialog(
                getContext(),
                ywbTxtList,
                (adapter, view, position) -> {
                    tvGroup.setText(ywbTxtList.get(position));
                    mGroupN = ywbCodeList.get(position);
                    im_group = ywbCodeList.get(position);
                    tvStation.setText("");
                    tvMan.setText("");
                    im_station = "";
                    mStationN = "";
                    mSubN = "";
                },
                v -> {
                    tvGroup.setText("");
                    tvStation.setText("");
                    tvMan.setText("");
                    im_group = "";
                    im_station = "";
                    mGroupN = "";
                    mStationN = "";
                    mSubN = "";
                }
        );
    }

    /**
     * Station picker. It needs a group and offers the stations under it without repeats; a pick
     * clears the person.
     */
    private void showStation() {
        if (taskPerson == null)
            return;
        List<TaskPerson.EtSalesStationBean> etSalesStation = taskPerson.getEt_sales_station();
        if (TextUtils.isEmpty(mGroupN)){
            SnowToast.showShort(R.string.please_select_department, false);
            return;
        }
        if(Lists.isEmpty(etSalesStation)) return;
        //组装pop数据
        //根据mGroupN 过滤数据
        List<String> gzzTxtList = Lists.newArrayList();
        List<String> gzzCodeList = Lists.newArrayList();
        //去重复
        for (TaskPerson.EtSalesStationBean etSalesStationBean : etSalesStation) {
            // Stations are matched on their parent group code, so changing the group changes which
            // stations appear.
            if (TextUtils.equals(mGroupN, etSalesStationBean.getZorg2())){
                if (!gzzCodeList.contains(etSalesStationBean.getZorg3())) {
                    gzzCodeList.add(etSalesStationBean.getZorg3());
                    gzzTxtList.add(etSalesStationBean.getZorg3_txt());
                }
            }
        }

        BottomSheetDialogHolder.createDialog(
                getContext(),
                gzzTxtList,
                (adapter, view, position) -> {
                    tvStation.setText(gzzTxtList.get(position));
                    mStationN = gzzCodeList.get(position);
                    im_station = gzzCodeList.get(position);
                    tvMan.setText("");
                    mSubN = "";
                },
                v -> {
                    tvStation.setText("");
                    tvMan.setText("");
                    im_station = "";
                    mStationN = "";
                    mSubN = "";
                }
        );
    }

    /**
     * Person picker. It needs a station and offers each user of that station once; a pick or a
     * clear changes only the person level.
     */
    private void showSub() {
        if (taskPerson == null)
            return;
        List<TaskPersonBean> etSub = taskPerson.getEt_sub();
        if (TextUtils.isEmpty(mStationN)){
            SnowToast.showShort(R.string.please_select_llz, false);
            return;
        }
        if(Lists.isEmpty(etSub)) return;
        //组装pop数据
        //根据mStationN 过滤数据
        List<String> ywdbTxtList = Lists.newArrayList();
        List<String> ywdbCodeList = Lists.newArrayList();
        //去重复
        for (TaskPersonBean taskPersonBean : etSub) {
            if (TextUtils.equals(mStationN, taskPersonBean.getZorg3())){
                if (!ywdbCodeList.contains(taskPersonBean.getUserbp())) {
                    ywdbCodeList.add(taskPersonBean.getUserbp());
                    ywdbTxtList.add(taskPersonBean.getUsertxt());
                }
            }
        }

        BottomSheetDialogHolder.createDialog(
                getContext(),
                ywdbTxtList,
                (adapter, view, position) -> {
                    tvMan.setText(ywdbTxtList.get(position));

                    mSubN = ywdbCodeList.get(position);
                },
                v -> {
                    tvMan.setText("");
                    mSubN = "";
                }
        );
    }

    /**
     * Loads the org tree for the plan's org codes into taskPerson. onFinish then starts location
     * whether or not the reply succeeded, provided the fragment is still attached, so the plan
     * load does not wait on the org tree being present.
     */
    private void getTaskPersonal() {
        HashMap<String, String> para = new HashMap<String, String>();
        para.put("appuser", Global.getAppuser());
        para.put("im_org", im_org);
        para.put("im_office", im_office);
        para.put("im_group", im_group);
        para.put("im_station", im_station);
        mModel.getTaskPersonalListNew(para, new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    taskPerson = response.body().data;
                }
            }

            @Override
            public void onFinish() {
                if (isAdded()){
                    initLat();
                }
            }
        });
    }

    /**
     * Shows the loading dialog and starts location. Each reported fix calls getSupervisionPlan:
     * with coordinates for GPS, network or offline fixes, and with empty strings for any other fix
     * type. A null location does nothing.
     */
    private void initLat() {
        showLoadingDialog();
        mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    int type = bdLocation.getLocType();
                    // Only these three fix types update the stored latitude and longitude that
                    // searchData sends.
                    if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation || type == BDLocation.TypeOffLineLocation) {
                        latitude = bdLocation.getLatitude();
                        longitude = bdLocation.getLongitude();
                        getSupervisionPlan(bdLocation.getLatitude() + "", bdLocation.getLongitude() + "");
                    } else {
                        getSupervisionPlan( "", "");
                    }
                }
            }
        });
    }

    /**
     * Fills the count line, seeds flagMap with collapsed rows, writes the plan header from
     * mSupervisionPlanBean and replaces the list; it relies on the header that initView built.
     */
    private void setData(List<SupervisionTerminalEntity> entities) {
        setTvNum(entities);

        if (Lists.isNotEmpty(entities)) {
            for (SupervisionTerminalEntity SupervisionTerminalEntity : entities) {
                flagMap.put(SupervisionTerminalEntity.getZzddzdbh(), false);
            }
        }
        mTvPlanName.setText(mSupervisionPlanBean.getDescription());
        mTvPlanNum.setText(mSupervisionPlanBean.getObjectid());
        mTvActVisitNum.setText(mSupervisionPlanBean.getCount_act() + "");
        mTvPlanVisitNum.setText(mSupervisionPlanBean.getCount_plan() + "");

        // TimeUtil.getTimeSize compares the plan end time with the current time; true shows the
        // normal label and false the overdue label.
        mTvPlanStatus.setText(TimeUtil.getTimeSize(StringUtils.getLongTime(mSupervisionPlanBean.getDateto()), TimeUtil.getCurrentTime()) ? "正常" : "已逾期");

        mTvPlanCreteMan.setText(mSupervisionPlanBean.getCreateby_name());
        mTvPlanCreteTime.setText(StringUtils.getTime(mSupervisionPlanBean.getCreateat(), "yyyy-MM-dd"));
        // The plan period is shown as start and end dates in month-day form, joined by a dash.
        mTvPlanTime.setText(StringUtils.getTime(mSupervisionPlanBean.getDatefrom(), "MM月dd日") + " — " + StringUtils.getTime(mSupervisionPlanBean.getDateto(), "MM月dd日"));
        mAdapter.setNewData(entities);
    }

    /**
     * Writes the count line for the shown terminals; a null or empty list shows zero.
     */
    private void setTvNum(List<SupervisionTerminalEntity> entities) {
        String str = "个终端";
        if (Lists.isNotEmpty(entities)) {
            mTvTerminalNum.setText("只展示距离最近" + entities.size() + str);
        } else {
            mTvTerminalNum.setText("只展示距离最近0" + str);
        }
    }

    /**
     * Fetches a terminal by number and acts on the first result: type 1 opens details, 2 opens
     * history and 4 starts navigation. When isVisit is true the terminal is fetched but nothing
     * opens. A reply without a page shows the error for the type; an empty page does nothing.
     */
    public void getTerminal(SupervisionTerminalEntity supervisionTerminalEntity, int type, boolean isVisit) {
        GetTerminalModel m = new GetTerminalModel(getBaseActivity());
        m.getTerminal(supervisionTerminalEntity.getZzddzdbh(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> entityPageEntity = response.body().data;
                    if (entityPageEntity == null) {
                        if (type == 1) {
                            SnowToast.showError("当前终端详情错误");
                        } else if (type == 2) {
                            SnowToast.showError("当前终端历史错误");
                        } else if (type == 4) {
                            SnowToast.showError("当前终端获取定位失败");
                        }
                    } else {
                        // Only the first terminal of the page is used.
                        List<TerminalEntity> terminals = entityPageEntity.getCont();
                        if (Lists.isNotEmpty(terminals)) {
                            TerminalEntity terminalEntity = terminals.get(0);
                            if (terminalEntity != null && !isVisit) {
                                if (type == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                    bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                    // The row record travels with the terminal so the details
                                    // screen gets it as a supervision record.
                                    supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                    bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                                } else if (type == 2) {
                                    IntentBuilder.Builder().putExtra("KEY_TERMINAL", terminalEntity)
                                            .startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);
                                } else if (type == 4) {
                                    // Navigation needs both coordinates, and the detail address
                                    // goes to MapUtil with them.
                                    if (TextUtils.isEmpty(terminalEntity.getZzlongitude()) || TextUtils.isEmpty(terminalEntity.getZzlatitude())) {
                                        SnowToast.showShort(R.string.error_address, false);
                                        return;
                                    }
                                    MapUtil.upMapApp(getContext(), terminalEntity.getZzlongitude(), terminalEntity.getZzlatitude(), terminalEntity.getZzadddetail(), new MapUtil.MapCallBack() {
                                        @Override
                                        public void enter(Intent intent) {
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sub-type chips of the selected business line. The list is shared with adapter2 and read by
     * searchData to build typeLst.
     */
    List<ChooseAddproductStringBean> lists2 = new ArrayList<>();

    /**
     * Builds chip beans from the local terminal types: all types when no business line is
     * selected, otherwise those of ywx. Names marked "(废)" or "（废）" are left out. The list passes
     * through a HashSet, so the returned order is the set's iteration order, not the table's.
     */
    private List<ChooseAddproductStringBean> setTypeData() {
        List<ChooseAddproductStringBean> lists = new ArrayList<>();
        List<ChooseAddproductStringBean> chooseAddList = new ArrayList<>();
        List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();
        if (TextUtils.isEmpty(ywx)) {
            terminalTypeEntities = TerminalTypeHelper.getInstance().loadAll();
        } else {
            terminalTypeEntities = TerminalTypeHelper.getInstance().queryall(ywx);
        }
        for (TerminalTypeEntity terminalTypeEntity : terminalTypeEntities) {
            if (terminalTypeEntity.getZtype1name().contains("(废)")||terminalTypeEntity.getZtype1name().contains("（废）")){

            }else {
                ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
                bean.setChoose(false);
                bean.setNameTitle(terminalTypeEntity.getZtype1name());
                bean.setNameCode(terminalTypeEntity.getZtype1num());
                lists.add(bean);
            }


        }
        ArrayList<ChooseAddproductStringBean> chooseAddproductStringBeans = new ArrayList<ChooseAddproductStringBean>(new HashSet<ChooseAddproductStringBean>(lists));

        return chooseAddproductStringBeans;
    }

    //第二个餐饮
    private void setChooseType2(boolean isChoose, TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_2, View view_3, View view_4, View view_5) {
        // Highlights or resets the first tab. When selected, it rebuilds lists2 from setTypeData
        // for the current ywx and shows the chip row; otherwise it empties lists2 and hides the
        // row.
        if (isChoose) {
            tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            if (Lists.isNotEmpty(lists2)) {
                lists2.clear();
            }
            // setTypeData reads ywx, which the tab listener has already set to this tab's code
            // before this call.
            lists2.addAll(setTypeData());
            adapter2.setNewData(lists2);
            llOneType.setVisibility(View.VISIBLE);
        } else {
            tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
            view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            // After deselecting, the chips stay empty, so the searchData that follows sends an
            // empty typeLst.
            if (Lists.isNotEmpty(lists2)) {
                lists2.clear();
            }

            llOneType.setVisibility(View.GONE);
        }

        // The other tabs are reset whatever the outcome, so at most one tab stays highlighted.
        tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
    }


    //第3个传统
    private void setChooseType3(boolean isChoose,
                                TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_2, View view_3, View view_4, View view_5) {
        // Same selection handling as the first tab's styling, for the second tab.
        if (isChoose) {
            tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            if (Lists.isNotEmpty(lists2)) {
                lists2.clear();
            }
            lists2.addAll(setTypeData());
            adapter2.setNewData(lists2);
            llOneType.setVisibility(View.VISIBLE);
        } else {
            tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
            view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

            if (Lists.isNotEmpty(lists2)) {
                lists2.clear();
            }

            llOneType.setVisibility(View.GONE);
        }

        // The first, third and fourth tabs are reset.
        tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));


    }


    //第四个KA
    private void setChooseType4(boolean isChoose,
                                TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_2, View view_3, View view_4, View view_5) {
        // Same selection handling for the third tab.
        if (isChoose) {
            tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            if (Lists.isNotEmpty(lists2)) {
                lists2.clear();
            }
            lists2.addAll(setTypeData());
            adapter2.setNewData(lists2);
            llOneType.setVisibility(View.VISIBLE);
        } else {
            tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
            view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            if (Lists.isNotEmpty(lists2)) {
                lists2.clear();
            }

            llOneType.setVisibility(View.GONE);
        }


        // The first, second and fourth tabs are reset.
        tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));


        tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));


    }

    //第5个夜场
    private void setChooseType5(boolean isChoose,
                                TextView tv_2, TextView tv_3, TextView tv_4, TextView tv_5, View view_2, View view_3, View view_4, View view_5) {
        // Same selection handling for the fourth tab.
        if (isChoose) {
            tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
            if (Lists.isNotEmpty(lists2)) {
                lists2.clear();
            }
            lists2.addAll(setTypeData());
            adapter2.setNewData(lists2);
            llOneType.setVisibility(View.VISIBLE);
        } else {
            tv_5.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
            view_5.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

            if (Lists.isNotEmpty(lists2)) {
                lists2.clear();
            }
            llOneType.setVisibility(View.GONE);
        }


        // The first three tabs are reset.
        tv_2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_2.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_3.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_3.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

        tv_4.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_686868));
        view_4.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

    }

}
