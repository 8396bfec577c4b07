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

/**
 * List page with pull-to-refresh. Subclasses set the refresh listener and the adapter's
 * load-more listener, and stop the spinner when their request finishes.
 */
public class BaseRefreshListFragment<T extends BaseModel> extends BaseListFragment<T> {

    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /** Scrolls a long feed back to its top; shown by the pages that offer it. */
    protected View goTop;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_refresh_list holds every view BaseListFragment binds, plus refresh.
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        goTop = view.findViewById(R.id.go_top);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.c_2986E6);
        }
    }
}
