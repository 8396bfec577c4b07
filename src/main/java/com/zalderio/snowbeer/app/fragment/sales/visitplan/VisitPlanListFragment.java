/*
 * Lists visit plans, newest start date first, each showing actual against planned visit counts.
 * The counts are computed on each load from the plan-terms and completed-visit helpers. Tapping a
 * plan opens PlanTerminalListFragment with that entity, and a RefreshVisitCountEvent reloads and
 * recounts the whole list.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.event.RefreshVisitCountEvent;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VisitPlanListFragment extends BaseListFragment {

    /**
     * Kept in a field so the click handler indexes the same list that was handed to the adapter.
     */
    private List<VisitPlanEntity> entities = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_visit_plan_list);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Each row shows the actual and planned counts, the name, and the from–to dates formatted
        // as yyyy-MM-dd.
        mAdapter = new CommonAdapter<VisitPlanEntity>(R.layout.item_visit_route_layout, (holder, v) -> {
            holder.setText(R.id.tv_num1, "" + v.getActualCount());
            holder.setText(R.id.tv_num2, "" + v.getPlanCount());
            holder.setText(R.id.tv_name, v.getDescription());
            holder.setText(R.id.tv_time, StringUtils.getTime(v.getDatefrom(), "yyyy-MM-dd") + " — "
                    + StringUtils.getTime(v.getDateto(), "yyyy-MM-dd"));
        });
        mRecyclerView.setAdapter(mAdapter);
        addDefaultItemDecoration();
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The position maps directly into entities because setNewData received this same list.
            startActivity(PlanTerminalListFragment.class, entities.get(position));
        });
        initData();
    }

    private void initData() {
        entities = VisitPlanHelper.getInstance().loadAll();
        // Descending by start time. With o1 at 100 and o2 at 200, the result is 100, which returns
        // 1 and puts o2 first. Mapping the long difference to its sign avoids overflow from
        // narrowing it to an int.
        Collections.sort(entities, new Comparator<VisitPlanEntity>() {
            @Override
            public int compare(VisitPlanEntity o1, VisitPlanEntity o2) {
                long date1 = StringUtils.getTime(o1.getDatefrom());
                long date2 = StringUtils.getTime(o2.getDatefrom());
                long result = date2 - date1;
                if (result > 0) {
                    return 1;
                } else if (result == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        for (VisitPlanEntity temp : entities) {
            // The actual count adds visits recorded against the plan's terms (by guid) to
            // completed visits (by objectid).
            int count = VisitPlanTermsHelper.getInstance().getActualVisitCount(temp.getGuid()) + CompletedVisitHelper.getInstance().getActualVisitCount(temp.getObjectid());
            temp.setActualCount(count);
            int planCount = VisitPlanTermsHelper.getInstance().getPlanVisitCount(temp.getGuid());
            temp.setPlanCount(planCount);
        }
        mAdapter.setNewData(entities);
    }

    @Subscribe
    public void onMessageEvent(RefreshVisitCountEvent event) {
        if (event == null) {
            return;
        }

        initData();
    }
}
