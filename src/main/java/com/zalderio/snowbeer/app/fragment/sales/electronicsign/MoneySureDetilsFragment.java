/*
 * Shows the details of one fee-confirmation item and lets the user send it back. onViewCreated
 * reads the selected item and its parent list entry from the host activity's intent, then initView
 * fills the header from them and initData requests the item's details by id. When the details
 * arrive, showView renders the totals, each party's confirmation state, the dated cost records and
 * one row per liquor. The fetched record is kept in sureDetilsBean because the reject click needs
 * its id, so rejecting does nothing until that request has succeeded; a successful rejection posts
 * an event and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.bean.ElectronFYBean;
import com.zalderio.snowbeer.app.entity.bean.MoneySureDetilsBean2;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.ElectronModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoneySureDetilsFragment extends BaseFragment {


    View view;
    @BindView(R.id.tv_open_more)
    TextView tvOpenMore;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_pay2)
    LinearLayout llPay2;
    @BindView(R.id.ll_send_snow)
    LinearLayout llSendSnow;

    @BindView(R.id.tv_terminal_name)
    TextView tvTerminalName;

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_dealer)
    TextView tvDealer;
    @BindView(R.id.tv_sure_error)
    TextView tvSureError;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;

    /**
     * Parent list entry from the intent; it supplies only the terminal and dealer names for the
     * header.
     */
    ElectronFYBean electronXlBean;
    /**
     * Selected item from the intent: its id keys the detail request, its terminal code goes into
     * the reject request, and its two confirm states decide through Status whether the error label
     * and bottom bar appear.
     */
    ElectronFYBean.ItemsBean itemsBean;
    /**
     * Null until the detail request returns data, and set nowhere else.
     */
    MoneySureDetilsBean2 sureDetilsBean;
    /**
     * Created in onAttach, so it already exists when onViewCreated starts the detail request.
     */
    ElectronModel electronModel;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        electronModel = new ElectronModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.money_sure_detils, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("费用确认详情");

        itemsBean = (ElectronFYBean.ItemsBean) getActivity().getIntent().getSerializableExtra("ELECTRONIC_BEAN");
        electronXlBean = (ElectronFYBean) getActivity().getIntent().getSerializableExtra("ELECTRONIC_LIST");

        // Both extras are required; if either is missing, neither initView nor initData runs, so
        // the layout keeps its default texts and no request is sent.
        if (itemsBean == null || electronXlBean == null)
            return;

        initView();
        initData();

    }

    /**
     * The callback renders only when the response is successful and its body and data are
     * non-null, so any failure leaves the screen as initView set it.
     */
    private void initData() {
        electronModel.getDetailsOfAcquisition(itemsBean.getId(), new JsonCallback<ResponseJson<MoneySureDetilsBean2>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<MoneySureDetilsBean2>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().data != null) {
                        sureDetilsBean = response.body().data;
                        showView(sureDetilsBean);
                    }
                }
            }
        });
    }

    /**
     * For the dealer column, state 1 shows the confirmed amount, 0 shows a blue in-progress label
     * and any other value shows a dash. For the terminal column, only state 1 shows the blue label
     * and every other state shows the confirmed amount, so the branches for 2 and 4 display the
     * same thing as the final else.
     */
    private void showView(MoneySureDetilsBean2 moneySureDetilsBean2) {
        if (moneySureDetilsBean2 != null) {
            tv_orderNo.setVisibility(View.VISIBLE);
            // This reads the field, not the parameter; initData assigns the field to the same
            // object just before the call, so both hold the same record.
            tv_orderNo.setText("签署单编号:" + sureDetilsBean.getOrderNo());
            tvMoney1.setText(moneySureDetilsBean2.getTotalMoney() + "");

            if (moneySureDetilsBean2.getDealerConfirmStat() == 1) {
                tvMoney2.setText(moneySureDetilsBean2.getDealerConfirmMoney() + "");
            } else if (moneySureDetilsBean2.getDealerConfirmStat() == 0) {
                tvMoney2.setText("确认中");
                tvMoney2.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
            } else {
                tvMoney2.setText("--");
            }

            if (moneySureDetilsBean2.getTerminalConfirmStat() == 2) {//同意
                tvMoney3.setText(moneySureDetilsBean2.getTerminalConfirmMoney() + "");
            } else if (moneySureDetilsBean2.getTerminalConfirmStat() == 1) {//确认中
                tvMoney3.setText("确认中");
                tvMoney3.setTextColor(ContextCompat.getColor(getContext(), R.color.c_2986E6));
            } else if (moneySureDetilsBean2.getTerminalConfirmStat() == 4) {
                tvMoney3.setText(moneySureDetilsBean2.getTerminalConfirmMoney() + "");
            } else {
                tvMoney3.setText(moneySureDetilsBean2.getTerminalConfirmMoney() + "");
            }

            List<MoneySureDetilsBean2.CostRecordListBean> costRecordList = moneySureDetilsBean2.getCostRecordList();

            // With more than three records, the first three go into llPay and the rest into
            // llPay2, which the expand link shows or hides; for example, five records give three
            // rows in llPay and two in llPay2. With one to three records, all go into llPay and
            // the expand link is hidden. With none, the whole llMoney block is hidden.
            if (Lists.isNotEmpty(costRecordList)) {
                if (costRecordList.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        MoneySureDetilsBean2.CostRecordListBean costRecordListBean = costRecordList.get(i);
                        AddView(costRecordListBean, llPay);
                    }
                    for (int i = 3; i < costRecordList.size(); i++) {
                        MoneySureDetilsBean2.CostRecordListBean costRecordListBean = costRecordList.get(i);
                        AddView(costRecordListBean, llPay2);
                    }
                } else {
                    for (int i = 0; i < costRecordList.size(); i++) {
                        MoneySureDetilsBean2.CostRecordListBean costRecordListBean = costRecordList.get(i);
                        AddView(costRecordListBean, llPay);
                    }
                    tvOpenMore.setVisibility(View.GONE);
                }

            } else {
                llMoney.setVisibility(View.GONE);
            }


            List<MoneySureDetilsBean2.CostDetailListBean> costDetailList = moneySureDetilsBean2.getCostDetailList();

            // Rows are appended and never removed, so calling showView a second time would add
            // duplicate rows to each container.
            if (Lists.isNotEmpty(costDetailList)) {
                for (MoneySureDetilsBean2.CostDetailListBean costDetailListBean : costDetailList) {
                    // The row is inflated without a parent, so its root layout attributes are not
                    // applied; llSendSnow assigns default layout params when the row is added.
                    View view_snow_item = LayoutInflater.from(getBaseActivity()).inflate(R.layout.money_sure_detils_snow_item, null);
                    TextView tv_title = view_snow_item.findViewById(R.id.tv_title);
                    TextView tv_num1 = view_snow_item.findViewById(R.id.tv_num1);
                    TextView tv_num2 = view_snow_item.findViewById(R.id.tv_num2);
                    TextView tv_num3 = view_snow_item.findViewById(R.id.tv_num3);
                    tv_title.setText(costDetailListBean.getLiquorName());//酒品名称
                    tv_num1.setText(costDetailListBean.getTotalQuantity() + "");//下单数
                    tv_num2.setText(costDetailListBean.getDealerConfirmQuantity() + "");//经销商确认数要
                    tv_num3.setText(costDetailListBean.getTerminalConfirmQuantity() + "");//终端确认数量
                    llSendSnow.addView(view_snow_item);

                    // Each row's listener captures its own list entry, so a tap opens a dialog for
                    // that liquor; the dialog cannot then be dismissed by back or by an outside
                    // touch.
                    view_snow_item.setOnClickListener(view -> {
                        MoneySureDetilsDialog detilsDialog = new MoneySureDetilsDialog(getBaseActivity(), costDetailListBean);
                        detilsDialog.show();
                        detilsDialog.setCancelable(false);
                        detilsDialog.setCanceledOnTouchOutside(false);
                    });
                }

            }
        }

    }


    /**
     * Receives clicks from the two views wired up by the view binding and branches on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_open_more, R.id.tv_cancle})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_more://展开更多
                // The expanded state lives only in the link's displayed text: when it reads as the
                // collapsed label, the tap shows llPay2 and switches the label; any other text
                // collapses llPay2 and restores the label.
                if (tvOpenMore.getText().equals("展开更多")) {
                    tvOpenMore.setText("收起");
                    llPay2.setVisibility(View.VISIBLE);
                } else {
                    llPay2.setVisibility(View.GONE);
                    tvOpenMore.setText("展开更多");
                }
                break;
            case R.id.tv_cancle://拒绝

                // The request needs the fetched record's id, so this branch does nothing before
                // the detail request has succeeded.
                if (sureDetilsBean != null) {
                    // The request carries the current user and office from Global, the item's
                    // terminal code and the fetched record's id.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("appuser", Global.getAppuser());
                    map.put("bigAreaCode", Global.getOffice());
                    map.put("terminalCode", itemsBean.getTerminalCode());
                    map.put("id", sureDetilsBean.getId());
                    electronModel.getCostSendBack(map, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                        @Override
                        public void onSuccess(Response<ResponseJson<Object>> response) {

                            // Only an ok body shows the confirmation, posts ON_ELECTRON_MONEYSURE
                            // for any subscribers and closes the screen; otherwise the screen
                            // stays open and this callback shows no message.
                            if (response.body().isOk()) {
                                SnowToast.showSuccess("已退回");
                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ELECTRON_MONEYSURE));
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds one cost-record row showing the record's creation date formatted as yyyy-MM-dd and
     * the dealer and terminal confirmed amounts, then appends it to the given container. showView
     * calls it in list order, so rows appear in the same order as the records.
     */
    private void AddView(MoneySureDetilsBean2.CostRecordListBean costRecordListBean, LinearLayout linearLayout) {
        View view_item = LayoutInflater.from(getBaseActivity()).inflate(R.layout.money_sure_detils_item, null);

        TextView tvYearTime = view_item.findViewById(R.id.tv_yearTime);

        TextView tvDealerMoney = view_item.findViewById(R.id.tv_dealer_money);

        TextView tvTerminalMoney = view_item.findViewById(R.id.tv_terminal_money);

        tvYearTime.setText(TimeUtil.format(costRecordListBean.getCreatedDate(), "yyyy-MM-dd"));

        tvDealerMoney.setText(costRecordListBean.getDealerConfirmMoney() + "");

        tvTerminalMoney.setText(costRecordListBean.getTerminalConfirmMoney() + "");
        linearLayout.addView(view_item);

    }


    /**
     * Fills the header from the two intent beans. The error label and bottom bar are made visible
     * only when Status returns 4; otherwise they keep the visibility set in the layout.
     */
    private void initView() {

        tvTerminalName.setText(electronXlBean.getTerminalName());//终端名字

        tvMonth.setText(itemsBean.getYearMonths());//月
        tvDealer.setText("所属经销商:" + electronXlBean.getDealerName());//经销商
        if (Status(itemsBean) == 4) {
            tvSureError.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps the item's dealer and terminal confirm states to a category; the checks run top to
     * bottom and the first match wins. The pairs (0,1), (2,4) and (3,4) give 1; (1,1), (1,4) and
     * (2,1) give 2; (1,3), (2,2) and (2,3) give 4; any other pair, such as (0,0), gives 0.
     * initView acts only on 4.
     */
    private int Status(ElectronFYBean.ItemsBean bean) {
        if ((bean.getDealerConfirmStat() == 0 && bean.getTerminalConfirmStat() == 1) ||
                (bean.getDealerConfirmStat() == 2 && bean.getTerminalConfirmStat() == 4) ||
                (bean.getDealerConfirmStat() == 3 && bean.getTerminalConfirmStat() == 4))
            //预签
            return 1;

        if ((bean.getDealerConfirmStat() == 1 && bean.getTerminalConfirmStat() == 1) ||
                (bean.getDealerConfirmStat() == 1 && bean.getTerminalConfirmStat() == 4) ||
                (bean.getDealerConfirmStat() == 2 && bean.getTerminalConfirmStat() == 1))
            //待确认:待经销商确认
            return 2;
        if ((bean.getDealerConfirmStat() == 1 && bean.getTerminalConfirmStat() == 3) ||
                (bean.getDealerConfirmStat() == 2 && bean.getTerminalConfirmStat() == 2) ||
                (bean.getDealerConfirmStat() == 2 && bean.getTerminalConfirmStat() == 3))
            return 4;

        return 0;
    }
}
