/*
 * Shows at most three of a user's visit plans, with a total in a title row that leads to the full
 * list. newInstance packs user type, time type, user key and name into the arguments.
 * onViewCreated unpacks them and builds the title, adapter and header, and loading waits for
 * loadDatabyLazy. getVisitPlan writes the total from the untrimmed list, keeps the first three
 * plans and, when there are more than three terms, keeps only the terms of those plans. initData
 * then counts visits for each plan and flags the first plan that falls outside the current month.
 * Pull-to-refresh and the ON_VISIT_PLAN event reload the same way.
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
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.entity.PlanAndTermEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.report.model.ManageVisitPlanModel;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.AddVisitPlanFragment2;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanDetailsFragment;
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
 * 拜访计划 展示前3条 查看更多 跳转管理拜访计划
 */
public class ManagePlanTabFragment extends BaseRefreshListFragment<ManageVisitPlanModel> {
    /**
     * Set back to 1 before each reload.
     */
    int mPageNo = 1;
    /**
     * Title row made by addTitleView. getVisitPlan writes the total and the arrow into it, so
     * addTitleView has to run first.
     */
    private TextViewHolder titleHolder;
    /**
     * User key from the arguments; it is sent with the request and passed to the full list and to
     * plan creation.
     */
    String userBp;
    int userType;
    int timeType;
    /**
     * Passed on to plan creation together with the user key.
     */
    String userName;
    /**
     * After a load this holds at most three plans, and the row click indexes into it.
     */
    private List<VisitPlanEntity> visitPlanEntities = Lists.newArrayList();
    private List<VisitPlanTermsEntity> visitPlanTermsEntities = Lists.newArrayList();
    private boolean isShowMoth = true;
    /**
     * Maps a plan id to whether that row shows the month label; initData fills it.
     */
    private Map<Long, Boolean> flagMap = new HashMap<>();

    /**
     * The argument keys here must match the ones read in onViewCreated: user type under KEY_KEY1,
     * time type under KEY_KEY2, user key under KEY_KEY3 and name under KEY_USERNAME.
     */
    public static ManagePlanTabFragment newInstance(int userType,int timeType, String userBp,String userName) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_KEY1", userType);
        bundle.putInt("KEY_KEY2", timeType);
        bundle.putString("KEY_KEY3", userBp);
        bundle.putString("KEY_USERNAME", userName);

        ManagePlanTabFragment fragment = new ManagePlanTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is made at attach time so that it exists before the first lazy load.
        mModel = new ManageVisitPlanModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are the ones set by newInstance.
        Bundle bundle = getArguments();
        userType = bundle.getInt("KEY_KEY1");
        timeType = bundle.getInt("KEY_KEY2");
        userBp = bundle.getString("KEY_KEY3");
        userName = bundle.getString("KEY_USERNAME");

        // Only the views are built here; the first request happens in loadDatabyLazy.
        initView();
    }


    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        // The first fetch happens when the base class calls this hook, not in onViewCreated.
        getVisitPlan();
    }

    public void getVisitPlan() {
        mModel.getPlanAndTerm(userBp, new JsonCallback<ResponseJson<PlanAndTermEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PlanAndTermEntity>> response) {
                // The reply can arrive after the view is gone, so binding is skipped unless the
                // activity, the adapter and the refresh layout are all still present.
                if (getBaseActivity() != null && mAdapter != null && mSwipeRefreshLayout != null) {
                    if (response != null && response.body() != null && response.body().isOk()) {
                        PlanAndTermEntity planAndTermEntity = response.body().data;

                        // If the payload is null, the previous lists are kept.
                        if (planAndTermEntity != null) {
                            visitPlanEntities = planAndTermEntity.getVisitplans();
                            visitPlanTermsEntities = planAndTermEntity.getVisitplan_terms();
                        }

                        // The total counts every plan before trimming. For example, 7 plans show a
                        // total of 7 while only three rows are listed.
                        titleHolder.setText3(getString(R.string.total, "" + Lists.listSize(visitPlanEntities)));
                        // With more than three plans, the first three are kept and the arrow is
                        // shown; exactly three or fewer take the else branch and the arrow is
                        // removed.
                        if (Lists.listSize(visitPlanEntities) > 3) {
                            visitPlanEntities = visitPlanEntities.subList(0, 3);
                            titleHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.vector_arrow_right), null);
                        }else {
                            titleHolder.setCompoundDrawables(null,null,null,null);
                        }

                        // The check is on the number of terms, not plans. With three or fewer
                        // terms all of them are kept, and initData still matches them to plans by
                        // guid.
                        if (Lists.listSize(visitPlanTermsEntities) > 3) {
                            // Terms are narrowed to those of the plans shown. initData only
                            // counts these.
                            List<VisitPlanTermsEntity> shownTerms = Lists.newArrayList();
                            // Each term is added once, at its first matching plan, because the
                            // break stops the inner scan. Example: with plans A, B and C shown,
                            // terms pointing at D or E are dropped.
                            for (VisitPlanTermsEntity term : visitPlanTermsEntities) {
                                for (VisitPlanEntity plan : visitPlanEntities) {
                                    if (TextUtils.equals(plan.getGuid(), term.getObjectid())) {
                                        shownTerms.add(term);
                                        break;
                                    }
                                }
                            }
                            visitPlanTermsEntities = shownTerms;
                        }

                        // Runs after trimming, so the counts and flags cover only the plans that
                        // are shown.
                        initData();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner once the request is done.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Adds to each plan the visit3 and frequency values of the terms whose objectid equals its
     * guid; any value that can't be parsed adds nothing. An empty plan list skips both loops, and
     * the adapter gets an empty list.
     */
    private void initData() {
        for (VisitPlanEntity entity : visitPlanEntities) {
            int actual = 0; // 实际拜访数
            int promises = 0;// 计划拜访数

            for (VisitPlanTermsEntity visitPlanTermsEntity : visitPlanTermsEntities) {
                if (TextUtils.equals(entity.getGuid(),  visitPlanTermsEntity.getObjectid())){

                    try {
                        // Each field is parsed in its own try block, so a bad visit count does not
                        // block the frequency being added.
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
        // isShowMoth is reset just above, so only the first plan not in the current month is
        // flagged. Example: end dates in this month, last month and two months ago give the flags
        // false, true and false.
        for (VisitPlanEntity entity : visitPlanEntities) {
            if (!TimeUtil.isCurrentMonth(StringUtils.getLongTime(entity.getDateto())) && isShowMoth) {
                flagMap.put(entity.getId(), true);
                isShowMoth = false;
            }else {
                flagMap.put(entity.getId(), false);
            }
        }


        mAdapter.setNewData(visitPlanEntities);
        // Runs after setNewData, so the empty header reflects the rows just bound.
        setEmptyNomsgHead(mAdapter);
    }

    /**
     * The row binder uses this reference to get the context for text colors.
     */
    ManagePlanTabFragment fragment = this;

    private void initView() {
        addTitleView();

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        // The row binding here matches the full list screen, so both screens show a plan the same
        // way.
        mAdapter = new CommonAdapter<VisitPlanEntity>(R.layout.route_plan_item_left, (helper, item) -> {
            helper.setText(R.id.text1, item.getDescription());
            helper.setText(R.id.text2,
                    StringUtils.getTime(item.getDatefrom(), "MM月dd日") + "—" +
                            StringUtils.getTime(item.getDateto(), "MM月dd日"));

            // 与当前时间比较超时
            if (!TimeUtil.getTimeSize(StringUtils.getLongTime(item.getDateto()), TimeUtil.getCurrentTime())) {
                // When TimeUtil.getTimeSize returns false for the end date against the current
                // time, the title turns grey and the overdue tag shows; otherwise the title is
                // dark and the tag is hidden.
                helper.setTextColor(R.id.text1, ContextCompat.getColor(fragment.getContext(), R.color.color_989898));
                helper.setVisible(R.id.tv_show_outtime,true);
            } else {
                helper.setTextColor(R.id.text1, ContextCompat.getColor(fragment.getContext(), R.color.color_323232));
                helper.setVisible(R.id.tv_show_outtime,false);
            }

            //判断是否属于自己的拜访计划
            helper.setVisible(R.id.tv_superior_make,!item.getZcreateby().equals(Global.getAppuser()));
            // Shows actual/planned, for example 2/5, from the counts set in initData.
            helper.setText(R.id.tv_finish_allnum,item.getActualCount()+"/"+item.getPlanCount());
            // Reads the flag that initData stored under this plan's id.
            if (flagMap.get(item.getId())) {
                helper.setVisible(R.id.tv_show_month, true);

            } else {
                helper.setVisible(R.id.tv_show_month, false);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the plan itself to PlanDetailsFragment. The position indexes
            // visitPlanEntities, the same list that initData gives to the adapter.
            startActivity(PlanDetailsFragment.class, visitPlanEntities.get(position));
        });

        mAdapter.addHeaderView(addHeaderView());
        // Load-more is off because one reply carries every plan.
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
        // Opens plan creation for this user and also passes the user's name.
        View view = IconButtonViewNewHolder.getView(mRecyclerView, R.string.text_add_visit_plan, v->{
            IntentBuilder.Builder()
                    .putExtra("KEY_PLAN_CREATE_CHANGE_TYPE", "PLAN_CREATE")
                    .putExtra("KEY_IS_TA_VISIT_PLAN",true)
                    .putExtra("KEY_USERBP", userBp)
                    .putExtra("KEY_USERNAME", userName)
                    .startParentActivity(getActivity(), AddVisitPlanFragment2.class);
        });
        return view;
    }

    public void addTitleView() {
        // Tapping the title opens ManagePlanListFragment for the same user, which shows every
        // plan.
        titleHolder = TextViewHolder.createView(mLinearLayout, 0, R.string.his_visit_plan, "总数", v -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_USERBP", userBp)
                    .startParentActivity(getActivity(), ManagePlanListFragment.class);
        });
        // The arrow is set here at first; each load then keeps it or removes it depending on
        // whether there are more than three plans.
        titleHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.vector_arrow_right), null);
    }


    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        // Only ON_VISIT_PLAN triggers a reload; other event types are ignored.
        switch (event.type) {
            case SimpleEventType.ON_VISIT_PLAN:
                mPageNo = 1;
                getVisitPlan();
                break;
        }
    }
}
