/*
 * Shows a paged, pull-to-refresh list of system messages fetched with type "3" from MessageModel,
 * and opens MessageSystemDetilsFragment for a tapped message. onViewCreated builds the header and
 * adapter, then loads page 1. Refresh, the header's clear action, a confirmed read mark and an
 * ON_TYPE_SYSTEM_REFRESH event reload from page 1, while load-more advances the shared pageNo.
 * Back presses are consumed here and close the screen.
 */
package com.zalderio.snowbeer.app.fragment.systemmessage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.bean.SystemMessageBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 系统消息
 */
public class MessageSystemFragment extends BaseRefreshListFragment<MessageModel> implements FragmentBackHelper {


    /**
     * Read from the "messageType" argument, but rows here get the same icon whatever its value.
     */
    private int messageType;
    private boolean isHistory = true;


    public static MessageSystemFragment newInstance(Bundle bundle) {
        MessageSystemFragment fragment = new MessageSystemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, so the model exists before onViewCreated starts the first fetch.
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageType = getArguments().getInt("messageType");
        initView();
        getMessages();
    }


    /**
     * The page the next fetch asks for: 1 replaces the list, and any higher page is appended.
     */
    int pageNo = 1;

    private void initData() {
        // requestPage fixes the page number at send time, so a response is placed by the page it
        // asked for even if a refresh reset pageNo meanwhile.
        final int requestPage = pageNo;
        mModel.getSystemMessage("3", requestPage, new JsonCallback<ResponseJson<SystemMessageBean>>() {
            @Override
            public void onError(Response<ResponseJson<SystemMessageBean>> response) {
                super.onError(response);
                // A failed load-more gives its page back and lets the footer offer a retry.
                if (pageNo > 1) {
                    pageNo--;
                    mAdapter.loadMoreFail();
                }
            }
            @Override
            public void onStart(Request<ResponseJson<SystemMessageBean>, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<ResponseJson<SystemMessageBean>> response) {

                // A null response, empty body or non-OK status leaves the list unchanged; onFinish
                // still stops the spinner.
                if (response == null || response.body() == null || !response.body().isOk()) return;
                SystemMessageBean termianl = response.body().data;
                List<SystemMessageBean.ContBean> listTem = termianl.getCont();
                if (requestPage == 1) {
                    // The total is posted as ON_TYPE_SYSTEM_MESSAGE only with page 1, once per
                    // refresh.
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_SYSTEM_MESSAGE, response.body().data.getTotal()));
                    mAdapter.setNewData(listTem);
                    // An empty first page shows the no-message header and closes load-more.
                    if (Lists.isEmpty(listTem)) {
                        setEmptyNomsgHead(mAdapter);
                        mAdapter.loadMoreEnd();
                        return;
                    }
                } else {
                    mAdapter.addData(listTem);
                    // An empty later page ends paging. For example, after pages 1 and 2 fill the
                    // list, an empty page 3 closes load-more and leaves pageNo at 3 until a
                    // refresh.
                    if (Lists.isEmpty(listTem)) {
                        mAdapter.loadMoreEnd();
                        return;
                    }

                }
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                // onFinish follows both success and error, so the spinner always stops and a
                // footer left loading is closed as ended.
                if (mAdapter != null && mAdapter.isLoading()) mAdapter.loadMoreEnd();
            }


        });
    }


    private void initView() {

        mLinearLayout.addView(headView(), 0);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<SystemMessageBean.ContBean>(R.layout.system_message_item, (helper, item) -> {
            View v_bg = helper.getView(R.id.v_bg);
            v_bg.getBackground();


            // A null isRead or "0" counts as unread and shows the red dot; every row uses the
            // system_sys icon either way.
            if (item.getIsRead() != null && !item.getIsRead().equals("0")) {


                helper.setBackgroundRes(R.id.iv_img, R.mipmap.system_sys);
                helper.setVisible(R.id.iv_img_red, false);

            } else {
                helper.setBackgroundRes(R.id.iv_img, R.mipmap.system_sys);
                helper.setVisible(R.id.iv_img_red, true);

            }


            helper.setText(R.id.tv_title, "" + item.getTitle());
            helper.setText(R.id.tv_show_msg, item.getRemake() == null ? "" : item.getRemake());
            helper.setText(R.id.tv_content, "" + item.getContent());
            String time = TimeUtil.getTime(item.getCreate_date());
            helper.setText(R.id.tv_time, time);
            helper.setText(R.id.tv_name, "创建人:" + item.getCreaterName());
            TextView tv_history = helper.getView(R.id.tv_history);
            tv_history.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(v -> {
                //消息标记为已读
                mModel.cleanSystemMessage("1", "", item.getId(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        if (response == null || response.body() == null || !response.body().isOk())
                            return;


                        // After a confirmed mark, page 1 reloads to clear the dot, and
                        // ON_TYPE_OTHER_SYSTEM_REFRESH tells other subscribers.
                        loadRefresh();
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_OTHER_SYSTEM_REFRESH));
                    }

                });
                startActivity(MessageSystemDetilsFragment.class, item);

            });

        });


        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsgHead(mAdapter);
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The true argument hides the load-more footer while page 1 reloads.
            mAdapter.loadMoreEnd(true);
            loadRefresh();

        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Stops the refresh spinner, then fetches pageNo + 1; onError steps pageNo back if
                // that page fails.
                mSwipeRefreshLayout.setRefreshing(false);
                pageNo++;
                getMessages();

            }

        }, mRecyclerView);


    }


    @Subscribe
    public void onMessageEvent(SimpleEvent messageEvent) {
        if (messageEvent == null) return;

        switch (messageEvent.type) {
            case SimpleEventType.ON_TYPE_SYSTEM_REFRESH:
                loadRefresh();
                break;
        }
    }


    /**
     * Going back to page 1 makes the response replace the list.
     */
    final void loadRefresh() {
        pageNo = 1;
        getMessages();
    }

    private void getMessages() {

        initData();

    }


    /**
     * Builds the header placed above the list. Its ll_clean area sends "1", "3" and an empty id to
     * mark the type "3" messages read, and reloads page 1 on success.
     */
    private View headView() {

        View headView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.system_message_head, null);
        LinearLayout ll_clean = headView.findViewById(R.id.ll_clean);
        ll_clean.setOnClickListener(v -> {


            mModel.cleanSystemMessage("1", "3", "", new JsonCallback<ResponseJson<Object>>() {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    if (response == null || response.body() == null || !response.body().isOk())
                        return;
                    loadRefresh();

                }


            });
        });


        return headView;

    }

    @Override
    public boolean onBackPressed() {
        finish();
        return true;
    }
}
