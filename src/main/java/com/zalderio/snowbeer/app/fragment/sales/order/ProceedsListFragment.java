/*
 * Shows the receipt and refund records of one sales order, with a header of bill number, name,
 * amount due and amount still owed. The order arrives as the "KEY_TERMINAL" parcelable in the host
 * activity's intent. When it is present, the header is filled and every page is fetched by
 * chaining requests into the shared `entities` list. `initData` then recomputes the owed amount
 * and hands the list to the adapter. Without the order, seven empty placeholder rows are shown and
 * refresh and row taps do nothing. Pull-to-refresh and a save event reset `pageNo` and `entities`
 * and reload, while row taps open detail, edit or a confirmed delete.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.helper.sales.OrderLoginHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.entity.order.OrderProceedBoundBean;
import com.zalderio.snowbeer.app.entity.order.ProceedDeleEntity;
import com.zalderio.snowbeer.app.entity.order.ProceedsListEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收款列表
 */
public class ProceedsListFragment extends BaseFragment<OrderModel> {


    /**
     * Set in onCreateView and released in onDestroyView; after that every bound view field is
     * null.
     */
    Unbinder unbinder;

    /**
     * Built in initView; holds either the placeholder rows or, after a load, the `entities` list.
     */
    BaseQuickAdapter mAdapter;
    @BindView(R.id.f_proceed_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.f_proceed_tvName)
    TextView fProceedTvName;
    @BindView(R.id.f_proceed_tvQkPrice)
    TextView fProceedTvQkPrice;
    @BindView(R.id.f_proceed_tvYsPrice)
    TextView fProceedTvYsPrice;

    @BindView(R.id.f_proceed_layoutAdd)
    LinearLayout fProceedLayoutAdd;
    @BindView(R.id.f_proceed_tvNum)
    TextView fProceedTvNum;
    /**
     * Read from the intent in onViewCreated. Row taps also overwrite its receipt fields before it
     * is passed on, so it carries the order plus the last tapped row.
     */
    OrderProceedBoundBean bean;
    /**
     * Next page to request; set back to 1 when a load finishes, fails or is restarted.
     */
    private int pageNo = 1;
    /**
     * Page size sent with each request; whether to fetch another page is decided from the pageSize
     * the server echoes back.
     */
    private int pageSize = 10;


    @BindView(R.id.f_proceed_tvAdd)
    TextView tvAdd;

    /**
     * Arguments are stored but never read here; the order comes from the activity's intent
     * instead.
     */
    public static ProceedsListFragment newInstance(Bundle bundle) {
        ProceedsListFragment fragment = new ProceedsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created at attach time so the model exists before onViewCreated starts the first
        // request.
        mModel = new OrderModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_proceeds_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("收款信息");
        // Must run before the branch below, because it creates mAdapter, which the placeholder
        // branch and every load use.
        initView();

        // Taken from the host activity's intent, not from this fragment's arguments.
        bean = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        // Hidden by default; intHeadData shows it again unless the order status is 1.
        fProceedLayoutAdd.setVisibility(View.GONE);

        if (bean != null) {
            intHeadData();
            getProceedOrderkList(bean.getYearMonths(), bean.getSalesOrderId());
        } else {
            List<ProceedsListEntity> list = Lists.newArrayList();
            // Without an order, seven empty entities fill the list as placeholder rows.
            for (int i = 0; i < 7; i++) {
                ProceedsListEntity entity = new ProceedsListEntity();
                list.add(entity);
            }
            mAdapter.setNewData(list);
        }

    }

    /**
     * Accumulates rows across the chained page requests; cleared before each reload so pages are
     * not appended twice.
     */
    private List<ProceedsListEntity> entities = Lists.newArrayList();

    /**
     * Status 1 hides the add button, status 5 turns it into "add refund", and any other status
     * makes it "add receipt". Owed is amount minus received, at two decimals: 1000 and 250.5 give
     * "749.50".
     */
    private void intHeadData() {
        int status = bean.getStatus();
        if (status == 1) {
            fProceedLayoutAdd.setVisibility(View.GONE);
        } else if (status == 5) {
            fProceedLayoutAdd.setVisibility(View.VISIBLE);
            tvAdd.setText("+ 新增退款信息");
        } else {
            tvAdd.setText("+ 新增收款信息");
            fProceedLayoutAdd.setVisibility(View.VISIBLE);
        }
        fProceedTvNum.setText(bean.getBillNo());
        fProceedTvName.setText(bean.getWhichName());
        // The amount is shown as a plain double string; initData later parses this text back into
        // the order's amount.
        fProceedTvYsPrice.setText(bean.getAmount() + "");

        DecimalFormat df2 = new DecimalFormat("0.00");
        String str2 = df2.format(bean.getAmount() - bean.getReceiptAmount());
        fProceedTvQkPrice.setText(str2 + "");

    }


    /**
     * A saved receipt resets paging and the accumulated rows, then reloads the whole list and
     * header totals for the same order.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;

        if (event.type == SimpleEventType.ON_ORDER_ProceedOrderkSave) {
            entities.clear();
            pageNo = 1;
            getProceedOrderkList(bean.getYearMonths(), bean.getSalesOrderId());
        }
    }


    private void initView() {

        // Placeholder texts, overwritten by intHeadData and initData when an order is present.
        fProceedTvName.setText("终端名称");
        fProceedTvQkPrice.setText("xx");
        fProceedTvYsPrice.setText("xxx");


        // Inflated without a parent and added as the adapter header; only its title is shown, and
        // the two other views are hidden.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_promoter_title, null);
        TextView tvName = view.findViewById(R.id.layout_promoter_tvName);
        tvName.setText("收款列表");

        TextView tvPbsc = view.findViewById(R.id.layout_promoter_tvPaibanTime);
        TextView tvDo = view.findViewById(R.id.layout_promoter_tvDo);
        tvPbsc.setVisibility(View.GONE);
        tvDo.setVisibility(View.GONE);

        // Status 2 shows approved and hides edit and delete; status 1 and any other value show
        // pending with both actions. Type 1 or 2 prefixes the amount with ￥, other types show it
        // bare. Payment types 1 to 4 get names, anything else shows "无".
        mAdapter = new CommonAdapter<ProceedsListEntity>(R.layout.item_proceed_layout, (helper, item) -> {
            TextView tvTitleName = helper.getView(R.id.item_proceed_tvName);
            TextView tvState = helper.getView(R.id.item_proceed_tvState);
            TextView tvType = helper.getView(R.id.item_proceed_tvType);
            TextView tvPayType = helper.getView(R.id.iitem_proceed_tvPayType);
            TextView tvPrice = helper.getView(R.id.item_proceed_tvPrice);
            TextView tvSkTime = helper.getView(R.id.item_proceedr_tvTime);

            TextView tvDel = helper.getView(R.id.item_proceedr_tvDel);
            TextView tvChange = helper.getView(R.id.item_proceedr_tvChange);

            // Registering these ids routes taps on delete, edit and the whole row to the
            // item-child listener set below.
            helper.addOnClickListener(R.id.item_proceedr_tvDel);
            helper.addOnClickListener(R.id.item_proceedr_tvChange);
            helper.addOnClickListener(R.id.item_proceed_layout);

            TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");

            tvTitleName.setText(item.getReceiptNo());

            int state = item.getStatus();
            // 1 待审核, 2 已审核
            if (state == 1) {
                tvChange.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.VISIBLE);
                tvState.setText("待审核");
                tvState.setTextColor(getResources().getColor(R.color.c_2986E6));
            } else if (state == 2) {
                tvState.setText("已审核");
                tvState.setTextColor(getResources().getColor(R.color.c_21c274));
                tvChange.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
            } else {
                tvChange.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.VISIBLE);
                tvState.setText("待审核");
                tvState.setTextColor(getResources().getColor(R.color.c_2986E6));
            }

            int type = item.getReceiptType();
            // 收款类型:1 收款,2 退款
            if (type == 1) {
                tvType.setText("收款");
                tvPrice.setText("￥" + item.getReceiptAmount());
            } else if (type == 2) {
                tvType.setText("退款");
                tvPrice.setText("￥" + item.getReceiptAmount());
            } else {
                tvPrice.setText(item.getReceiptAmount() + "");
            }

            // 支付方式:1 现金, 2 微信, 3 支付宝, 4 银行转账
            int payType = item.getPaymentType();
            if (payType == 1) {
                tvPayType.setText("现金");
            } else if (payType == 2) {
                tvPayType.setText("微信");
            } else if (payType == 3) {
                tvPayType.setText("支付宝");
            } else if (payType == 4) {
                tvPayType.setText("银行转账");
            } else {
                tvPayType.setText("无");
            }

            tvSkTime.setText(item.getReceiptDate());
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(view);

        // With an order, clears the list (shared with the adapter, hence notifyDataSetChanged),
        // restarts at page 1 and reloads. Without one, it just stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (bean != null) {
                entities.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                getProceedOrderkList(bean.getYearMonths(), bean.getSalesOrderId());
            } else {
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });

        // Taps are ignored without an order, which covers the placeholder rows.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ProceedsListEntity entity = (ProceedsListEntity) adapter.getItem(position);
            if (bean == null) return;

            if (view1.getId() == R.id.item_proceed_layout) {

                // Copies the tapped receipt into the order bean so the detail screen receives
                // order and receipt in one parcel.
                bean.setSource(entity.getSource());
                bean.setIncrementId(entity.getIncrementId());
                bean.setReceiptDate(entity.getReceiptDate());
                bean.setReceiptNo(entity.getReceiptNo());
                bean.setReceiptType(entity.getReceiptType());
                bean.setPaymentType(entity.getPaymentType());
                bean.setYearMonths(entity.getYearMonths());
                bean.setIncrementId(entity.getIncrementId());

                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", bean)
                        .startParentActivity(getBaseActivity(), ProceedsDetailFragment.class);

            } else if (view1.getId() == R.id.item_proceedr_tvDel) {
                // Deletion only happens from the confirm button's callback; cancel does nothing.
                DialogUtils.showVisitDialog(
                        getBaseActivity(),
                        "",
                        "确定删除此条收款信息吗？\n删除之后将不可恢复",
                        "取消",
                        "确定", v1 -> {
                            // Passes the row position so the success callback can remove that row
                            // without reloading.
                            getProceedOrderDele(entity.getIncrementId(), entity.getYearMonths(), position);
                        }
                );
            } else if (view1.getId() == R.id.item_proceedr_tvChange) {
                // Edit passes TYPE 1 along with the bean, unlike the add button, which opens the
                // same screen with no TYPE.
                bean.setSource(entity.getSource());
                bean.setIncrementId(entity.getIncrementId());
                bean.setReceiptDate(entity.getReceiptDate());
                bean.setReceiptType(entity.getReceiptType());
                bean.setPaymentType(entity.getPaymentType());
                bean.setStatus(entity.getStatus());

                IntentBuilder.Builder()
                        .putExtra("TYPE", 1)
                        .putExtra("KEY_TERMINAL", bean)
                        .startParentActivity(getBaseActivity(), ProceedAddFragment.class);
            }
        });
    }

    /**
     * Counts only approved rows (status 2): receipts add and refunds subtract, other types are
     * ignored. An approved receipt of 300, an approved refund of 50 and a pending receipt of 100
     * give 250. With an amount of 1000, owed shows "750.00".
     */
    private void initData() {

        double receit = 0;
        for (ProceedsListEntity entity : entities) {
            // 1 待审核, 2 已审核
            if (entity.getStatus() == 2) {

                // 收款类型:1 收款,2 退款
                int type = entity.getReceiptType();
                if (type == 1) {
                    receit += entity.getReceiptAmount();
                } else if (type == 2) {
                    receit -= entity.getReceiptAmount();
                }
            }
        }
        // The amount is re-read from the header text written by intHeadData, then received is
        // replaced by the sum above.
        bean.setAmount(Double.valueOf(fProceedTvYsPrice.getText().toString()));
        bean.setReceiptAmount(receit);
        DecimalFormat df2 = new DecimalFormat("0.00");
        String str2 = df2.format(bean.getAmount() - bean.getReceiptAmount());
        fProceedTvQkPrice.setText(str2 + "");
        // BaseQuickAdapter keeps the given list as its data, so later clears of entities also
        // empty what the adapter holds.
        mAdapter.setNewData(entities);
    }

    /**
     * Loads one page and, on a full page, calls itself for the next. The rows end up in entities,
     * and initData runs once after the last page.
     */
    private void getProceedOrderkList(String yearMonth, String salesOrderId) {
        mModel.getProceedOrderkList(yearMonth,
                salesOrderId,
                pageNo,
                pageSize, new JsonCallback<ResponseJson<PageEntity<ProceedsListEntity>>>() {

                    @Override
                    public void onSuccess(Response<ResponseJson<PageEntity<ProceedsListEntity>>> response) {
                        // The view may be gone (unbound) when the answer arrives; nothing is shown then.
                        if (mSwipeRefreshLayout == null) {
                            return;
                        }

                        if (response != null && response.isSuccessful()) {
                            response.body();
                        }

                        // On a failed or empty response, paging is reset and the list and header
                        // are left as they were.
                        if (response == null || response.body() == null || !response.body().isOk()) {
                            pageNo = 1;
                            return;
                        }

                        PageEntity<ProceedsListEntity> pageEntity = response.body().data;
                        List<ProceedsListEntity> entityList = pageEntity.getCont();

                        // a full page means more may follow, so keep loading until a short page arrives
                        if (Lists.isNotEmpty(entityList)) {
                            // With pageSize 10, a first page of 10 rows moves to page 2 and
                            // requests again. A second page of 4 rows is added, paging resets and
                            // initData runs. If the total is exactly 20, the empty third page
                            // takes the else branch below.
                            if (entityList.size() < pageEntity.pageSize) {
                                entities.addAll(entityList);

                                pageNo = 1;
                                initData();
                            } else if (entityList.size() == pageEntity.pageSize) {
                                pageNo++;
                                entities.addAll(entityList);
                                getProceedOrderkList(yearMonth, salesOrderId);
                            }
                        } else {

                            initData();
                            pageNo = 1;
                        }
                    }


                    @Override
                    public void onStart(Request<ResponseJson<PageEntity<ProceedsListEntity>>, ? extends Request> request) {
                        super.onStart(request);
                        // The spinner is started per request, so each chained page request starts
                        // it again, and onFinish stops it.
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The view may already be unbound when the request ends, so the field can
                        // be null.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 删除
     */
    final void getProceedOrderDele(String incrementId, String yearMonth, int position) {

        // The delete request is built from the stored login record plus the receipt's id and
        // month. Without that record an error toast is shown and nothing is sent.
        ProceedDeleEntity deleEntity = null;
        OrderLoginEntity entity = OrderLoginHelper.getInstance().query();
        if (entity != null) {
            deleEntity = new ProceedDeleEntity();
            deleEntity.appuser = Global.getAppuser();
            deleEntity.token = entity.getToken();
            deleEntity.region = entity.getRegion();
            deleEntity.dealerCode = entity.getDealerCode();
            deleEntity.clientId = entity.getClientId();
            deleEntity.clientName = entity.getClientName();
            deleEntity.incrementId = incrementId;
            deleEntity.yearMonths = yearMonth;
            deleEntity.userId = entity.getUserId();
            deleEntity.userName = entity.getUserName();
            deleEntity.userLoginName = entity.getUserLoginName();
            deleEntity.userType = entity.getUserType();
        }

        if (deleEntity == null) {
            SnowToast.showError("数据异常");
            return;
        }

        // The callback is given the activity, unlike the list callback.
        mModel.getProceedOrderkDele(deleEntity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // The row is removed locally at the captured position instead of reloading the
                // list. It requires an HTTP success and a non-null body that reports ok.
                if (response != null && response.isSuccessful()) {
                    ResponseJson<Object> body = response.body();
                    if (body != null && body.isOk()) {
                        SnowToast.showSuccess("删除成功！");
                        // Uses the position captured when the dialog was opened; the header totals
                        // are not recomputed.
                        mAdapter.remove(position);
                    }
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, which is why the async callbacks check mSwipeRefreshLayout
        // for null.
        unbinder.unbind();
    }

    /**
     * Opens the add screen with the order bean but no TYPE extra, which is what tells it apart
     * from the edit path.
     */
    @OnClick(R.id.f_proceed_layoutAdd)
    public void onViewClicked() {
        if (bean != null) {
            IntentBuilder.Builder()
                    .putExtra("KEY_TERMINAL", bean)
                    .startParentActivity(getBaseActivity(), ProceedAddFragment.class);
        } else {
            SnowToast.showError("数据异常！");
        }
    }
}
