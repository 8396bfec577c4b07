/*
 * Lists managers' visit plans page by page, filtered by a work-station code picked from a toolbar
 * drop-down. pageNo and zorg hold the shared request state. The drop-down, pull-to-refresh and a
 * plan-created event all reset pageNo to 1 and call initData, while load-more increments it.
 * initData snapshots both values and discards any reply that no longer matches them, so a late
 * answer for an old page or station cannot overwrite the list. Each row shows the plan's dates,
 * overdue state and a finished/planned visit count, and tapping it opens the plan details with the
 * plan posted as a sticky event.
 */
package com.zalderio.snowbeer.app.activity.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewNewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.AddVisitPlanFragment2;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanDetailsFragment2;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 经理层拜访计划
 */
public class ManagerVisitPlanActivity extends BaseRefreshListFragment<PlanRouteModel> {

    private TextView tvRightName;

    private Map<Long, Boolean> flagMap = new HashMap<>();
    /**
     * Page being requested; it starts at 1 and is rolled back by one when a later page fails, so
     * the next load-more asks for that page again.
     */
    int pageNo = 1;
    /**
     * "0" means all stations and matches position 0 of ChooseTypes; any other value is the zorg3
     * code of the chosen station.
     */
    private String zorg = "0";
    /**
     * Drop-down labels: index 0 is the all-stations entry, followed by each distinct, non-empty
     * station name in response order.
     */
    private List<String> ChooseTypes = new ArrayList<>();
    /**
     * Index of the label currently shown, so the drop-down opens with that entry selected.
     */
    private int sortChoose = 0;
    /**
     * Stays null until the station request succeeds. ChooseTypes gains entries past index 0 only
     * in that same callback, so picking a position above 0 implies this list is set.
     */
    private List<SalesOffice> salesStation;

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The model must exist before initView, which uses it to load the stations, and before
        // initData.
        mModel = new PlanRouteModel(getBaseActivity());
        initView();
        initData();
    }

    private void initData() {
        // Snapshots of this request's page and station, compared with the live fields when the
        // reply arrives.
        final int page = pageNo;
        final String reqZorg = zorg;
        mModel.getVisitPlan(page, reqZorg,
                new JsonCallback<ResponseJson<List<VisitPlanEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<VisitPlanEntity>>> response) {
                        // Example: page 2 is loading when the user picks another station, so
                        // pageNo becomes 1 and zorg changes; the late page-2 reply fails this
                        // check and is dropped instead of being appended to the new list.
                        if (page != pageNo || !TextUtils.equals(reqZorg, zorg)) {
                            return;
                        }
                        if (response != null && response.body() != null && response.body().isOk()) {
                            List<VisitPlanEntity> data = response.body().data;
                            // The first page replaces the list; an empty first page shows the
                            // empty header and stops further load-more.
                            if (pageNo == 1) {
                                mAdapter.setNewData(data);
                                if (Lists.isEmpty(data)) {
                                    setEmptyNomsgHead(mAdapter);
                                    mAdapter.loadMoreEnd();
                                    return;
                                }
                            } else {
                                // A later page is appended to the list; if it is empty, there is
                                // nothing more to load.
                                mAdapter.addData(data);
                                if (Lists.isEmpty(data)) {
                                    mAdapter.loadMoreEnd();
                                    return;
                                }
                            }
                            mAdapter.loadMoreComplete();
                        } else if (page > 1) {
                            pageNo--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<VisitPlanEntity>>> response) {
                        super.onError(response);
                        // An error rolls back pageNo only for a current request beyond page 1; for
                        // stale or first-page errors, only super.onError runs.
                        if (page > 1 && page == pageNo && TextUtils.equals(reqZorg, zorg)) {
                            pageNo--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after success and failure alike, so the pull-to-refresh
                        // spinner always stops, with a guard against a null layout.
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void initView() {

        setTitle(R.string.text_plan_visit2);
        // The right-side menu item is an inflated layout whose text shows the current station
        // label.
        View popLayout = LayoutInflater.from(getBaseActivity()).inflate(R.layout.manager_visit_plan_right, null);
        tvRightName = popLayout.findViewById(R.id.tv_right_name);
        tvRightName.setOnClickListener(view -> {
            // The label list holds no duplicates, so at most one index matches the shown text.
            for (int i = 0; i < ChooseTypes.size(); i++) {
                if (TextUtils.equals(ChooseTypes.get(i), tvRightName.getText().toString())) {
                    sortChoose = i;
                }
            }
            PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), sortChoose, ChooseTypes, (BaseQuickAdapter adapter, View view1, int position) -> {
                tvRightName.setText("" + ChooseTypes.get(position));
                // Position 0 resets the filter to all stations; otherwise zorg takes the code of
                // the station whose name equals the picked label.
                if (position == 0) {
                    zorg = "0";
                } else {
                    for (SalesOffice sto : salesStation) {
                        if (TextUtils.equals(ChooseTypes.get(position), sto.getZorg3_txt())) {
                            zorg = sto.getZorg3();
                        }
                    }
                }
                // A new filter restarts the list from page 1.
                pageNo = 1;
                initData();
            });
            // With more than six entries, the drop-down is capped at half the screen height.
            if (ChooseTypes.size() > 6) {
                popwindowHolder.setHeight(ScreenUtils.getScreenHeight() / 2);
            }
            popwindowHolder.showAsDropDown(mToolbar, mToolbar.getWidth(), 0, 5);

        });
        addCustomMenu(popLayout);
        // This is added before the station request is sent, so the all-stations entry always sits
        // at index 0.
        ChooseTypes.add("所有工作站");
        mModel.chooseType(new JsonCallback<ResponseJson<ChooseOrgEntity>>() {
            @Override
            public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    ChooseOrgEntity chooseType = response.body().data;
                    salesStation = chooseType.getEt_sales_station();
                    for (SalesOffice sto : salesStation) {
                        // Empty names and names already present are skipped, which keeps the
                        // labels unique.
                        if (!ChooseTypes.contains(sto.getZorg3_txt()) && !TextUtils.isEmpty(sto.getZorg3_txt())) {
                            ChooseTypes.add(sto.getZorg3_txt());
                        }
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<VisitPlanEntity>(R.layout.item_manager_visit_plan, (helper, item) -> {
            helper.setText(R.id.text1, item.getDescription());
            // Both dates are shown as month and day only.
            String stareTime = TimeUtils.date2String(TimeUtil.stringToString(item.getDatefrom()), new SimpleDateFormat("MM月dd日"));
            String endTime = TimeUtils.date2String(TimeUtil.stringToString(item.getDateto()), new SimpleDateFormat("MM月dd日"));
            helper.setText(R.id.text2, stareTime + "—" + endTime);

            // When getTimeSize returns false for the end date against the current time, the row is
            // greyed out and shows the overdue label.
            boolean canUpdate = TimeUtil.getTimeSize(StringUtils.getLongTime(item.getDateto()), TimeUtil.getCurrentTime());
            if (!canUpdate) { //是否已逾期
                helper.setTextColor(R.id.text1, ContextCompat.getColor(getContext(), R.color.color_989898));
                helper.setVisible(R.id.tv_show_outtime, true);
            } else {
                helper.setTextColor(R.id.text1, ContextCompat.getColor(getContext(), R.color.color_323232));
                helper.setVisible(R.id.tv_show_outtime, false);
            }

            helper.setVisible(R.id.tv_superior_make, TextUtils.equals(item.getZzsource(), "10")); //是否是上级编制

            List<VisitPlanTermsEntity> visitplan_terms = item.getVisitplan_terms();
            int visitFinish = 0;
            int totalNum = 0;
            // Sums completed visits and planned frequency over all terms, counting empty values as
            // 0; for terms (2, 3) and (empty, 4), the cell reads 2/7.
            if (visitplan_terms != null && visitplan_terms.size() > 0) {
                for (VisitPlanTermsEntity visitPlanTermsBean : visitplan_terms) {
                    visitFinish = visitFinish + Integer.valueOf(TextUtils.isEmpty(visitPlanTermsBean.getZzvisit3()) ? "0" : visitPlanTermsBean.getZzvisit3());
                    totalNum = totalNum + Integer.valueOf(TextUtils.isEmpty(visitPlanTermsBean.getZzfrequency()) ? "0" : visitPlanTermsBean.getZzfrequency());
                }
            }
            helper.setText(R.id.tv_finish_allnum, visitFinish + "/" + totalNum);
            helper.setText(R.id.tv_manager_name, item.getName0014());
            helper.setText(R.id.tv_manager_type, item.getZ_org_desc());
            helper.itemView.setOnClickListener(view -> {
                // The plan is posted as a sticky event before the details page starts, so it is
                // still delivered to a subscriber that registers after the page opens.
                EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_MANAGER_VISIT_PLAN, item));
                IntentBuilder.Builder()
                        .startParentActivity(getActivity(), PlanDetailsFragment2.class);
            });
        });
        mAdapter.addHeaderView(addHeaderView());
        mRecyclerView.setAdapter(mAdapter);
        // Sets the empty state before any page has loaded.
        setEmptyNomsgHead(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is ended with its footer hidden before page 1 reloads.
                mAdapter.loadMoreEnd(true);
                pageNo = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops any refresh spinner so both indicators are not shown at once, then asks for
            // the next page.
            mSwipeRefreshLayout.setRefreshing(false);
            pageNo++;
            initData();
        }, mRecyclerView);
    }

    public View addHeaderView() {
        // The header button opens the plan editor in create mode, with KEY_IS_TA_VISIT_PLAN set to
        // false.
        View view = IconButtonViewNewHolder.getView(mRecyclerView, R.string.text_add_visit_plan, v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_PLAN_CREATE_CHANGE_TYPE", "PLAN_CREATE")
                    .putExtra("KEY_IS_TA_VISIT_PLAN", false)
                    .startParentActivity(getActivity(), AddVisitPlanFragment2.class);
        });
        return view;
    }

    /**
     * 监听拜访计划的创建
     *
     * @param event
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Only ON_VISIT_PLAN events reload the list, from page 1 and under the current station
        // filter.
        if (event != null && event.type == SimpleEventType.ON_VISIT_PLAN) {
            pageNo = 1;
            initData();
        }
    }

}
