/*
 * Lets the user pick goods for a sales order across three tabs and keeps a shared cart in step
 * with them. On view creation it reads the customer role, the customer record and any existing
 * order from the host activity's intent. It turns that order's detail lines into cart entries,
 * then builds the tabs and the bottom cart bar and starts the goods load. Loaded goods are split
 * by goods type into the type "1" and type "0" tabs, and each goods row gets the cart quantity for
 * its id. Cart changes, searches and customer changes arrive as EventBus events, and the next
 * button passes the cart on to the confirm-order page.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetShoppingCartDialogHolder;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.DetailsListEntity;
import com.zalderio.snowbeer.app.entity.order.GoodsEntity;
import com.zalderio.snowbeer.app.entity.order.OrderCreateEntity;
import com.zalderio.snowbeer.app.entity.order.OrderTerminalEntity;
import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.order.ClosePageEvent;
import com.zalderio.snowbeer.app.event.order.GoConfirmOrderEvent;
import com.zalderio.snowbeer.app.event.order.RefreshGoodsListEvent;
import com.zalderio.snowbeer.app.event.order.SelectCustomerEvent;
import com.zalderio.snowbeer.app.event.order.SelectGoodsSearchEvent;
import com.zalderio.snowbeer.app.event.order.ShoppingCartEvent;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectGoodsFragment extends BaseTabFragment<OrderModel> {

    /**
     * Existing order passed in under KEY_TERMINAL, null when none was passed; its detail lines
     * seed the cart, and a SelectCustomerEvent rewrites its customer fields.
     */
    OrderCreateEntity orderDetilsEntity;

    /**
     * Role 1 means the customer is a terminal held in mTerminalEntity, role 2 means a dealer held
     * in mDealerEntity; any other value, including the default 0, leaves both null, and
     * goConfirmOrder then starts nothing unless the page was opened from the order list.
     */
    private int mRoleType;
    private OrderTerminalEntity mTerminalEntity;
    private TwoBatchDealerEntity mDealerEntity;
    private boolean mIsFromOrderList;

    /**
     * Replaced by the response list on an initial or tab "2" load; the two typed lists below are
     * filled with objects taken from a response, so counts written on them show in their tab rows.
     */
    private List<GoodsEntity> mAllGoodsEntities;
    private List<GoodsEntity> mSnowGoodsEntities = Lists.newArrayList();
    private List<GoodsEntity> mNotSnowGoodsEntities = Lists.newArrayList();
    /**
     * Cart handed to the bottom-sheet dialog and sent to the confirm page; entries are matched to
     * goods by goods id, and several entries sharing one id are summed in setGoodsCartGoodsNum.
     */
    public ArrayList<GoodsEntity> mShoppingsCartEntities = Lists.newArrayList();

    private GoodsFragment mAllGoodsFragment;
    private GoodsFragment mSnowGoodsFragment;
    private GoodsFragment mNotSnowGoodsFragment;

    private TextView mTvGoodsSelectNum;
    private TextView mTvPrice;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built here so it exists before onViewCreated starts the first goods load.
        mModel = new OrderModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.select_goods);
        if(getActivity() != null) {
            // The same KEY_INFO extra holds either a dealer or a terminal, chosen by this role
            // value.
            mRoleType = getActivity().getIntent().getIntExtra("KEY_ROLE_TYPE", 0);
            if(mRoleType == 2) {
                mDealerEntity = getActivity().getIntent().getParcelableExtra("KEY_INFO");
            } else if(mRoleType == 1) {
                mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_INFO");
            }

            orderDetilsEntity = (OrderCreateEntity) getActivity().getIntent().getSerializableExtra("KEY_TERMINAL");
            // When true, goConfirmOrder forwards the flag instead of the customer record.
            mIsFromOrderList = getActivity().getIntent().getBooleanExtra("KEY_FROM_ORDER_LIST", false);

            if (orderDetilsEntity != null) {
                List<GoodsEntity> detailsListEntities = new ArrayList<>();
                if (Lists.isNotEmpty(orderDetilsEntity.getDetailList())) {
                    for (DetailsListEntity d : orderDetilsEntity.getDetailList()) {

                        GoodsEntity goodsEntity =new GoodsEntity();
                        goodsEntity.setIncrementId(d.getIncrementId());
                        goodsEntity.setGoodsCode(d.getGoodsCode());
                        goodsEntity.setGoodsId(d.getGoodsId());
                        goodsEntity.setGoodsName(d.getGoodsName());
                        goodsEntity.setSelectUnitType(d.getUnit());
                        goodsEntity.setSalesUnit(d.getSalesUnit());
                        goodsEntity.setGoodsUnit(d.getGoodsUnit());
                        goodsEntity.setCoefficient(d.getCoefficient());
                        try {
                            // Quantity arrives as a decimal string and is truncated to int, so
                            // "2.0" becomes 2; if parsing throws, the catch leaves quantity and
                            // price unset, and the line is still added to the cart.
                            goodsEntity.setSelectGoodsNum(Double.valueOf(d.getQuantity()).intValue());
                            //判断，如果商品基本单位和包装单位一致设置原单价 否则设置单价为原单价*箱外规格
                            if (TextUtils.equals(d.getGoodsUnit(), d.getUnit())) {
                                goodsEntity.setPrice(Double.valueOf(d.getPrice()));
                            } else {
                                // Stored price is per selected unit: unit price "3.5" with
                                // coefficient "12" on a line not sold in the base unit is stored
                                // as 42.0, and setGoodsNumAndPrice divides it back.
                                goodsEntity.setPrice(Double.valueOf(d.getPrice()) * Integer.valueOf(d.getCoefficient()));
                            }
                        } catch (Exception e) {
                        }
                        goodsEntity.setGoodsType(d.getGoodsType());
                        goodsEntity.setSelectSaleType(d.getWineType());

                        // Wine type codes "0" to "4" each map to a fixed label; any other code
                        // keeps the code "0" label set here.
                        String SelectSaleTypeDesc="正常销售";
                        switch (d.getWineType()){
                            case "0":
                                SelectSaleTypeDesc = "正常销售";
                                break;
                            case "1":
                                SelectSaleTypeDesc = "开业赠酒";
                                break;
                            case "2":
                                SelectSaleTypeDesc = "促销赠酒";
                                break;
                            case "3":
                                SelectSaleTypeDesc = "试业赠酒";
                                break;
                            case "4":
                                SelectSaleTypeDesc = "常规赠酒";
                                break;
                        }
                        goodsEntity.setSelectSaleTypeDesc(SelectSaleTypeDesc);

                        goodsEntity.setSpec(d.getSpec());
                        detailsListEntities.add(goodsEntity);
                    }
                }

                if(Lists.isNotEmpty(detailsListEntities)) {
                    // The converted lines enter the cart before the first load, so that load
                    // already writes their counts onto the goods rows.
                    mShoppingsCartEntities.addAll(detailsListEntities);
                }
            }
        }
        // initView creates the tab fragments that the load callback fills, and addBottomView
        // creates the text views that setGoodsNumAndPrice writes to, so both run before initData.
        initView();
        addBottomView();
        initData("", "");
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null && event.type == SimpleEventType.ON_ORDER_SUBMIT) {
            finish();
        }
    }

    private void initView() {
        // The titles come from a resource array whose order must match the three fragments added
        // below: all goods, goods type "1", then goods type "0".
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_select_goods));
        mFragments = Lists.newArrayList();

        Bundle args1 = new Bundle();
        // The KEY_TYPE values "2", "1" and "0" match the type values that initData branches on.
        args1.putString("KEY_TYPE", "2");
        args1.putInt("KEY_ROLE_TYPE", mRoleType);
        args1.putParcelable("KEY_INFO", getActivity().getIntent().getParcelableExtra("KEY_INFO"));
        mAllGoodsFragment = GoodsFragment.newInstance(args1);
        mFragments.add(mAllGoodsFragment);

        Bundle args2 = new Bundle();
        args2.putString("KEY_TYPE", "1");
        args2.putInt("KEY_ROLE_TYPE", mRoleType);
        args2.putParcelable("KEY_INFO", getActivity().getIntent().getParcelableExtra("KEY_INFO"));
        mSnowGoodsFragment = GoodsFragment.newInstance(args2);
        mFragments.add(mSnowGoodsFragment);

        Bundle args3 = new Bundle();
        args3.putString("KEY_TYPE", "0");
        args3.putInt("KEY_ROLE_TYPE", mRoleType);
        args3.putParcelable("KEY_INFO", getActivity().getIntent().getParcelableExtra("KEY_INFO"));
        mNotSnowGoodsFragment = GoodsFragment.newInstance(args3);
        mFragments.add(mNotSnowGoodsFragment);

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(4);
    }

    private void initData(String text, String type) {
        // Dealer customers (role 2) query with role "0"; every other role sends an empty role.
        String roleType = "";
        if (mRoleType == 2) {
            roleType = "0";
        }
        mModel.getGoodsList(text,roleType, new JsonCallback<ResponseJson<List<GoodsEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<GoodsEntity>>> response) {
                super.onSuccess(response);
                // isAdded stops a response that lands after the fragment was detached from
                // touching the tabs or views.
                if (response != null && response.isSuccessful() && response.body() != null && isAdded()) {
                    List<GoodsEntity> data = response.body().data;
                    // Cart counts are written onto the fresh goods objects before any tab receives
                    // them.
                    setGoodsCartGoodsNum(data);
                    // An empty type is the initial load: the response fills all three tabs, with
                    // goods type "1" going to the second tab and "0" to the third, while goods of
                    // any other type appear only in the first.
                    if(TextUtils.isEmpty(type)) {
                        mAllGoodsEntities = data;
                        if (Lists.isNotEmpty(mAllGoodsEntities)) {
                            for (GoodsEntity goods : mAllGoodsEntities) {
                                if (TextUtils.equals(goods.getGoodsType(), "1")) {
                                    mSnowGoodsEntities.add(goods);
                                } else if (TextUtils.equals(goods.getGoodsType(), "0")) {
                                    mNotSnowGoodsEntities.add(goods);
                                }
                            }
                        }
                        if (mAllGoodsFragment != null) {
                            mAllGoodsFragment.setData(mAllGoodsEntities);
                        }
                        if (mSnowGoodsFragment != null) {
                            mSnowGoodsFragment.setData(mSnowGoodsEntities);
                        }
                        if (mNotSnowGoodsFragment != null) {
                            mNotSnowGoodsFragment.setData(mNotSnowGoodsEntities);
                        }

                    } else if(TextUtils.equals(type, "2")) {
                        mAllGoodsEntities = data;
                        if (mAllGoodsFragment != null) {
                            mAllGoodsFragment.setData(data);
                        }
                    } else if(TextUtils.equals(type, "1")) {
                        mSnowGoodsEntities.clear();
                        if(Lists.isNotEmpty(data)) {
                            for (GoodsEntity goods : data) {
                                if (TextUtils.equals(goods.getGoodsType(), "1")) {
                                    mSnowGoodsEntities.add(goods);
                                }
                            }
                        }
                        if (mSnowGoodsFragment != null) {
                            mSnowGoodsFragment.setData(mSnowGoodsEntities);
                        }
                    } else if(TextUtils.equals(type, "0")) {
                        mNotSnowGoodsEntities.clear();
                        if(Lists.isNotEmpty(data)) {
                            for (GoodsEntity goods : data) {
                                if (TextUtils.equals(goods.getGoodsType(), "0")) {
                                    mNotSnowGoodsEntities.add(goods);
                                }
                            }
                        }
                        if (mNotSnowGoodsFragment != null) {
                            mNotSnowGoodsFragment.setData(mNotSnowGoodsEntities);
                        }
                    }
                    // Totals are recomputed from the cart after every successful load.
                    setGoodsNumAndPrice();
                }
            }
        });
    }

    private void addBottomView() {
        View bottomView = View.inflate(getContext(), R.layout.item_shopping_cart_bottom_layout, null);

        mTvPrice = (TextView) bottomView.findViewById(R.id.tv_price);
        mTvPrice.setText("￥" + "0.0");
        mTvGoodsSelectNum = (TextView) bottomView.findViewById(R.id.tv_goods_select_num);
        bottomView.findViewById(R.id.iv_car)
                .setOnClickListener(v -> BottomSheetShoppingCartDialogHolder.createDialog(getContext(), mShoppingsCartEntities));
        TextView btn = bottomView.findViewById(R.id.btn);
        btn.setText(R.string.text_next);
        btn.setOnClickListener(v -> goConfirmOrder());
        mLLContent.addView(bottomView);
    }

    private void goConfirmOrder() {
        // An empty cart shows a toast and the page stays open.
        if (Lists.isEmpty(mShoppingsCartEntities)) {
            SnowToast.showShort("请选择商品", false);
            return;
        }
        // Coming from the order list, no customer record is forwarded; only the flag, role, cart
        // and existing order go on.
        if(mIsFromOrderList) {
            IntentBuilder.Builder()
                    .putExtra("KEY_FROM_ORDER_LIST", true)
                    .putExtra("KEY_ROLE_TYPE", mRoleType)
                    .putExtra("KEY_LIST", mShoppingsCartEntities)
                    .putExtra("KEY_TERMINAL", orderDetilsEntity)
                    .startParentActivity(getActivity(), ConfirmOrderFragment.class);
            return;
        }
        // Role 1 forwards the terminal and role 2 the dealer under the same KEY_INFO key.
        if(mRoleType == 1) {
            IntentBuilder.Builder()
                    .putExtra("KEY_ROLE_TYPE", mRoleType)
                    .putExtra("KEY_INFO", mTerminalEntity)
                    .putExtra("KEY_LIST", mShoppingsCartEntities)
                    .putExtra("KEY_TERMINAL", orderDetilsEntity)
                    .startParentActivity(getActivity(), ConfirmOrderFragment.class);
        } else if(mRoleType == 2) {
            IntentBuilder.Builder()
                    .putExtra("KEY_ROLE_TYPE", mRoleType)
                    .putExtra("KEY_INFO", mDealerEntity)
                    .putExtra("KEY_LIST", mShoppingsCartEntities)
                    .putExtra("KEY_TERMINAL", orderDetilsEntity)
                    .startParentActivity(getActivity(), ConfirmOrderFragment.class);
        }
    }

    @Subscribe
    public void onMessageEvent(SelectGoodsSearchEvent event) {
        if (event != null) {
            // A search event carries the search text and the tab type that initData should
            // refresh.
            initData(event.text, event.type);
        }
    }

    @Subscribe
    public void onMessageEvent(ShoppingCartEvent event) {
        // After a cart change, each cached list's per-goods totals are rebuilt, the bottom bar is
        // redrawn and the tabs are told to refresh.
        setGoodsCartGoodsNum(mAllGoodsEntities);
        setGoodsCartGoodsNum(mSnowGoodsEntities);
        setGoodsCartGoodsNum(mNotSnowGoodsEntities);

        setGoodsNumAndPrice();

        EventBus.getDefault().post(new RefreshGoodsListEvent());
    }

    /**
     * Sums quantity and price over the cart and writes them to the bottom bar; it reads only
     * mShoppingsCartEntities, not the goods lists.
     */
    private void setGoodsNumAndPrice() {
        int goodsNum = 0;
        double price = 0;
        if(Lists.isNotEmpty(mShoppingsCartEntities)) {
            for (GoodsEntity en : mShoppingsCartEntities) {
                // Only sale type "0" lines are priced; lines of any other sale type add to the
                // count but not to the total.
                if(TextUtils.equals(en.getSelectSaleType(),"0")) {
                    //判断，选择的散箱 直接计算单价*购买数量  选择的箱，进行除法运算，除后保留两位小数，然后乘以购买数量 ，判断是否存在商品的包装系数为空导致的崩溃
                    if (!TextUtils.equals(en.getSelectUnitType(),en.getGoodsUnit())) {
                        try {
                            String mGoodsSpecification=en.getCoefficient();
                        // A line with an empty coefficient, or one that fails to parse, is left
                        // out of both count and total.
                        if (!TextUtils.isEmpty(mGoodsSpecification)){
                            int specification = Integer.parseInt(mGoodsSpecification);
                            goodsNum += en.getSelectGoodsNum();
                            // The stored price is per outer unit, so it is divided by the
                            // coefficient, rounded to two places and multiplied by quantity: price
                            // 10, coefficient "3", quantity 3 gives 3.33 * 3 = 9.99; Locale.US
                            // keeps a dot separator so parseDouble accepts the string.
                            price += Double.parseDouble(String.format(Locale.US, "%.2f", en.getPrice() / specification)) * en.getSelectGoodsNum();
                        }
                        } catch (Exception e) {
                            
                        }
                    } else {
                    goodsNum += en.getSelectGoodsNum();
                        // A base-unit line is priced as price times quantity, for example 3.5 * 4
                        // = 14.0.
                        price += en.getPrice() * en.getSelectGoodsNum();
                }
                } else {
                    goodsNum += en.getSelectGoodsNum();
                }
            }
        }

        // The bottom-bar views are written only while the fragment is attached.
        if(isAdded()) {
            mTvPrice.setText("￥" + String.format("%.2f", price));
            mTvGoodsSelectNum.setText("" + goodsNum);
        }
    }

    @Subscribe
    public void onMessageEvent(GoConfirmOrderEvent event) {
        goConfirmOrder();
    }

    /**
     * Sets each goods' total to the sum of the selected quantities of all cart entries with the
     * same goods id; for example, entries of 2 and 1 give 3, and goods not in the cart get 0.
     */
    private void setGoodsCartGoodsNum(List<GoodsEntity> entities) {
        if(Lists.isNotEmpty(entities)) {
            for (GoodsEntity en : entities) {
                en.setTotalGoodsNum(0);
                if(Lists.isNotEmpty(mShoppingsCartEntities)) {
                    for (GoodsEntity ss : mShoppingsCartEntities) {
                        if (TextUtils.equals(en.getGoodsId(), ss.getGoodsId())) {
                            en.setTotalGoodsNum(en.getTotalGoodsNum() + ss.getSelectGoodsNum());
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onMessageEvent(ClosePageEvent event) {
        finish();
    }

    @Subscribe
    public void onMessageEvent(SelectCustomerEvent event) {
        if(event != null) {
            // The new customer replaces both records, so the one not matching the role may become
            // null.
            mRoleType = event.mRoleType;
            mTerminalEntity = event.mTerminalEntity;
            mDealerEntity = event.mDealerEntity;

            if (mRoleType == 2) {
                if (mDealerEntity != null){
                    // If an existing order was passed in, it gets the chosen dealer's name, code,
                    // contact, mobile and address, which then travel with it under KEY_TERMINAL.
                    if (orderDetilsEntity != null) {
                        orderDetilsEntity.setWhichName(mDealerEntity.getName_org1());
                        orderDetilsEntity.setWhichCode(mDealerEntity.getPartner());
                        orderDetilsEntity.setWhichContact(mDealerEntity.getZzperson());
                        orderDetilsEntity.setWhichMobile(mDealerEntity.getTelephonetel());
                        orderDetilsEntity.setWhichAddress(mDealerEntity.getZzadd_detail());
                    }
                }
            } else if (mRoleType == 1) {

                if (mTerminalEntity != null){
                    // The same five customer fields are taken from the terminal record for role 1.
                    if (orderDetilsEntity != null) {
                        orderDetilsEntity.setWhichName(mTerminalEntity.getName());
                        orderDetilsEntity.setWhichCode(mTerminalEntity.getCode());
                        orderDetilsEntity.setWhichContact(mTerminalEntity.getContact());
                        orderDetilsEntity.setWhichMobile(mTerminalEntity.getTelephone());
                        orderDetilsEntity.setWhichAddress(mTerminalEntity.getAddress());
                    }
                }
            }
        }
    }
}
