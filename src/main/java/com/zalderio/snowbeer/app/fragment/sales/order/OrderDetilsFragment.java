/*
 * Shows one sales order fetched from the server, using the increment id and year-month of the
 * OrderListEntity passed as KEY_PARAM in the activity intent. Each successful response replaces
 * orderDetilsEntity. initView then sets the status badge, which sections are visible, and a new
 * detail adapter, after which setData fills the header text and the detail lines are loaded. The
 * bottom actions either open other screens carrying the order or a bean copied from it, or call
 * subOrder with a new status. A successful submit posts ON_ORDER_SUBMIT and closes the screen, and
 * this fragment's own subscriber reloads the order on that event.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.DetailsListEntity;
import com.zalderio.snowbeer.app.entity.order.OrderCreateEntity;
import com.zalderio.snowbeer.app.entity.order.OrderListEntity;
import com.zalderio.snowbeer.app.entity.order.OrderProceedBoundBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetilsFragment extends BaseFragment<OrderModel> {
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_terminal_name)
    TextView tvTerminalName;
    @BindView(R.id.tv_terminal_num)
    TextView tvTerminalNum;
    @BindView(R.id.tv_terminal_man)
    TextView tvTerminalMan;
    @BindView(R.id.tv_terminal_address)
    TextView tvTerminalAdress;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;

    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_dck1)
    TextView tv_dck1;
    @BindView(R.id.tv_dck2)
    TextView tv_dck2;
    @BindView(R.id.tv_dck3)
    TextView tv_dck3;

    @BindView(R.id.ll_detils_bottom)
    LinearLayout llDetilsBottom;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_change_message)
    TextView tvChangeMessage;
    @BindView(R.id.ll_dck)
    LinearLayout ll_dck;
    @BindView(R.id.ll_zc)
    LinearLayout ll_zc;
    @BindView(R.id.ll_time2)
    LinearLayout ll_time2;
    @BindView(R.id.ll_time3)
    LinearLayout ll_time3;
    @BindView(R.id.ll_time4)
    LinearLayout ll_time4;
    /**
     * Set in onCreateView and released in onDestroyView. The bound views are unusable after that.
     */
    Unbinder unbinder;

    /**
     * Raw adapter, null until the first successful load, and rebuilt by initView on every reload.
     */
    private CommonAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new OrderModel(getBaseActivity());
    }

    /**
     * Rebuilt from the loaded order on each tap of tv_dck1 or tv_dck2 before it is passed on.
     */
    OrderProceedBoundBean bean;
    OrderListEntity orderListEntity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_detils, container, false);
        // Binding must happen before onViewCreated, because initView and setData use these views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Latest server copy of the order. It is replaced on every reload and passed to the change
     * screens as KEY_TERMINAL.
     */
    OrderCreateEntity orderDetilsEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.order_detils);
        // Without KEY_PARAM nothing is requested, and the layout keeps its default content.
        orderListEntity = (OrderListEntity) getBaseActivity().getIntent().getSerializableExtra("KEY_PARAM");
        if (orderListEntity == null)
            return;
        initData();
    }

    private void initData() {
        mModel.getOrderListDetils(orderListEntity.getIncrementId(), orderListEntity.getYearMonths(), new JsonCallback<ResponseJson<OrderCreateEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<OrderCreateEntity>> response) {
                super.onSuccess(response);
                // Only a null response or a null body is filtered out here.
                if (response != null && response.body() != null) {
                    orderDetilsEntity = response.body().data;
                    // Order matters: initView creates mAdapter, which the setNewData call two
                    // lines down needs.
                    initView();
                    setData();
                    mAdapter.setNewData(orderDetilsEntity.getDetailList());
                }
            }
        });
    }

    private void setData() {
        tvOrderNum.setText("订单编号:" + orderDetilsEntity.getBillNo());
        tvTerminalName.setText(orderDetilsEntity.getWhichName());
        tvTerminalNum.setText(orderDetilsEntity.getWhichCode());
        // Contact and mobile are joined with one space.
        tvTerminalMan.setText(orderDetilsEntity.getWhichContact() + " " + orderDetilsEntity.getWhichMobile());
        tvTerminalAdress.setText(orderDetilsEntity.getWhichAddress());
        // For example, quantity 12 and amount "360.00" give 共12件  合计:￥360.00.
        tvAll.setText("共" + orderDetilsEntity.getTotalQuantity() + "件  合计:￥" + orderDetilsEntity.getAmount());
        // An empty remark shows an empty string. A null one is mapped to an empty string as well,
        // instead of the text "null".
        tvBeizhu.setText(TextUtils.isEmpty(orderDetilsEntity.getRemarks()) ? "" : orderDetilsEntity.getRemarks());
        tvTime.setText(orderDetilsEntity.getCreatedDate());
        // Its container ll_time2 is made visible by initView only for statuses 2, 3 and 4.
        tvTime2.setText(orderDetilsEntity.getConfirmDate());

    }

    @OnClick({R.id.tv_change, R.id.tv_change_message, R.id.tv_save, R.id.tv_submit, R.id.tv_dck1, R.id.tv_dck2, R.id.tv_dck3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // SelectGoodsFragment's child GoodsFragment reads this same KEY_TERMINAL extra
                // from the activity intent.
                IntentBuilder.Builder().putExtra("KEY_TERMINAL", orderDetilsEntity).
                        putExtra("KEY_FROM_ORDER_LIST", true).startParentActivity(getActivity(), SelectGoodsFragment.class);
                break;
            case R.id.tv_change_message:
                IntentBuilder.Builder().putExtra("KEY_TERMINAL", orderDetilsEntity).
                        startParentActivity(getActivity(), SelectCustomerFragment.class);
                break;
            case R.id.tv_save:
                // Closes the screen without any request. Status 1 orders keep their current state.
                finish();
                break;
            case R.id.tv_submit:
                // Sends status "2", the value initView shows as 待出库.
                submitData("2");
                break;
            case R.id.tv_dck1:
                // The body runs only when TimeUtil.isFastClick() returns true.
                if (TimeUtil.isFastClick()) {
                    if (orderDetilsEntity != null) {
                        bean = new OrderProceedBoundBean();
                        bean.setYearMonths(orderDetilsEntity.getYearMonths());
                        // The numeric id is turned into a string by concatenation.
                        bean.setSalesOrderId(orderDetilsEntity.getIncrementId() + "");
                        // An empty status defaults to 5. A non-numeric status makes
                        // Integer.valueOf throw NumberFormatException.
                        bean.setStatus(Integer.valueOf(TextUtils.isEmpty(orderDetilsEntity.getStatus()) ? "5" : orderDetilsEntity.getStatus()));
                        bean.setBillNo(orderDetilsEntity.getBillNo());
                        bean.setWhichName(orderDetilsEntity.getWhichName());// 名称
                        bean.setWhichCode(orderDetilsEntity.getWhichCode());// 送达方编号
                        bean.setWhichMobile(orderDetilsEntity.getWhichMobile());
                        bean.setWhichContact(orderDetilsEntity.getWhichContact());
                        bean.setWhichAddress(orderDetilsEntity.getWhichAddress());
                        bean.setSalesmanName(orderDetilsEntity.getSalesmanName());// 业务员名称
                        bean.setSalesmanId(orderDetilsEntity.getSalesmanId());// 业务员id
                        // An empty amount becomes 0.0. For example, "12.5" becomes 12.5, and text
                        // that is not a number throws.
                        bean.setAmount(Double.valueOf(TextUtils.isEmpty(orderDetilsEntity.getAmount()) ? "0" : orderDetilsEntity.getAmount()));// 应收金额
                        bean.setReceiptAmount(orderDetilsEntity.getReceiptAmount());
                        // The copied bean, not the full order, is what OutboundOrderListFragment
                        // receives under KEY_TERMINAL.
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", bean).startParentActivity(getBaseActivity(), OutboundOrderListFragment.class);
                    } else {
                        SnowToast.showError("数据异常！");
                    }
                }
                break;
            case R.id.tv_dck2:
                // Builds the same bean as tv_dck1 field for field, but opens ProceedsListFragment.
                if (TimeUtil.isFastClick()) {
                    bean = new OrderProceedBoundBean();
                    bean.setYearMonths(orderDetilsEntity.getYearMonths());
                    bean.setSalesOrderId(orderDetilsEntity.getIncrementId() + "");
                    bean.setStatus(Integer.valueOf(TextUtils.isEmpty(orderDetilsEntity.getStatus()) ? "5" : orderDetilsEntity.getStatus()));
                    bean.setBillNo(orderDetilsEntity.getBillNo());
                    bean.setWhichName(orderDetilsEntity.getWhichName());// 名称
                    bean.setWhichCode(orderDetilsEntity.getWhichCode());// 送达方编号
                    bean.setWhichMobile(orderDetilsEntity.getWhichMobile());
                    bean.setWhichContact(orderDetilsEntity.getWhichContact());
                    bean.setWhichAddress(orderDetilsEntity.getWhichAddress());
                    bean.setSalesmanName(orderDetilsEntity.getSalesmanName());// 业务员名称
                    bean.setSalesmanId(orderDetilsEntity.getSalesmanId());// 业务员id
                    bean.setAmount(Double.valueOf(TextUtils.isEmpty(orderDetilsEntity.getAmount()) ? "0" : orderDetilsEntity.getAmount()));// 应收金额
                    bean.setReceiptAmount(orderDetilsEntity.getReceiptAmount());
                    IntentBuilder.Builder().putExtra("KEY_TERMINAL", bean).startParentActivity(getBaseActivity(), ProceedsListFragment.class);
                }
                break;
            case R.id.tv_dck3:
                // Sends status "5", which initView shows as 已取消. tv_dck3 is made visible only for
                // status 2.
                submitData("5");
                break;
        }
    }

    private void submitData(String states) {
        // The states string is sent as the order's new status, together with the same increment id
        // and year-month used for loading.
        mModel.subOrder(orderDetilsEntity.getIncrementId(), orderDetilsEntity.getYearMonths(), states, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                // Any non-null body counts as success. The toast, the event and finish() run in
                // that order.
                if (response != null && response.body() != null) {
                    SnowToast.showSuccess("提交成功");
                    // This fragment's own onMessageEvent also receives this event and calls
                    // initData.
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ORDER_SUBMIT));
                    finish();
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // A null event is ignored, and so is every type other than ON_ORDER_SUBMIT.
        if (event == null)
            return;
        switch (event.type) {
            case SimpleEventType.ON_ORDER_SUBMIT:
                // The reload reruns initView, so visibility and the adapter are rebuilt for the
                // new status.
                initData();
                break;
        }
    }

    private void initView() {
        // Integer.valueOf throws NumberFormatException on a null or non-numeric status, so the
        // view setup stops here.
        mPageType = Integer.valueOf(orderDetilsEntity.getStatus());
        // Every optional section is hidden first, so a reload whose status changed does not keep
        // sections from the earlier status.
        tvChangeMessage.setVisibility(View.GONE);
        ll_zc.setVisibility(View.GONE);
        tvChange.setVisibility(View.GONE);
        ll_dck.setVisibility(View.GONE);
        tv_dck3.setVisibility(View.GONE);
        ll_time2.setVisibility(View.GONE);
        ll_time3.setVisibility(View.GONE);
        ll_time4.setVisibility(View.GONE);
        // Only status 1 shows the edit actions: change goods, change customer, save and submit.
        if (mPageType == 1) {//1暂存
            tvChangeMessage.setVisibility(View.VISIBLE);
            ll_zc.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(R.drawable.bg_round_808080);
            tvType.setText("暂存");
        } else if (mPageType == 2) {//2待出库，显示出库按钮
            ll_dck.setVisibility(View.VISIBLE);
            tv_dck3.setVisibility(View.VISIBLE);
            ll_time2.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(R.color.color_ff2fad5f);
            tvType.setText("待出库");
            tvType.setTextColor(getResources().getColor(R.color.white));
        } else if (mPageType == 3) {//3送货中
            ll_dck.setVisibility(View.VISIBLE);
            ll_time2.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(R.color.c_4B8FE1);
            tvType.setText("送货中");
            tvType.setTextColor(getResources().getColor(R.color.white));
        } else if (mPageType == 4) {//4已完成
            ll_dck.setVisibility(View.VISIBLE);
            ll_time2.setVisibility(View.VISIBLE);
            ll_time3.setVisibility(View.GONE);
            ll_time4.setVisibility(View.GONE);
            tvType.setBackgroundResource(R.color.c_4B8FE1);
            tvType.setText("已完成");
            tvType.setTextColor(getResources().getColor(R.color.white));
        } else if (mPageType == 5) {//5已取消
            ll_dck.setVisibility(View.VISIBLE);
            tvType.setBackgroundResource(R.drawable.bg_round_808080);
            tvType.setText("已取消");
            tvType.setTextColor(getResources().getColor(R.color.color_989898));
        }
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // A new adapter is created on each load, replacing the one attached earlier.
        mAdapter = new CommonAdapter<DetailsListEntity>(R.layout.item_order_detils, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getGoodsName());
            String type = item.getWineType();
            // Codes "0" to "4" map to sale-type labels. Any other code leaves tv_sale_type
            // unchanged for that bind.
            switch (type) {
                case "0":
                    helper.setText(R.id.tv_sale_type, "正常销售");
                    break;
                case "1":
                    helper.setText(R.id.tv_sale_type, "开业赠酒");
                    break;
                case "2":
                    helper.setText(R.id.tv_sale_type, "促销赠酒");
                    break;
                case "3":
                    helper.setText(R.id.tv_sale_type, "试业赠酒");
                    break;
                case "4":
                    helper.setText(R.id.tv_sale_type, "常规赠酒");
                    break;
                default:
                    break;
            }
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            // For example, quantity 6 gives "x6" followed by the unit string.
            helper.setText(R.id.tv_pot, "x" + item.getQuantity() + item.getUnit());
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Starts at 1 and is overwritten from the order status each time initView runs.
     */
    int mPageType = 1;
}
