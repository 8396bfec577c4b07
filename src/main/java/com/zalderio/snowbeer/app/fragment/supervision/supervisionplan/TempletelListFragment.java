/*
 * Lets the user pick one supervision template, filtered by sales office, sales group, plan mode
 * and search text. onViewCreated reads the mode from the host activity's intent and builds the
 * list and filter rows. getOrg then loads offices and groups and runs the first template query.
 * Each change of office, group or search text reruns getSupervisorTemplete, which replaces the
 * adapter data. Confirming posts the checked template as an ON_TYPE_TEMPLETE_LIST SimpleEvent and
 * closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseOrgSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanReqEntity;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TempletelListFragment extends BaseOrgSearchListFragment<SupervisionModel> {

    private String mOfficeCode;
    /**
     * Parallel lists built by getOrg: the same index gives an office's code and display text,
     * matching the position picked in the dialog.
     */
    private List<String> mOfficeCodeList;
    private List<String> mOfficeTxtList;
    private String mGroupCode;
    private List<String> mGroupCodeList;
    private List<String> mGroupTxtList;
    private List<SalesOffice> mSalesOffice;
    /**
     * Holds every sales group from getOrg. The group dialog narrows it to the selected office each
     * time it opens.
     */
    private List<SalesOffice> mSalesGroup;
    /**
     * 督导类型 0--终端 1--经销商
     */
    private int mPlanType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new SupervisionModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.supervisor_templete);
        // The mode comes from the host activity's intent rather than the fragment arguments, with
        // 0 as the default.
        mPlanType = getActivity().getIntent().getIntExtra("KEY_SUPERVISOR_TYPE", 0);
        initView();

        // Runs after initView, because its callback calls getSupervisorTemplete, which uses
        // mAdapter and mEtSearch.
        getOrg();
    }

    private void getSupervisorTemplete() {
        SupervisorPlanReqEntity req = new SupervisorPlanReqEntity();
        req.setSales_office(mOfficeCode);
        req.setSales_group(mGroupCode);
        // The mode is sent as a string, for example "1". Office and group stay null until the user
        // picks them and become "" once cleared.
        req.setMode(mPlanType + "");
        req.setDesc(mEtSearch.getText() + "");

        mModel.getSupervisorTemplete(req, new JsonCallback<ResponseJson<List<TempleteEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TempleteEntity>>> response) {
                if (null != response && null != response.body() && response.isSuccessful()) {
                    // Only a successful response replaces the list. On failure the current list
                    // stays on screen.
                    mAdapter.setNewData(response.body().data);
                }
            }
        });
    }


    private void initView() {

        addDefaultItemDecoration();

        // Each row's checkbox acts like a radio button: it unchecks every template with a
        // different modlid, then toggles this one. For example, if A is checked and B is tapped, A
        // becomes unchecked and B checked. Tapping a checked item leaves none checked.
        mAdapter = new CommonAdapter<TempleteEntity>(R.layout.item_one_line_text_cb_layout, (helper, item) -> {
            helper.setText(R.id.tv, item.getTxt());
            CheckBox cb = helper.getView(R.id.cb);
            cb.setChecked(item.isCheck());
            cb.setOnClickListener(v -> {
                List<TempleteEntity> data = mAdapter.getData();
                for (TempleteEntity entity :
                        data) {
                    if (!TextUtils.equals(item.getModlid(), entity.getModlid())) {
                        entity.setCheck(false);
                    }
                }
                item.setCheck(!item.isCheck());
                mAdapter.notifyDataSetChanged();
            });
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);


        mRlOffice.setOnClickListener(v -> {
            showOffice();
        });

        mRlGroup.setOnClickListener(v -> {
            // A group can only be picked after an office, since groups are listed per office.
            if (TextUtils.isEmpty(mOfficeCode)) {
                SnowToast.showShort(R.string.please_select_area, false);
                return;
            }

            // If getOrg returned no groups, tapping the group row does nothing.
            if (Lists.isNotEmpty(mSalesGroup)) {
                List<String> ywbTxtList = Lists.newArrayList();
                List<String> ywbCodeList = Lists.newArrayList();
                for (SalesOffice entity :
                        mSalesGroup) {
                    // Keeps only groups under the selected office and drops repeated codes. Text
                    // and code are added in the same step, so their indexes stay aligned for the
                    // dialog.
                    if (TextUtils.equals(mOfficeCode, entity.getZorg1())) {
                        if (!ywbCodeList.contains(entity.getZorg2())) {
                            ywbCodeList.add(entity.getZorg2());
                            ywbTxtList.add(entity.getZorg2_txt());
                        }
                    }
                }
                BottomSheetDialogHolder.createDialog(getContext(), ywbTxtList, (BaseQuickAdapter adapter, View view, int position) -> {
                    mTvGroup.setText(ywbTxtList.get(position));
                    mGroupCode = ywbCodeList.get(position);
                    getSupervisorTemplete();
                }, v1 -> {
                    // The dialog's clear action resets the group (and the station text) and
                    // queries again without a group.
                    mTvGroup.setText("");
                    mTvStation.setText("");
                    mGroupCode = "";
                    getSupervisorTemplete();
                });
            }
        });

        // The station filter does not apply to templates, so its row is hidden.
        mRlStation.setVisibility(View.GONE);

        View bottomView = View.inflate(getContext(), R.layout.bottom_select_layout, null);
        mLlContent.addView(bottomView);
        CheckBox cbBottom = bottomView.findViewById(R.id.cb);
        // The bottom checkbox has no button drawable and serves only as the "单选" label.
        cbBottom.setButtonDrawable(null);
        cbBottom.setText("单选");
        // Confirm posts the first checked template (at most one can be checked) and closes. With
        // none checked, it shows a toast and stays open.
        bottomView.findViewById(R.id.tv).setOnClickListener(v -> {
            List<TempleteEntity> data = mAdapter.getData();
            if (Lists.isNotEmpty(data)) {
                for (TempleteEntity entity :
                        data) {
                    if (entity.isCheck()) {
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TEMPLETE_LIST, entity));
                        finish();
                        return;
                    }
                }
            }
            SnowToast.showShort("请至少选择1个模板", false);
        });
    }

    @Override
    protected void fuzzyQuery(String content) {
        getSupervisorTemplete();
    }

    private void showOffice() {
        // Picking an office clears the group, because the old group may not belong to the new
        // office, and then queries again.
        BottomSheetDialogHolder.createDialog(getContext(), mOfficeTxtList, (BaseQuickAdapter adapter, View view, int position) -> {
            mTvOffice.setText(mOfficeTxtList.get(position));
            mOfficeCode = mOfficeCodeList.get(position);
            mTvGroup.setText("");
            mGroupCode = "";
            getSupervisorTemplete();
        }, v1 -> {
            mTvOffice.setText("");
            mTvGroup.setText("");
            mOfficeCode = "";
            mGroupCode = "";
            getSupervisorTemplete();
        });
    }

    private void getOrg() {
        mModel.getOrg(new JsonCallback<ResponseJson<ChooseOrgEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                // The office lists are built only when offices came back. The first template query
                // runs whenever data is present, even with no offices.
                if (null != response && null != response.body() && null != response.body().data) {
                    ChooseOrgEntity chooseOrgEntity = response.body().data;
                    mSalesOffice = chooseOrgEntity.getEt_sales_office();
                    mSalesGroup = chooseOrgEntity.getEt_sales_group();
                    //区域
                    if (Lists.isNotEmpty(mSalesOffice)) {
                        mOfficeCodeList = Lists.newArrayList();
                        mOfficeTxtList = Lists.newArrayList();
                        for (SalesOffice entity :
                                mSalesOffice) {
                            mOfficeCodeList.add(entity.getZorg1());
                            mOfficeTxtList.add(entity.getZorg1_txt());
                        }
                    }
                    getSupervisorTemplete();
                }
            }
        });
    }
}
