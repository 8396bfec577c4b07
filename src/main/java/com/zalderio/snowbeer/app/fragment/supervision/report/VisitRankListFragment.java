/*
 * Shows a ranking list configured entirely by extras on the host activity's intent: menu type,
 * time type, org code, org text and user type. These extras choose the title wording and are
 * passed to SupervisionRankAdapter, which is filled with ten placeholder entries. getNetData holds
 * the request path. It encodes the time type and menu type as request tabs, then calls either the
 * per-user or the per-org report on MessageModel depending on whether the user type is 3.
 */
package com.zalderio.snowbeer.app.fragment.supervision.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.visitmanage.VisitStatisticEntity;
import com.zalderio.snowbeer.app.fragment.supervision.adapter.SupervisionRankAdapter;
import com.zalderio.snowbeer.app.fragment.supervision.entity.SupervisionRankEntity;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 排行列表界面
 */

public class VisitRankListFragment extends BaseListFragment<MessageModel> {
    //0终端督查 其他问题解决率
    private int mMenuType;
    /**
     * A value of 20 gives the 当月 title text; any other value gives 当日.
     */
    private int mTimeType;
    private String mOrgCode; //机构代码
    private String mOrgText; //机构描述
    private int mUserType; //用户类型

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each extra falls back to 0 or null when absent; a null org text is concatenated into the
        // title as null.
        mMenuType = getActivity().getIntent().getIntExtra("KEY_MENU_TYPE", 0);
        mTimeType = getActivity().getIntent().getIntExtra("KEY_TIME_TYPE", 0);
        mOrgCode = getActivity().getIntent().getStringExtra("KEY_ORG_CODE");
        mOrgText = getActivity().getIntent().getStringExtra("KEY_ORG_TEXT");

        mUserType = getActivity().getIntent().getIntExtra("KEY_USER_TYPE", 0);
        String typeText;
        // Menu type 0 uses wording that depends on the user type, and any other menu type uses the
        // problem-rate wording. For example, menu 0, user 3 and time 20 with org text A yields
        // A-当月终端督查总数排行.
        if (mMenuType == 0) {
            if (mUserType == 3) {
                typeText = "终端督查总数";
            } else {
                typeText = "终端督查率";
            }
        } else {
            typeText = "问题解决率";
        }

        String typeText1;
        if (mTimeType == 20) {
            typeText1 = "当月";
        } else {
            typeText1 = "当日";
        }

        setTitle(mOrgText + "-" + typeText1 + typeText + "排行");

        initView();
    }

    private void initView() {
        mAdapter = new SupervisionRankAdapter(mUserType, mMenuType, mTimeType);
        addDefaultItemDecorationMargin(16, 16);

        mRecyclerView.setAdapter(mAdapter);
        List<SupervisionRankEntity> dataList = Lists.newArrayList();
        // The first three entries get types 1, 2 and 3, and the remaining seven all get 3; for
        // example, i 0 gives 1 and i 5 gives 3.
        for (int i = 0; i < 10; i++) {
            SupervisionRankEntity entity = new SupervisionRankEntity();
            if (i >= 3) {
                entity.setType(3);
            } else {
                entity.setType(i + 1);
            }
            entity.setRate("10");
            entity.setTitle("济是");
            dataList.add(entity);
        }
        mAdapter.setNewData(dataList);

    }

    private void getNetData() {
        // When offline, the adapter shows the no-network empty state and no request is made.
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            setEmptyNoIntent(mAdapter);
            return;
        }

        // Time type 20 becomes 220 and 40 becomes 420.
        String myTab1 = "" + (mTimeType + 2) * 10;
        // Passes the menu type through geti_mode_time; for example, menu type 1 sends 3.
        String myTab2 = "" + geti_mode_time(mMenuType);
        String myTab3 = mOrgCode;

        // User type 3 requests the per-user report with a leading 0 argument. Other user types
        // request the org report and pass the user type plus one as a string; for example, 1 sends
        // 2.
        if (mUserType == 3 /*业务员*/) {
            mModel.getVisitManageReport(0, myTab1, myTab2, myTab3, new JsonCallback<ResponseJson<VisitStatisticEntity>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<VisitStatisticEntity>> response) {
                    // Returns without touching the list when the activity is gone or the response
                    // is missing or not ok.
                    if (getBaseActivity() == null || response == null
                            || response.body() == null || !response.body().isOk()) return;
                    VisitStatisticEntity data = response.body().data;
                    // initData takes no arguments and only installs the item click listener.
                    initData();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs once the request ends, even when onSuccess returned early, and applies
                    // the no-message empty state to the adapter.
                    setEmptyNomsg(mAdapter);

                }
            });
        } else {
            mModel.getVisitManageOrgReport(myTab1, myTab2, "" + (mUserType + 1), myTab3, new JsonCallback<ResponseJson<VisitStatisticEntity>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<VisitStatisticEntity>> response) {
                    if (getBaseActivity() == null || response == null
                            || response.body() == null || !response.body().isOk()) return;
                    VisitStatisticEntity data = response.body().data;
                    initData();
                }


                @Override
                public void onFinish() {
                    super.onFinish();
                    setEmptyNomsg(mAdapter);
                }
            });
        }
    }

    /**
     * Maps 0 to 1, 1 to 3 and 2 to 2 by reassigning the parameter, which shadows the field; any
     * other value is returned unchanged.
     */
    private int geti_mode_time(int mMenuType) {
        if (mMenuType == 1) {
            mMenuType = 3;
        } else if (mMenuType == 2) {
            mMenuType = 2;
        } else if (mMenuType == 0) {
            mMenuType = 1;
        }
        return mMenuType;
    }

    private void initData() {
        // The listener body is empty, so tapping a row has no effect.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

    }

}
