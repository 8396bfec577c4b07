/*
 * Shows sales orders of one page type in a paged, pull-to-refresh list, with filters for a date
 * range, search text and the page type taken from the arguments. The calendar dropdown, swipe
 * refresh, load-more, search and the submit event all set pageNo and call initData, whose callback
 * replaces the list for page one and appends for later pages. Each row's status picks its label
 * and which action buttons show. Submit and cancel send a new status for the order and then post
 * ON_ORDER_SUBMIT, which onMessageEvent answers by reloading page one. onAttach must create the
 * model before onViewCreated starts the first load.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseDropSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetCalendarDialogHolder;
import com.zalderio.snowbeer.app.db.helper.sales.OrderLoginHelper;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.OrderListEntity;
import com.zalderio.snowbeer.app.entity.order.OrderListPageEntity;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.entity.order.OrderProceedBoundBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseDropSearchListFragment<OrderModel> {

    /**
     * Filter values passed as they stand to getOrderList on every load; which holds the latest
     * search text, and nothing in this class assigns billNo.
     */
    String billNo,billDateStart,billDateEnd,which;

    /**
     * Empty list installed as the adapter's first data, so the list starts empty until the first
     * reply arrives.
     */
    List<Integer> lists = new ArrayList<>();
    /**
     * One-based page that initData requests; refresh, search, a date change and the submit event
     * reset it to 1, load-more increments it, and a failed load-more decrements it again.
     */
    int pageNo = 1;
    /**
     * Read from the "KEY_TYPE" argument; it is sent to the server as a string and decides which
     * item statuses get rendered.
     */
    private int mPageType;
    /**
     * Page types 1 to 5 use the same numbers as the item status values checked when binding rows;
     * TYPE_ALL (0) renders any of those statuses.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_TEMP_STORAGE = 1;//暂存
    public static final int TYPE_OUT_STOCK = 2;//待出库
    public static final int TYPE_DELIVERING = 3;//送货中
    public static final int TYPE_COMPLETED = 4;//已完成
    public static final int TYPE_CANCELED = 5;//已取消

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Created here because onViewCreated calls initData, which needs mModel.
        mModel = new OrderModel(getBaseActivity());
    }

    /**
     * The bundle should carry an int under "KEY_TYPE"; if the key is absent, Bundle.getInt returns
     * 0, which means TYPE_ALL.
     */
    public static OrderListFragment newInstance(Bundle bundle) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initView and initData, since row binding and the request both depend on it.
        mPageType = getArguments().getInt("KEY_TYPE");
        initView();
        // The default range runs from TimeUtil.getStatetime to today; the calendar dialog restores
        // this same pair when it returns no dates.
        billDateStart=TimeUtil.getStatetime("yyyy-MM-dd");
        billDateEnd=TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        initData();
    }

    private void initData() {
        // The page is captured so the callback can tell which page this reply belongs to after
        // pageNo has changed.
        final int requestPage = pageNo;
        mModel.getOrderList(pageNo,billDateStart,billDateEnd,billNo,which,mPageType+"", new JsonCallback<ResponseJson<OrderListPageEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<OrderListPageEntity>> response) {
                super.onSuccess(response);
                if(response==null||response.body()==null||mAdapter==null)
                    return;
                // A reply for a later page is dropped if pageNo has moved on; for example, page 3
                // is requested, then a refresh sets pageNo to 1, so 3 != 1 and the old reply is
                // ignored. A page-one reply is always applied.
                if (requestPage != 1 && requestPage != pageNo)
                    return;
                List<OrderListEntity> cont = response.body().data.getCont();
                // Page one replaces the whole list; on a later page, an empty result ends
                // load-more without appending anything.
                if (requestPage==1)
                    mAdapter.setNewData(cont);
                else {
                    if (Lists.isEmpty(cont)) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    mAdapter.addData(cont);
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<ResponseJson<OrderListPageEntity>> response) {
                super.onError(response);
                // A failed load-more rolls the page back so the next load-more asks for the same
                // page again: page 3 fails, pageNo becomes 2, and the next load-more increments it
                // back to 3. This only happens when the failed request is still the current page.
                if (requestPage > 1 && requestPage == pageNo && mAdapter != null) {
                    pageNo--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so the refresh spinner stops whatever the outcome.
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void fuzzyQuery(String text) {
        super.fuzzyQuery(text);
        which=text;
        pageNo=1;
        initData();
    }

    private void initView(){
        // The dialog returns the chosen dates. An empty choice restores the default range and
        // label; otherwise the first date becomes the start and the last date the end, so picking
        // three days uses the first and third.
        mTvDropDown.setOnClickListener(v -> BottomSheetCalendarDialogHolder.createDialog(getContext(),
                s -> {
                    if(s.size()<=0){
                        billDateStart=TimeUtil.getStatetime("yyyy-MM-dd");
                        billDateEnd=TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
                        mTvDropDown.setText("新建日期区间");
                    }else {
                        billDateStart=TimeUtil.format(s.get(0));
                        billDateEnd=TimeUtil.format(s.get(s.size()-1));
                        mTvDropDown.setText(billDateStart + "\n"+billDateEnd);
                    }
                    pageNo=1;
                    initData();
                }));
        // Row binder. intType first hides all four buttons, because recycled views keep their old
        // state, and then the status helper shows the ones that fit. On TYPE_ALL any status from 1
        // to 5 is styled; on other tabs only a row whose status equals the page type gets styled.
        mAdapter = new CommonAdapter<OrderListEntity>(R.layout.item_order_list_layout, (helper, item) -> {
            int status = item.getStatus();
            helper.setText(R.id.tv_cust_name,item.getWhichName());
            helper.setText(R.id.tv_cust_code,item.getWhichCode()
                    );
            helper.setText(R.id.tv_order_num,"订单编号:"+item.getBillNo());
            helper.setText(R.id.tv_date,"创建时间:"+item.getCreatedDate());
            helper.setText(R.id.tv_price_num,"共"+item.getTotalQuantity()+"件  合计:￥"+item.getAmount());
            intType(helper,item);
            switch (mPageType){
                case 0:
                    if(status==1){
                        intType1(helper, item);
                    }else if(status==2){
                        intType2(helper, item);
                    }else if(status==3){
                        intType3(helper, item);
                    }else if(status==4){
                        intType4(helper, item);
                    }else if(status==5){
                        intType5(helper, item);
                    }
                    break;
                case 1:
                    if(status==1){
                        intType1(helper, item);
                    }
                    break;
                case 2:
                    if(status==2){
                        intType2(helper, item);
                    }
                    break;
                case 3:
                    if(status==3){
                        intType3(helper, item);
                    }
                    break;
                case 4:
                    if(status==4){
                        intType4(helper, item);
                    }
                    break;
                case 5:
                    if(status==5){
                        intType5(helper, item);
                    }
                    break;
            }
            // The statuses sent, "2" for submit and "5" for cancel, are the same numbers as
            // TYPE_OUT_STOCK and TYPE_CANCELED.
            helper.getView(R.id.tv_submit_order).setOnClickListener(v -> submitData(item,"2"));
            helper.getView(R.id.tv_cancel).setOnClickListener(v -> submitData(item,"5"));
            helper.getView(R.id.tv_collection_info).setOnClickListener(v -> {
                // Navigates only when TimeUtil.isFastClick returns true. The row's order,
                // customer, salesman and amount fields are copied into the bean, which is passed
                // under "KEY_TERMINAL" to ProceedsListFragment.
                if(TimeUtil.isFastClick()) {
                    OrderProceedBoundBean orderProceedBoundBean = new OrderProceedBoundBean();
                    orderProceedBoundBean.setYearMonths(item.getYearMonths());
                    orderProceedBoundBean.setSalesOrderId(item.getIncrementId() + "");
                    orderProceedBoundBean.setStatus(item.getStatus());
                    orderProceedBoundBean.setBillNo(item.getBillNo());
                    orderProceedBoundBean.setWhichName(item.getWhichName());
                    orderProceedBoundBean.setWhichCode(item.getWhichCode());
                    orderProceedBoundBean.setWhichMobile(item.getWhichMobile());
                    orderProceedBoundBean.setWhichContact(item.getWhichContact());
                    orderProceedBoundBean.setWhichAddress(item.getWhichAddress());
                    orderProceedBoundBean.setSalesmanName(item.getSalesmanName());
                    orderProceedBoundBean.setSalesmanId(item.getSalesmanId());
                    orderProceedBoundBean.setAmount(item.getAmount());
                    orderProceedBoundBean.setReceiptAmount(item.getReceiptAmount());
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", orderProceedBoundBean)
                            .startParentActivity(getBaseActivity(), ProceedsListFragment.class);
                }
            });
            // Builds the same bean as the collection button and passes it under "KEY_TERMINAL",
            // but opens OutboundOrderListFragment instead.
            helper.getView(R.id.tv_outbound_order).setOnClickListener(v -> {
                if(TimeUtil.isFastClick()) {
                    OrderProceedBoundBean orderProceedBoundBean = new OrderProceedBoundBean();
                    orderProceedBoundBean.setYearMonths(item.getYearMonths());
                    orderProceedBoundBean.setSalesOrderId(item.getIncrementId() + "");
                    orderProceedBoundBean.setStatus(item.getStatus());
                    orderProceedBoundBean.setBillNo(item.getBillNo());
                    orderProceedBoundBean.setWhichName(item.getWhichName());
                    orderProceedBoundBean.setWhichCode(item.getWhichCode());
                    orderProceedBoundBean.setWhichMobile(item.getWhichMobile());
                    orderProceedBoundBean.setWhichContact(item.getWhichContact());
                    orderProceedBoundBean.setWhichAddress(item.getWhichAddress());
                    orderProceedBoundBean.setSalesmanName(item.getSalesmanName());
                    orderProceedBoundBean.setSalesmanId(item.getSalesmanId());
                    orderProceedBoundBean.setAmount(item.getAmount());
                    orderProceedBoundBean.setReceiptAmount(item.getReceiptAmount());
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", orderProceedBoundBean)
                            .startParentActivity(getBaseActivity(), OutboundOrderListFragment.class);
                }
            });
            helper.itemView.setOnClickListener(v -> {
                // Tapping anywhere on the row opens the order detail screen for this item.
                startActivity(OrderDetilsFragment.class,item);
            });
            // Each binding creates a fresh layout manager and adapter for the nested goods list;
            // this adapter gets no data here and its binder sets nothing.
            RecyclerView rv = helper.getView(R.id.rv_goods);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            CommonAdapter adapter = new CommonAdapter<Integer>(R.layout.item_order_detils, (helper1, item1) -> {

            });
            // forward touches on the goods list to the item so the whole row stays clickable
            rv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });
            rv.setAdapter(adapter);
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(lists);

        // loadMoreEnd(true) runs first, then the list is reloaded from page one.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.loadMoreEnd(true);
                pageNo=1;
                initData();
            }
        });
        // Each load-more request advances the page by one; initData's callback then appends the
        // rows or reports the end or failure.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initData();
            }
        }, mRecyclerView);
    }

    /**
     * The status change is sent only when OrderLoginHelper returns a stored login entity;
     * otherwise the tap does nothing and shows no message. On success the app shows a toast and
     * posts ON_ORDER_SUBMIT.
     */
    private void submitData(OrderListEntity item, String states) {
        OrderLoginEntity orderLoginEntity = OrderLoginHelper.getInstance().query();
        if(orderLoginEntity!=null){
            mModel.subOrder(item.getIncrementId() + "",item.getYearMonths(),states,new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    super.onSuccess(response);
                    if(response==null||response.body()==null) return;

                    SnowToast.showSuccess("提交成功");
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ORDER_SUBMIT));

                }
            });
        }
    }

    /**
     * Only ON_ORDER_SUBMIT triggers a reload from page one, keeping the current filters; other
     * event types are ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if(event!=null){
            if(event.type==SimpleEventType.ON_ORDER_SUBMIT){
                pageNo=1;
                initData();
            }
        }
    }

    /**
     * Canceled: grey rounded label. The collection and outbound buttons are shown, and the submit
     * and cancel actions are hidden.
     */
    private void intType5(BaseViewHolder helper, OrderListEntity item) {
        helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_round_808080);
        helper.setText(R.id.tv_status,"已取消");
        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.color_989898));
        helper.setVisible(R.id.tv_collection_info,true);
        helper.setVisible(R.id.tv_outbound_order,true);
        helper.setVisible(R.id.tv_cancel,false);
        helper.setVisible(R.id.tv_submit_order,false);
    }

    /**
     * Completed: blue label. Only the two information buttons are shown.
     */
    private void intType4(BaseViewHolder helper, OrderListEntity item) {
        helper.setBackgroundRes(R.id.tv_status, R.color.c_4B8FE1);
        helper.setText(R.id.tv_status,"已完成");
        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.white));
        helper.setVisible(R.id.tv_collection_info,true);
        helper.setVisible(R.id.tv_outbound_order,true);
        helper.setVisible(R.id.tv_cancel,false);
        helper.setVisible(R.id.tv_submit_order,false);
    }

    /**
     * Delivering: styled the same way as completed, with only the label text different.
     */
    private void intType3(BaseViewHolder helper, OrderListEntity item) {
        helper.setBackgroundRes(R.id.tv_status, R.color.c_4B8FE1);
        helper.setText(R.id.tv_status,"送货中");
        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.white));
        helper.setVisible(R.id.tv_collection_info,true);
        helper.setVisible(R.id.tv_outbound_order,true);
        helper.setVisible(R.id.tv_cancel,false);
        helper.setVisible(R.id.tv_submit_order,false);
    }

    /**
     * Awaiting stock-out: green label. Cancel is shown along with both information buttons, and
     * submit is hidden.
     */
    private void intType2(BaseViewHolder helper, OrderListEntity item) {
        helper.setBackgroundRes(R.id.tv_status,R.color.color_ff2fad5f);
        helper.setText(R.id.tv_status,"待出库");
        helper.setTextColor(R.id.tv_status,getResources().getColor(R.color.white));
        helper.setVisible(R.id.tv_submit_order,false);
        helper.setVisible(R.id.tv_cancel,true);
        helper.setVisible(R.id.tv_collection_info,true);
        helper.setVisible(R.id.tv_outbound_order,true);

    }

    /**
     * Temporary storage: shows only submit. Cancel and the information buttons stay hidden from
     * the reset done in intType.
     */
    private void intType1(BaseViewHolder helper, OrderListEntity item) {
        helper.setBackgroundRes(R.id.tv_status,R.drawable.bg_round_808080);
        helper.setText(R.id.tv_status,"暂存");
        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.color_989898));
        helper.setVisible(R.id.tv_submit_order,true);
    }

    /**
     * Resets all four action buttons to hidden before the status-specific styling runs.
     */
    private void intType(BaseViewHolder helper, OrderListEntity item) {
        helper.setVisible(R.id.tv_submit_order,false);
        helper.setVisible(R.id.tv_cancel,false);
        helper.setVisible(R.id.tv_collection_info,false);
        helper.setVisible(R.id.tv_outbound_order,false);
    }
}
