/*
 * Shows a paged, pull-to-refresh list of task system messages and opens a task's detail when a
 * message is tapped. onViewCreated builds a header and adapter, then loads page 1 through
 * getMessages, which calls initData. pageNo is shared state: refreshes reset it to 1, load-more
 * raises it, and a failed load-more lowers it again. Tapping a message or the header's clean
 * control sends cleanSystemMessage and then reloads from page 1. An ON_TYPE_SYSTEM_REFRESH event
 * received by onMessageEvent also reloads from page 1.
 */
package com.zalderio.snowbeer.app.fragment.systemmessage;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.bean.SystemMessageBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.task.TaskDetailFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.ReleaseTaskBean;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务
 */

public class TaskMessageFragment extends BaseRefreshListFragment<MessageModel> {
    private boolean isHistory = true;
    private int messageType;

    /**
     * The bundle becomes the fragment's arguments, and onViewCreated reads the int "messageType"
     * from it. Bundle.getInt yields 0 when that key is absent.
     */
    public static TaskMessageFragment newInstance(Bundle bundle) {
        TaskMessageFragment fragment = new TaskMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built in onAttach so that it already exists when onViewCreated starts the
        // first load.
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
     * Holds the page most recently requested; it starts at 1 and only the load-more path raises
     * it.
     */
    int pageNo = 1;
    private void initData(){
        // 请求任务消息数据
        final int requestPage = pageNo;
        mModel.getSystemMessage( "1", requestPage,new JsonCallback<ResponseJson<SystemMessageBean>>() {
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
                if (response!=null&&response.body()!=null&&response.body().isOk()){
                    List<SystemMessageBean.ContBean> cont = response.body().data.getCont();
                    // Page 1 replaces the list and posts the total count in an ON_TYPE_SYSTEM_TASK
                    // event. Any later page is appended instead.
                    if(requestPage==1){
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_SYSTEM_TASK,response.body().data.getTotal()));
                        mAdapter.setNewData(cont);
                        // An empty first page shows the no-message header and ends paging. An
                        // empty later page only ends paging.
                        if (Lists.isEmpty(cont)) {
                            setEmptyNomsgHead(mAdapter);
                            mAdapter.loadMoreEnd();
                            return;
                        }
                    }else {
                        mAdapter.addData(cont);
                        if (Lists.isEmpty(cont)) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                    }

                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner after every request, whether it succeeded or failed.
                if (mSwipeRefreshLayout!=null) mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initView() {
        // The header is inserted at index 0, so it sits above the list inside mLinearLayout.
        mLinearLayout.addView(headView(), 0);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<SystemMessageBean.ContBean>(R.layout.system_message_item, (helper, item) -> {
            View v_bg = helper.getView(R.id.v_bg);
            v_bg.getBackground();
            // A message counts as unread when isRead is null or "0", and only unread messages show
            // the red dot. Both branches use the same icon.
            if(item.getIsRead()==null||item.getIsRead().equals("0")){
                helper.setBackgroundRes(R.id.iv_img, R.mipmap.system_renwu);
                helper.setVisible(R.id.iv_img_red, true);
            }else {
                helper.setBackgroundRes(R.id.iv_img, R.mipmap.system_renwu);
                helper.setVisible(R.id.iv_img_red, false);
            }

            // String concatenation renders a null title or content as the text "null". A null
            // remark falls back to an empty string instead.
            helper.setText(R.id.tv_title, "" + item.getTitle());
            helper.setText(R.id.tv_show_msg, item.getRemake() == null ? "" : item.getRemake());
            helper.setText(R.id.tv_content, "" + item.getContent());
            String time = TimeUtil.getTime(item.getCreate_date());
            helper.setText(R.id.tv_time, time);
            helper.setText(R.id.tv_name,"创建人:"+item.getCreaterName());
            TextView tv_history = helper.getView(R.id.tv_history);
            tv_history.setVisibility(View.GONE);

            helper.itemView.setOnClickListener(v -> {
                TaskMessageFragment fragment=this;
                // The detail page is opened only after this call succeeds. Before that, the list
                // reloads from page 1 and other system lists are told to refresh.
                mModel.cleanSystemMessage("1", "", item.getId(), new JsonCallback<ResponseJson<Object>>(fragment.getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        if (response!=null&&response.body()!=null&&response.body().isOk()){
                            loadRefresh();
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_OTHER_SYSTEM_REFRESH));
                            //待办详情
                            String msgTye = item.getMsgTye();
                            // Only msgTye "1" leads to a task detail. Any other value does nothing
                            // further after the refresh.
                            switch (msgTye) {
                                case "1":
                                    MyTasksDetils(item.getRid());
                                    break;
                            }
                        }
                    }
                });
            });

        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsgHead(mAdapter);
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Passing true ends load-more with its footer hidden, so the footer stays out of view
            // while page 1 reloads.
            mAdapter.loadMoreEnd(true);
            loadRefresh();
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载
                if (mSwipeRefreshLayout!=null){
                    // Load-more first stops any refresh spinner, then requests the next page. For
                    // example, pageNo 1 becomes 2.
                    mSwipeRefreshLayout.setRefreshing(false);
                    pageNo = pageNo + 1;
                    getMessages();
                }
            }
        },mRecyclerView);
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null)
            return;
        if (event.type == SimpleEventType.ON_TYPE_SYSTEM_REFRESH) {
            //刷新数据
            loadRefresh();
        }
    }

    /**
     * This is the single reset point used by pull-to-refresh, the refresh event, an item tap and
     * the header's clean action.
     */
    final void loadRefresh() {
        pageNo = 1;
        getMessages();
    }

    private void getMessages() {
        initData();
    }

    //触发详情
    final void MyTasksDetils(String rid) {
        mModel.getMyTasksDetils(rid,new JsonCallback<ResponseJson<ReleaseTaskBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReleaseTaskBean>> response) {
                if (response!=null&&response.body()!=null&&response.body().isOk()){
                    ReleaseTaskBean releaseTaskBean = response.body().data;
                    // Opens TaskDetailFragment with only the first element of et_task_sum. An
                    // empty list shows a toast instead.
                    if (releaseTaskBean.getEt_task_sum().size()>0){
                        IntentBuilder.Builder()
                                .putExtra("KEY_VALUE", (Parcelable) releaseTaskBean.getEt_task_sum().get(0))
                                .startParentActivity(getBaseActivity(), TaskDetailFragment.class);
                    }else {
                        SnowToast.showSuccess("暂无数据");
                    }
                }
            }
        });
    }



    private View headView() {
        // The header is inflated without a parent, since initView attaches it to mLinearLayout
        // itself.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.system_message_head, null);
        LinearLayout ll_clean = (LinearLayout) view.findViewById(R.id.ll_clean);
        TaskMessageFragment fragment=this;
        ll_clean.setOnClickListener(v -> {
            // This request passes "1" as its second argument and an empty id, whereas an item tap
            // passes an empty second argument and that item's id. A success reloads the list from
            // page 1.
            mModel.cleanSystemMessage("1", "1", "", new JsonCallback<ResponseJson<Object>>() {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    if (response!=null&&response.body()!=null&&response.body().isOk()){
                        fragment.loadRefresh();
                    }
                }
            });
        });
        return view;
    }
}
