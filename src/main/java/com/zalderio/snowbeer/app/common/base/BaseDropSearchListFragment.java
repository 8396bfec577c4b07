/*
 * Base fragment for a searchable, pull-to-refresh list. onCreateView inflates the layout and looks
 * up the search box, icons, list and refresh layout. onViewCreated gives the list a vertical
 * linear layout manager and starts the search pipeline. Debounced search text goes to fuzzyQuery,
 * which subclasses override, and setting mAdapter is left to them.
 */
package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 基于BaseFragment和BaseQuickAdapter 以及SwipeRefreshLayout实现
 */

public abstract class BaseDropSearchListFragment<T extends BaseModel> extends BaseFragment<T> {

    protected ImageView mIvDelete;
    protected ImageView mIvSearch;
    protected EditText mEtSearch;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected TextView mTvDropDown;
    protected BaseQuickAdapter mAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_search_list, container, false);

        /**
         * init view
         */

        mEtSearch = (EditText) view.findViewById(R.id.et_search);
        mIvDelete = (ImageView) view.findViewById(R.id.iv_delete);

        mIvSearch = (ImageView) view.findViewById(R.id.iv_search);
        mTvDropDown = (TextView) view.findViewById(R.id.tv_drop_down);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        initSearch();
    }





    /**
     * search
     */
    private void initSearch() {
        // RxTextView emits the current text on subscription; skip(1) drops it, so only edits
        // trigger a search.
        RxTextView.textChanges(mEtSearch)
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    // Queries run only while the fragment is visible and resumed, but the delete
                    // icon below is updated either way.
                    if (getUserVisibleHint() && isResumed()) {
                        // 页面可见时进行模糊查询
                        fuzzyQuery(str);
                    }

                    if (mIvDelete != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIvDelete.setVisibility(View.GONE);
                        } else {
                            mIvDelete.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Clearing the text emits an empty string after the debounce, which hides the icon and, if
        // the page is visible, calls fuzzyQuery with "".
        mIvDelete.setOnClickListener(v -> {
            if (mEtSearch != null) {
                mEtSearch.setText("");
            }
        });
    }

    /**
     * Does nothing by default; subclasses receive the debounced text, including the empty string.
     */
    protected void fuzzyQuery(String str) {

    }
}
