/*
 * Shows a searchable, checkable list of terminals (plan type 0) or dealers (any other type) for a
 * supervision plan, and hands the checked rows back through EventBus. onAttach creates the model.
 * onViewCreated reads the intent, then initView wires the adapter, the office/group/station
 * pickers and the bottom bar. getAreaData then loads the org rows, picks default codes, and only
 * then calls getSupervisorPlanPerson, which fuzzyQuery also calls on each search. The flags map
 * holds each row's checked state across reloads, and submit reads it against the rows currently
 * shown.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseOrgSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanPersonEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanReqEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TerminalListFragment extends BaseOrgSearchListFragment<SupervisionModel> {

    /**
     * Selected org codes. They stay null until the org data or a picker sets them, and a picker's
     * clear action sets them to "".
     */
    private String mOfficeCode;
    private String mGroupCode;
    private String mStationCode;
    /**
     * Flat org rows: office rows give zorg1, group rows pair zorg1 with zorg2, and station rows
     * pair zorg2 with zorg3.
     */
    private List<SalesOffice> mSalesOffice;
    private List<String> mOfficeCodeList;
    private List<String> mOfficeTxtList;
    private List<SalesOffice> mSalesGroup;
    private List<SalesOffice> mSalesStation;
    /**
     * 0 means terminal mode; any other value hides the type badges and is sent to the server as
     * the mode.
     */
    private int mPlanType;

    private List<SupervisorPlanPersonEntity> mPlanPersonEntities;

    /**
     * Checked state per zzjxsbh. Keys are only added or set to false, never removed, so choices
     * survive new searches.
     */
    private Map<String, Boolean> flags = Maps.newHashMap();

    /**
     * IDs passed in by the caller; their rows show as checked and cannot be toggled.
     */
    private List<String> terminalIDs;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it exists before onViewCreated starts any request.
        mModel = new SupervisionModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlanType = getActivity().getIntent().getIntExtra("KEY_SUPERVISOR_TYPE", 0);

        if (mPlanType == 0) setTitle("添加终端");
        else setTitle("添加经销商");

        // A missing extra becomes an empty list so the binder's contains() call can always run.
        terminalIDs = getActivity().getIntent().getStringArrayListExtra("KEY_TERMINAL_ID");
        if (terminalIDs == null) {
            terminalIDs = Lists.newArrayList();
        }

        // initView must run first because the org and list callbacks use mAdapter and the picker
        // views.
        initView();
        getAreaData();
    }

    private void initView() {
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<SupervisorPlanPersonEntity>(R.layout.item_supervision_plan_add_terminal_layout, (helper, item) -> {
            // Marking the holder non-recyclable keeps one row's checkbox state and listener from
            // being reused for another row while scrolling.
            helper.setIsRecyclable(false);
            // The visible number is 1-based: position 0 shows "1".
            helper.setText(R.id.tv_num, "" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_title, item.getZzjxsmc());

            if (mPlanType != 0) {
                helper.setVisible(R.id.tv_terminal_type, false);
                helper.setVisible(R.id.tv_coop_type, false);
            } else {
                helper.setImageResource(R.id.tv_terminal_type, getTerminalTypeDrawable(item.getZzjxszt()));
                helper.setBackgroundRes(R.id.tv_coop_type, getCoopTypeDrawable(item.getZzfld00005v()));
                helper.setText(R.id.tv_coop_type, getCoopTypeDesc(item.getZzfld00005v()));
            }

            helper.setText(R.id.tv_address, item.getZzjxsdz());

            String desc = "最近拜访/走访：" + item.getLastvisitdate() + " " + item.getLastvisitperson();
            helper.setText(R.id.tv_visit_desc, desc);

            CheckBox cb = helper.getView(R.id.cb_select);
            cb.setVisibility(View.VISIBLE);
            // Where flags has an entry, it decides the checkbox state.
            if (flags.containsKey(item.getZzjxsbh())) {
                cb.setChecked(flags.get(item.getZzjxsbh()));
            }

            // Rows the caller passed in override flags for display: checked and disabled.
            if (terminalIDs.contains(item.getZzjxsbh())) {
                cb.setEnabled(false);
                cb.setChecked(true);
            }

            // The listener is attached after the checked state is applied, so this bind's own
            // setChecked calls do not write into flags.
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> flags.put(item.getZzjxsbh(), isChecked));
        });
        mRecyclerView.setAdapter(mAdapter);

        mRlOffice.setOnClickListener(v -> showOffice());

        // Group choice needs an office. If mSalesGroup is empty, the click does nothing and shows
        // no message.
        mRlGroup.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mOfficeCode)) {
                SnowToast.showShort(R.string.please_select_area, false);
                return;
            }

            if (Lists.isNotEmpty(mSalesGroup)) {
                List<String> ywbTxtList = Lists.newArrayList();
                List<String> ywbCodeList = Lists.newArrayList();
                // Rows are filtered by the current office and deduplicated by zorg2. For example,
                // (A,G1), (A,G1), (A,G2), (B,G3) with office A gives G1 and G2. The two lists stay
                // parallel, so a picked position maps to its code.
                for (SalesOffice entity : mSalesGroup) {
                    if (TextUtils.equals(mOfficeCode, entity.getZorg1())
                            && !ywbCodeList.contains(entity.getZorg2())) {
                        ywbCodeList.add(entity.getZorg2());
                        ywbTxtList.add(entity.getZorg2_txt());
                    }
                }

                // Picking a group clears the station. The second callback clears both group and
                // station.
                BottomSheetDialogHolder.createDialog(getContext(), ywbTxtList, (adapter, view, position) -> {
                    mTvGroup.setText(ywbTxtList.get(position));
                    mGroupCode = ywbCodeList.get(position);
                    mTvStation.setText("");
                    mStationCode = "";
                }, v1 -> {
                    mTvGroup.setText("");
                    mTvStation.setText("");
                    mGroupCode = "";
                    mStationCode = "";
                });
            }
        });

        // Station choice needs both office and group.
        mRlStation.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mOfficeCode)) {
                SnowToast.showShort(R.string.please_select_area, false);
                return;
            }
            if (TextUtils.isEmpty(mGroupCode)) {
                SnowToast.showShort(R.string.please_select_department, false);
                return;
            }

            if (Lists.isNotEmpty(mSalesStation)) {
                List<String> stationTxtList = Lists.newArrayList();
                List<String> stationCodeList = Lists.newArrayList();
                for (SalesOffice entity : mSalesStation) {
                    // Stations are filtered by group only and are not deduplicated.
                    if (TextUtils.equals(mGroupCode, entity.getZorg2())) {
                        stationCodeList.add(entity.getZorg3());
                        stationTxtList.add(entity.getZorg3_txt());
                    }
                }

                BottomSheetDialogHolder.createDialog(getContext(), stationTxtList, (adapter, view, position) -> {
                    mTvStation.setText(stationTxtList.get(position));
                    mStationCode = stationCodeList.get(position);
                }, v1 -> {
                    mTvStation.setText("");
                    mStationCode = "";
                });
            }
        });

        // A bottom bar with a select-all checkbox and the submit button is appended to the content
        // layout.
        View bottomView = View.inflate(getContext(), R.layout.bottom_select_layout, null);
        mLlContent.addView(bottomView);
        CheckBox cb = bottomView.findViewById(R.id.cb);
        cb.setButtonDrawable(null);
        cb.setText("全选");
        // Checking marks every loaded row true. Unchecking sets every key in flags to false,
        // including rows from earlier searches. Putting into an existing key while iterating is
        // not a structural change to the HashMap, so the loop does not throw.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                List<SupervisorPlanPersonEntity> planPersonEntities = mAdapter.getData();
                if (Lists.isNotEmpty(planPersonEntities)) {
                    for (SupervisorPlanPersonEntity entity : planPersonEntities) {
                        flags.put(entity.getZzjxsbh(), true);
                    }
                }

            } else {
                for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
                    flags.put(entry.getKey(), false);
                }
            }
            // Rebinds all rows so their checkboxes follow the new flags.
            mAdapter.notifyDataSetChanged();
        });
        bottomView.findViewById(R.id.tv).setOnClickListener(v -> submit());
    }

    /**
     * Rebuilds the parallel office code and text lists from mSalesOffice each time. Picking an
     * office resets group and station, and the clear action resets all three.
     */
    private void showOffice() {
        if (Lists.isNotEmpty(mSalesOffice)) {
            mOfficeCodeList = Lists.newArrayList();
            mOfficeTxtList = Lists.newArrayList();
            for (SalesOffice entity : mSalesOffice) {
                mOfficeCodeList.add(entity.getZorg1());
                mOfficeTxtList.add(entity.getZorg1_txt());
            }
        }

        BottomSheetDialogHolder.createDialog(getContext(), mOfficeTxtList, (adapter, view1, position) -> {
            mTvOffice.setText(mOfficeTxtList.get(position));
            mOfficeCode = mOfficeCodeList.get(position);
            mTvGroup.setText("");
            mTvStation.setText("");
            mGroupCode = "";
            mStationCode = "";

        }, v1 -> {
            mTvOffice.setText("");
            mTvGroup.setText("");
            mTvStation.setText("");
            mOfficeCode = "";
            mGroupCode = "";
            mStationCode = "";
        });
    }

    /**
     * 获取组织架构数据
     */
    private void getAreaData() {
        // If the body or data is null, nothing is stored and the list request is never made.
        mModel.getOrg(new JsonCallback<ResponseJson<ChooseOrgEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    ChooseOrgEntity chooseOrgEntity = response.body().data;
                    mSalesOffice = chooseOrgEntity.getEt_sales_office();
                    mSalesGroup = chooseOrgEntity.getEt_sales_group();
                    mSalesStation = chooseOrgEntity.getEt_sales_station();

                    // A level with one or no choices is hidden. The station check hides the whole
                    // mLlOrg block.
                    if (Lists.listSize(mSalesOffice) <= 1) {
                        mRlOffice.setVisibility(View.GONE);
                    }
                    if (Lists.listSize(mSalesGroup) <= 1) {
                        mRlGroup.setVisibility(View.GONE);
                    }
                    if (Lists.listSize(mSalesStation) <= 1) {
                        mLlOrg.setVisibility(View.GONE);
                    }

                    // The first office row becomes the default office.
                    if (Lists.listSize(mSalesOffice) >= 1) {
                        mOfficeCode = mSalesOffice.get(0).getZorg1();
                        mTvOffice.setText(mSalesOffice.get(0).getZorg1_txt());
                    }

                    if (Lists.listSize(mSalesGroup) >= 1) {
                        // The loop does not break, so the last group matching the office wins. For
                        // example, office A with (A,G1), (A,G2) selects G2.
                        for (SalesOffice salesOffice : mSalesGroup) {
                            if (TextUtils.equals(mOfficeCode, salesOffice.getZorg1())) {
                                mGroupCode = salesOffice.getZorg2();
                                mTvGroup.setText(salesOffice.getZorg2_txt());
                            }
                        }
                    }

                    // The list is requested only after the default codes are set, so the first
                    // request carries them. The station code is still null at that point.
                    getSupervisorPlanPerson();
                }
            }
        });
    }

    /**
     * 获取计划中终端数据
     */
    private void getSupervisorPlanPerson() {
        SupervisorPlanReqEntity entity = new SupervisorPlanReqEntity();
        entity.setSales_office(mOfficeCode);
        entity.setSales_group(mGroupCode);
        entity.setSales_station(mStationCode);
        // Appending "" turns the search field's text into a String.
        entity.setDesc(mEtSearch.getText() + "");
        entity.setMode(mPlanType + "");

        mModel.getSupervisorPlanPerson(entity, new JsonCallback<ResponseJson<List<SupervisorPlanPersonEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisorPlanPersonEntity>>> response) {
                // On a failed or empty response, the adapter keeps its previous rows.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mPlanPersonEntities = response.body().data;
                    // Keys must exist before the rows bind. Earlier choices survive a new search,
                    // an empty result included.
                    setFlag();
                    mAdapter.setNewData(mPlanPersonEntities);
                }
            }
        });
    }

    /**
     * 设置flag
     */
    private void setFlag() {
        // Only unseen keys get false, so existing choices keep their value.
        if (Lists.isNotEmpty(mPlanPersonEntities)) {
            for (SupervisorPlanPersonEntity entity : mPlanPersonEntities) {
                if (!flags.containsKey(entity.getZzjxsbh())) {
                    flags.put(entity.getZzjxsbh(), false);
                }
            }
        }
    }

    @Override
    protected void submit() {

        List<SupervisorPlanPersonEntity> selectEntities = Lists.newArrayList();
        List<SupervisorPlanPersonEntity> list = mAdapter.getData();

        // Only rows in the current adapter data are collected. A row checked in an earlier search
        // but missing from this result is not submitted.
        if (Lists.isNotEmpty(list)) {
            for (SupervisorPlanPersonEntity entity : list) {
                if (flags != null && flags.containsKey(entity.getZzjxsbh()) && flags.get(entity.getZzjxsbh())) {
                    selectEntities.add(entity);
                }
            }
        }

        // The 800 limit is checked against the number selected.
        if (selectEntities.size() > 800) {
            if (mPlanType == 0)
                SnowToast.showShort("最多添加800个终端", false);
            else
                SnowToast.showShort("最多添加800个经销商", false);
            return;
        }

        // The event carries the office and group codes, not the station code, along with the
        // selected entities. The screen closes only after posting.
        if (selectEntities.size() > 0) {
            SimpleEvent event = new SimpleEvent();
            event.groupCode = mGroupCode;
            event.officeCode = mOfficeCode;
            event.objectEvent = selectEntities;
            event.type = SimpleEventType.ON_TYPE_TERMINAL_ADD;
            EventBus.getDefault().post(event);
            finish();
        } else {
            SnowToast.showShort("请至少选择1个终端", false);
        }
    }

    /**
     * The text argument is not used. getSupervisorPlanPerson reads the search field directly.
     */
    @Override
    protected void fuzzyQuery(String text) {
        getSupervisorPlanPerson();
    }
}
