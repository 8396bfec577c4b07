/*
 * Shows the confirm-order screen and sends the order to the server, either as a new order or as a
 * resubmission of one opened from the order list. onViewCreated reads the intent extras, fills the
 * customer header from one of three sources, then initRecyclerView lists the goods and works out
 * the totals. Those totals, the customer fields and the remark are packed by setorderDetilsEntity
 * and addDetailList when subData posts through OrderModel. A SelectCustomerEvent can swap the
 * customer afterwards. It updates mRoleType, the two customer entities and orderDetilsEntity, so a
 * later submit uses the new customer.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.helper.sales.OrderLoginHelper;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.DetailsListEntity;
import com.zalderio.snowbeer.app.entity.order.GoodsEntity;
import com.zalderio.snowbeer.app.entity.order.OrderCreateEntity;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.entity.order.OrderTerminalEntity;
import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.order.ClosePageEvent;
import com.zalderio.snowbeer.app.event.order.SelectCustomerEvent;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//确认订单
public class ConfirmOrderFragment extends BaseFragment<OrderModel> {

    /**
     * The header views below are filled both in onViewCreated and in onMessageEvent, so both
     * places must be kept in step.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_terminal_num)
    TextView mTvTerminalNum;
    @BindView(R.id.tv_dealer)
    TextView mTvDealer;
    @BindView(R.id.tv_link_man)
    TextView mTvLinkMan;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_num_price)
    TextView mTvNumPrice;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    /**
     * Goods selected on the previous screen, read from KEY_LIST; shown in the list, totalled, and
     * turned into detail lines on submit.
     */
    private List<GoodsEntity> mGoodsEntities;
    /**
     * Set only for role type 2, from the intent or from a SelectCustomerEvent.
     */
    private TwoBatchDealerEntity mDealerEntity;
    /**
     * Set only for role type 1, from the intent or from a SelectCustomerEvent.
     */
    private OrderTerminalEntity mTerminalEntity;
    /**
     * 1 selects the terminal entity and 2 selects the dealer entity; any other value leaves the
     * header empty and adds no customer fields on a new order.
     */
    private int mRoleType;
    private CommonAdapter mAdapter;
    /**
     * True only on the new-order path with role 1 or 2; after a successful submit it chooses
     * between returning to the order tabs and posting ON_ORDER_SUBMIT.
     */
    private boolean createOrder;
    /**
     * True when opened from the order list; then orderDetilsEntity, not the role entities,
     * supplies the customer fields on submit.
     */
    private boolean mIsFromOrderList;
    /**
     * The existing order passed as KEY_TERMINAL; onMessageEvent writes a newly chosen customer
     * into it.
     */
    OrderCreateEntity orderDetilsEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here, before any view exists, so subData can rely on it.
        mModel = new OrderModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        // The unbinder is kept by the base fragment so the bindings can be released later.
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.confirm_order);
        // Defaults to 0, which matches neither role branch below.
        mRoleType = getActivity().getIntent().getIntExtra("KEY_ROLE_TYPE", 0);
        orderDetilsEntity = (OrderCreateEntity) getActivity().getIntent().getSerializableExtra("KEY_TERMINAL");
        mIsFromOrderList = getActivity().getIntent().getBooleanExtra("KEY_FROM_ORDER_LIST", false);
        OrderLoginEntity orderLogin = OrderLoginHelper.getInstance().query();
        // Three header sources: an existing order from the list, a dealer (role 2) or a terminal
        // (role 1). The dealer line always comes from the stored login record.
        if (mIsFromOrderList){
            if (orderDetilsEntity != null) {
                mTvName.setText(orderDetilsEntity.getWhichName());
                mTvTerminalNum.setText(orderDetilsEntity.getWhichCode());
                mTvLinkMan.setText(orderDetilsEntity.getWhichContact() + " " + orderDetilsEntity.getWhichMobile());
                mTvAddress.setText(orderDetilsEntity.getWhichAddress());
                if (orderLogin != null) {
                    mTvDealer.setText(orderLogin.getClientName() + " " + orderLogin.getClientCode());
                }

                // INVISIBLE rather than GONE, so the button keeps its space in the layout.
                btnCancel.setVisibility(View.INVISIBLE);
                try {
                    // The stored direct value ("1" or "2") replaces the intent's role type. If it
                    // fails to parse, the intent value is kept and the exception is ignored.
                    mRoleType = Integer.parseInt(orderDetilsEntity.getDirect());
                }catch (Exception e){

                }
            }

        }else {
            if (mRoleType == 2){
                createOrder = true;
                mDealerEntity = getActivity().getIntent().getParcelableExtra("KEY_INFO");
                if (mDealerEntity != null){
                    mTvName.setText(mDealerEntity.getName_org1());
                    mTvTerminalNum.setText(mDealerEntity.getPartner());
                    mTvLinkMan.setText(mDealerEntity.getZzperson() + " " + mDealerEntity.getZztelphone());
                    mTvAddress.setText(mDealerEntity.getZzadd_detail());
                    if (orderLogin != null) {
                        mTvDealer.setText(orderLogin.getClientName() + " " + orderLogin.getClientCode());
                    }
                }

            }else if (mRoleType == 1){
                createOrder = true;
                mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_INFO");
                if (mTerminalEntity != null){
                    mTvName.setText(mTerminalEntity.getName());
                    mTvTerminalNum.setText(mTerminalEntity.getCode());
                    mTvLinkMan.setText(mTerminalEntity.getContact() + " " + mTerminalEntity.getTelephone());
                    mTvAddress.setText(mTerminalEntity.getAddress());
                    if (orderLogin != null) {
                        mTvDealer.setText(orderLogin.getClientName() + " " + orderLogin.getClientCode());
                    }
                }
            }
        }
        // Read after the header branches because it applies to every mode; initView needs it to
        // fill the list and totals.
        mGoodsEntities = getActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        initView();

    }

    private void initView() {
        EdInputemoji.setInput36(mEtRemark,200);
        initRecyclerView();
    }

    @OnClick({R.id.btn_cancel, R.id.tv_change,R.id.btn_temp_storage,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                //取消
                DialogUtils.showDialog(getActivity(), "确定取消此定单吗?", "取消订单不可恢复", new DialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String content) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        SnowToast.showShort("取消成功",true);
                        EventBus.getDefault().post(new ClosePageEvent());
                        IntentBuilder.Builder().startParentActivity(getActivity(), OrderTabFragment.class);
                        ConfirmOrderFragment.this.finish();
                    }

                    @Override
                    public void onCancel(DialogPlus dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.tv_change:
                //切换客户
                IntentBuilder.Builder() .putExtra("KEY_FROM_CONFIRM_ORDER",true)
                        .startParentActivity(getActivity(), SelectCustomerFragment.class);

                break;
            case R.id.btn_temp_storage:
                //暂存
                subData(1);

                break;
            case R.id.btn_submit:
                //提交
                subData(2);

                break;
        }
    }

    private void subData(int status) {
        // The header is built first because it reads num and price, which initRecyclerView has
        // already computed.
        OrderCreateEntity entity = setorderDetilsEntity(status);
        List<DetailsListEntity> detailsListEntities = addDetailList(status);
        entity.setDetailList(detailsListEntities);
        mModel.createOrder(entity,new JsonCallback<ResponseJson<Object>>(getBaseActivity()){
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                // Nothing happens on failure here, so the screen stays open for another try.
                if (response != null && response.isSuccessful()){
                    SnowToast.showSuccess("提交成功");
                    // New orders close the earlier pages and go back to the order tabs. Orders
                    // opened from the list just notify listeners with ON_ORDER_SUBMIT before
                    // finishing.
                    if (createOrder){
                        EventBus.getDefault().post(new ClosePageEvent());
                        IntentBuilder.Builder().startParentActivity(getActivity(), OrderTabFragment.class);
                    }else {
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ORDER_SUBMIT));
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Builds one detail line per selected goods item. The status argument is not used in the body.
     */
    private List<DetailsListEntity> addDetailList(int status) {
        List<DetailsListEntity> mListEntities = new ArrayList();
        for (GoodsEntity entity : mGoodsEntities
             ) {
            DetailsListEntity detailsListEntity = new DetailsListEntity();
            // The increment id is copied only when present, so new lines go without one.
            if (!TextUtils.isEmpty(entity.getIncrementId())) {
                detailsListEntity.setIncrementId(entity.getIncrementId());
            }
            detailsListEntity.setGoodsCode(entity.getGoodsCode());
            detailsListEntity.setGoodsId(entity.getGoodsId());
            detailsListEntity.setGoodsName(entity.getGoodsName());
            detailsListEntity.setUnit(entity.getSelectUnitType());
            detailsListEntity.setSalesUnit(entity.getSalesUnit());
            detailsListEntity.setGoodsUnit(entity.getGoodsUnit());
            detailsListEntity.setCoefficient(entity.getCoefficient());

            detailsListEntity.setQuantity(entity.getSelectGoodsNum()+"");

            // The price is kept per goods unit. When another unit is chosen it is divided by the
            // coefficient: price 24 with coefficient "12" gives 2 per unit. Unlike the list
            // display, this value is not rounded.
            if (TextUtils.equals(entity.getGoodsUnit(),entity.getSelectUnitType())){
                detailsListEntity.setPrice(entity.getPrice()+"");
            }else {
                try {
                    // An empty coefficient counts as 1. A non-numeric one, or zero (division by
                    // zero), falls into the catch, which keeps the undivided price.
                    int de = Integer.valueOf(TextUtils.isEmpty(entity.getCoefficient()) ? "1" : entity.getCoefficient());
                    detailsListEntity.setPrice(entity.getPrice()/de+ "");
                }catch (Exception e){
                    detailsListEntity.setPrice(entity.getPrice()+"");
                }
            }



            detailsListEntity.setGoodsType(entity.getGoodsType());
            detailsListEntity.setWineType(entity.getSelectSaleType());
            detailsListEntity.setSpec(entity.getSpec());
            // The same order remark is copied onto every detail line as well as the header.
            detailsListEntity.setRemarks(TextUtils.isEmpty(mEtRemark.getText().toString()) ? "" : mEtRemark.getText().toString());
            mListEntities.add(detailsListEntity);
        }
        return mListEntities;
    }

    /**
     * Fills the order header. Quantity and amount come from the num and price fields set by
     * initRecyclerView. The amount is formatted to two decimals with the default locale, so 6.244
     * becomes "6.24".
     */
    private OrderCreateEntity setorderDetilsEntity (int status){
        OrderCreateEntity entity = new OrderCreateEntity();
        entity.setStatus(""+status);
        entity.setTotalQuantity(num);
        entity.setAmount(String.format("%.2f",price)+"");
        entity.setSource("2");
        entity.setRemarks(TextUtils.isEmpty(mEtRemark.getText().toString()) ? "" : mEtRemark.getText().toString());

        // An order opened from the list resends its stored identifiers and customer fields,
        // including any customer change written in by onMessageEvent.
        if (mIsFromOrderList) {
            entity.setIncrementId(orderDetilsEntity.getIncrementId());
            entity.setUserType(orderDetilsEntity.getUserType());
            entity.setBillNo(orderDetilsEntity.getBillNo());
            entity.setClientId(orderDetilsEntity.getClientId());
            entity.setClientName(orderDetilsEntity.getClientName());
            entity.setBillDate(orderDetilsEntity.getBillDate());

            entity.setYearMonth(orderDetilsEntity.getYearMonth());
            entity.setYearMonths(orderDetilsEntity.getYearMonths());
            entity.setDirect(orderDetilsEntity.getDirect());
            entity.setWhichId(orderDetilsEntity.getWhichId());
            entity.setWhichCode(orderDetilsEntity.getWhichCode());
            entity.setWhichName(orderDetilsEntity.getWhichName());
            entity.setWhichContact(orderDetilsEntity.getWhichContact());
            entity.setWhichMobile(orderDetilsEntity.getWhichMobile());
            entity.setWhichAddress(orderDetilsEntity.getWhichAddress());
            entity.setApplicationId(orderDetilsEntity.getApplicationId());
        }else {
            // For a new order the customer comes from the role entity. The dealer branch sets no
            // which-id, and a role type other than 1 or 2 leaves the customer fields unset.
            if (mRoleType == 1) {
                entity.setDirect("1");
                entity.setWhichId(mTerminalEntity.getId());
                entity.setWhichCode(mTerminalEntity.getCode());
                entity.setWhichName(mTerminalEntity.getName());
                entity.setWhichContact(mTerminalEntity.getContact());
                entity.setWhichMobile(mTerminalEntity.getTelephone());
                entity.setWhichAddress(mTerminalEntity.getAddress());
            }else if (mRoleType == 2){
                entity.setDirect("2");
                entity.setWhichName(mDealerEntity.getName_org1());
                entity.setWhichCode(mDealerEntity.getPartner());
                entity.setWhichContact(mDealerEntity.getZzperson());
                entity.setWhichMobile(mDealerEntity.getZztelphone());
                entity.setWhichAddress(mDealerEntity.getZzadd_detail());
            }
        }
        return entity;
    }



    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Each row shows the name, sale-type description, a unit price and the quantity followed
        // directly by the chosen unit type.
        mAdapter = new CommonAdapter<GoodsEntity>(R.layout.item_goods_confirm_layout, (helper,item)->{
            helper.setText(R.id.tv_name,item.getGoodsName());
            helper.setText(R.id.tv_sale_type,item.getSelectSaleTypeDesc());
            // For a non-base unit the price is shown divided by the coefficient and rounded to two
            // decimals. With an empty or unparseable coefficient, tv_price is left unset for that
            // row.
            if (TextUtils.equals(item.getSelectUnitType(),item.getGoodsUnit())){
                helper.setText(R.id.tv_price,"￥"+item.getPrice());
            }else {
                try {
                    String coefficient = item.getCoefficient();
                    if (!TextUtils.isEmpty(coefficient)) {
                        int intValue = Integer.parseInt(coefficient);
                        double order = item.getPrice() / intValue;
                        helper.setText(R.id.tv_price,"￥" + String.format("%.2f", order));
                    }
                }catch (Exception e){

                }
            }
            helper.setText(R.id.tv_pot,item.getSelectGoodsNum()+item.getSelectUnitType());
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mGoodsEntities);

        // Totals: every item adds its quantity, but only sale type "0" adds to the amount.
        // Non-base-unit items use the unit price rounded first: 25 / 12 = 2.0833 becomes 2.08,
        // times 3 gives 6.24.
        if (Lists.isNotEmpty(mGoodsEntities)) {
            double sum = 0;
            int sumNum = 0;
            for (GoodsEntity item : mGoodsEntities) {
                if (TextUtils.equals(item.getSelectSaleType(),"0")){
                    if (TextUtils.equals(item.getSelectUnitType(),item.getGoodsUnit())){
                        sumNum+=item.getSelectGoodsNum();
                        sum += item.getPrice() * item.getSelectGoodsNum();
                    }else {
                        try {
                            String coefficient = item.getCoefficient();
                            // An item with an empty or unparseable coefficient is skipped
                            // entirely, adding neither quantity nor amount.
                            if (!TextUtils.isEmpty(coefficient)) {
                                int intValue = Integer.parseInt(coefficient);
                                sumNum+=item.getSelectGoodsNum();
                                double order = item.getPrice() / intValue;
                                String format = String.format("%.2f", order);
                                sum += Double.parseDouble(format) * item.getSelectGoodsNum();
                            }
                        }catch (Exception e){

                        }
                    }
                }else {
                    sumNum+=item.getSelectGoodsNum();
                }
            }
            // Stays 0 and 0.0 when the list is empty, so the summary then reads zero pieces and
            // 0.00.
            num = sumNum;
            price = sum;
        }
        mTvNumPrice.setText("共"+num+"件 合计:￥"+String.format("%.2f",price));
    }

    /**
     * Written by initRecyclerView and read by setorderDetilsEntity when the order is sent; they
     * are not recomputed after creation.
     */
    int num = 0;
    double price = 0;



    /**
     * Replaces the customer with the one carried by the event. Both role entities are overwritten,
     * so the one that does not match the new role type becomes whatever the event holds.
     */
    @Subscribe
    public void onMessageEvent(SelectCustomerEvent event) {
        if (event != null) {
            mRoleType = event.mRoleType;
            mTerminalEntity = event.mTerminalEntity;
            mDealerEntity = event.mDealerEntity;
            OrderLoginEntity orderLogin = OrderLoginHelper.getInstance().query();
            if (mRoleType == 2){
                if (mDealerEntity != null) {
                    // Only set when opened from the order list. Writing here makes
                    // setorderDetilsEntity resend the new customer. For a dealer, the which-id is
                    // cleared to null, because the dealer entity supplies none.
                    if (orderDetilsEntity != null){
                        orderDetilsEntity.setWhichName(mDealerEntity.getName_org1());
                        orderDetilsEntity.setWhichCode(mDealerEntity.getPartner());
                        orderDetilsEntity.setWhichContact(mDealerEntity.getZzperson());
                        orderDetilsEntity.setDirect("2");
                        orderDetilsEntity.setWhichId(null);
                        orderDetilsEntity.setWhichMobile(mDealerEntity.getZztelphone());
                        orderDetilsEntity.setWhichAddress(mDealerEntity.getZzadd_detail());
                    }

                    mTvName.setText(mDealerEntity.getName_org1());
                    mTvTerminalNum.setText(mDealerEntity.getPartner());
                    mTvLinkMan.setText(mDealerEntity.getZzperson() + " " + mDealerEntity.getZztelphone());
                    mTvAddress.setText(mDealerEntity.getZzadd_detail());
                    if (orderLogin != null) {
                        mTvDealer.setText(orderLogin.getClientName() + " " + orderLogin.getClientCode());
                    }
                }
            }else if (mRoleType == 1){

                // A null entity for the chosen role leaves the header and stored order unchanged,
                // although mRoleType has already been switched.
                if (mTerminalEntity != null) {
                    if (orderDetilsEntity != null){
                        orderDetilsEntity.setWhichName(mTerminalEntity.getName());
                        orderDetilsEntity.setWhichCode(mTerminalEntity.getCode());
                        orderDetilsEntity.setWhichContact(mTerminalEntity.getContact());
                        orderDetilsEntity.setDirect("1");
                        orderDetilsEntity.setWhichId(mTerminalEntity.getId());
                        orderDetilsEntity.setWhichMobile(mTerminalEntity.getTelephone());
                        orderDetilsEntity.setWhichAddress(mTerminalEntity.getAddress());
                    }
                    mTvName.setText(mTerminalEntity.getName());
                    mTvTerminalNum.setText(mTerminalEntity.getCode());
                    mTvLinkMan.setText(mTerminalEntity.getContact() + " " + mTerminalEntity.getTelephone());
                    mTvAddress.setText(mTerminalEntity.getAddress());
                    if (orderLogin != null) {
                        mTvDealer.setText(orderLogin.getClientName() + " " + orderLogin.getClientCode());
                    }
                }

            }
        }
    }

}
