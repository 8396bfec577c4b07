/*
 * Lets the user pick a supervision template, filtered by an area code and a group code, and sends
 * the choice back through an event before closing. onViewCreated reads the mode, then builds the
 * list and a filter header above it, then fetches the person's org-level rows to fill the area
 * choices. Tapping the office field opens a bottom sheet of areas. Tapping the group field derives
 * groups from the cached rows for the chosen area. Templates are only requested when the search
 * icon is tapped, using whatever area, group and mode are set at that moment; tapping a template
 * posts SelectTempleteEvent and finishes the screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanReqEntity;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.event.SelectTempleteEvent;
import com.zalderio.snowbeer.app.model.supervision.SupervisorPlanModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TempletelListFragment extends BaseListFragment<SupervisorPlanModel> {

    private String mType;
    /**
     * Header text views, assigned in addHeaderView; they stay null until initView has run.
     */
    private TextView mTvOffice;
    private TextView mTvYwb;
    /**
     * Selected codes sent as sales_office and sales_group; null before any choice, and set to ""
     * when the user clears a field.
     */
    private String mAreaCode;
    private String mYwbCode;
    /**
     * Parallel to mAreaCodeList: the label at index i belongs to the code at index i, so both
     * lists must always be appended together.
     */
    private List<String> mAreaDisplayList = Lists.newArrayList();
    private List<String> mAreaCodeList = Lists.newArrayList();
    /**
     * The org-level rows from the last fetch, kept so group choices can be derived locally without
     * another request.
     */
    private List<EtorgLoginEntity> mEtorgLeavelEntities = Lists.newArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new SupervisorPlanModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.supervisor_templete);
        mType = getActivity().getIntent().getStringExtra("KEY_SUPERVISOR_TYPE");
        initView();
        getAreaData();
    }

    private void initData() {
        final SupervisorPlanReqEntity supervisorPlanReqEntity = new SupervisorPlanReqEntity();
        // Unselected filters go out as null, and cleared ones as "".
        supervisorPlanReqEntity.setSales_office(mAreaCode);
        supervisorPlanReqEntity.setSales_group(mYwbCode);
        supervisorPlanReqEntity.setMode(mType);
        mModel.getSupervisorTemplete(supervisorPlanReqEntity,
                new JsonCallback<ResponseJson<List<TempleteEntity>>>(getBaseActivity()) {
                    @Override
                    public void onStart(Request<ResponseJson<List<TempleteEntity>>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<List<TempleteEntity>>> response) {
                        if (response != null && response.body() != null && response.isSuccessful()) {
                            // Only a good response replaces the rows; a failed search leaves the
                            // previous results shown.
                            mAdapter.setNewData(response.body().data);
                        }
                    }
                });
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<TempleteEntity>(R.layout.item_one_line_arrow, (holder, item) -> {
            holder.setText(R.id.tv, item.getTxt());
        });
        // The chosen template leaves this screen only through the event; the screen finishes right
        // after posting it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TempleteEntity item = (TempleteEntity) adapter.getData().get(position);
            EventBus.getDefault().post(new SelectTempleteEvent(item));
            finish();
        });
        mRecyclerView.setAdapter(mAdapter);
        // The filter header is inserted at index 0 of mLinearLayout, above the list, not added as
        // an adapter header.
        addHeaderView();
    }

    private void showAreaList() {
        BottomSheetDialogHolder.createDialog(getContext(), mAreaDisplayList, (adapter, view, position) -> {
            mTvOffice.setText(mAreaDisplayList.get(position));
            // The stored code is compared before it is overwritten: picking a different area
            // clears the group, because groups are listed per area. Re-picking the same area keeps
            // the current group.
            if (!TextUtils.equals(mAreaCode, mAreaCodeList.get(position))) {
                mTvYwb.setText("");
                mYwbCode = "";
            }
            mAreaCode = mAreaCodeList.get(position);
        }, (view) -> {
            mTvOffice.setText("");
            mAreaCode = "";
            mTvYwb.setText("");
            mYwbCode = "";
        });
    }

    private void addHeaderView() {
        View head = View.inflate(getContext(), R.layout.item_two_condition_layout, null);
        mLinearLayout.addView(head, 0);
        mTvOffice = head.findViewById(R.id.tv_office);
        mTvYwb = head.findViewById(R.id.tv_ywb);
        mTvOffice.setOnClickListener(v -> showAreaList());

        mTvYwb.setOnClickListener(v -> {
            // A group can only be picked after an area, because the group list is filtered by
            // mAreaCode.
            if (TextUtils.isEmpty(mAreaCode)) {
                ToastUtils.showShort(R.string.please_select_area);
            } else {
                // With no cached rows, tapping the group field does nothing.
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    final List<String> ywbDisplayList = Lists.newArrayList();
                    final List<String> ywbCodeList = Lists.newArrayList();
                    for (int i = 0; i < mEtorgLeavelEntities.size(); i++) {
                        EtorgLoginEntity etorgLoginEntity = mEtorgLeavelEntities.get(i);
                        if (TextUtils.equals(mAreaCode, etorgLoginEntity.getZorg5())) {
                            // Groups are de-duplicated by code, keeping the label from the first
                            // matching row. For example, rows for the chosen area with groups g1,
                            // g1 and g2 give two choices, g1 and g2.
                            if (!ywbCodeList.contains(etorgLoginEntity.getZorg6())) {
                                ywbCodeList.add(etorgLoginEntity.getZorg6());
                                ywbDisplayList.add(etorgLoginEntity.getZorg6Txt());
                            }
                        }
                    }
                    // ywbDisplayList and ywbCodeList are built in step, so the tapped position
                    // indexes both.
                    BottomSheetDialogHolder.createDialog(getContext(), ywbDisplayList, (adapter, view, position) -> {
                        mTvYwb.setText(ywbDisplayList.get(position));
                        mYwbCode = ywbCodeList.get(position);
                    }, (view) -> {
                        mTvYwb.setText("");
                        mYwbCode = "";
                    });
                }
            }
        });

        // The search uses the current filter values; nothing is fetched until it is tapped.
        head.findViewById(R.id.iv_search).setOnClickListener(x -> {
            initData();
        });


    }


    private void getAreaData() {
        // When flowReach2G() returns true, no request is made and the area choices stay empty.
        if (flowReach2G()) {
            return;
        }
        checkTokenExpired();
        mModel.getTaskPersonalList(new JsonCallback<ResponseJson<TaskPersonalEntity>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPersonalEntity>> response) {
                // Unlike the template callback, this also requires non-null data, because the
                // person object is read at once.
                if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                    TaskPersonalEntity person = response.body().data;
                    // The cache is replaced wholesale, so group choices always come from the
                    // latest fetch.
                    mEtorgLeavelEntities = person.getEtorglevel();
                    if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                        for (EtorgLoginEntity etorgLoginEntity : mEtorgLeavelEntities) {
                            //区域资料
                            if (!mAreaCodeList.contains(etorgLoginEntity.getZorg5())) {
                                // Rows with an empty area code are skipped. The code lists are
                                // appended without being cleared, and the contains check keeps
                                // every code in them unique.
                                if (!TextUtils.isEmpty(etorgLoginEntity.getZorg5())) {
                                    mAreaCodeList.add(etorgLoginEntity.getZorg5());
                                    mAreaDisplayList.add(etorgLoginEntity.getZorg5Txt());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

}
