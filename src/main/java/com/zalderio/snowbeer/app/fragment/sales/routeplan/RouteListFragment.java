/*
 * Lists the visit routes passed in through the "KEY_PARAM" intent extra, labelled by description,
 * and opens RouteDetailsFragment for the route that is tapped. initView must run before initData,
 * because initData adds the routes to the adapter that initView creates.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.List;

public class RouteListFragment extends BaseListFragment {

    private List<VisitRouteEntity> mEntities;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.tv_route);
        initView();
        initData();
    }

    private void initData() {
        // Kept as a field so the click handler can look up the tapped route. A null or empty extra
        // leaves the list empty.
        mEntities = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_PARAM");
        if (mEntities != null && mEntities.size() > 0) {
            mAdapter.addData(mEntities);
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<VisitRouteEntity>(R.layout.item_one_line_arrow, (helper, item) -> {
            helper.setText(R.id.tv, item.getDescription());
        });
        mRecyclerView.setAdapter(mAdapter);
        addDefaultItemDecoration();

        mAdapter.setOnItemClickListener((adapter, view, position) ->  {
            // The position indexes mEntities directly, which is correct only while the adapter has
            // no header views.
            startActivity(RouteDetailsFragment.class, mEntities.get(position));
        });
    }
}
