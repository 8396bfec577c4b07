/*
 * Shows one ranking of people or organizations by visit statistics, chosen by the KEY_MENU_TYPE
 * extra: 0 for efficiency, 1 for duration, 2 for effective rate. onViewCreated reads the filter
 * extras and builds the column header and list. When the KEY_ORG_INSIDE flag is false, it first
 * calls getOrg to load the user's offices, groups and stations, and getOrg then calls getNetData;
 * otherwise it calls getNetData directly. getNetData fills three ranking lists from one report,
 * and initData shows the list that matches the menu type. Tapping a row posts a sticky ReportEvent
 * and opens VisitReportAnalysisFragment, after an ownership check against the loaded organizations
 * when the flag is false.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitmanagement;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.VisitRankListAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.report.VisitRankEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.VisitStatisticEntity;
import com.zalderio.snowbeer.app.event.ReportEvent;
import com.zalderio.snowbeer.app.fragment.report.VisitReportAnalysisFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VisitRankListFragment extends BaseListFragment<MessageModel> {
    /**
     * Values 0, 1 and 2 select the header layout, the report mode and which of the three lists is
     * shown; any other value leaves the title suffix empty and shows no list.
     */
    private int mMenuType;
    private int mTimeType;
    private int mOrgType2;
    private String mOrgCode;
    /**
     * A value of 3 requests the per-person report and labels rows by user. Other values request
     * the organization report at level mUserType + 1 and decide which organization list the click
     * check searches.
     */
    private int mUserType;
    private boolean mAssistantType;
    /**
     * When false, a click must match an organization loaded by getOrg; when true, getOrg and that
     * check are skipped.
     */
    private boolean mIsOrgInside;
    private VisitRankListAdapter mAdapter;
    private String mOrgText;
    /**
     * These three lists are replaced as a whole by each successful report, and initData picks one
     * of them by mMenuType.
     */
    private List<VisitRankEntity> mVisitEfficiency = new ArrayList<>();
    private List<VisitRankEntity> mSummaryEffictive = new ArrayList<>();
    private List<VisitRankEntity> mVisitTimes = new ArrayList<>();
    /**
     * Filled by getOrg; each list is matched against the row's org_code through its own getter
     * (getZorg1, getZorg2, getZorg3).
     */
    private List<SalesOffice> salesOffice;
    private List<SalesOffice> salesGroup;
    private List<SalesOffice> salesStation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMenuType = getActivity().getIntent().getIntExtra("KEY_MENU_TYPE", 0);
        // Defaults when the extras are absent: time type 20, org type 1, menu and user type 0,
        // both flags false.
        mTimeType = getActivity().getIntent().getIntExtra("KEY_TIME_TYPE", 20);
        mOrgType2 = getActivity().getIntent().getIntExtra("KEY_ORG_TYPE2", 1);
        mOrgCode = getActivity().getIntent().getStringExtra("KEY_ORG_CODE");
        mOrgText = getActivity().getIntent().getStringExtra("KEY_ORG_TEXT");
        mUserType = getActivity().getIntent().getIntExtra("KEY_USER_TYPE", 0);
        mAssistantType = getActivity().getIntent().getBooleanExtra("KEY_ASSISTANT_TYPE", false);
        mIsOrgInside = getActivity().getIntent().getBooleanExtra("KEY_ORG_INSIDE", false);

        String menuText = "";
        switch (mMenuType) {
            case 0:
                menuText = "拜访效率排行";
                break;
            case 1:
                menuText = "拜访时长排行";
                break;
            case 2:
                menuText = "拜访有效率排行";
                break;
        }
        setTitle(mOrgText + "-" + menuText);
        initHeaderView();
        initView();
        // getOrg calls getNetData itself once the organization lists are stored, so the report is
        // requested only after they are available.
        if (!mIsOrgInside) {
            getOrg();
        } else {
            getNetData();
        }
    }

    private void initHeaderView() {
        TextView textView1, textView2, textView3, textView4, textView5, textView22, textView33, textView44, textView55;
        View headerView;
        // Menu type 1 has four columns, so its layout has no fifth pair and textView5/textView55
        // stay null. The switch below sets those views only for types 0 and 2, which use the
        // five-column layout.
        if (mMenuType != 1) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_five_text_visit_header_layout, null);
            textView1 = headerView.findViewById(R.id.text1);
            textView2 = headerView.findViewById(R.id.text2);
            textView3 = headerView.findViewById(R.id.text3);
            textView4 = headerView.findViewById(R.id.text4);
            textView22 = headerView.findViewById(R.id.text22);
            textView33 = headerView.findViewById(R.id.text33);
            textView44 = headerView.findViewById(R.id.text44);
            textView5 = headerView.findViewById(R.id.text5);
            textView55 = headerView.findViewById(R.id.text55);
        } else {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_four_text_visit_header_layout, null);
            textView1 = headerView.findViewById(R.id.text1);
            textView2 = headerView.findViewById(R.id.text2);
            textView3 = headerView.findViewById(R.id.text3);
            textView4 = headerView.findViewById(R.id.text4);
            textView22 = headerView.findViewById(R.id.text22);
            textView33 = headerView.findViewById(R.id.text33);
            textView44 = headerView.findViewById(R.id.text44);
            textView5 = null;
            textView55 = null;
        }
        textView1.setText(R.string.name);
        switch (mMenuType) {
            case 0:
                textView2.setText(R.string.day_avg_count);
                textView22.setText("(次)");
                textView3.setText(R.string.day_avg_home_count);
                textView33.setText("(家/日)");
                textView4.setText(R.string.visit_days);
                textView44.setText("(日)");
                textView5.setText(R.string.visit_day_length);
                textView55.setText("(分钟)");
                break;
            case 2:
                textView2.setText(R.string.visit_effective_rate);
                textView22.setText("(%)");
                textView3.setText(R.string.visit_rate);
                textView33.setText("(%)");
                textView4.setText(R.string.visit_effective_count);
                textView44.setText("(家)");
                textView5.setText(R.string.visit_count);
                textView55.setText("(家)");
                break;
            case 1:
                textView2.setText(R.string.total_visit_time);
                textView22.setText("(小时)");
                textView3.setText(R.string.avg_visit_time);
                textView33.setText("(分钟/次)");
                textView4.setText(R.string.visit_num);
                textView44.setText("(次)");
                break;
        }

        // Placed first in the base class's mLinearLayout, outside the adapter, so the column
        // titles sit above the list.
        mLinearLayout.addView(headerView, 0);

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration(1, R.color.main_color);
        mAdapter = new VisitRankListAdapter(mMenuType);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getNetData() {
        // With no network, the no-connection empty view is shown and no request is sent.
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            setEmptyNoIntent(mAdapter);
            return;
        }
        // User type 3 sends org type, time type, mode and org code. Other types send time type,
        // mode, level mUserType + 1 (e.g. 0 becomes "1") and org code. All numbers are passed as
        // strings.
        if (mUserType == 3) {
            mModel.getVisitManageReport(
                    mOrgType2,
                    mTimeType + "",
                    geti_mode_time(mMenuType) + "",
                    mOrgCode,
                    new JsonCallback<ResponseJson<VisitStatisticEntity>>(getBaseActivity()) {
                        @Override
                        public void onSuccess(Response<ResponseJson<VisitStatisticEntity>> response) {
                            // Skips binding when the fragment is detached or the reply or its data
                            // is missing or not ok; onFinish still sets the empty view.
                            if (getBaseActivity() == null ||
                                    response == null ||
                                    response.body() == null ||
                                    !response.body().isOk() ||
                                    response.body().data == null
                            ) {
                                return;
                            }
                            VisitStatisticEntity visitManageEntity = response.body().data;
                            // All three lists are replaced from the same reply; initData then
                            // chooses which one reaches the adapter.
                            mVisitEfficiency = visitManageEntity.getEt_visit_efficiency();
                            mSummaryEffictive = visitManageEntity.getEt_summary_effictive();
                            mVisitTimes = visitManageEntity.getEt_summary_time();
                            initData();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Called at the end of the request, so the adapter shows the
                            // no-message view whenever the list it receives is empty.
                            setEmptyNomsg(mAdapter);
                        }
                    });
        } else {
            mModel.getVisitManageOrgReport(
                    mTimeType + "",
                    geti_mode_time(mMenuType) + "",
                    (mUserType + 1) + "",
                    mOrgCode,
                    new JsonCallback<ResponseJson<VisitStatisticEntity>>(getBaseActivity()) {
                        @Override
                        public void onSuccess(Response<ResponseJson<VisitStatisticEntity>> response) {
                            if (getBaseActivity() == null ||
                                    response == null ||
                                    response.body() == null ||
                                    !response.body().isOk() ||
                                    response.body().data == null
                            ) {
                                return;
                            }
                            VisitStatisticEntity visitManageEntity = response.body().data;
                            mVisitEfficiency = visitManageEntity.getEt_visit_efficiency();
                            mSummaryEffictive = visitManageEntity.getEt_summary_effictive();
                            mVisitTimes = visitManageEntity.getEt_summary_time();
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
     * Maps the menu type to the report mode sent to the server: 0 gives 1, 2 gives 2, 1 gives 3.
     * Any other value passes through unchanged, e.g. 5 stays 5.
     */
    private int geti_mode_time(int mMenuType) {
        if (mMenuType == 1) {
            return 3;
        } else if (mMenuType == 2) {
            return 2;
        } else if (mMenuType == 0) {
            return 1;
        }
        return mMenuType;
    }

    /**
     * Runs after each report arrives and installs the click listener again each time, replacing
     * the earlier one.
     */
    private void initData() {
        if (mMenuType == 0) {
            mAdapter.setNewData(mVisitEfficiency);
        } else if (mMenuType == 2) {
            mAdapter.setNewData(mSummaryEffictive);
        } else if (mMenuType == 1) {
            mAdapter.setNewData(mVisitTimes);
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VisitRankEntity entity = (VisitRankEntity) adapter.getData().get(position);
            if (!mIsOrgInside) {
                boolean isOrg = false;
                //判断该部门是我所在部门还是下级部门，不是我的部门，就不可点击
                if (mUserType == 0 && Lists.isNotEmpty(salesOffice)) {
                    for (SalesOffice salesOffice1 : salesOffice) {
                        if (TextUtils.equals(salesOffice1.getZorg1(), entity.org_code)) {
                            isOrg = true;
                        }
                    }
                }
                if (mUserType == 1 && Lists.isNotEmpty(salesGroup)) {
                    for (SalesOffice salesOffice1 : salesGroup) {
                        if (TextUtils.equals(salesOffice1.getZorg2(), entity.org_code)) {
                            isOrg = true;
                        }
                    }
                }
                if (mUserType == 2 && Lists.isNotEmpty(salesStation)) {
                    for (SalesOffice salesOffice1 : salesStation) {
                        if (TextUtils.equals(salesOffice1.getZorg3(), entity.org_code)) {
                            isOrg = true;
                        }
                    }
                }
                if (!isOrg) {
                    SnowToast.showShort(R.string.only_can_read_self_org_message, false);
                    return;
                }
            }
            // The event carries the user level, the assistant flag and the row's userbp.
            ReportEvent event = new ReportEvent();
            event.setUserType(mUserType);
            event.setIfMine(mAssistantType);
            event.setUserBp(entity.userbp);
            // Person rows (level 3) are labeled by usertxt and keep this screen's org code;
            // organization rows pass their own text and code.
            if (mUserType == 3) {
                event.setUser_nick(entity.usertxt);
                event.setOrgCode(mOrgCode);
            } else {
                event.setUser_nick(entity.org_txt);
                event.setOrgCode(entity.org_code);
            }
            // Posted sticky before the screen starts, so the analysis screen still receives it
            // when it registers with EventBus after opening.
            EventBus.getDefault().postSticky(event);
            startActivity(VisitReportAnalysisFragment.class);
        });
    }

    private void getOrg() {
        mModel.chooseType(
                new JsonCallback<ResponseJson<ChooseOrgEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                        // Returns when the reply or its data is missing; in that case getNetData
                        // is not called and no report is requested.
                        if (response == null ||
                                response.body() == null ||
                                response.body().data == null
                        ) {
                            return;
                        }
                        ChooseOrgEntity chooseOrgEntity = response.body().data;
                        salesOffice = chooseOrgEntity.getEt_sales_office();
                        salesGroup = chooseOrgEntity.getEt_sales_group();
                        salesStation = chooseOrgEntity.getEt_sales_station();
                        // Called only after the organization lists are stored, so the click check
                        // in initData can see them.
                        getNetData();
                    }
                }
        );
    }
}
