/*
 * Shows a paged list of the messages that the server returns for category "4". Each item's JSON
 * content is parsed into a warning date, a terminal name, an address and a last visit date.
 * onViewCreated builds the header and the adapter in initView and then requests page one.
 * Swipe-to-refresh, the header's clean button, a tapped item and an ON_TYPE_SYSTEM_REFRESH event
 * reaching onMessageEvent all go through loadRefresh, which resets pageNo before requesting.
 * Load-more raises pageNo first, and the success handler uses the page it asked for to choose
 * between replacing and appending.
 */
package com.zalderio.snowbeer.app.fragment.systemmessage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.trax.fragment.sku.GoodsManageSkuApplyDetailFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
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

public class YjMessageFragment extends BaseRefreshListFragment<MessageModel> {

    private int messageType;

    /**
     * @param bundle 封装fragment携带的数据
     * @return 返回fragment对象
     */
    public static YjMessageFragment newInstance(Bundle bundle) {
        // The bundle should carry an int "messageType", because onViewCreated reads getArguments()
        // without a null check; a missing key reads as 0.
        YjMessageFragment fragment = new YjMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created in onAttach, so it exists before onViewCreated sends the first
        // request and before any click handler uses it.
        mModel = new MessageModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageType = getArguments().getInt("messageType");
        // initView must run before getMessages, because the request callbacks use mAdapter and
        // mSwipeRefreshLayout.
        initView();
        getMessages();
    }

    private boolean isHistory = true;
    /**
     * Holds the 1-based page last requested. Load-more raises it before the request, a failed
     * load-more lowers it again, and loadRefresh resets it to 1.
     */
    int pageNo = 1;

    private void initData() {
        // The page is captured when the request starts. If loadRefresh resets pageNo while a page
        // 3 request is in flight, that reply is still treated as page 3 and appended.
        final int requestPage = pageNo;
        mModel.getSystemMessage("4", requestPage, new JsonCallback<ResponseJson<SystemMessageBean>>() {
            @Override
            public void onError(Response<ResponseJson<SystemMessageBean>> response) {
                super.onError(response);
                // A failed load-more gives its page back and lets the footer offer a retry.
                if (pageNo > 1) {
                    // For example, a failed request for page 3 sets pageNo back to 2, so the next
                    // load-more raises it to 3 and asks for the same page again.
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

                // A reply that is not ok leaves the list untouched; onFinish still stops the
                // refresh spinner and any pending load-more.
                if (response != null && response.body() != null && response.body().isOk()) {

                    List<SystemMessageBean.ContBean> data = response.body().data.getCont();
                    if (requestPage == 1) {
                        // Only a page-one reply publishes the server's total, under
                        // ON_TYPE_YJ_MESSAGE_REFRESH, and it does so before the list is replaced.
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_YJ_MESSAGE_REFRESH, response.body().data.getTotal()));
                        mAdapter.setNewData(data);
                        // An empty first page restores the no-message header and ends load-more,
                        // so the footer never asks for page 2.
                        if (Lists.isEmpty(data)) {
                            setEmptyNomsgHead(mAdapter);
                            mAdapter.loadMoreEnd();
                            return;
                        }
                    } else {
                        // A later page is appended before the empty check, so an empty page adds
                        // nothing and only marks the end of the list.
                        mAdapter.addData(data);
                        if (Lists.isEmpty(data)) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                    }
                    // Only a non-empty page reaches this call, which lets the adapter ask for the
                    // following page.
                    mAdapter.loadMoreComplete();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // OkGo runs onFinish after onSuccess or onError. A load-more still marked as
                // loading here, such as one whose reply was not ok, is ended so its footer stops.
                if (mAdapter != null && mAdapter.isLoading()) {
                    mAdapter.loadMoreEnd();
                }

            }
        });

    }

    private void initView() {
        // The header is inserted at index 0 of mLinearLayout, so its clean button sits above the
        // list.
        mLinearLayout.addView(headView(), 0);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<SystemMessageBean.ContBean>(R.layout.system_message_item, (BaseViewHolder helper, SystemMessageBean.ContBean item) -> {
            // A null or "0" isRead counts as unread and shows the red dot. Both branches set the
            // same icon and differ only in the dot.
            if (item.getIsRead() == null || item.getIsRead().equals("0")) {
                helper.setBackgroundRes(R.id.iv_img, R.mipmap.system_yj);
                helper.setVisible(R.id.iv_img_red, true);
            } else {
                helper.setBackgroundRes(R.id.iv_img, R.mipmap.system_yj);
                helper.setVisible(R.id.iv_img_red, false);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            helper.getView(R.id.ll_old).setVisibility(View.GONE);
            helper.getView(R.id.ll_news).setVisibility(View.VISIBLE);
            // The item's content is a JSON string that is parsed again on every bind; the four
            // text fields below all come from it.
            SystemMessageBean.ContextBean contextBean = GsonUtil.fromJson(item.getContent(), SystemMessageBean.ContextBean.class);
            helper.setText(R.id.tv_show_msg, contextBean.getWarningdate());
            helper.setText(R.id.tv_terminal, contextBean.getTmname());
            helper.setText(R.id.tv_terminal_address, contextBean.getTmaddress());
            helper.setText(R.id.tv_terminal_date, "最近拜访:" + contextBean.getVisitdate());
            helper.itemView.setOnClickListener(v -> {
                // A tap calls cleanSystemMessage with "1", an empty second argument and the item's
                // id. Only an ok reply reloads this list, posts ON_TYPE_OTHER_SYSTEM_REFRESH and
                // opens a detail screen.
                mModel.cleanSystemMessage("1", "", item.getId(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {

                            loadRefresh();
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_OTHER_SYSTEM_REFRESH));
                            // Type "1" and any unlisted type only refresh. Type "2" opens terminal
                            // application details, "3" opens dealer or supplier details, and "6"
                            // opens the SKU application screen.
                            switch (item.getMsgTye()) {
                                case "1":
                                    break;
                                case "2":
                                    terapplicationsDetils(item.getRid());
                                    break;
                                case "3":
                                    supapplicationsDetils(item.getRid());
                                    break;
                                case "6":
                                    Bundle bundle = new Bundle();
                                    // For type "6", rid must be a decimal number, because
                                    // Long.parseLong throws on anything else.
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
        setEmptyNomsgHead(mAdapter);
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull-to-refresh first ends any pending load-more with its footer hidden, then
            // reloads from page one.
            mAdapter.loadMoreEnd(true);
            loadRefresh();
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more clears the refresh spinner. pageNo is raised before getMessages so
                // that initData captures the new page number.
                mSwipeRefreshLayout.setRefreshing(false);
                pageNo++;
                getMessages();
            }
        }, mRecyclerView);
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Only ON_TYPE_SYSTEM_REFRESH triggers a reload. Other SimpleEvent types, including the
        // two this fragment posts itself, are ignored.
        if (event != null && event.type == SimpleEventType.ON_TYPE_SYSTEM_REFRESH) {
            loadRefresh();
        }
    }

    final void loadRefresh() {
        // Resetting to page 1 makes the reply replace the whole list instead of appending to it.
        pageNo = 1;
        getMessages();
    }

    private void getMessages() {
        initData();
    }

    /**
     * 经销商/供应商申请详情
     */
    final void supapplicationsDetils(String rid) {
        // Only the first entry of the returned list is used. It is passed as "KEY_INFO", with TYPE
        // set to "TYPE_APPLY", inside a "KEY_PARAM" bundle to DealerTypeFragment. An empty list
        // shows a "暂无数据" toast, and a reply that is not ok does nothing.
        mModel.getsupapplicationsDetils(rid, new JsonCallback<ResponseJson<List<DealerAndSupplierEntity>>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<List<DealerAndSupplierEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    List<DealerAndSupplierEntity> data = response.body().data;
                    if (Lists.isNotEmpty(data)) {
                        DealerAndSupplierEntity dealerAndSupplierEntity = data.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_APPLY");
                        bundle.putParcelable("KEY_INFO", dealerAndSupplierEntity);
                        IntentBuilder.Builder()
                                .putExtra("KEY_PARAM", bundle)
                                .startParentActivity(getBaseActivity(), DealerTypeFragment.class);
                    } else {
                        SnowToast.showSuccess("暂无数据");
                    }
                }
            }
        });

    }

    /**
     * 终端申请详情
     */
    final void terapplicationsDetils(String rid) {
        // The first application entry is converted to a TerminalEntity, and then zaptype,
        // createat, createdby and zappid are set on it directly from the application. An empty
        // list opens nothing and shows no toast.
        mModel.getterapplicationsDetils(rid, new JsonCallback<ResponseJson<List<TerminalApplyEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TerminalApplyEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    List<TerminalApplyEntity> data = response.body().data;
                    if (Lists.isNotEmpty(data)) {
                        TerminalApplyEntity terminalApplyEntity = data.get(0);
                        TerminalEntity terminalEntity = TerminalTypeConversionUtils.terminalApplyEntitytoTerminalentity(terminalApplyEntity);
                        terminalEntity.setZaptype(terminalApplyEntity.getZaptype());
                        terminalEntity.setCreateat(terminalApplyEntity.getCreateat());
                        terminalEntity.setCreatedby(terminalApplyEntity.getCreatedby());
                        terminalEntity.setZappid(terminalApplyEntity.getZappid());
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_APPLY");
                        // TYPE_DETAIL tells AllApplyOrApprovalTypeFragment that this is a terminal
                        // application, alongside the shared "TYPE_APPLY" value.
                        bundle.putString("TYPE_DETAIL", "TYPE_TERMINAL_APPLY");
                        bundle.putParcelable("KEY_TERMINAL", terminalEntity);

                        IntentBuilder.Builder()
                                .putExtra("KEY_PARAM", bundle)
                                .startParentActivity(getBaseActivity(), AllApplyOrApprovalTypeFragment.class);

                    }
                }

            }
        });

    }

    private View headView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getBaseActivity());
        // Inflating with a null parent means the header takes no layout parameters from
        // mLinearLayout when it is added.
        View view = layoutInflater.inflate(R.layout.system_message_head, null);
        LinearLayout ll_clean = view.findViewById(R.id.ll_clean);
        ll_clean.setOnClickListener(v -> {
            // The clean button passes "1", the same "4" category that initData requests, and an
            // empty id. An ok reply reloads from page one, and any other reply leaves the list as
            // it is.
            mModel.cleanSystemMessage("1", "4", "", new JsonCallback<ResponseJson<Object>>() {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    if (response != null && response.body() != null && response.body().isOk()) {
                        loadRefresh();
                    }
                }
            });
        });
        return view;
    }
}
