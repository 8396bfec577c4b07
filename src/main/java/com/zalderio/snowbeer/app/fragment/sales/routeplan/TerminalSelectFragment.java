/*
 * Lets the user tick terminals from a list that can be filtered by route and searched by name or
 * address, then submits the ticked set in the mode given by the launching intent. Ticks live in
 * the flags map keyed by partner id, which outlives filter and search changes, and submit()
 * matches it against every stored terminal. Plan creation sends a temporary plan built from values
 * VisitAddFragment saved in SPUtils, then reloads plans and plan terms in that order. Route-add
 * sends the route's full membership, then refreshes route terms and terminal sequences; successful
 * chains post EventBus events and finish.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.annotation.AssistantType;
import com.zalderio.snowbeer.app.common.base.BaseSpinnerSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.RouteTerminalHandleEntity;
import com.zalderio.snowbeer.app.entity.PlanAndTermEntity;
import com.zalderio.snowbeer.app.entity.VisitTerminalEntity;
import com.zalderio.snowbeer.app.event.AddRouteTermEvent;
import com.zalderio.snowbeer.app.event.HomeVisitItemRefreshEvent;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.TempPlanEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TerminalSelectFragment extends BaseSpinnerSearchListFragment<PlanRouteModel> {

    /**
     * Values of the KEY_CREATE_ADD_TYPE extra; submit() and getVisitPlanTerms() compare them with
     * TextUtils.equals, so a missing or other value makes submit send nothing.
     */
    public static final String TYPE_PLAN_CREATE = "PLAN_CREATE";
    public static final String TYPE_PLAN_ADD = "PLAN_ADD";
    public static final String TYPE_ROUTE_ADD = "ROUTE_ADD";

    private String mType;
    private VisitRouteEntity mVisitRouteEntity;
    private VisitPlanEntity mVisitPlanEntity;
    /**
     * Route filter for queryFromRoute: "" when the All entry is picked, otherwise the picked
     * route's id, and null until the route sheet is first used.
     */
    private String mRouteId;
    /**
     * Parallel lists filled by getRoutesData: mDisplayList.get(p) labels route mRouteIds.get(p),
     * and the trailing All label has no id, so mDisplayList is one longer.
     */
    private List<String> mDisplayList;
    private List<String> mRouteIds;
    private List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
    /**
     * Tick state per partner id; setFlag adds entries as false, the checkboxes and the two buttons
     * change them, and nothing removes them, so ticks made under one filter or search stay counted
     * and submitted after the list changes.
     */
    private Map<String, Boolean> flags = new HashMap<>();
    //路线管理-路线急操作的时候，已经存在的门店不让选择
    private ArrayList<String> partnerIds = Lists.newArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so the model exists before onViewCreated and before any submit or fetch
        // uses it.
        mModel = new PlanRouteModel(getBaseActivity());
    }

    @Override
    protected List getSearchEntity(String key) {
        // Stores the search result in mTerminalEntities, scoped by the same mRouteId that initData
        // uses; setData then displays that field.
        mTerminalEntities = TerminalHelper.getInstance().queryFromRoute(mRouteId, key + "");

        return Lists.isEmpty(mTerminalEntities) ? Lists.newArrayList() : mTerminalEntities;
    }

    private void initData() {
        // Re-queries with the current search text when the route changes, so the typed search
        // stays applied.
        mTerminalEntities = TerminalHelper.getInstance().queryFromRoute(mRouteId, mEtSearch.getText() + "");
        setFlag(mTerminalEntities);
        mAdapter.setNewData(mTerminalEntities);
    }

    @Override
    protected void setData(List data) {
        // Ignores its argument and shows the last query result, first registering any new partners
        // in flags so the row binder finds an entry for each.
        setFlag(mTerminalEntities);
        mAdapter.setNewData(mTerminalEntities);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.text_terminal_select));
        mEtSearch.setHint(R.string.please_input_terminal_name_address);
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            // KEY_VISIT_PLAN serves plan-add, KEY_ROUTE serves route-add, and KEY_TERMINAL_ID
            // lists partners already on the route.
            mType = intent.getStringExtra("KEY_CREATE_ADD_TYPE");
            mVisitPlanEntity = intent.getParcelableExtra("KEY_VISIT_PLAN");
            mVisitRouteEntity = intent.getParcelableExtra("KEY_ROUTE");
            ArrayList<String> ids = intent.getStringArrayListExtra("KEY_TERMINAL_ID");
            // A missing or empty list leaves partnerIds as the empty list, so later contains() and
            // addAll calls still work.
            if (Lists.isNotEmpty(ids)) {
                partnerIds = ids;
            }
        }

        initView();
    }

    private void initView() {
        tvType.setText(R.string.text_all);
        tvType.setOnClickListener(tv -> {
            getRoutesData();
            BottomSheetDialogHolder.createDialog(getContext(), R.string.text_route_name, mDisplayList, (a, v, p) -> {
                tvType.setText(mDisplayList.get(p));
                // All sits after every route, at index mRouteIds.size(), so it is caught by its
                // text before mRouteIds is indexed; with two routes, p = 2 is All and p = 0 or 1
                // maps to a route id.
                if (mDisplayList.get(p).equals(getString(R.string.text_all))) {
                    mRouteId = "";
                } else {
                    mRouteId = mRouteIds.get(p);
                }

                initData();
            });
        });

        // Adds the submit action with item id 0, then looks it up by that id to pass it to
        // setMenuItemClick.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem menuItem = mToolbar.getMenu().findItem(0);
        setMenuItemClick(menuItem);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        setMargins(0, 8, 0, 0);

        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_two_line_box, (helper, item) -> {
            helper.setIsRecyclable(false);

            // The position and 1 are added before the string join, so the row at position 2 named
            // X shows "3-X".
            helper.setText(R.id.text1, helper.getLayoutPosition() + 1 + "-" + item.getNameorg1());
            helper.setText(R.id.text3, item.getStrsuppl1());

            CheckBox cb = helper.getView(R.id.cb);
            // The stored tick is applied before this binding's listener is attached, so restoring
            // it does not write back into flags.
            cb.setChecked(flags.get(item.getPartner()));

            // Partners already on the route are shown ticked and locked; their flags entries stay
            // as setFlag put them, and route-add adds them through partnerIds instead.
            if (partnerIds.contains(item.getPartner())) {
                cb.setEnabled(false);
                cb.setChecked(true);
            }

            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                flags.put(item.getPartner(), isChecked);
                setSelectCount();
            });
        });

        mRecyclerView.setAdapter(mAdapter);

        TwoButtonViewHolder.createView(mLinearLayout, R.string.text_resetting, R.string.text_select_all, v -> {
            // Reset clears every flag, including rows hidden by the current filter or search,
            // restores the plain title and rebinds the rows.
            for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
                flags.put(entry.getKey(), false);
            }
            setTitle(getString(R.string.text_terminal_select));
            mAdapter.notifyDataSetChanged();
        }, v -> {
            // Select all ticks only rows now in the adapter; ticks on rows outside the current
            // filter are kept, and the title count covers both.
            List<TerminalEntity> data = mAdapter.getData();
            if (Lists.isNotEmpty(data)) {
                for (TerminalEntity entity : data) {
                    flags.put(entity.getPartner(), true);
                }
            }
            mAdapter.notifyDataSetChanged();
            setSelectCount();
        });
    }

    private void setSelectCount() {
        // Counts every true flag, visible or not: two ticked under one route and three under
        // another give the selected text plus "(5)", and zero restores the plain title.
        int i = 0;
        for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
            if (entry.getValue()) {
                i++;
            }
        }
        if (i > 0) {
            setTitle(getString(R.string.text_terminal_selected) + "(" + i + ")");
        } else {
            setTitle(getString(R.string.text_terminal_select));
        }
    }

    @Override
    protected void submit() {
        if (getBaseActivity() != null) {
            KeyboardUtils.hideSoftInput(getBaseActivity());
        }

        // Matches flags against every stored terminal rather than the adapter rows, so ticks made
        // under earlier filters are included; the lists follow loadAll order.
        List<TerminalEntity> terminalEntities = Lists.newArrayList();
        List<String> terminalIds = Lists.newArrayList();
        List<TerminalEntity> datas = TerminalHelper.getInstance().loadAll();
        if (Lists.isNotEmpty(datas)) {
            for (TerminalEntity entity : datas) {
                if (flags.containsKey(entity.getPartner())) {
                    if (flags.get(entity.getPartner())) {
                        terminalEntities.add(entity);
                        terminalIds.add(entity.getPartner());
                    }
                }
            }
        }

        // Plan creation reads the dates and description VisitAddFragment stored, the dates as
        // millisecond strings, and sets fixed process, type, source and status codes.
        if (TextUtils.equals(mType, TYPE_PLAN_CREATE)) {
            final TempPlanEntity entity = new TempPlanEntity();
            entity.setTerminalIds(terminalIds);
            entity.setStartDate(SPUtils.getInstance().getString("plan_start_date"));
            entity.setEndDate(SPUtils.getInstance().getString("plan_end_date"));
            entity.setProcessType("ZS01");
            entity.setContent(SPUtils.getInstance().getString("plan_desc"));
            entity.setAppuser(Global.getAppuser());
            entity.setPlanType("30");
            entity.setSource("20");
            entity.setStatus("E0003");

            mModel.createTempModel(entity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                @Override
                public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                    super.onStart(request);
                    if (activity != null && activity.get() != null) {
                        activity.get().showLoadingDialog(false);
                    }
                }

                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    // Only a body that reports isOk starts the reload of plans, then plan terms;
                    // any other result ends the chain here.
                    if (response.isSuccessful() && response.body() != null && response.body().isOk()) {
                        getVisitPlan();
                    }
                }
            });
        } else {
            if (TextUtils.equals(mType, TYPE_PLAN_ADD)) {
                VisitTerminalEntity visitTerminalEntity = new VisitTerminalEntity();
                visitTerminalEntity.setAppuser(Global.getAppuser());

                if (mVisitPlanEntity != null) {
                    visitTerminalEntity.setObjectId(mVisitPlanEntity.getObjectid());
                }

                // Plan-add shows a toast and stops when nothing is ticked.
                if (Lists.isEmpty(terminalIds)) {
                    ToastUtils.showShort(R.string.please_select_terminal);
                    return;
                }

                visitTerminalEntity.setTerminalIds(terminalIds);
                mModel.submitVisitTerminalToOffline(visitTerminalEntity, mVisitPlanEntity);
            } else if (TextUtils.equals(mType, TYPE_ROUTE_ADD)) {
                RouteTerminalHandleEntity entity = new RouteTerminalHandleEntity();
                entity.appuser = Global.getAppuser();
                entity.ls_route = mVisitRouteEntity;
                // Combines the new ticks with the partners already on the route, so the route-term
                // rows queried for mVisitRouteEntity cover the whole membership after the add;
                // mVisitRouteEntity must have come from KEY_ROUTE.
                List<String> ids = Lists.newArrayList();
                ids.addAll(terminalIds);
                ids.addAll(partnerIds);

                entity.lt_terms = VisitRouteTermHelper.getInstance().query(mVisitRouteEntity.getId(), ids);
                mModel.routeTerminalAddDelete(entity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        if (response != null && response.isSuccessful()) {
                            // Only the newly ticked ids are passed on, since only those terminals
                            // need a route and sequence filled in.
                            getRouteTerm(terminalIds);
                        }
                    }
                });
            }
        }
    }

    /**
     * The partnerIds parameter hides the field of that name. Fetches route terms with an empty
     * object id and saves them, then for each partner loads its terminal, sets zzroad to the
     * current route and copies zzsequences from the first term whose zzpartnerno matches; a
     * terminal with no match keeps its old sequence. The terminals are saved in one batch before
     * AddRouteTermEvent is posted and the screen closes.
     */
    public void getRouteTerm(List<String> partnerIds) {
        String objectId = "";
        mModel.getRouteTerm(objectId, new JsonCallback<ResponseJson<List<VisitRouteTermEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<VisitRouteTermEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<VisitRouteTermEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    List<VisitRouteTermEntity> data = response.body().data;
                    TerminalHelper instance = TerminalHelper.getInstance();

                    VisitRouteTermHelper.getInstance().saveEntitySync(data);
                    if (Lists.isNotEmpty(partnerIds)) {
                        List<TerminalEntity> list = Lists.newArrayList();

                        for (String partnerId : partnerIds) {
                            TerminalEntity entity = instance.queryById(partnerId);
                            entity.setZzroad(mVisitRouteEntity.getId());
                            if (Lists.isNotEmpty(data)) {
                                // finalEntity is the same object as entity, so the sequence set
                                // through it is what list receives.
                                TerminalEntity finalEntity = entity;
                                for (VisitRouteTermEntity termEntity : data) {
                                    if (TextUtils.equals(termEntity.getZzpartnerno(), partnerId)) {
                                        finalEntity.setZzsequence(termEntity.getZzsequences());
                                        break;
                                    }
                                }
                            }
                            list.add(entity);
                        }

                        instance.save(list);
                    }

                    EventBus.getDefault().post(new AddRouteTermEvent());
                    finish();
                }
            }
        });
    }

    /**
     * Saves the fetched plans before calling getVisitPlanTerms, so plan terms are fetched only
     * after plans are stored; a failed or empty response leaves the screen open.
     */
    private void getVisitPlan() {
        mModel.getVisitPlan("", new JsonCallback<ResponseJson<PlanAndTermEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PlanAndTermEntity>> response) {
                if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                    List<VisitPlanEntity> datas = response.body().data.getVisitplans();
                    VisitPlanHelper.getInstance().saveEntitySync(datas);

                    getVisitPlanTerms();
                }
            }
        });
    }

    /**
     * Saves plan terms, then posts PlanCreateEvent with the current mode, which VisitAddFragment
     * handles by closing itself; plan creation also posts a HomeVisitItemRefreshEvent marked
     * complete. Any successful fetch finishes the screen, whatever the mode.
     */
    private void getVisitPlanTerms() {
        mModel.getVisitPlanTerms("", new JsonCallback<ResponseJson<List<VisitPlanTermsEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<VisitPlanTermsEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<VisitPlanTermsEntity>>> response) {
                if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                    List<VisitPlanTermsEntity> datas = response.body().data;
                    VisitPlanTermsHelper.getInstance().saveEntitySync(datas);

                    if (TextUtils.equals(TYPE_PLAN_CREATE, mType)) {
                        EventBus.getDefault().post(new PlanCreateEvent(null, TYPE_PLAN_CREATE));

                        HomeVisitItemRefreshEvent reEvent = new HomeVisitItemRefreshEvent();
                        reEvent.isComplete = true;
                        EventBus.getDefault().post(reEvent);
                    } else if (TextUtils.equals(TYPE_PLAN_ADD, mType)) {
                        EventBus.getDefault().post(new PlanCreateEvent(null, TYPE_PLAN_ADD));
                    }

                    finish();
                }
            }
        });
    }

    /**
     * An empty result changes no flag, keeping ticks made under other filters. Otherwise only
     * unseen partners are added as false, keeping existing ticks.
     */
    private void setFlag(List<TerminalEntity> entities) {
        if (Lists.isNotEmpty(entities)) {
            for (TerminalEntity entity : entities) {
                if (!flags.containsKey(entity.getPartner())) {
                    flags.put(entity.getPartner(), false);
                }
            }
        }
    }

    /**
     * Rebuilt on each tap of the route control, labelling each stored route as description(zdes)
     * with its id at the same index and appending All last; with no routes the sheet offers only
     * All.
     */
    private void getRoutesData() {
        List<VisitRouteEntity> datas = VisitRouteHelper.getInstance().loadAll();
        mDisplayList = Lists.newArrayList();
        mRouteIds = Lists.newArrayList();
        for (VisitRouteEntity entity : datas) {
            mDisplayList.add(entity.getDescription() + "(" + entity.getZdes() + ")");
            mRouteIds.add(entity.getId());
        }
        mDisplayList.add(getString(R.string.text_all));
    }
}
