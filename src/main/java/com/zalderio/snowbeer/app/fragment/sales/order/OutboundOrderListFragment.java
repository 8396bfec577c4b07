/*
 * Shows one order's header and the list of bills loaded for it, in a swipe-to-refresh
 * RecyclerView. onAttach creates the OrderModel and onCreateView binds the views. onViewCreated
 * then runs initView, which fills placeholder header text and builds the adapter, and afterwards
 * overwrites the header from the OrderProceedBoundBean found under "KEY_TERMINAL" in the host
 * activity's intent before requesting the bills. getOutboundOrderkList loads rows through the
 * model and drives the refresh spinner, and pull-to-refresh repeats that request from the same
 * bean. Tapping a row opens OutboundOrderDetailFragment, and onDestroyView releases the bindings.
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.OrderProceedBoundBean;
import com.zalderio.snowbeer.app.entity.order.OutboundOrderkListEntity;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * Description: <出库单列表页><br>
 */
public class OutboundOrderListFragment extends BaseFragment<OrderModel> {



    @BindView(R.id.f_outbound_order_tvName)
    TextView fOutboundOrderTvName;
    @BindView(R.id.f_outbound_order_tvState)
    TextView fOutboundOrderTvState;
    @BindView(R.id.f_outbound_order_tvSLTitle)
    TextView fOutboundOrderTvSLTitle;
    @BindView(R.id.f_outbound_order_tvSLDes)
    TextView fOutboundOrderTvSLDes;
    @BindView(R.id.f_outbound_order_tvSRTitle)
    TextView fOutboundOrderTvSRTitle;
    @BindView(R.id.f_outbound_order_tvSRDes)
    TextView fOutboundOrderTvSRDes;
    @BindView(R.id.f_outbound_order_tvThirdTitle)
    TextView fOutboundOrderTvThirdTitle;
    @BindView(R.id.f_outbound_order_tvThirdDes)
    TextView fOutboundOrderTvThirdDes;
    @BindView(R.id.f_outbound_order_tvFourthTitle)
    TextView fOutboundOrderTvFourthTitle;
    @BindView(R.id.f_outbound_order_tvFourthDes)
    TextView fOutboundOrderTvFourthDes;
    @BindView(R.id.f_outbound_order_fourthLayout)
    LinearLayout fOutboundOrderFourthLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.f_outbound_order_list)
    RecyclerView mRecyclerView;

    /**
     * Built in initView and declared raw, so the click listener casts each row to
     * OutboundOrderkListEntity; rows are replaced as a whole through setNewData.
     */
    BaseQuickAdapter mAdapter;
    /**
     * Read from the activity intent in onViewCreated and null when the extra is absent, in which
     * case pull-to-refresh only stops the spinner and no request is made.
     */
    OrderProceedBoundBean bean;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding the
     * same binding twice throws, so each created view is unbound once.
     */
    Unbinder unbinder;

    /**
     * The bundle is attached as arguments but this class never reads it; the header data comes
     * from the host activity's intent instead.
     */
    public static OutboundOrderListFragment newInstance(Bundle bundle) {
        OutboundOrderListFragment fragment = new OutboundOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created before any view exists, so mModel is ready when onViewCreated starts the first
        // request.
        mModel = new OrderModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_outbound_list, container, false);
        // Fills the @BindView fields; every view used by initView and onViewCreated is null until
        // this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("出库单");
        // initView must run before the intent is read because it writes placeholder header text
        // that the bean branch overwrites, and it creates mAdapter, which both branches below rely
        // on.
        initView();
        // getParcelableExtra returns null when the intent carries no "KEY_TERMINAL" extra, and
        // that selects the else branch.
        bean = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if(bean !=  null){
            fOutboundOrderTvName.setText(bean.getBillNo());
            // Codes 1 to 3 share the c_2986E6 color, 4 uses c_21c274 and 5 uses color_666666. Any
            // other value falls to the last label with c_21c274; for example, status 4 shows
            // "已完成".
            int state = bean.getStatus();
            if(state == 1){
                fOutboundOrderTvState.setText("暂存");
                fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
            }else if(state == 2){
                fOutboundOrderTvState.setText("待出库");
                fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
            }else if(state == 3){
                fOutboundOrderTvState.setText("进行中");
                fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
            }else if(state == 4){
                fOutboundOrderTvState.setText("已完成");
                fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_21c274));
            }else if(state == 5){
                fOutboundOrderTvState.setText("已取消");
                fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.color_666666));
            }else{
                fOutboundOrderTvState.setText("无");
                fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_21c274));
            }
            fOutboundOrderTvSLDes.setText(bean.getWhichName());
            fOutboundOrderTvSRDes.setText(bean.getWhichCode());
            // Contact and mobile are joined with one space, and string concatenation prints a null
            // part as "null".
            fOutboundOrderTvThirdDes.setText(bean.getWhichContact() + " " + bean.getWhichMobile());
            fOutboundOrderFourthLayout.setVisibility(View.VISIBLE);
            fOutboundOrderTvFourthDes.setText(bean.getWhichAddress());
            // The bean's year-month value becomes the first argument of getOutboundOrderkList,
            // whose parameter is named salesOrderNo.
            String yearMonth = bean.getYearMonths();
            String incrementId = bean.getSalesOrderId();
            getOutboundOrderkList(yearMonth,incrementId);
        }else{
            // With no bean, seven default-constructed entities are shown, so the list renders rows
            // without any request; their text is whatever those empty entities return.
            List<OutboundOrderkListEntity> list = Lists.newArrayList();
            for (int i = 0; i < 7; i++) {
                list.add(new OutboundOrderkListEntity());
            }
            mAdapter.setNewData(list);
        }
    }

    private void initView() {
        // The state label and the title and detail texts set here are shown until onViewCreated
        // overwrites them, which it does only when a bean is present.
        int headerState = 0;
        if(headerState == 0){
            fOutboundOrderTvState.setText("待审核");
            fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
        }else if(headerState == 1){
            fOutboundOrderTvState.setText("已通过");
            fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_21c274));
        }
        fOutboundOrderTvSLTitle.setText("终端：");
        fOutboundOrderTvSLDes.setText("终端名称");
        fOutboundOrderTvSRTitle.setText("终端号：");
        fOutboundOrderTvSRDes.setText("xxxxxx");
        fOutboundOrderTvThirdTitle.setText("联系人：");
        fOutboundOrderTvThirdDes.setText("李xxxx");
        fOutboundOrderFourthLayout.setVisibility(View.VISIBLE);
        fOutboundOrderTvFourthTitle.setText("联系地址：");
        fOutboundOrderTvFourthDes.setText("四川xxxxxx");

        // Inflated with a null parent, so the inflater applies no layout params from the root of
        // layout_promoter_title; only the title text stays visible.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_promoter_title, null);
        TextView tvName = (TextView) view.findViewById(R.id.layout_promoter_tvName);
        tvName.setText("出库单列表");
        TextView tvPbsc = (TextView) view.findViewById(R.id.layout_promoter_tvPaibanTime);
        TextView tvDo = (TextView) view.findViewById(R.id.layout_promoter_tvDo);
        tvPbsc.setVisibility(View.GONE);
        tvDo.setVisibility(View.GONE);

        // Binds one row: the bill number, the bill date, a type label for codes 1 to 7 with a
        // fallback, and a status label with its color.
        mAdapter = new CommonAdapter<OutboundOrderkListEntity>(R.layout.item_outbound_order_layout, (helper, item) -> {
            TextView tvTitleName = helper.getView(R.id.item_outbound_order_tvName);
            TextView tvKpType = helper.getView(R.id.item_outbound_order_tvKpType);
            TextView tvKpTime = helper.getView(R.id.item_outbound_order_tvKpTime);
            TextView tvState = helper.getView(R.id.item_outbound_order_tvState);

            String time = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
            tvTitleName.setText(item.getBillNo());
            tvKpTime.setText(item.getBillDate());
            // Each type code maps to one label; for example, type 4 shows "调拨", and a value
            // outside 1 to 7 shows "无".
            int type = item.getType();
            if(type == 1){
                tvKpType.setText("正常");
            } else if(type == 2){
                tvKpType.setText("负出库");
            } else if(type == 3){
                tvKpType.setText("损耗");
            } else if(type == 4){
                tvKpType.setText("调拨");
            } else if(type == 5){
                tvKpType.setText("车销补");
            } else if(type == 6){
                tvKpType.setText("销量纠错");
            } else if(type == 7){
                tvKpType.setText("库存纠错");
            }else{
                tvKpType.setText("无");
            }

            // Only status 1 uses the c_2986E6 color; every other status, including unknown ones
            // shown as "--", uses c_21c274, which is set once after the label is chosen.
            int state = item.getStatus();
            if(state == 1){
                tvState.setText("待审核");
                tvState.setTextColor(getResources().getColor(R.color.c_2986E6));
            }else{
                if(state == 2){
                    tvState.setText("已出库");
                }else if(state == 3){
                    tvState.setText("作废");
                }else if(state == 4){
                    tvState.setText("已送达");
                }else if(state == 5){
                    tvState.setText("确认收货");
                }else if(state == 6){
                    tvState.setText("待对方接收");
                }else if(state == 7){
                    tvState.setText("已拒绝");
                }
                else{
                    tvState.setText("--");
                }
                tvState.setTextColor(getResources().getColor(R.color.c_21c274));
            }
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(view);

        // Refreshing needs the intent's bean; without it no callback would stop the spinner, so it
        // is turned off here at once.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if(bean != null){
                String yearMonth = bean.getYearMonths();
                String incrementId = bean.getSalesOrderId();
                getOutboundOrderkList(yearMonth,incrementId);
            }else{
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when TimeUtil.isFastClick() returns true for this
                // tap.
                if (TimeUtil.isFastClick()) {
                    // This local shadows the bean field; it holds the tapped row, and the header
                    // bean is left untouched.
                    OutboundOrderkListEntity bean = (OutboundOrderkListEntity) adapter.getItem(position);
                    // The tapped row's year-month and id are passed as the "KEY_TIME" and "KEY_ID"
                    // extras when IntentBuilder starts OutboundOrderDetailFragment.
                    IntentBuilder.Builder()
                            .putExtra("KEY_TIME", bean.getYearMonths())
                            .putExtra("KEY_ID", bean.getId())
                            .startParentActivity(getBaseActivity(),OutboundOrderDetailFragment.class);
                }
            }
        });
    }

    private void getOutboundOrderkList(String salesOrderNo, String salesOrderId) {
        // The request runs asynchronously through the model, and the callback below runs later,
        // reading mAdapter and mSwipeRefreshLayout.
        mModel.getOutboundOrderkList(salesOrderNo, salesOrderId,new JsonCallback<ResponseJson<List<OutboundOrderkListEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<OutboundOrderkListEntity>>> response) {
                // A failed, null or bodiless response changes nothing, and a null or empty data
                // list returns early, so the rows already shown stay in place instead of being
                // cleared.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    List<OutboundOrderkListEntity> workListBean = response.body().data;
                    if (Lists.isEmpty(workListBean)) {
                        return;
                    }
                    mAdapter.setNewData(workListBean);
                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<OutboundOrderkListEntity>>, ? extends Request> request) {
                super.onStart(request);
                // Shows the spinner for loads not started by a swipe as well, such as the first
                // load from onViewCreated.
                mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check covers a request that finishes after onDestroyView, by which time
                // unbinding has set the view fields to null.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so any later callback touching them must check for null
        // first.
        unbinder.unbind();
    }
}
