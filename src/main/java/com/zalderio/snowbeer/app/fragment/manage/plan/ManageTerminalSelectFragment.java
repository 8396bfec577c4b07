/*
 * Lets the user pick customers for a temporary visit plan and submit the choice. On view creation
 * three requests run in a fixed chain: visit routes, then route-to-customer links, then every page
 * of customers gathered into mTerminalEntities. Only after the last page is the flags map seeded
 * and the list filtered through TerminalHelper by route and search text. The flags map (partner id
 * to checked) is shared by row binding, the reset and select-all buttons, the title counter and
 * submit. Submit builds a TempPlanEntity from the checked customers and, on success, posts
 * PlanCreateEvent and closes the page.
 */
package com.zalderio.snowbeer.app.fragment.manage.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSpinnerSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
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
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * DESC:客户选择
 */

public class ManageTerminalSelectFragment extends BaseSpinnerSearchListFragment<PlanRouteModel> {
    /**
     * 客户查询出来的信息
     */
    private List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
    /**
     * 查询到的流向客户信息
     */
    private List<VisitRouteTermEntity> mVisitRouteTermEntities;
    /**
     * 查询到的路线信息
     */
    private List<VisitRouteEntity> mVisitRouteEntities;
    /**
     * Filtered subset currently shown; it is replaced on every query.
     */
    private List<TerminalEntity> mTempTerminalEntities = Lists.newArrayList();
    /**
     * Entries outlive filtering, so a customer checked under one route stays checked and is still
     * submitted after the filter changes.
     */
    private Map<String, Boolean> flags = new HashMap<>();
    /**
     * 上个页面拿到的id
     */
    private String mAppuser;
    /**
     * 固定选中且不可取消的客户id
     */
    private ArrayList<String> partnerIds = Lists.newArrayList();
    /**
     * 弹窗展示名字的集合
     */
    private List<String> mDisplayList;
    /**
     * 弹窗展示id的集合
     */
    private List<String> mRouteIds;
    /**
     * Route filter passed to the query: null until a route is picked, "" once the "all" entry is
     * chosen.
     */
    private String mRouteId;
    /**
     * Next page to request; it is reset to 1 whenever paging ends or fails.
     */
    private int terminalPageNum = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it exists before onViewCreated starts the request chain.
        mModel = new PlanRouteModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.text_terminal_select));
        mEtSearch.setHint(R.string.please_input_terminal_name_address);
        // The id from the previous page keys all three loads and is sent as appuser2 on submit.
        mAppuser = getActivity().getIntent().getStringExtra("KEY_ID");
        initView();
        // Only the first request starts here; each later step is started from the previous step's
        // success callback.
        getVisitRoute();
    }

    @Override
    protected void submit() {
        if (getBaseActivity() != null)
            KeyboardUtils.hideSoftInput(getBaseActivity());
        List<TerminalEntity> terminalEntities = Lists.newArrayList();
        List<String> ids = Lists.newArrayList();
        // Walks the full customer list, not the filtered view, so checked customers hidden by the
        // route or search filter are still included; partners with no flag or a false flag are
        // skipped.
        if (Lists.isNotEmpty(mTerminalEntities)) {
            for (TerminalEntity entity : mTerminalEntities) {
                if (flags.containsKey(entity.getPartner())) {
                    if (flags.get(entity.getPartner())) {
                        terminalEntities.add(entity);
                        ids.add(entity.getPartner());
                    }
                }
            }
        }

        // Dates and description are read from SPUtils keys written elsewhere; the type, status and
        // source codes are fixed constants.
        TempPlanEntity tempPlanEntity = new TempPlanEntity();
        tempPlanEntity.setTerminalIds(ids);
        tempPlanEntity.setStartDate(SPUtils.getInstance().getString("plan_start_date"));
        tempPlanEntity.setEndDate(SPUtils.getInstance().getString("plan_end_date"));
        tempPlanEntity.setProcessType("ZS01");
        tempPlanEntity.setContent(SPUtils.getInstance().getString("plan_desc"));
        // appuser is the logged-in user from Global, appuser2 the id received from the previous
        // page.
        tempPlanEntity.setAppuser(Global.getAppuser());
        tempPlanEntity.setAppuser2(mAppuser);
        tempPlanEntity.setPlanType("30");
        tempPlanEntity.setSource("20");
        tempPlanEntity.setStatus("E0003");
        mModel.createTempModel(tempPlanEntity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {


            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // Only a successful body notifies EventBus subscribers and closes the page;
                // otherwise the page stays open with its selection.
                if (response != null && response.body() != null && response.body().isOk()) {
                    EventBus.getDefault().post(new PlanCreateEvent(null, null));
                    finish();
                }
            }
        });
    }

    @Override
    protected List getSearchEntity(String key) {
        // The key argument is not used; the search text is read straight from the field and
        // combined with the route links, the full list and the selected route.
        mTempTerminalEntities = TerminalHelper.getInstance().query(mVisitRouteTermEntities, mTerminalEntities, mRouteId, mEtSearch.getText() + "");
        return Lists.isEmpty(mTempTerminalEntities) ? Lists.newArrayList() : mTempTerminalEntities;
    }

    @Override
    protected void setData(List tData) {
        mAdapter.setNewData(tData);
    }

    private void initView() {
        tvType.setText(R.string.text_all);
        // The picker lists mDisplayList, whose indices match mRouteIds except for the trailing
        // "all" label, which has no id and is detected by its text.
        tvType.setOnClickListener(view -> {
            BottomSheetDialogHolder.createDialog(getContext(), R.string.text_route_name,
                    mDisplayList, (adapter, view1, i) -> {
                        tvType.setText(mDisplayList.get(i));
                        // With routes A and B, mDisplayList is [A(..), B(..), All] and mRouteIds
                        // is [idA, idB]; index 1 sets idB, index 2 sets "".
                        if (mDisplayList.get(i).equals(getString(R.string.text_all))) {
                            mRouteId = "";
                        } else {
                            mRouteId = mRouteIds.get(i);
                        }
                        initData();
                    });
        });
        // Adds an always-visible submit item with id 0, the id looked up on the next line.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        setMargins(0, 8, 0, 0);
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_two_line_box, (helper, item) -> {
            // Recycling is off, so each row gets a fresh checkbox; its state is set before the
            // listener is attached, so binding never writes back into flags.
            helper.setIsRecyclable(false);
            // Row numbers are 1-based, e.g. the second row reads "2-" followed by the name.
            helper.setText(R.id.text1, helper.getLayoutPosition() + 1 + "-" + item.getNameorg1());
            helper.setText(R.id.text3, item.getStrsuppl1());
            CheckBox checkBox = helper.getView(R.id.cb);
            if (flags.containsKey(item.getPartner())) {
                checkBox.setChecked(flags.get(item.getPartner()));
            }

            // Ids in partnerIds are shown checked and disabled whatever their flag says; this
            // display does not change flags.
            if (partnerIds.contains(item.getPartner())) {
                checkBox.setEnabled(false);
                checkBox.setChecked(true);
            }
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                // Each toggle is stored under the partner id and the title count is recomputed.
                flags.put(item.getPartner(), b);
                setSelectCount();
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        TwoButtonViewHolder.createView(mLinearLayout, R.string.text_resetting,
                R.string.text_select_all, (view -> {
                    // Reset sets every known flag to false instead of removing it, keeping the
                    // keys that setFlag seeded.
                    Set<Map.Entry<String, Boolean>> sets = flags.entrySet();
                    for (Map.Entry<String, Boolean> entry : sets) {
                        flags.put(entry.getKey(), false);
                    }
                    setTitle(getString(R.string.text_terminal_select));
                    mAdapter.notifyDataSetChanged();
                }), (view -> {
                    // Select-all marks only the rows currently displayed; flags for filtered-out
                    // customers keep their values.
                    List<TerminalEntity> terminalEntities = mAdapter.getData();
                    if (Lists.isNotEmpty(terminalEntities)) {
                        for (TerminalEntity terminalEntity : terminalEntities) {
                            flags.put(terminalEntity.getPartner(), true);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    setSelectCount();
                }));
    }

    /**
     * Counts true values across all flags, including hidden ones, e.g. three checked gives the
     * selected title followed by "(3)".
     */
    private void setSelectCount() {
        int count = 0;
        Set<Map.Entry<String, Boolean>> sets = flags.entrySet();
        for (Map.Entry<String, Boolean> entry : sets) {
            if (entry.getValue()) {
                count++;
            }
        }
        if (count > 0) {
            setTitle(getString(R.string.text_terminal_selected) + "(" + count + ")");
        } else {
            setTitle(getString(R.string.text_terminal_select));
        }
    }

    private void initData() {
        // Called after the full load and after each route change; the adapter gets the filtered
        // list directly.
        mTempTerminalEntities = TerminalHelper.getInstance().query(mVisitRouteTermEntities, mTerminalEntities, mRouteId, mEtSearch.getText() + "");
        mAdapter.setNewData(mTempTerminalEntities);
    }

    //-----------------------------------------------获取所有的流向客户信息----------------------------------------------
    private void getRouteTerm() {
        // Second step: stores the route-customer links, then starts the paged customer load from
        // terminalPageNum.
        mModel.getRouteTerm(mAppuser, new JsonCallback<ResponseJson<List<VisitRouteTermEntity>>>(getBaseActivity()) {

            @Override
            public void onStart(Request<ResponseJson<List<VisitRouteTermEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<VisitRouteTermEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    mVisitRouteTermEntities = response.body().data;
                    getTerminalDate();
                }
            }
        });
    }

    /**
     * New partners are added as unchecked while existing choices are kept; an empty customer list
     * clears every flag.
     */
    private void setFlag() {
        if (Lists.isEmpty(mTerminalEntities)) {
            flags.clear();
        } else {
            for (TerminalEntity terminalEntity : mTerminalEntities) {
                if (!flags.containsKey(terminalEntity.getPartner())) {
                    flags.put(terminalEntity.getPartner(), false);
                }
            }
        }
    }

    /**
     * Builds the two parallel lists with labels of the form "description(zdes)", then appends
     * "all" last so it sits at index equal to the route count.
     */
    private void setRouteData() {
        mDisplayList = Lists.newArrayList();
        mRouteIds = Lists.newArrayList();
        if (Lists.isNotEmpty(mVisitRouteEntities)) {
            for (VisitRouteEntity visitRouteEntity : mVisitRouteEntities) {
                mDisplayList.add(visitRouteEntity.getDescription() + "(" + visitRouteEntity.getZdes() + ")");
                mRouteIds.add(visitRouteEntity.getId());
            }
        }
        mDisplayList.add(getString(R.string.text_all));
    }

    //-----------------------------------------------获取所有的流向-------------------------------------------------
    private void getVisitRoute() {
        // First step. Its success check uses the HTTP status (isSuccessful), while the other steps
        // check body().isOk().
        mModel.getVisitRouteList(mAppuser, new JsonCallback<ResponseJson<List<VisitRouteEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<VisitRouteEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<VisitRouteEntity>>> response) {
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mVisitRouteEntities = response.body().data;
                    setRouteData();
                    getRouteTerm();
                }
            }
        });
    }

    //-----------------------------------------------获取所有的客户信息-------------------------------------------------
    private void getTerminalDate() {
        // Pages are fetched one after another: a full page appends and requests the next, a short
        // or empty page ends the load. With pageSize 20 and pages of 20, 20 and 7, three requests
        // give 47 customers before setFlag and initData run.
        mModel.getTerminalDate(mAppuser, terminalPageNum, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {

            @Override
            public void onStart(Request<ResponseJson<PageEntity<TerminalEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> pageEntity = response.body().data;
                    List<TerminalEntity> terminalEntities = pageEntity.getCont();
                    if (Lists.isNotEmpty(terminalEntities)) {
                        if (terminalEntities.size() < pageEntity.pageSize) {
                            // Pages are appended to mTerminalEntities; the list is only cleared on
                            // error.
                            mTerminalEntities.addAll(terminalEntities);
                            terminalPageNum = 1;
                            setFlag();
                            initData();
                        } else if (terminalEntities.size() == pageEntity.pageSize) {
                            terminalPageNum++;
                            mTerminalEntities.addAll(terminalEntities);
                            getTerminalDate();
                        }
                    } else {
                        setFlag();
                        initData();
                        terminalPageNum = 1;
                    }
                } else {
                    // A body that is not ok ends paging without refreshing the list.
                    terminalPageNum = 1;
                }
            }

            @Override
            public void onError(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                super.onError(response);
                // An error also discards every page collected so far.
                terminalPageNum = 1;
                mTerminalEntities.clear();
            }
        });
    }

}
