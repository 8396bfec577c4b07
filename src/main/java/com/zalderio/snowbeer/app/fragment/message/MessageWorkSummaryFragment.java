/*
 * Lists work summaries from MessageModel in a refreshable list, and each row opens a detail
 * screen. onAttach creates the model, and onViewCreated reads the search flag, builds the adapter
 * and then either loads at once or, for a search instance, waits for a SearchEvent whose text
 * becomes the name filter. Pull-to-refresh reruns the same request with the current filter. Each
 * successful response replaces the whole list, and there is no paging.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SearchEvent;
import com.zalderio.snowbeer.app.fragment.message.details.MessageWorkDetailsFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Work summaries (work log) of the work circle; a row opens its detail with comments.
 */
public class MessageWorkSummaryFragment extends BaseRefreshListFragment<MessageModel> {
    /**
     * True for an instance built for searching; such an instance keeps its list empty until a
     * search arrives, and it is the only kind that reacts in onEvent.
     */
    private boolean isSearch;
    /**
     * Name filter sent as the first request parameter; it stays empty until a SearchEvent sets it,
     * and later refreshes reuse it.
     */
    private String mName = "";

    public static MessageWorkSummaryFragment newInstance(boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_KEY", isSearch);
        MessageWorkSummaryFragment f = new MessageWorkSummaryFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach so that it exists before onViewCreated or a refresh calls
        // getMessages.
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument bundle counts as a normal, non-search instance.
        isSearch = getArguments() != null && getArguments().getBoolean("KEY_KEY");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<MessagedownEntity>(R.layout.item_history_summary_layout, (helper, item) -> {
            helper.setText(R.id.item_history_summary_tvDay, item.getName() + " " + item.getZcreateat() + " " + item.getCrtim());
            helper.setText(R.id.item_history_summary_tvNew, item.getZtext());
            helper.setText(R.id.tvVistNum, item.getCount());
            helper.setText(R.id.tvAllMin, item.getTotal_time());
            helper.setText(R.id.tvAvarrageMin, item.getAverg_time());
            // The clicked summary and its current layout position go to
            // MessageWorkDetailsFragment, which opens in a parent activity.
            helper.itemView.setOnClickListener(v -> IntentBuilder.Builder()
                    .putExtra("KEY_VALUE", item)
                    .putExtra("index", helper.getLayoutPosition())
                    .startParentActivity(getBaseActivity(), MessageWorkDetailsFragment.class));
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this::getMessages);
        // A search instance skips the first load so that it shows no unfiltered results before the
        // user searches.
        if (!isSearch) {
            getMessages();
        }
    }

    void getMessages() {
        // Only the name filter is set; the seven other string parameters are sent empty.
        mModel.createWorkMessageModel(mName, "", "", "", "", "", "", "",
                new JsonCallback<ResponseJson<List<MessagedownEntity>>>() {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<MessagedownEntity>>> response) {
                        // A failed or non-ok response leaves the current rows untouched; only an
                        // ok body replaces the list.
                        if (mAdapter != null && response != null && response.body() != null && response.body().isOk()) {
                            mAdapter.setNewData(response.body().data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and failure, so the refresh spinner
                        // stops either way; the null check covers a view that is already gone.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(SearchEvent event) {
        // Non-search instances ignore the event, so only the search instance refilters; e.g. a
        // search for a name sets mName to that text and reloads.
        if (isSearch && event != null) {
            mName = event.getSearch();
            getMessages();
        }
    }
}
