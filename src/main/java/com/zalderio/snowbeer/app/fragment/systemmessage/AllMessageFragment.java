/*
 * Shows a paged list of system messages, marks a message as read when it is tapped, and then opens
 * a detail screen chosen by the message type. Pages come from MessageModel.getSystemMessage and
 * are rendered by a CommonAdapter. The shared pageNo counter drives each request, and each request
 * remembers the page it asked for. Swipe-to-refresh, scrolling to the end, EventBus refresh events
 * and the header's clear button all lead back to the same loader. Type-specific detail requests
 * fetch a record by its rid and start a host activity with the result packed into extras.
 */
package com.zalderio.snowbeer.app.fragment.systemmessage;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.bean.SystemMessageBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.manage.approval.AllApplyOrApprovalTypeFragment;
import com.zalderio.snowbeer.app.fragment.manage.approval.DealerTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.TaskDetailFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.ReleaseTaskBean;
import com.zalderio.snowbeer.app.trax.fragment.sku.GoodsManageSkuApplyDetailFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说    明:    全部消息
 */
public class AllMessageFragment extends BaseRefreshListFragment<MessageModel> {
    /**
     * Read from the "messageType" argument in onViewCreated. It only changes the icon for message
     * types 2, 3, 4 and 6: 0 picks system_sq and any other value picks system_sp.
     */
    private int messageType;
    private boolean isHistory = true;
    /**
     * The page most recently requested, shared by refresh, load-more and the response callbacks.
     * Refresh paths reset it to 1, load-more increments it, and a failed later page rolls it back
     * by one.
     */
    int pageNo = 1;

    /**
     * Bundle.getInt returns 0 when "messageType" is absent, so a bare bundle gets the system_sq
     * icon set.
     */
    public static AllMessageFragment newInstance(Bundle bundle) {
        AllMessageFragment fragment = new AllMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it already exists when onViewCreated fires the first
        // request.
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // messageType is read before initView builds the item binder that uses it, and initView
        // runs before getMessages because the response callback writes into mAdapter.
        messageType = getArguments().getInt("messageType");
        initView();
        getMessages();
    }

    /**
     * 获取系统消息
     */
    private void initData() {
        // The page is captured so a late response can be recognised as stale. For example, after
        // scrolling to page 3 and then swiping to refresh (pageNo = 1), the page-3 response sees 3
        // != 1 and is dropped.
        final int page = pageNo;
        // The first argument is the fixed string "0", independent of messageType.
        mModel.getSystemMessage("0", page, new JsonCallback<ResponseJson<SystemMessageBean>>() {
            @Override
            public void onStart(Request<ResponseJson<SystemMessageBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResponseJson<SystemMessageBean>> response) {
                if (response == null || response.body() == null)
                    return;
                if (page != pageNo)
                    return;
                if (response.body().isOk()) {
                    List<SystemMessageBean.ContBean> cont = response.body().data.getCont();
                    // Only the first page reports the server's total on the event bus and replaces
                    // the list contents. An empty first page shows the no-message header and
                    // closes load-more.
                    if (page == 1) {
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_SYSTEM_ALL, response.body().data.getTotal()));
                        mAdapter.setNewData(cont);
                        if (Lists.isEmpty(cont)) {
                            setEmptyNomsgHead(mAdapter);
                            mAdapter.loadMoreEnd();
                            return;
                        }
                    } else {
                        // Later pages are appended, and an empty page means there is nothing more
                        // to load.
                        mAdapter.addData(cont);
                        if (Lists.isEmpty(cont)) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                    }
                    mAdapter.loadMoreComplete();
                } else {
                    // A non-ok body is handled like a network error, so a failed later page can be
                    // retried.
                    failLoadMore(page);
                }
            }

            @Override
            public void onError(Response<ResponseJson<SystemMessageBean>> response) {
                super.onError(response);
                failLoadMore(page);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Whether the request succeeded or failed, the swipe spinner is stopped, provided
                // the layout exists.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {
        // The header holding the clear button is inserted at index 0 of mLinearLayout, above the
        // list.
        mLinearLayout.addView(headView(), 0);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<SystemMessageBean.ContBean>(R.layout.system_message_item, (helper, item) -> {
            // Message types not listed below, and type "5", keep the default system_sys icon.
            int ImageResourceId = R.mipmap.system_sys;
            switch (item.getMsgTye()) {
                case "1":
                    ImageResourceId = R.mipmap.system_renwu;
                    break;
                case "2":
                case "3":
                case "4":
                case "6":
                    if (messageType == 0) {
                        ImageResourceId = R.mipmap.system_sq;
                    } else {
                        ImageResourceId = R.mipmap.system_sp;
                    }
                    break;
                case "5":
                    ImageResourceId = R.mipmap.system_sys;
                    break;
                case "7":
                    ImageResourceId = R.mipmap.system_yj;
                    break;
            }
            // A null isRead counts as unread and shows the red dot. Only a non-null value other
            // than "0" hides it.
            if (item.getIsRead() == null || item.getIsRead().equals("0")) {
                helper.setBackgroundRes(R.id.iv_img, ImageResourceId);
                helper.setVisible(R.id.iv_img_red, true);
            } else {
                helper.setBackgroundRes(R.id.iv_img, ImageResourceId);
                helper.setVisible(R.id.iv_img_red, false);
            }
            // For type "7" the content string is JSON parsed into a ContextBean, and the ll_news
            // block replaces ll_old. Every other type shows title, remark, content, time and
            // creator in ll_old.
            if (TextUtils.equals(item.getMsgTye(), "7")) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.getView(R.id.ll_old).setVisibility(View.GONE);
                helper.getView(R.id.ll_news).setVisibility(View.VISIBLE);
                SystemMessageBean.ContextBean contextBean = GsonUtil.fromJson(item.getContent(), SystemMessageBean.ContextBean.class);
                helper.setText(R.id.tv_show_msg, contextBean.getWarningdate());
                helper.setText(R.id.tv_terminal, contextBean.getTmname());
                helper.setText(R.id.tv_terminal_address, contextBean.getTmaddress());
                helper.setText(R.id.tv_terminal_date, "最近拜访:" + contextBean.getVisitdate());
            } else {
                helper.getView(R.id.ll_old).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_news).setVisibility(View.GONE);
                helper.setText(R.id.tv_title, item.getTitle() + "");//标题
                helper.setText(R.id.tv_show_msg, item.getRemake() == null ? "" : item.getRemake());//页面显示信息
                helper.setText(R.id.tv_content, item.getContent() + "");//内容
                // TimeUtil.getTime formats the raw create_date for display.
                String time = TimeUtil.getTime(item.getCreate_date());
                helper.setText(R.id.tv_time, time);//时间
                helper.setText(R.id.tv_name, "创建人:" + item.getCreaterName());//创建人
            }

            TextView tvHistory = helper.getView(R.id.tv_history);
            // The history label is hidden on every row.
            tvHistory.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(v -> {
                // A tap first calls cleanSystemMessage with this item's id. The refresh event and
                // any navigation happen only after the server answers ok. Types other than 1, 2, 3
                // and 6 only cause the refresh.
                mModel.cleanSystemMessage("1", "", item.getId(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        if (response == null || response.body() == null)
                            return;
                        if (response.body().isOk()) {
                            // This event comes back to onMessageEvent below, which reloads page 1
                            // so the read state is redrawn.
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_SYSTEM_REFRESH));
                            switch (item.getMsgTye()) {
                                //我的任务
                                case "1":
                                    MyTasksDetils(item.getRid());
                                    break;
                                //客户审批
                                case "2":
                                    terapplicationsDetils(item.getRid());
                                    break;
                                //供应商审批
                                case "3":
                                    supapplicationsDetils(item.getRid());
                                    break;
                                case "6":
                                    Bundle bundle = new Bundle();
                                    // Long.parseLong throws NumberFormatException if rid is not a
                                    // decimal number.
                                    bundle.putLong("key_sku_record_apply_id", Long.parseLong(item.getRid()));
                                    startActivity(GoodsManageSkuApplyDetailFragment.class, bundle);
                                    break;
                            }
                        }
                    }
                });
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        // The empty-state header is set before any data arrives, so the list shows it while the
        // first page is loading.
        setEmptyNomsgHead(mAdapter);
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // loadMoreEnd(true) hides the load-more footer while page 1 is reloaded.
            mAdapter.loadMoreEnd(true);
            pageNo = 1;
            getMessages();
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The swipe spinner is stopped so it and the load-more footer are not both active.
                // If this page fails, failLoadMore undoes the increment.
                mSwipeRefreshLayout.setRefreshing(false);
                pageNo++;
                getMessages();
            }
        }, mRecyclerView);
    }

    /**
     * Both refresh event types simply reload page 1. Any other event type, or null, is ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ON_TYPE_SYSTEM_REFRESH || event.type == SimpleEventType.ON_TYPE_OTHER_SYSTEM_REFRESH)
            loadRefresh();
    }

    /**
     * Unlike the swipe listener, this resets only the page and leaves the load-more footer and the
     * spinner as they are.
     */
    private void loadRefresh() {
        pageNo = 1;
        getMessages();
    }

    private void getMessages() {
        initData();
    }

    /**
     * A failure is rolled back only for a page after the first that is still current. For example,
     * pageNo = 3 fails, pageNo becomes 2 and the footer shows a retry, so the next load-more asks
     * for page 3 again. A failed first page leaves pageNo at 1.
     */
    private void failLoadMore(int page) {
        if (page > 1 && page == pageNo) {
            pageNo--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 我的任务-详情
     *
     * @param rid
     */
    final void MyTasksDetils(String rid) {

        // Fetches the task by rid and opens TaskDetailFragment with the first et_task_sum entry as
        // the "KEY_VALUE" Parcelable. An empty list shows the "暂无数据" toast, and a non-ok body does
        // nothing.
        mModel.getMyTasksDetils(rid, new JsonCallback<ResponseJson<ReleaseTaskBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReleaseTaskBean>> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().isOk()) {
                    ReleaseTaskBean data = response.body().data;

                    // The entry is cast to Parcelable, so its type must implement Parcelable or
                    // the cast throws.
                    if (data.getEt_task_sum().size() > 0) {
                        IntentBuilder.Builder().putExtra("KEY_VALUE", (Parcelable) data.getEt_task_sum().get(0)).startParentActivity(getBaseActivity(), TaskDetailFragment.class);
                    } else {
                        SnowToast.showSuccess("暂无数据");
                    }
                }
            }
        });

    }

    /**
     * 供应商审批
     * rid
     */
    final void supapplicationsDetils(String rid) {

        // Takes the first supplier record and opens DealerTypeFragment. It passes "TYPE" =
        // "TYPE_APPLY" and the record under "KEY_INFO", both inside the "KEY_PARAM" bundle. An
        // empty result shows the toast.
        mModel.getsupapplicationsDetils(rid, new JsonCallback<ResponseJson<List<DealerAndSupplierEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<DealerAndSupplierEntity>>> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().isOk()) {
                    List<DealerAndSupplierEntity> data = response.body().data;

                    if (Lists.isNotEmpty(data)) {
                        DealerAndSupplierEntity dealerAndSupplierEntity = data.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_APPLY");
                        bundle.putParcelable("KEY_INFO", dealerAndSupplierEntity);
                        IntentBuilder.Builder().putExtra("KEY_PARAM", bundle).startParentActivity(getBaseActivity(), DealerTypeFragment.class);
                    } else {
                        SnowToast.showSuccess("暂无数据");
                    }
                }
            }
        });

    }

    /**
     * 客户审批
     * rid
     */
    final void terapplicationsDetils(String rid) {

        // Takes the first terminal application, converts it to a TerminalEntity and opens
        // AllApplyOrApprovalTypeFragment with the "TYPE", "TYPE_DETAIL" and "KEY_TERMINAL" extras
        // inside "KEY_PARAM".
        mModel.getterapplicationsDetils(rid, new JsonCallback<ResponseJson<List<TerminalApplyEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TerminalApplyEntity>>> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().isOk()) {
                    List<TerminalApplyEntity> data = response.body().data;

                    if (Lists.isNotEmpty(data)) {
                        TerminalApplyEntity terminalApplyEntity = data.get(0);
                        TerminalEntity terminalEntity = TerminalTypeConversionUtils.terminalApplyEntitytoTerminalentity(terminalApplyEntity);
                        // These four fields are set after the conversion, so the detail screen
                        // receives the application's own values whatever the conversion left in
                        // them.
                        terminalEntity.setZaptype(terminalApplyEntity.getZaptype());
                        terminalEntity.setCreateat(terminalApplyEntity.getCreateat());
                        terminalEntity.setCreatedby(terminalApplyEntity.getCreatedby());
                        terminalEntity.setZappid(terminalApplyEntity.getZappid());

                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_APPLY");
                        bundle.putString("TYPE_DETAIL", "TYPE_TERMINAL_APPLY");
                        bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                        IntentBuilder.Builder().putExtra("KEY_PARAM", bundle).startParentActivity(getBaseActivity(), AllApplyOrApprovalTypeFragment.class);
                    } else {
                        SnowToast.showSuccess("暂无数据");
                    }
                }
            }
        });

    }


    /**
     * 清除所有已读
     */
    private View headView() {
        // Builds the header whose clear control sends cleanSystemMessage with "1", "0" and an
        // empty id. On an ok answer it posts ON_TYPE_SYSTEM_REFRESH, and this fragment's
        // subscriber answers by reloading page 1.
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.system_message_head, null);
        LinearLayout ll_clean = view.findViewById(R.id.ll_clean);

        ll_clean.setOnClickListener(v -> {
            mModel.cleanSystemMessage("1", "0", "", new JsonCallback<ResponseJson<Object>>() {

                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    if (response == null || response.body() == null)
                        return;
                    if (response.body().isOk()) {
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_SYSTEM_REFRESH));
                    }
                }
            });
        });
        // The same view instance is added once to mLinearLayout in initView.
        return view;
    }
}
