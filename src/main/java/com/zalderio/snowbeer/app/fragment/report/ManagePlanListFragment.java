/*
 * Shows every visit plan of one user, with visit totals for each plan and a month marker.
 * onViewCreated reads the user key from the activity intent, builds the list in initView and then
 * calls getVisitPlan. getVisitPlan asks the model for plans and their terms in one request. On an
 * OK reply it stores both lists, and initData sums the terms into each plan and fills flagMap
 * before passing the plans to the adapter. Pull-to-refresh and the ON_VISIT_PLAN event both run
 * getVisitPlan again. The header button opens plan creation, and tapping a row opens that plan's
 * details.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.entity.PlanAndTermEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.report.model.ManageVisitPlanModel;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.AddVisitPlanFragment2;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanDetailsFragment2;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 拜访计划 展示全部数据
 */
public class ManagePlanListFragment extends BaseRefreshListFragment<ManageVisitPlanModel> {

    /**
     * Set back to 1 before each reload.
     */
    int mPageNo = 1;
    /**
     * User key taken from the intent extra KEY_USERBP; it is sent to the server and passed on to
     * plan details and plan creation.
     */
    String userBp;
    /**
     * Plans and terms from the last OK reply; each successful load with data replaces both lists.
     */
    private List<VisitPlanEntity> visitPlanEntities = Lists.newArrayList();
    private List<VisitPlanTermsEntity> visitPlanTermsEntities = Lists.newArrayList();

    /**
     * Working flag for initData: it stays true until the first plan that ends outside the current
     * month has been marked.
     */
    private boolean isShowMoth = true;
    /**
     * Maps a plan id to whether that row shows the month label; initData writes it and the row
     * binder reads it. Between loads the entries are overwritten, not cleared.
     */
    private Map<Long, Boolean> flagMap = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is made at attach time so that it exists before onViewCreated starts the first
        // load.
        mModel = new ManageVisitPlanModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_plan_visit);

        // This must be read before initView and getVisitPlan, because the row click, the header
        // button and the request all use it.
        userBp = getActivity().getIntent().getStringExtra("KEY_USERBP");
        initView();
        getVisitPlan();
    }

    public void getVisitPlan() {
        mModel.getPlanAndTerm(userBp, new JsonCallback<ResponseJson<PlanAndTermEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PlanAndTermEntity>> response) {
                // The reply can arrive after the view is gone, so nothing is bound unless the
                // activity, the adapter and the refresh layout are all still present.
                if (getBaseActivity() != null && mAdapter != null && mSwipeRefreshLayout != null) {
                    // A failed or not-OK reply leaves the lists and the adapter as they were.
                    if (response != null && response.body() != null && response.body().isOk()) {
                        PlanAndTermEntity planAndTermEntity = response.body().data;

                        // If the payload is null, the previous lists are kept and initData still
                        // recounts and rebinds them.
                        if (planAndTermEntity != null) {
                            visitPlanEntities = planAndTermEntity.getVisitplans();
                            visitPlanTermsEntities = planAndTermEntity.getVisitplan_terms();
                        }

                        initData();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * For each plan, adds up the terms whose objectid equals the plan's guid, then flags the first
     * plan in list order that ends outside the current month. Example: two terms for guid G, with
     * visit3 "2"/frequency "4" and visit3 "1"/frequency "x", give an actual of 3 and a plan of 4,
     * because the value that can't be parsed is skipped.
     */
    private void initData() {
        // When there are no plans, counting and marking are skipped, but the adapter still
        // receives the list so the empty header can show.
        if (Lists.isNotEmpty(visitPlanEntities)) {

            for (VisitPlanEntity entity : visitPlanEntities) {
                int actual = 0; // 实际拜访数
                int promises = 0;// 计划拜访数

                // Every term is checked against every plan, so the work grows with plans × terms.
                for (VisitPlanTermsEntity visitPlanTermsEntity : visitPlanTermsEntities) {
                    if (TextUtils.equals(entity.getGuid(), visitPlanTermsEntity.getObjectid())) {

                        // Each field is parsed on its own, so a term with a bad visit count still
                        // adds its frequency.
                        try {
                            actual = actual + Integer.parseInt(visitPlanTermsEntity.getZzvisit3());
                        } catch (Exception e) {
                        }
                        try {
                            promises = promises + Integer.parseInt(visitPlanTermsEntity.getZzfrequency());
                        } catch (Exception e) {
                        }
                    }
                }
                entity.setActualCount(actual);
                entity.setPlanCount(promises);
            }

            // 第一条非本月的计划显示月份标记
            isShowMoth = true;
            // isShowMoth is reset just above, so every load marks again. Example: end dates in
            // this month, last month and two months ago give the flags false, true and false.
            for (VisitPlanEntity entity : visitPlanEntities) {
                if (!TimeUtil.isCurrentMonth(StringUtils.getLongTime(entity.getDateto())) && isShowMoth) {
                    flagMap.put(entity.getId(), true);
                    isShowMoth = false;
                } else {
                    flagMap.put(entity.getId(), false);
                }
            }

        }
        mAdapter.setNewData(visitPlanEntities);
        // Runs after setNewData, so the empty header matches the list just bound.
        setEmptyNomsgHead(mAdapter);
    }


    /**
     * The row binder uses this reference to get the context for text colors.
     */
    ManagePlanListFragment fragment = this;

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        // Each row shows the description, the date range as month and day, an overdue state, a tag
        // for plans made by someone else, the actual/planned count and the month label.
        mAdapter = new CommonAdapter<VisitPlanEntity>(R.layout.route_plan_item_left, (helper, item) -> {
            helper.setText(R.id.text1, item.getDescription());
            helper.setText(R.id.text2,
                    StringUtils.getTime(item.getDatefrom(), "MM月dd日") + "—" +
                            StringUtils.getTime(item.getDateto(), "MM月dd日"));

            // 与当前时间比较超时
            if (!TimeUtil.getTimeSize(StringUtils.getLongTime(item.getDateto()), TimeUtil.getCurrentTime())) {
                // When TimeUtil.getTimeSize returns false for the plan's end date against the
                // current time, the title turns grey and the overdue tag shows; otherwise the
                // title is dark and the tag is hidden.
                helper.setTextColor(R.id.text1, ContextCompat.getColor(fragment.getContext(), R.color.color_989898));
                helper.setVisible(R.id.tv_show_outtime,true);
            } else {
                helper.setTextColor(R.id.text1, ContextCompat.getColor(fragment.getContext(), R.color.color_323232));
                helper.setVisible(R.id.tv_show_outtime,false);
            }

            //判断是否属于自己的拜访计划
            helper.setVisible(R.id.tv_superior_make,!item.getZcreateby().equals(Global.getAppuser()));
            // Shown as actual/planned, for example 3/4, using the counts initData stored on the
            // plan.
            helper.setText(R.id.tv_finish_allnum,item.getActualCount()+"/"+item.getPlanCount());

            // Reads the flag that initData stored for this plan's id.
            if (flagMap.get(item.getId())) {
                helper.setVisible(R.id.tv_show_month, true);

            } else {
                helper.setVisible(R.id.tv_show_month, false);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The plan is taken from the adapter's own data, which is the list last given through
            // setNewData. The details screen gets the user key and the plan's objectid.
            VisitPlanEntity entity = (VisitPlanEntity) adapter.getData().get(position);
            IntentBuilder.Builder().putExtra("KEY_USERBP", userBp).putExtra("KEY_PLAN_ID", entity.getObjectid())
                    .startParentActivity(getActivity(), PlanDetailsFragment2.class);
        });

        mAdapter.addHeaderView(addHeaderView());
        // Load-more is turned off because one reply carries the whole list.
        mAdapter.setEnableLoadMore(false);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Ends load-more and starts again from page 1 before reloading.
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            getVisitPlan();
        });
    }

    public View addHeaderView() {
        // Opens AddVisitPlanFragment2 in create mode for this user.
        View view = IconButtonViewNewHolder.getView(mRecyclerView, R.string.text_add_visit_plan,v->{
            IntentBuilder.Builder()
                    .putExtra("KEY_PLAN_CREATE_CHANGE_TYPE", "PLAN_CREATE")
                    .putExtra("KEY_IS_TA_VISIT_PLAN",true)
                    .putExtra("KEY_USERBP", userBp)
                    .startParentActivity(getActivity(), AddVisitPlanFragment2.class);
        });
        return view;
    }



    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        // Only ON_VISIT_PLAN is handled; every other event type is ignored.
        switch (event.type) {
            case SimpleEventType.ON_VISIT_PLAN:
                mPageNo = 1;
                getVisitPlan();
                break;
        }
    }
}
