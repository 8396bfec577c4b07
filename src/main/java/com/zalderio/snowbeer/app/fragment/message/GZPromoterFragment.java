/*
 * Shows a paged, pull-to-refresh list of promoter visit records, fetched with
 * MessageModel.getGZPromoterList using promoter id, promoter name, status, a single date and a
 * start/end date range. These filters start empty and change only through a sticky SimpleEvent of
 * type MESSAGEFRAGMENT_LABEL7, which resets to page 1 and reloads. Refresh also resets to page 1.
 * Load-more increments mPageNo, and onLoadMoreFailed rolls it back when a later page fails. In
 * search mode the first load and pull-to-refresh are skipped.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.GZPromoterAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.bean.GzCricleHBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MessageCountEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.message.details.MessageListFragment;
import com.zalderio.snowbeer.app.fragment.message.presenter.VisitPresenter;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 促销员拜访
 */
public class GZPromoterFragment extends BaseRefreshListFragment<MessageModel> {
    private View view;
    private TextView tvMessageCount;
    private VisitPresenter presenter;
    /**
     * Filter values are sent exactly as stored; an empty string is a valid value.
     */
    private String cxuser_bp = "";
    private String cxuser_name = "";
    private String status = "";
    private String date = "";
    /**
     * Held as an int and sent as a string, so page 2 goes out as "2".
     */
    private int mPageNo = 1;
    private boolean isSearch = false;
    private MessageReqEntity mMessageReqEntity;
    private String mStartDate, mEndDate;

    /**
     * Normal-mode factory: "KEY_KEY" is absent, so isSearch reads false and the list loads on
     * start.
     */
    public static GZPromoterFragment newInstance(MessageReqEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INFO", entity);
        GZPromoterFragment f = new GZPromoterFragment();
        f.setArguments(bundle);
        return f;
    }

    @Subscribe
    public void onEvent(MessageCountEvent event) {

    }

    /**
     * Search-mode factory: the first load and pull-to-refresh are skipped for this instance.
     */
    public static GZPromoterFragment newInstance(boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_KEY", isSearch);
        GZPromoterFragment f = new GZPromoterFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Created before onViewCreated, which builds the presenter from this model.
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isSearch = getArguments().getBoolean("KEY_KEY");
        mMessageReqEntity = getArguments().getParcelable("KEY_INFO");
        setTitle(R.string.text_center_title);
        presenter = new VisitPresenter(mModel, getBaseActivity());
        initView();
        if (!isSearch) {
            // The request starts at once, and the spinner is shown from a posted Runnable.
            // onFinish hides both the spinner and the loading dialog.
            getMessages();
            //默认刷新数据
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                }
            });
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void initView() {
        goTop.setVisibility(View.VISIBLE);
        goTop.setOnClickListener(v -> {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        mAdapter = new GZPromoterAdapter(presenter, false);

        mRecyclerView.setAdapter(mAdapter);

        view = getLayoutInflater().inflate(R.layout.header_new_message, null);
        tvMessageCount = view.findViewById(R.id.tv_message_count);
        view.setOnClickListener(v -> GZPromoterFragment.this.startActivity(MessageListFragment.class));

        setEmptyNomsgHead(mAdapter);
        mPageNo = 1;
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Resets the load-more footer before going back to page 1.
            mAdapter.loadMoreEnd(true);
            mPageNo = 1;
            if (!isSearch) {
                getMessages();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Moves to the next page. On failure, onLoadMoreFailed steps mPageNo back.
        mAdapter.setOnLoadMoreListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            mPageNo++;
            getMessages();
        }, mRecyclerView);
    }

    public void getMessages() {
        mModel.getGZPromoterList(cxuser_bp, cxuser_name, status, date, mStartDate, mEndDate, "" + mPageNo, new JsonCallback<ResponseJson<GZPromoterVisitEntity>>() {
            @Override
            public void onSuccess(Response<ResponseJson<GZPromoterVisitEntity>> response) {
                // Drops the response if the activity, adapter or refresh layout is already gone.
                if (getBaseActivity() == null) {
                    return;
                }
                if (mAdapter == null) {
                    return;
                }
                if (mSwipeRefreshLayout == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().isOk()) {
                    GZPromoterVisitEntity gzPromoterVisitEntity = response.body().data;
                    // Page 1 always replaces the list and calls loadMoreComplete whatever its
                    // size, so the end of data is only found when a later page comes back empty.
                    if (mPageNo == 1) {
                        mAdapter.setNewData(gzPromoterVisitEntity.getEt_schedule());
                    } else {
                        // An empty later page ends paging and returns early, which skips
                        // loadMoreComplete.
                        if (Lists.isEmpty(gzPromoterVisitEntity.getEt_schedule())) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        mAdapter.addData(gzPromoterVisitEntity.getEt_schedule());
                    }
                    mAdapter.loadMoreComplete();
                } else {
                    // A non-ok body is handled like a network error.
                    onLoadMoreFailed();
                }
            }

            @Override
            public void onError(Response<ResponseJson<GZPromoterVisitEntity>> response) {
                super.onError(response);
                onLoadMoreFailed();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Only pages after the first are rolled back. For example, if page 3 fails, mPageNo returns to
     * 2 and the next load-more asks for 3 again. A failure on page 1 leaves the page number and
     * footer as they were.
     */
    private void onLoadMoreFailed() {
        if (mPageNo > 1 && mAdapter != null) {
            mPageNo--;
            mAdapter.loadMoreFail();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent simpleEvent) {
        if (simpleEvent == null) {
            return;
        }
        // Sticky, so a filter posted before registration still applies and triggers a load.
        if (simpleEvent.type == SimpleEventType.MESSAGEFRAGMENT_LABEL7) {
            GzCricleHBean hBean = (GzCricleHBean) simpleEvent.objectEvent2;

            // Applies only to choose type 7. yjType 1 sends "S", 2 sends "E", and any other value
            // sends an empty status.
            if (hBean != null && hBean.getChooseType() == 7) {
                if (hBean.getYjType() == 1) {
                    status = "S";
                } else if (hBean.getYjType() == 2) {
                    status = "E";
                } else {
                    //全部
                    status = "";
                }
                // Null or empty selections are normalized to "" before being sent.
                cxuser_bp = TextUtils.isEmpty(hBean.getYwy()) ? "" : hBean.getYwy();//所选中的业务员ID
                cxuser_name = TextUtils.isEmpty(hBean.getYwyName()) ? "" : hBean.getYwyName();
                date = TextUtils.isEmpty(hBean.getChooseDate()) ? "" : hBean.getChooseDate();//所选中的拜访日期
                mStartDate = TextUtils.isEmpty(hBean.getChooseStartDate()) ? "" : hBean.getChooseStartDate();//被选中的开始拜访日期
                mEndDate = TextUtils.isEmpty(hBean.getChooseEndDate()) ? "" : hBean.getChooseEndDate();//所选中的结束拜访日期
                // Resets the footer so paging can restart for the new filters from page 1.
                if (mAdapter != null) {
                    mAdapter.loadMoreEnd(true);
                }
                mPageNo = 1;
                getMessages();

            }

        }
    }
}
