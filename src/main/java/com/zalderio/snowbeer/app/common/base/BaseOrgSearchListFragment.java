/*
 * Abstract base for list screens built from fragment_org_search_list: an organisation row with
 * office, group and station entries, a search box with delete and search icons, and a
 * RecyclerView. onCreateView only finds the views and stores them in protected fields;
 * onViewCreated, which runs after it, gives the list a vertical LinearLayoutManager and routes
 * search text to fuzzyQuery, which subclasses override because the base version does nothing. Text
 * reaches fuzzyQuery either after a typing pause or straight away when the search icon is clicked.
 */
package com.zalderio.snowbeer.app.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 搜索查询
 */

public abstract class BaseOrgSearchListFragment<T extends BaseModel> extends BaseFragment<T> {

    protected LinearLayout mLlContent;
    protected RecyclerView mRecyclerView;

    /**
     * Declared for subclasses; this class never assigns it or sets it on mRecyclerView.
     */
    protected BaseQuickAdapter mAdapter;

    protected LinearLayout mLlOrg;
    protected TextView mTvOffice;
    protected TextView mTvGroup;
    protected TextView mTvStation;
    protected RelativeLayout mRlOffice;
    protected RelativeLayout mRlGroup;
    protected RelativeLayout mRlStation;
    protected EditText mEtSearch;
    protected ImageView mIvDelete;
    /**
     * Unlike the other views it is private and used in onViewCreated without a null check, so the
     * layout has to contain R.id.iv_search.
     */
    private AppCompatImageView ivSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_org_search_list, container, false);
        mLlContent = (LinearLayout) view.findViewById(R.id.linear_layout);
        mLlOrg = (LinearLayout) view.findViewById(R.id.ll_org);
        mTvOffice = (TextView) view.findViewById(R.id.tv_office);
        mTvGroup = (TextView) view.findViewById(R.id.tv_group);
        mTvStation = (TextView) view.findViewById(R.id.tv_station);
        mRlOffice = (RelativeLayout) view.findViewById(R.id.rl_office);
        mRlGroup = (RelativeLayout) view.findViewById(R.id.rl_group);
        mRlStation = (RelativeLayout) view.findViewById(R.id.rl_station);
        mEtSearch = (EditText) view.findViewById(R.id.et_search);
        mIvDelete = (ImageView) view.findViewById(R.id.iv_delete);
        ivSearch = (AppCompatImageView) view.findViewById(R.id.iv_search);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs with no null check, so onCreateView must have found R.id.list before this point.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (null != mEtSearch) {
            // skip(1) drops the current text that RxTextView emits on subscription, so nothing is
            // queried on creation; debounce waits for 600 ms of quiet, so typing a, ab, abc
            // quickly yields one emission, abc. debounce delivers on a background scheduler, hence
            // observeOn before touching views.
            RxTextView.textChanges(mEtSearch)
                    .skip(1)
                    .debounce(600, TimeUnit.MILLISECONDS)
                    .map(new Function<CharSequence, String>() {
                        @Override
                        public String apply(CharSequence charSequence) throws Exception {
                            return charSequence.toString();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            // Only queries while the fragment is both visible to the user and
                            // resumed, so hidden pages skip the query; the delete icon below is
                            // updated either way.
                            if (getUserVisibleHint() && isResumed()) {
                                fuzzyQuery(s);
                            }
                            if (null != mIvDelete) {
                                // The delete icon is visible only while the text is non-empty.
                                if (TextUtils.isEmpty(s)) {
                                    mIvDelete.setVisibility(View.GONE);
                                } else {
                                    mIvDelete.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
        if (null != mIvDelete) {
            // Clearing the text is itself a text change, so about 600 ms later the empty string
            // goes through the debounced path: the icon hides and, if visible and resumed,
            // fuzzyQuery("") runs.
            mIvDelete.setOnClickListener(view1 -> mEtSearch.setText(""));
        }
        // Bypasses both the debounce and the visibility check and trims the text, so "  abc " is
        // queried as "abc" at once, whereas the typed path passes text untrimmed.
        ivSearch.setOnClickListener(view1 -> {
            fuzzyQuery(mEtSearch.getText().toString().trim());
        });

    }

    /**
     * Subclass hook for the search text, which may be empty; the base does nothing.
     */
    protected void fuzzyQuery(String text) {

    }

    /**
     * Adds a 1 px light-grey divider under each row, including the last; each call adds another
     * decoration, so repeated calls stack dividers.
     */
    protected void addDefaultItemDecoration() {
        if (null != mRecyclerView) {
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(Color.LTGRAY).showLastDivider().build());
        }
    }
}
