/*
 * Lists the visit plans stored locally, with one row per plan showing its description, date range,
 * an overdue marker and an "actual/planned" visit count. initData reads every plan from
 * VisitPlanHelper and computes the two counts from the term and completed-visit helpers before
 * handing the list to the adapter. A header button opens AddVisitPlanFragment, and a
 * PlanCreateEvent of type PLAN_CREATE or PLAN_ADD reloads the list. Tapping a row opens
 * PlanDetailsFragment with that plan.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 拜访计划列表
 */
public class PlanFragment extends BaseRefreshListFragment {

    private List<VisitPlanEntity> entities = Lists.newArrayList();
    /**
     * Starts true and is set to false at the first plan ending outside the current month. It is
     * never set back, so it marks at most one plan over the fragment's lifetime.
     */
    private boolean isShowMoth = true;
    private int page = 0;
    /**
     * Keyed by entity id. Only the first plan whose end date falls outside the current month maps
     * to true; every other plan maps to false.
     */
    private Map<Long, Boolean> flagMap = new HashMap<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        if (entities.size() > 0) entities.clear();
        entities = VisitPlanHelper.getInstance().loadAll();

        for (VisitPlanEntity entity : entities) {
            // The actual count adds two sources: visits recorded against the plan's terms (looked
            // up by guid) and completed visits (looked up by object id). For example, 2 from terms
            // and 1 completed gives 3, shown as "3/5" when the planned count is 5.
            int actualCount = VisitPlanTermsHelper.getInstance().getActualVisitCount(entity.getGuid()) + CompletedVisitHelper.getInstance().getActualVisitCount(entity.getObjectid());
            entity.setActualCount(actualCount);
            int planCount = VisitPlanTermsHelper.getInstance().getPlanVisitCount(entity.getGuid());
            entity.setPlanCount(planCount);
        }

        for (VisitPlanEntity entity : entities) {
            if (!(TimeUtil.isCurrentMonth(StringUtils.getLongTime(entity.getDateto())))) {
                // After the first true entry, later plans outside the current month fall through
                // to the false put below, just as current-month plans do.
                if (isShowMoth) {
                    flagMap.put(entity.getId(), true);
                    isShowMoth = false;
                    continue;
                }
            }
            flagMap.put(entity.getId(), false);
        }

        mAdapter.setNewData(entities);
        setEmptyNomsgHead(mAdapter);
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<VisitPlanEntity>(R.layout.route_plan_item_left, (helper, item) -> {

            helper.setText(R.id.text1, item.getDescription())
                    .setText(R.id.text2, StringUtils.getTime(item.getDatefrom(), "MM月dd日") + "—" + StringUtils.getTime(item.getDateto(), "MM月dd日"));

            // When TimeUtil.getTimeSize on the end date and the current time is false, the row is
            // treated as overdue: grey title and a visible tv_show_outtime. Otherwise the title
            // uses the normal color and the marker is hidden.
            if (!(TimeUtil.getTimeSize(StringUtils.getLongTime(item.getDateto()), TimeUtil.getCurrentTime()))) {
                //逾期
                helper.setTextColor(R.id.text1, ContextCompat.getColor(getContext(), R.color.color_989898));
                helper.setVisible(R.id.tv_show_outtime, true);
            } else {
                //正常
                helper.setTextColor(R.id.text1, ContextCompat.getColor(getContext(), R.color.color_323232));
                helper.setVisible(R.id.tv_show_outtime, false);
            }
            // The tv_superior_make marker appears only when the logged-in user's name equals the
            // plan's getName0014 value.
            helper.setVisible(R.id.tv_superior_make, TextUtils.equals(Global.getUser().getName(), item.getName0014()));
            helper.setText(R.id.tv_finish_allnum, item.getActualCount() + "/" + item.getPlanCount());
        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((a, v, position) -> {
            // The detail screen opens only when TimeUtil.isFastClick() returns true. The plan is
            // taken from entities by the clicked position.
            if (TimeUtil.isFastClick()) {
                startActivity(PlanDetailsFragment.class, entities.get(position));
            }
        });
        mAdapter.addHeaderView(addHeaderView());
        mAdapter.setEnableLoadMore(false);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // Pull-to-refresh is disabled, so this listener runs only if the layout is enabled again
        // elsewhere.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                if (entities.size() > 0) entities.clear();
                initData();

                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public View addHeaderView() {
        // Passes "PLAN_CREATE" to AddVisitPlanFragment. That matches the event type handled in
        // onMessageEvent below.
        return IconButtonViewNewHolder.getView(mRecyclerView, R.string.text_add_visit_plan, v -> startActivity(AddVisitPlanFragment.class,"PLAN_CREATE"));
    }

    @Subscribe
    public void onMessageEvent(PlanCreateEvent msg) {
        if (msg == null) {
            return;
        }
        // PLAN_CREATE and PLAN_ADD both trigger the same full reload from the database. Any other
        // type is ignored.
        if (TextUtils.equals(msg.type, "PLAN_CREATE"))
            initData();

        if (TextUtils.equals(msg.type, "PLAN_ADD")) {
            initData();
        }
    }

}
