/*
 * Abstract base for search lists built from fragment_screen_search_list, which adds a filter
 * container and a count label next to the search box and the RecyclerView. onCreateView only finds
 * views; onViewCreated then sets a vertical LinearLayoutManager and sends debounced search text to
 * fuzzyQuery for subclasses to handle. Unlike the organisation variant it has no search-icon
 * button, so queries come only from text changes.
 */
package com.zalderio.snowbeer.app.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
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

public abstract class BaseScreenSearchListFragment<T extends BaseModel> extends BaseFragment<T> {

    protected LinearLayout mLlContent;
    protected RecyclerView mRecyclerView;

    /**
     * Left for subclasses; this class neither creates it nor sets it on the list.
     */
    protected BaseQuickAdapter mAdapter;

    protected EditText mEtSearch;
    protected ImageView mIvDelete;
    protected LinearLayout mLayoutFilter;
    protected TextView mTvNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_screen_search_list, container, false);
        mEtSearch = (EditText) view.findViewById(R.id.et_search);
        mIvDelete = (ImageView) view.findViewById(R.id.iv_delete);
        mLlContent = (LinearLayout) view.findViewById(R.id.linear_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        mLayoutFilter = (LinearLayout) view.findViewById(R.id.layoutFilter);
        mTvNum = (TextView) view.findViewById(R.id.tv_num);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No null check, so R.id.list must be present in the inflated layout.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (null != mEtSearch) {
            // skip(1) ignores the initial text emitted on subscription; debounce(600 ms) collapses
            // a burst of keystrokes into one emission of the final text, and observeOn moves it
            // back to the main thread from the debounce scheduler.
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
                            // Queries only when visible to the user and resumed; the icon update
                            // below still happens for hidden pages.
                            if (getUserVisibleHint() && isResumed()) {
                                fuzzyQuery(s);
                            }
                            if (null != mIvDelete) {
                                if (TextUtils.isEmpty(s)) {
                                    // Empty text hides the delete icon and any other text shows
                                    // it.
                                    mIvDelete.setVisibility(View.GONE);
                                } else {
                                    mIvDelete.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
        if (null != mIvDelete) {
            // The emptied text flows through the debounced stream, hiding the icon and possibly
            // calling fuzzyQuery("").
            mIvDelete.setOnClickListener(view1 -> mEtSearch.setText(""));
        }

    }

    /**
     * Receives untrimmed, possibly empty text; base implementation is empty.
     */
    protected void fuzzyQuery(String text) {

    }

    /**
     * 设置margins
     *
     * @param will_set_left  左
     * @param will_set_top   上
     * @param will_set_right 右
     * @param bottom         下
     */
    protected void setMargins(int will_set_left, int will_set_top, int will_set_right, int bottom) {
        // The cast needs mRecyclerView's parent to be a LinearLayout, else ClassCastException;
        // call only after onCreateView.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Each argument is in dp and converted to pixels by screen density, e.g. setMargins(8, 0,
        // 8, 0) at density 2.0 gives 16 px left and right. The params are changed in place and
        // picked up on the next layout pass.
        params.setMargins(ConvertUtils.dp2px(will_set_left), ConvertUtils.dp2px(will_set_top), ConvertUtils.dp2px(will_set_right), ConvertUtils.dp2px(bottom));
    }

    /**
     * Adds a 1 px light-grey divider below every row including the last; each call adds one more
     * decoration.
     */
    protected void addDefaultItemDecoration() {
        if (null != mRecyclerView) {
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(Color.LTGRAY).showLastDivider().build());
        }
    }
}
