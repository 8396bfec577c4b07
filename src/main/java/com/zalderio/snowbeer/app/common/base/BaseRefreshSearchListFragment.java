package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;

/*
*
*下拉刷新和搜索
*
* */
public abstract class BaseRefreshSearchListFragment<T extends BaseModel> extends BaseSearchListFragment<T> {

    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the parent's layout, so the views BaseSearchListFragment uses are found here.
        // This layout has no delete icon or count, and those fields stay null.
        View view = inflater.inflate(R.layout.fragment_refresh_search_list, container, false);
        mEtSearch = view.findViewById(R.id.edit_search);
        mLlContent = view.findViewById(R.id.linear_layout);
        mRecyclerView = view.findViewById(R.id.list);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

}
