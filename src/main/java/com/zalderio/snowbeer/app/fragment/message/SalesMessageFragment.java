/*
 * Shows sales visit messages page by page: pull-to-refresh resets to page 1, and load-more
 * requests the next page. mPageNo is the shared cursor. Each request captures it, and a response
 * whose captured page no longer matches is dropped, so a refresh during load-more cannot mix
 * pages. A search instance starts empty and loads only when a SearchEvent sets the name filter.
 * ywyNo narrows the list to one salesman when the arguments or a subclass set it before
 * onViewCreated.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.VisitMessageAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SearchEvent;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Sales visit messages of the work circle, paged; a search instance loads only after a SearchEvent.
 */
public class SalesMessageFragment extends BaseRefreshListFragment<MessageModel> {
    protected boolean isSearch;
    /**
     * Salesman filter. It is protected so a subclass can fill it before calling
     * super.onViewCreated, and it is kept unless the "KEY_INFO" argument carries a non-empty
     * value.
     */
    protected String ywyNo = "";
    private String mName = "";
    /**
     * Page to request next; it starts at 1, and onLoadFailed moves it back when a later page
     * fails.
     */
    private int mPageNo = 1;

    public static SalesMessageFragment newInstance(boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_KEY", isSearch);
        SalesMessageFragment f = new SalesMessageFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isSearch = getArguments() != null && getArguments().getBoolean("KEY_KEY");
        MessageReqEntity entity = getArguments() == null ? null : getArguments().getParcelable("KEY_INFO");
        if (entity != null && !TextUtils.isEmpty(entity.getYwy_no())) {
            ywyNo = entity.getYwy_no();
        }
        setTitle(R.string.text_center_title);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mAdapter = new VisitMessageAdapter(new VisitPresenter(mModel, getBaseActivity()), !isSearch);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsgHead(mAdapter);
        // Refresh ends the load-more footer and restarts from page 1. A load-more response still
        // in flight, say for page 3, then no longer matches mPageNo 1 and is ignored.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            getMessages();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Load-more stops any refresh spinner and advances the page; e.g. with page 2 shown,
            // mPageNo becomes 3 and page 3 is requested.
            mSwipeRefreshLayout.setRefreshing(false);
            mPageNo++;
            getMessages();
        }, mRecyclerView);
        if (!isSearch) {
            getMessages();
        }
    }

    void getMessages() {
        // Snapshot of the page for this request; the callbacks compare it with mPageNo to detect
        // responses overtaken by a refresh, a search or a later page.
        final int pageNo = mPageNo;
        mModel.getSaleVisitMessages(mName, ywyNo, "", mPageNo, "", "", "", "",
                new JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>>() {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                        if (mAdapter == null || pageNo != mPageNo) {
                            return;
                        }
                        if (response == null || response.body() == null || !response.body().isOk()) {
                            onLoadFailed(pageNo);
                            return;
                        }
                        List<SaleMessageVisitEntity> data = response.body().data;
                        // Page 1 replaces the list, so an empty first page clears it, while later
                        // pages append only non-empty data. An empty page ends load-more;
                        // otherwise the adapter is marked ready for the next page.
                        if (pageNo == 1) {
                            mAdapter.setNewData(data);
                        } else if (Lists.isNotEmpty(data)) {
                            mAdapter.addData(data);
                        }
                        if (Lists.isEmpty(data)) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<SaleMessageVisitEntity>>> response) {
                        super.onError(response);
                        onLoadFailed(pageNo);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void onLoadFailed(int pageNo) {
        // Only a later page that is still current is rolled back. For example, if page 3 fails
        // while mPageNo is 3, mPageNo returns to 2 and the next load-more retries page 3. A failed
        // first page or a stale page changes nothing.
        if (mAdapter == null || pageNo != mPageNo || pageNo == 1) {
            return;
        }
        mPageNo--;
        mAdapter.loadMoreFail();
    }

    @Subscribe
    public void onEvent(SearchEvent event) {
        // A new search restarts from page 1 with the search text as the name filter, and ywyNo
        // stays as it was.
        if (isSearch && event != null) {
            mName = event.getSearch();
            mPageNo = 1;
            getMessages();
        }
    }
}
