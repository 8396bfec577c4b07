/*
 * Shows one supervision plan, for either terminals or dealers: its header figures and a searchable
 * list of the plan's entries, each row with detail, navigation, history and start-supervision
 * buttons. When the view is created, the plan bean is read from the host activity's intent. A
 * location fix is then taken, and the plan detail is fetched with the coordinates, or with empty
 * strings if the fix fails; the response fills the header and the list. Terminal plans ("ZSNM01")
 * first look up a locally stored supervision terminal and query the server (openOclick or
 * getTerminal) when none is found. Dealer plans ("ZSNM06") use locally stored dealer records and
 * save an offline check record before opening the dealer check screen. DealerCheckEvent and
 * TerminalCheckEvent start the same locate-and-fetch cycle again.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorDealerEntityHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.DistributorDealerEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.bean.home.SupervisionPlanBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionPlanItemEntity;
import com.zalderio.snowbeer.app.event.DealerCheckEvent;
import com.zalderio.snowbeer.app.event.TerminalCheckEvent;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerDetailFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.supervision.dealercheck.DealerCheckFragment;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalHistoryFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DealerInstoreEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 终端或者经销商督查计划详情
 */
public class SupervisionPlanDetailFragment extends BaseListFragment<SupervisionModel> {
    /**
     * Coordinates from the latest location callback. They are stored even when the location type
     * is not one of the success types checked in initLat.
     */
    LatLng latLng;

    private TextView mTvPlanName;
    private TextView mTvPlanNum;
    private TextView mTvPlanStatus;
    private TextView mTvPlanCreteMan;
    private TextView mTvPlanCreteTime;
    private TextView mTvActVisitNum;
    private TextView mTvPlanVisitNum;
    private TextView mTvPlanTime;

    private TextView mTvTerminalNum;

    /**
     * Last plan detail response. Its first plan entry and its item list are copied into
     * mSupervisionPlanBean and mPlanItemEntities.
     */
    private SupervisionEntity mSupervisionEntity;
    /**
     * Starts as the bean passed in the intent. Once the detail request succeeds, it is replaced by
     * the server's first plan entry, so the header and the date checks use the server values.
     */
    private SupervisionPlanBean mSupervisionPlanBean;
    /**
     * Plan type code from the bean. "ZSNM01" is handled as a terminal plan. Any other value gets
     * the dealer layout in the row binder, but the detail and start-supervision branches test for
     * "ZSNM06" explicitly.
     */
    private String mPlanType;
    /**
     * Full entry list from the server. Searches filter it into chooseList, and an empty search key
     * puts this list back into the adapter.
     */
    private List<SupervisionPlanItemEntity> mPlanItemEntities;
    /**
     * Expansion state of each row, keyed by the entry's sup_bp. True means that row's button bar
     * is open. setData puts a false entry for every item.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Reusable holder for search results. It is cleared and refilled on each non-empty search,
     * then handed to the adapter.
     */
    private List<SupervisionPlanItemEntity> chooseList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach so that it exists before onViewCreated sends the plan
        // request through it.
        mModel = new SupervisionModel(this.getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startLocation();

        // If the intent carries no bean under this key, the rest is skipped: no title, no list
        // setup and no request.
        mSupervisionPlanBean = getActivity().getIntent().getParcelableExtra("KEY_SUPERVISION_PLAN_BEAN");

        if (mSupervisionPlanBean != null) {
            setTitle(mSupervisionPlanBean.getDescription());
            mPlanType = mSupervisionPlanBean.getZzfld0000hi();
            // initView must run before initLat. The location callback ends in setData, which uses
            // mAdapter and the header text views that initView creates.
            initView();

            initLat();
        }
    }

    /**
     * 刷新定位
     */
    private void initLat(){

        showLoadingDialog();
        // Each call builds a new LocationHelper, which replaces the previous one. The
        // start-supervision path later reads latitude, longitude and precision from this field for
        // the offline dealer record.
        mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                if (bdLocation != null) {
                    latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    int code = bdLocation.getLocType();
                    // GPS, offline and network results count as a usable fix and send their
                    // coordinates, for example "31.23" and "121.47". Any other type code sends two
                    // empty strings, so the plan still loads without a position.
                    if (code == BDLocation.TypeGpsLocation || code == BDLocation.TypeOffLineLocation || code == BDLocation.TypeNetWorkLocation) {

                        //定位成功
                        getSupervisionPlan(bdLocation.getLatitude() + "", bdLocation.getLongitude() + "");
                    } else {
                        //定位失败
                        getSupervisionPlan("", "");
                    }

                }
            }
        });
    }

    //获取计划详情
    private void getSupervisionPlan(String latittude, String longtitude) {

        // Coordinates go as strings built by concatenation, alongside the plan guid and the fixed
        // value 1.
        mModel.getSupervisionPlan(mSupervisionPlanBean.getGuid(), 1,latittude,longtitude,
                new JsonCallback<ResponseJson<SupervisionEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<SupervisionEntity>> response) {
                        if (response != null && response.isSuccessful()
                                && response.body() != null) {
                            mSupervisionEntity = response.body().data;
                            // The header and list are only refreshed when the response has at
                            // least one plan entry. A failed or empty response leaves the screen
                            // as it was.
                            if (mSupervisionEntity != null && Lists.isNotEmpty(mSupervisionEntity.supervision_plan)) {
                                mSupervisionPlanBean = mSupervisionEntity.supervision_plan.get(0);
                                mPlanItemEntities = mSupervisionEntity.supervision_plan_item;
                                setData();
                            }
                        }
                    }
                });
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Each row is bound from a SupervisionPlanItemEntity. The binder reads mPlanType, flagMap
        // and mSupervisionPlanBean at bind time, so it reflects their current values every time
        // the list is redrawn.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<SupervisionPlanItemEntity>(R.layout.item_supervision_plan_terminal_layout,
                (helper, item) -> {

                    //排名
                    helper.setText(R.id.tv_num, "" + helper.getAdapterPosition());
                    // The row number comes from the adapter position, not from a field of the
                    // entry.
                    helper.setText(R.id.tv_title, item.getSup_bp_name());
                    // Terminal rows show a type icon, but only when the type code is present, and
                    // the responsible salesperson. Dealer rows hide the icon, the person, and the
                    // navigation and history buttons.
                    if (TextUtils.equals(mPlanType, "ZSNM01")) {//终端
                        String terminalType = item.getZzddzdlx();
                        if (!TextUtils.isEmpty(terminalType)) {
                            helper.setImageResource(R.id.iv_type, getTerminalTypeDrawable(terminalType));
                        }

                        helper.setText(R.id.tv_fzr, "负责业务员 " + item.getSup_bp_person_name());
                    } else {//经销商
                        helper.setVisible(R.id.iv_type, false);
                        helper.setVisible(R.id.tv_fzr, false);
                        helper.setVisible(R.id.btn_start_navigation, false);
                        helper.setVisible(R.id.btn_visit_history, false);
                    }

                    helper.setText(R.id.tv_address, item.getSup_bp() + " " + item.getSup_bp_ad());

                    //如果有距离,只有经销商不显示
                    if (!TextUtils.isEmpty(item.getDistance()) && TextUtils.equals(mPlanType, "ZSNM01")) {
                        // Cuts the distance to at most two decimal places without rounding. For
                        // "123.4567", index is 3 and substring(3) is ".4567" (length 5 ≥ 3), so
                        // "123.45m" is shown. "12.5" has a tail of length 2, so it stays "12.5m".
                        // "120" has no point and shows "120m".
                        if (item.getDistance().contains(".")) {
                            int index = item.getDistance().indexOf(".");
                            if (item.getDistance().substring(index).length() >= 3) {
                                String distance = (item.getDistance().substring(0, index + 3));
                                helper.setText(R.id.tv_detance, String.format(getString(R.string.IntoStoreFragment_tv_address_info3),
                                        distance+"m"));
                            } else {
                                helper.setText(R.id.tv_detance, String.format(getString(R.string.IntoStoreFragment_tv_address_info3),
                                        item.getDistance()+"m"));
                            }
                        } else {
                            helper.setText(R.id.tv_detance, String.format(getString(R.string.IntoStoreFragment_tv_address_info3),
                                    item.getDistance()+"m"));
                        }
                    }

                    //督查次数，完成数/计划数，计划数固定为1
                    helper.setText(R.id.tv_visit_num, item.getCount_act() + " / 1");

                    // Rows whose sup_bp has no flagMap entry stay collapsed and keep their current
                    // arrow image.
                    if (flagMap.containsKey(item.getSup_bp())) {
                        if (flagMap.get(item.getSup_bp())) {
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
                        // Accordion toggle: the tapped row's flag is flipped and every other key
                        // is set to false, so at most one row is open. Because every flag can
                        // change, the whole list is redrawn rather than a single row.
                        flagMap.put(item.getSup_bp(), !flagMap.get(item.getSup_bp()));
                        for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                            if (!TextUtils.equals(entry.getKey(), item.getSup_bp())) {
                                flagMap.put(entry.getKey(), false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();

                    });

                    //判断当前日期是否过期
                    if (!TimeUtil.getTimeSize(StringUtils.getLongTime(mSupervisionPlanBean.getDateto()), TimeUtil.getCurrentTime())) {
                        // Hidden when TimeUtil.getTimeSize(plan end time, now) is false. This is
                        // the same test setData uses to label the plan "已逾期" instead of "正常".
                        helper.setVisible(R.id.btn_start_visit, false);
                    }

                    helper.setText(R.id.btn_terminal_details, R.string.details);
                    helper.setText(R.id.btn_start_navigation, R.string.navigation);
                    helper.setText(R.id.btn_visit_history, R.string.supervision_history);
                    helper.setText(R.id.btn_start_visit, R.string.start_supervision);

                    // Registering these four child views sends their taps to the item-child
                    // listener set below instead of the row click.
                    helper.addOnClickListener(R.id.btn_terminal_details)
                            .addOnClickListener(R.id.btn_start_navigation)
                            .addOnClickListener(R.id.btn_visit_history)
                            .addOnClickListener(R.id.btn_start_visit);
                }));

        //子项监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The item is taken from the adapter by position, so the tap resolves correctly
            // against either the full list or the filtered search list.
            SupervisionPlanItemEntity item = (SupervisionPlanItemEntity) adapter.getItem(position);
            SupervisionTerminalEntity entity = null;
            DistributorsEntity distributorsEntity = null;
            if (TextUtils.equals(mPlanType, "ZSNM01")) {
                // The local record is matched on the entry code, the plan's activity id, the plan
                // object id without its first character ("" when empty), and the activity text. A
                // null result sends each button to a server lookup instead.
                entity = SupervisionTerminalHelper.getInstance().query(item.getSup_bp(),
                        mSupervisionPlanBean.getZzact_id(), TextUtils.isEmpty(mSupervisionPlanBean.getObjectid()) ? "" : mSupervisionPlanBean.getObjectid().substring(1), mSupervisionPlanBean.getZactxt());
            } else {

                // The dealer code is the entry code without its first character. A dealer object
                // is only built when both the dealer relation and the distributor record exist,
                // and it takes its activity id from the relation.
                String dealerCode = item.getSup_bp();
                if (!TextUtils.isEmpty(dealerCode)) {
                    dealerCode = dealerCode.substring(1);
                }

                DistributorDealerEntity distributorDealerEntity = DistributorDealerEntityHelper.getInstance().query(dealerCode);
                if (distributorDealerEntity != null) {
                    distributorsEntity = DistributorsHelper.getInstance().queryById(dealerCode);
                    if (distributorsEntity != null) {
                        distributorsEntity.setZzact_id(distributorDealerEntity.getZzact_id());
                    }
                }
            }
            // Every branch below uses entity for terminal plans and distributorsEntity for dealer
            // plans, as resolved above.
            switch (view.getId()) {
                case R.id.btn_terminal_details://对应用户详情-经销商详情

                    // With both the local supervision record and the local terminal found, the
                    // terminal screen opens at once, carrying the supervision record flagged
                    // SUPERVISION. Otherwise getTerminal fetches the terminal from the server with
                    // type 1.
                    if (TextUtils.equals(mPlanType, "ZSNM01")) {
                        //获取对应的终端信息，通过终端编号
                        if (entity != null) {
                            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(entity.getZzddzdbh());
                            if (terminalEntity != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", entity);
                                startActivity(AllTerminalTypeNewFragment.class, bundle);
                            } else {
                                getTerminal(item.getSup_bp(), 1, false, entity);
                            }
                        } else {
                            getTerminal(item.getSup_bp(), 1, false, entity);
                        }
                    } else if (TextUtils.equals(mPlanType, "ZSNM06")) {//经销商，跳转到详情
                        // If no distributor was found locally, the tap does nothing.
                        if (distributorsEntity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", "TYPE_APPLY");
                            bundle.putBoolean("isVisit", false);
                            bundle.putParcelable("KEY_INFO", distributorsEntity);
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PARAM", bundle)
                                    .startParentActivity(getBaseActivity(), DealerDetailFragment.class);
                        }
                    }
                    break;

                case R.id.btn_start_navigation:

                    // Without a local record, openOclick fetches the terminal and navigates (type
                    // 3). If either coordinate is empty, an address error toast is shown instead
                    // of opening a map.
                    if (entity != null) {
                        if (TextUtils.isEmpty(entity.getZzlongitude()) || TextUtils.isEmpty(entity.getZzlatitude())) {

                            SnowToast.showShort(R.string.error_address,false);
                        } else {
                            // MapUtil builds the map intent from longitude, latitude and address.
                            // The callback starts it from this fragment.
                            MapUtil.upMapApp(getContext(), entity.getZzlongitude(),
                                    entity.getZzlatitude(), entity.getZzdddz(), new MapUtil.MapCallBack() {
                                        @Override
                                        public void enter(Intent intent) {
                                            startActivity(intent);
                                        }
                                    });
                        }
                    } else {
                        openOclick(item, 3);
                    }

                    break;
                case R.id.btn_visit_history:
                    // The local record is flagged SUPERVISION before being handed over. Without
                    // one, openOclick fetches the record for history (type 1).
                    if (entity != null) {
                        entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", entity)
                                .startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);
                    } else {

                        openOclick(item, 1);
                    }
                    break;

                case R.id.btn_start_visit:

                    // Dealer plans have no terminal record. The check is started from the
                    // distributor found locally, and nothing happens without it.
                    if (TextUtils.equals(mPlanType, "ZSNM06")) {//经销商计划，无终端
                        if (distributorsEntity != null) {
                            //先生成离线缓存数据
                            CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
                            // The offline record is saved before the check screen opens. It holds
                            // the SUPERVISION type, the dealer partner id and the app user.
                            CompleteddDealerCheckEntity entity2 = new CompleteddDealerCheckEntity();
                            entity2.type = CompleteddDealerCheckEntity.SUPERVISION;
                            entity2.dealerId = distributorsEntity.getPartner();
                            entity2.appuser = Global.getAppuser();
                            List<DealerInstoreEntity> instoreEntities = new ArrayList<>();
                            // A single entry-time record. It holds wall-clock millis from
                            // OfflineTimeUtils and elapsed realtime as strings, plus the location
                            // helper's coordinates and precision when a helper exists. It is
                            // stored as a JSON list of one element.
                            DealerInstoreEntity entity3 = new DealerInstoreEntity();
                            entity3.zzjdsjsj = "" + OfflineTimeUtils.getInstance().getNowMillis();
                            entity3.zzfwqsjjd = "" + OfflineTimeUtils.getElapsedRealtime();
                            if (mLocationHelper != null) {
                                entity3.zzlatitude2 = "" + mLocationHelper.getLat();
                                entity3.zzlongitude2 = "" + mLocationHelper.getLon();
                                entity3.zzprecision2 = mLocationHelper.getPrecision();
                            }
                            // The plan object id without its first character ("" when empty) is
                            // written onto the distributor that goes to the check screen.
                            distributorsEntity.setZzfld0000ts(TextUtils.isEmpty(mSupervisionPlanBean.getObjectid()) ? "" : mSupervisionPlanBean.getObjectid().substring(1));
                            instoreEntities.add(entity3);
                            entity2.instore = GsonUtil.toJson(instoreEntities);//离线数据操作时间
                            helper.save(entity2);//保存离线库

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("KEY_PARAM", distributorsEntity);//经销商对象
                            bundle.putString("KEY_PARAM1", CompleteddDealerCheckEntity.SUPERVISION);//类型
                            createOfflineDatadir("经销商走访");
                            startActivity(DealerCheckFragment.class, bundle);
                        }
                    } else {
                        // A terminal check needs a local record and at least one visible item from
                        // IsVisitemHelper, otherwise an error toast is shown. zzfld0000ts is only
                        // filled from the plan object id when it is still empty.
                        if (entity != null) {
                            entity.setType(CompletedTerminalCheckEntity.SUPERVISION);

                            if (IsVisitemHelper.getVisitSHowHidden(entity).size() > 0) {//判断有没有事项
                                if (TextUtils.isEmpty(entity.getZzfld0000ts())) {
                                    entity.setZzfld0000ts(TextUtils.isEmpty(mSupervisionPlanBean.getObjectid()) ? "" : mSupervisionPlanBean.getObjectid().substring(1));
                                }
                                IntentBuilder.Builder()
                                        .putExtra("KEY_TERMINAL", entity)
                                        .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                            } else {//没有事项不能去走访
                                SnowToast.showError(getString(R.string.visit_no_item3));
                            }
                        } else {
                            // Without a local record, openOclick fetches the terminal and starts
                            // the check (type 2).
                            openOclick(item,2);
                        }
                    }

                    break;
                default:
                    break;
            }

        });
        //设置头部
        mAdapter.addHeaderView(getHeaderViewNew());


    }

    //根据终端编号获取督查终端后执行对应操作：1.督查历史 2.开始督查 3.导航
    private void openOclick(SupervisionPlanItemEntity item, int type) {
        //根据终端编号去获取终端详情
        Map<String, String> paramMap = new HashMap<>();
        // Queries supervision terminals by app user and entry code, and acts on the first result
        // only. A null or empty list ends silently, with no message.
        paramMap.put("appuser", Global.getAppuser());
        paramMap.put("im_zdbh", item.getSup_bp());
        mModel.getIF8171LstNew(paramMap, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> datas = response.body().data;

                    if (datas != null && datas.size() > 0) {
                        SupervisionTerminalEntity supervisionTerminalEntity = datas.get(0);

                        // Type 1 opens history. Type 2 starts a check: it also copies the plan's
                        // activity id onto the fetched record and applies the same visible-item
                        // and zzfld0000ts rules as the local path. Type 3 opens navigation.
                        if (type == 1) {//督查历史
                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                            IntentBuilder.Builder()
                                    .putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                    .startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);
                        } else if (type == 2) {
                            supervisionTerminalEntity.setZzact_id(mSupervisionPlanBean.getZzact_id());
                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                            if (IsVisitemHelper.getVisitSHowHidden(supervisionTerminalEntity).size() > 0) {//判断有没有事项
                                if (TextUtils.isEmpty(supervisionTerminalEntity.getZzfld0000ts())) {
                                    supervisionTerminalEntity.setZzfld0000ts(TextUtils.isEmpty(mSupervisionPlanBean.getObjectid()) ? "" : mSupervisionPlanBean.getObjectid().substring(1));
                                }
                                IntentBuilder.Builder()
                                        .putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                        .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                            } else {//没有事项不能去走访
                                SnowToast.showError(getString(R.string.visit_no_item3));
                            }
                        } else if (type == 3) {
                            //导航
                            if (TextUtils.isEmpty(supervisionTerminalEntity.getZzlongitude()) || TextUtils.isEmpty(supervisionTerminalEntity.getZzlatitude())) {

                                SnowToast.showShort(R.string.error_address,false);
                            } else {
                                MapUtil.upMapApp(getContext(), supervisionTerminalEntity.getZzlongitude(),
                                        supervisionTerminalEntity.getZzlatitude(), supervisionTerminalEntity.getZzdddz(), new MapUtil.MapCallBack() {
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
        });
    }

    private View getHeaderViewNew() {
        // The list's parent is passed only for layout parameters. The header is not attached here;
        // initView adds it to the adapter.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.plan_detail_top, (ViewGroup) mRecyclerView.getParent(), false);


        mTvPlanName = headView.findViewById(R.id.tv_plan_title);
        mTvPlanNum = headView.findViewById(R.id.tv_plan_number);
        mTvPlanStatus = headView.findViewById(R.id.tv_plan_type);
        mTvPlanCreteMan = headView.findViewById(R.id.tv_plan_creteman);
        mTvPlanCreteTime = headView.findViewById(R.id.tv_plan_cretetime);
        mTvActVisitNum = headView.findViewById(R.id.tv_visit_num1);
        mTvPlanVisitNum = headView.findViewById(R.id.tv_visit_num2);
        AppCompatImageView btn_search = headView.findViewById(R.id.btn_search);
        TextView tv_act_visit_text = headView.findViewById(R.id.tv_act_visit_text);
        // Header labels are set in code, overriding whatever the layout provides.
        tv_act_visit_text.setText("实际督查次数");
        TextView tv_plan_visit_text = headView.findViewById(R.id.tv_plan_visit_text);
        tv_plan_visit_text.setText("计划督查次数");
        mTvPlanTime = headView.findViewById(R.id.tv_visit_time);

        EditText editSearch = headView.findViewById(R.id.edit_search);
        mTvTerminalNum = headView.findViewById(R.id.tv_plan_terminal_num);

        editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Keyboard search keeps entries whose name or address contains the key. An empty key
        // restores the full list. Returning true consumes every editor action, not only search.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String key = editSearch.getText().toString();
                        if (TextUtils.isEmpty(key)) {
                            mAdapter.setNewData(mPlanItemEntities);
                            setTvNum(mPlanItemEntities);
                        } else {

                            // chooseList is reused, so it must be emptied before a new search
                            // fills it.
                            if (chooseList.size() > 0) {
                                chooseList.clear();
                            }

                            // Before the plan loads, mPlanItemEntities is null. The filter loop is
                            // then skipped, and an empty result is shown with a count of "0".
                            if (mPlanItemEntities != null)
                            for (SupervisionPlanItemEntity entity : mPlanItemEntities) {
                                if (entity.getSup_bp_name().contains(key)
                                        || entity.getSup_bp_ad().contains(key)) {
                                    chooseList.add(entity);
                                }
                            }

                            setTvNum(chooseList);
                            mAdapter.setNewData(chooseList);
                        }
                        break;
                }
                return true;
            }
        });

        // The search button matches the entry name only, unlike the keyboard action, which also
        // matches the address.
        btn_search.setOnClickListener(v -> {
            String key = editSearch.getText().toString();
            if (TextUtils.isEmpty(key)) {
                mAdapter.setNewData(mPlanItemEntities);
                setTvNum(mPlanItemEntities);
            } else {

                if (chooseList.size() > 0) {
                    chooseList.clear();
                }

                if (mPlanItemEntities != null)
                for (SupervisionPlanItemEntity entity : mPlanItemEntities) {
                    if (entity.getSup_bp_name().contains(key)) {
                        chooseList.add(entity);
                    }
                }

                setTvNum(chooseList);
                mAdapter.setNewData(chooseList);
            }
        });

        return headView;

    }

    /**
     * 设置头部数据
     */
    private void setData() {
        // Refreshes the count, then resets every entry's flag to false, so a reload collapses any
        // open row. It then fills the header from the bean and hands the list to the adapter.
        setTvNum(mPlanItemEntities);
        if (Lists.isNotEmpty(mPlanItemEntities)) {
            for (SupervisionPlanItemEntity entity : mPlanItemEntities) {
                flagMap.put(entity.getSup_bp(), false);
            }
        }

        mTvPlanName.setText(mSupervisionPlanBean.getDescription());
        mTvPlanNum.setText(mSupervisionPlanBean.getObjectid());
        mTvActVisitNum.setText("" + mSupervisionPlanBean.getCount_act());
        mTvPlanVisitNum.setText("" + mSupervisionPlanBean.getCount_plan());
        // The label reads "正常" while getTimeSize(plan end, now) holds, and "已逾期" otherwise.
        mTvPlanStatus.setText(TimeUtil.getTimeSize(StringUtils.getLongTime(mSupervisionPlanBean.getDateto()), TimeUtil.getCurrentTime())
                ? "正常" : "已逾期");
        mTvPlanCreteMan.setText(mSupervisionPlanBean.getCreateby_name());
        mTvPlanCreteTime.setText(StringUtils.getTime(mSupervisionPlanBean.getCreateat(), "yyyy-MM-dd"));
        // The period is shown as start and end dates in month-day form joined by a dash, for
        // example "03月01日 — 03月31日".
        mTvPlanTime.setText(StringUtils.getTime(mSupervisionPlanBean.getDatefrom(), "MM月dd日") + " — "
                + StringUtils.getTime(mSupervisionPlanBean.getDateto(), "MM月dd日"));
        mAdapter.setNewData(mPlanItemEntities);

    }

    /**
     * Count label for the list on screen. A null or empty list shows "0" followed by the unit, for
     * example "0个终端". Any plan type other than "ZSNM01" uses the dealer unit.
     */
    private void setTvNum(List<SupervisionPlanItemEntity> entities) {
        String nameText = "个终端";
        if (!TextUtils.equals(mPlanType, "ZSNM01")) {
            nameText = "个经销商";
        }
        if (Lists.isNotEmpty(entities)) {
            mTvTerminalNum.setText(entities.size() + nameText);
        } else {
            mTvTerminalNum.setText("0" + nameText);
        }
    }

    /**
     * 获取终端详情
     *
     * @param zdbh 终端编号
     * @param type 1.详情  2.走访历史
     */
    public void getTerminal(String zdbh, int type, boolean isVisit,   SupervisionTerminalEntity supervisionTerminalEntity) {

        // Fetches terminals by number and uses the first one. isVisit true suppresses every
        // navigation. When the page is null, an error toast is chosen by type (1 details, 2
        // history). Other failures end without a message. The callers here always pass type 1 and
        // false.
        GetTerminalModel model = new GetTerminalModel(getBaseActivity());
        model.getTerminal(zdbh, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response != null && response.body() != null) {

                    if (response.body().isOk()) {
                        PageEntity<TerminalEntity> pageEntity = response.body().data;
                        if (pageEntity == null) {
                            if (type == 1) {
                                SnowToast.showError("当前终端详情错误");
                            } else if (type == 2) {
                                SnowToast.showError("当前终端历史错误");
                            }

                        } else {
                            List<TerminalEntity> terminals = pageEntity.getCont();
                            if (Lists.isNotEmpty(terminals)) {
                                TerminalEntity entity = terminals.get(0);
                                if (entity != null && !isVisit) {
                                    if (type == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                        bundle.putParcelable("KEY_TERMINAL", entity);
                                        // The supervision record may be null when no local record
                                        // was found. It is then put into the bundle as null
                                        // without being flagged.
                                        if (supervisionTerminalEntity != null) supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                        bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                                        startActivity(AllTerminalTypeNewFragment.class,bundle);
                                    } else if (type == 2) {
                                        // Type 2 opens visit history for the fetched terminal,
                                        // with a fixed title.
                                        startActivity(HistoryVisitFragment.class, entity, "走访历史");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(DealerCheckEvent event) {
        // After a dealer check completes, location and plan are fetched again, so counts and
        // distances refresh. This shows the loading dialog and replaces mLocationHelper.
        initLat();
    }

    @Subscribe
    public void onMessageEvent(TerminalCheckEvent event) {
        // A completed terminal check starts the same reload cycle as the dealer event.
        initLat();
    }


}
