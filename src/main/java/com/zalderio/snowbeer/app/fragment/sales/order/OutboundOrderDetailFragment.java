/*
 * Shows the detail of one outbound order: a header with bill number, status, bill type and bill
 * date, then a list of goods rows with a footer holding the piece count and money total.
 * onViewCreated reads the order id and year-month from the hosting activity's intent, builds the
 * views and adapter in initView, then asks OrderModel for the order. A successful response goes to
 * initData, which overwrites the header, replaces the adapter data and recomputes the footer
 * totals. Pull-to-refresh repeats the same request with the same id and year-month.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.zalderio.snowbeer.app.entity.order.OutboundOrderkDetailEntity;
import com.zalderio.snowbeer.app.entity.order.OutboundOrderkListEntity;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.DecimalFormat;
import java.util.List;

public class OutboundOrderDetailFragment extends BaseFragment<OrderModel>{

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it; it is only valid
     * between those two calls.
     */
    Unbinder unbinder;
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
    @BindView(R.id.f_outbound_order_fourthLayout)
    LinearLayout fOutboundOrderFourthLayout;

    @BindView(R.id.f_outbound_order_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Built in initView and added to the adapter as a footer; initData writes the piece count and
     * money total into it.
     */
    TextView tvFooterView;

    /**
     * Read once from the activity intent and reused for every pull-to-refresh request.
     */
    String id, yearMonth;

    /**
     * The arguments bundle is attached to the fragment, but the order id and year-month are read
     * from the activity intent in onViewCreated.
     */
    public static OutboundOrderDetailFragment newInstance(Bundle args) {
        OutboundOrderDetailFragment fragment = new OutboundOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created at attach time so that it already exists when onViewCreated sends
        // the first request.
        mModel = new OrderModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_outbound_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("出库单明细");

        // Both values may be null if the activity was started without these extras; they are
        // passed to the request unchecked.
        yearMonth = getActivity().getIntent().getStringExtra("KEY_TIME");
        id = getActivity().getIntent().getStringExtra("KEY_ID");

        // initView must run first, because initData, reached from the response, uses mAdapter and
        // tvFooterView, which only initView creates.
        initView();
        getOutboundOrderkDetail(id,yearMonth);
    }

    BaseQuickAdapter mAdapter;

    private void initView() {
        // state_ and type_ are fixed at 0, so the first branches always run. The header shows
        // these initial values and today's date until initData replaces them.
        int state_ = 0;
        if (state_ == 0) {
            fOutboundOrderTvState.setText("待审核");
            fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
        } else if (state_ == 1) {
            fOutboundOrderTvState.setText("已通过");
            fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_21c274));
        }
        fOutboundOrderTvSLTitle.setText("开票类型：");

        int type_ = 0;
        if (type_ == 0) {
            fOutboundOrderTvSLDes.setText("正常");
        } else if (type_ == 1) {
            fOutboundOrderTvSLDes.setText("异常");
        }

        fOutboundOrderTvSRTitle.setText("开票时间：");

        String date_ = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        fOutboundOrderTvSRDes.setText(date_);

        fOutboundOrderTvThirdTitle.setText("送货员：");
        fOutboundOrderTvThirdDes.setText("李xxxx");

        // The fourth header row is hidden here and is not shown again anywhere in this class.
        fOutboundOrderFourthLayout.setVisibility(View.GONE);


//        第二层 列表标题
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_promoter_title, null);
        // In the list title row only the title text stays visible: the two other columns are
        // hidden and the background is set to a transparent color.
        TextView tvTitle = (TextView) view.findViewById(R.id.layout_promoter_tvName);
        tvTitle.setText("商品列表");
        TextView tvPbsc = (TextView) view.findViewById(R.id.layout_promoter_tvPaibanTime);
        TextView tvDo = (TextView) view.findViewById(R.id.layout_promoter_tvDo);
        tvPbsc.setVisibility(View.GONE);
        tvDo.setVisibility(View.GONE);
        View clTitle = view.findViewById(R.id.cl_bg);
        clTitle.setBackgroundResource(R.color.c_00000000);

//        第二层 总计底部
        tvFooterView = new TextView(getActivity());
        tvFooterView.setTextColor(getResources().getColor(R.color.color_333333));
        tvFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tvFooterView.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams footParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, not dp, so this spacing looks different on screens of
        // different density.
        footParam.setMargins(0, 10, 40, 20);
        tvFooterView.setLayoutParams(footParam);
        tvFooterView.setGravity(Gravity.RIGHT);

        // A refresh sends the same request again; the onStart and onFinish callbacks show and hide
        // the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(()-> {
                getOutboundOrderkDetail(id,yearMonth);
        });

        mAdapter = new CommonAdapter<OutboundOrderkDetailEntity>(R.layout.item_outbound_order_detils, (helper, item) -> {
            TextView tvTitleName = helper.getView(R.id.item_outbound_order_detial_tvName);
            TextView tvDesc = helper.getView(R.id.item_outbound_order_detial_tvDesc);
            TextView tvSaleType = helper.getView(R.id.item_outbound_order_detial_tvSaleType);
            TextView tvPrice = helper.getView(R.id.item_outbound_order_detial_tvPrice);
            TextView tvPot = helper.getView(R.id.item_outbound_order_detial_tvPot);
            helper.getView(R.id.item_outbound_order_detial_iv_goods);

            tvTitleName.setText(item.getGoodsShortName());
            tvDesc.setText(item.getGoodsName());
            // Maps the wine type to a sales label: 0 is normal sale, 1 to 4 are kinds of gift
            // wine, and any other value, including negatives, shows the fallback text.
            int type = item.getWineType();
            if(type == 0){
                tvSaleType.setText("正常销售");
            }else if(type == 1){
                tvSaleType.setText("开业赠酒");
            }else if(type == 2){
                tvSaleType.setText("促销赠酒");
            }else if(type == 3){
                tvSaleType.setText("试业赠酒");
            }else if(type == 4){
                tvSaleType.setText("常规赠酒");
            }else{
                tvSaleType.setText("无");
            }
            // The price is joined as it comes from getPrice with no formatting, and the quantity
            // and unit are joined with no space, so quantity 3 shows "x3" followed directly by the
            // unit text.
            tvPrice.setText("￥" + item.getPrice());
            tvPot.setText("x" + item.getQuantity() + item.getUnit());
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Header and footer are kept by the adapter apart from its data, so the setNewData call in
        // initData replaces only the goods rows.
        mAdapter.addHeaderView(view);
        mAdapter.addFooterView(tvFooterView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Runs only from a successful response. It fills the header from the order entity, loads its
     * goods into the list and sums them for the footer.
     */
    private void initData(OutboundOrderkListEntity entity) {
        fOutboundOrderTvName.setText(entity.getBillNo());

        // Status 1 shows the pending-review label in blue. Statuses 2 to 7 each get their own
        // label, and any other value shows "--"; every status other than 1 is drawn in green.
        int state = entity.getStatus();
        if (state == 1) {
            fOutboundOrderTvState.setText("待审核");
            fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_2986E6));
        } else {
            if(state == 2){//" == 2:已出库; ==3:作废"
                fOutboundOrderTvState.setText("已出库");
            }
            else if(state == 3){
                fOutboundOrderTvState.setText("作废");
            }
            else if(state == 4){//"==4:已送达（已妥投）; ==5:确认收货"
                fOutboundOrderTvState.setText("已送达");
            }
            else if(state == 5){
                fOutboundOrderTvState.setText("确认收货");
            }
            else if(state == 6){//"==6:待对方接收; ==7:已拒绝"
                fOutboundOrderTvState.setText("待对方接收");
            }
            else if(state == 7){
                fOutboundOrderTvState.setText("已拒绝");
            }
            else {
                fOutboundOrderTvState.setText("--");
            }

            fOutboundOrderTvState.setTextColor(getResources().getColor(R.color.c_21c274));
        }

        // Bill types 1 to 7 each map to their own label; any other value shows the fallback text.
        int type = entity.getType();
        if (type == 1) {
            fOutboundOrderTvSLDes.setText("正常");//"= 1:正常出库; 2:负出库; 3:损耗; 4:调拨; 5:车销补，6:销量纠错; 7:库存纠错"
        } else if(type == 2){
            fOutboundOrderTvSLDes.setText("负出库");
            }
        else if(type == 3){
            fOutboundOrderTvSLDes.setText("损耗");
        }
        else if(type == 4){
            fOutboundOrderTvSLDes.setText("调拨");
        }
        else if(type == 5){
            fOutboundOrderTvSLDes.setText("车销补");
        }
        else if(type == 6){
            fOutboundOrderTvSLDes.setText("销量纠错");
        }
        else if(type == 7){
            fOutboundOrderTvSLDes.setText("库存纠错");
        }
        else {
            fOutboundOrderTvSLDes.setText("无");
            }

        // The bill date string is shown as returned, replacing the date initView wrote.
        fOutboundOrderTvSRDes.setText(entity.getBillDate());//billDate

        fOutboundOrderTvThirdDes.setText("------");
        // Both the deliverer title and its value are hidden, so the text set on the line above is
        // never seen.
        fOutboundOrderTvThirdDes.setVisibility(View.GONE);
        fOutboundOrderTvThirdTitle.setVisibility(View.GONE);

        // The footer totals are read back from the adapter, so they cover exactly the rows now
        // shown.
        mAdapter.setNewData(entity.getDetailList());

        // Each quantity is cast to int before it is added to the piece count, while the money
        // total uses the quantity uncast. For two rows at price 12.5 × 2 and 3 × 4, totalP = 25 +
        // 12 = 37.0 and totalJ = 6.
        int totalJ = 0;
        double totalP = 0d;
        List<OutboundOrderkDetailEntity> detailList = mAdapter.getData();
        // If the detail list is null or empty, the loop is skipped and the footer shows 0 pieces
        // and 0.00.
        if (Lists.isNotEmpty(detailList))
            for (OutboundOrderkDetailEntity bill : detailList) {
                totalP +=(bill.getPrice()*bill.getQuantity());
                totalJ +=(int) bill.getQuantity();
            }
        // The format always prints two decimals, so 37.0 becomes "37.00".
        DecimalFormat df2 = new DecimalFormat("0.00");
        String str2 = df2.format(totalP);

        tvFooterView.setText("共" + totalJ + "件 合计：¥" + str2);
    }

    //获取出库单明细
    private void getOutboundOrderkDetail(String id,String yearMonths) {
        // The same callback handles the first load and each refresh: the spinner is shown in
        // onStart, the data is applied in onSuccess, and the spinner is hidden in onFinish.
        mModel.getOutboundOrderkDetail(id, yearMonths,
                new JsonCallback<ResponseJson<OutboundOrderkListEntity>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<OutboundOrderkListEntity>> response) {
                // A failed HTTP response, an empty body or a null data object leaves the screen as
                // it was.
                if (response != null && response.isSuccessful()) {
                    if (response.body() == null) return;
                    OutboundOrderkListEntity entity = response.body().data;
                    // mSwipeRefreshLayout is null once the view has been unbound, so a response
                    // that arrives after the view is destroyed is dropped instead of touching
                    // views that are no longer bound.
                    if (entity == null || mSwipeRefreshLayout == null) return;

                    initData(entity);
                }
            }
            @Override
            public void onStart(Request<ResponseJson<OutboundOrderkListEntity>, ? extends Request> request) {
                super.onStart(request);
                mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish can run after onDestroyView has cleared the bound fields, which is why
                // this needs the null check.
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field back to null. Calling it a second time throws, so
        // it must run exactly once per onCreateView.
        unbinder.unbind();
    }

}
