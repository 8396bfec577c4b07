/*
 * Shows a paged list of visit routes read from the local database, with pull-to-refresh, a header
 * offering add and delete actions, and a per-route terminal count. initData loads the current page
 * and appends it to mEntities, which the adapter displays. Pull-to-refresh and the two subscribed
 * events reset page to 0 and clear mEntities before reloading, while the load-more listener
 * increments page. Tapping a route opens its details screen, passing that route entity.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.event.AddRouteTermEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 路线规划
 */

public class RouteFragment extends BaseRefreshListFragment {


    LinearLayout llAdd;
    TextView tvDel;
    /**
     * Accumulates every loaded page and backs the adapter once setNewData has run; adapter
     * positions index into it, so it must stay in step with what is shown.
     */
    private List<VisitRouteEntity> mEntities = Lists.newArrayList();

    /**
     * Zero-based page index passed to loadPage; the refresh paths reset it to 0 and the load-more
     * listener increments it.
     */
    private int page = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * An empty first page shows the empty view; any other result is appended to mEntities and
     * handed to the adapter. An empty later page ends load-more, and anything else marks it
     * complete. For example, if page 2 returns nothing, the list stays unchanged and
     * loadMoreEnd(false) runs.
     */
    private void initData() {
        List<VisitRouteEntity> visitRouteEntities = VisitRouteHelper.getInstance().loadPage(page);
        if (visitRouteEntities.size() <= 0 && page == 0) {
            setEmptyNomsg(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mEntities.addAll(visitRouteEntities);
            mAdapter.setNewData(mEntities);
        }
        if (visitRouteEntities.size() <= 0 && page > 0) {
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // The lambdas below call the fragment's own startActivity overloads through this
        // reference.
        RouteFragment fragment = this;
        mAdapter = new CommonAdapter<VisitRouteEntity>(R.layout.route_plan_item_right, (helper, item) -> {
            helper.setText(R.id.text1, item.getZdes());
            helper.setText(R.id.tv_content, item.getDescription());
            // route ids with a leading "00" are shown without it
            helper.setText(R.id.text2, "编号  " + (item.getId().substring(0, 2).equals("00") ? item.getId().substring(2) : item.getId()));
            // The terminal count runs database queries each time a row is bound.
            helper.setText(R.id.tv_finish_allnum, TerminalNum(item.getId()) + "" );

        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Navigation runs only when TimeUtil.isFastClick returns true.
            if (TimeUtil.isFastClick()) {
                // The position indexes mEntities, the same list the adapter displays.
                fragment.startActivity(RouteDetailsNewFragment.class, mEntities.get(position),true);
            }
        });
        mAdapter.addData(mEntities);
        mAdapter.setEnableLoadMore(false);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // The add/delete header is inserted above the list, at index 0 of mLinearLayout.
        mLinearLayout.addView(addheadView(), 0);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 and clearing the accumulated routes makes the reload
                // replace the list rather than append to it. The spinner can be stopped right
                // after because loadPage returns its result directly.
                page = 0;
                if (mEntities.size() > 0) {
                    mEntities.clear();
                }
                initData();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is appended to mEntities by initData.
                page++;
                initData();
            }
        }, mRecyclerView);
    }

    private View addheadView() {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.route_add_del, null);
        tvDel = view.findViewById(R.id.tv_delterminal);
        llAdd = view.findViewById(R.id.ll_addterminal);
        RouteFragment fragment = this;
        tvDel.setOnClickListener(v -> fragment.startActivity(RouteDelFragment.class));
        llAdd.setOnClickListener(v -> fragment.startActivity(RouteAddDelFragment.class));
        return view;
    }

    /**
     * Counts a route's terminals by loading its link records, ordering them, and resolving them to
     * terminal entities; the size of that result is the count shown.
     */
    private int TerminalNum(String route) {
        List<VisitRouteTermEntity> VisitRouteTermEntities = VisitRouteTermHelper.getInstance().queryRouteList(route);
        // Orders the route's terminal links by numeric sequence; a null link or a sequence that
        // fails to parse as an integer sorts after the numbered ones.
        Collections.sort(VisitRouteTermEntities, VisitRouteTermHelper.BY_SEQUENCE);
        List<TerminalEntity> terminalEntities = TerminalHelper.getInstance().queryFromRoute(VisitRouteTermEntities);

        return terminalEntities.size();
    }


    /**
     * Any non-null AddRouteTermEvent reloads the list from page 0.
     */
    @Subscribe
    public void onMessageEvent(AddRouteTermEvent addRouteTermEvent) {
        if (addRouteTermEvent != null) {
            page = 0;
            mEntities.clear();
            initData();
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent simple) {
        if (simple != null) {
            // Only REFRESH_ROUTE triggers a reload; other SimpleEvent types are ignored.
            if (simple.type == SimpleEventType.REFRESH_ROUTE) {
                page = 0;
                if (mEntities.size() > 0) {
                    mEntities.clear();
                }
                initData();
            }
        }
    }
}
