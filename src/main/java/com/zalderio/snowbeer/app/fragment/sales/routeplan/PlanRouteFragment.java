/*
 * Hosts two tabs: the visit-plan list (PlanFragment) and the route list (RouteFragment). Each tab
 * title carries a count read from the local database. Tab 0's count is refreshed on any
 * PlanCreateEvent, and tab 1's count on a REFRESH_ROUTE SimpleEvent. PlanFragment subscribes to
 * PlanCreateEvent too, so one event refreshes both this title and that list.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 拜访管理
 */
public class PlanRouteFragment extends BaseTabFragment {
    List<VisitPlanEntity> entities = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_route_plan);
        initView();
    }

    private void initView() {
        // The order here fixes the tab indexes: 0 is the plan list and 1 is the route list. The
        // event handlers below rely on it through getTabAt(0) and getTabAt(1).
        mFragments = Lists.newArrayList();
        mFragments.add(new PlanFragment());
        mFragments.add(new RouteFragment());

        getEntities();
        // Both counts are read from the database at build time. For example, 4 stored plans and 2
        // routes give titles ending in " 4" and " 2".
        mTitles = Lists.newArrayList(getString(R.string.text_visit_num) + getString(R.string.RoutePlanFragment_tv_plan) + " " + entities.size(), getString(R.string.tv_route) + " " + VisitRouteHelper.getInstance().loadAll().size());
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Subscribe
    public void onMessageEvent(PlanCreateEvent msg) {
        // Any non-null PlanCreateEvent reloads the plans and rewrites tab 0's title, whatever its
        // type.
        if (msg != null) {
            getEntities();
            mTabLayout.getTabAt(0).setText(getString(R.string.text_visit_num) + getString(R.string.RoutePlanFragment_tv_plan) + " " + entities.size());
        }
    }

    private void getEntities() {
        if (entities.size() > 0) entities.clear();
        // Replaces the list with a fresh load of every stored plan, so entities.size() is the
        // current plan count.
        entities = VisitPlanHelper.getInstance().loadAll();
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null && event.type == SimpleEventType.REFRESH_ROUTE) {
            // This count covers all routes, matching the title built in initView.
            mTabLayout.getTabAt(1).setText(getString(R.string.tv_route) + " " + VisitRouteHelper.getInstance().loadAll().size());
        }
    }
}
