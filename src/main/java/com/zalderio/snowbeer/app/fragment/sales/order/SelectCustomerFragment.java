/*
 * Lets the user pick a customer on one of two tabs, a TerminalFragment list and a TwoBatchFragment
 * list, then acts on that choice according to the launching intent. With KEY_FROM_CONFIRM_ORDER
 * set, Next posts a SelectCustomerEvent and closes the page. Otherwise, if there is no
 * KEY_TERMINAL order entity, it opens SelectGoodsFragment with the role type and the chosen
 * record; if there is one, it copies the customer into the entity and submits it through
 * OrderModel.createOrder. The flag is checked first, so it wins when both extras are present, and
 * a ClosePageEvent finishes the page.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.OrderCreateEntity;
import com.zalderio.snowbeer.app.entity.order.OrderTerminalEntity;
import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.order.ClosePageEvent;
import com.zalderio.snowbeer.app.event.order.SelectCustomerEvent;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择客户的页面
 */
public class SelectCustomerFragment extends BaseTabFragment<OrderModel> {
    private TerminalFragment mTerminalFragment;
    private TwoBatchFragment mTwoBatchFragment;
    private boolean                       mIsFromConfirmOrder;
    /**
     * The order passed in under KEY_TERMINAL, null when absent; when present, the bottom bar hides
     * Cancel, Next is relabelled, and subData fills and submits this same object.
     */
    private OrderCreateEntity orderDetilsEntity;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Created in onAttach so subData can use it once the page is shown.
        mModel = new OrderModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.select_customer);
        // Both extras are read before initView and addBottomView, since addBottomView already
        // checks orderDetilsEntity.
        orderDetilsEntity = (OrderCreateEntity) getActivity().getIntent().getSerializableExtra("KEY_TERMINAL");
        mIsFromConfirmOrder = getActivity().getIntent().getBooleanExtra("KEY_FROM_CONFIRM_ORDER", false);
        initView();
        addBottomView();
    }


    private void initView() {
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_select_costomer));
        mFragments = Lists.newArrayList();
        mTerminalFragment = new TerminalFragment();
        mTwoBatchFragment = new TwoBatchFragment();
        // Tab index follows this add order: the click handlers treat position 0 as
        // mTerminalFragment and 1 as mTwoBatchFragment, and the titles array has to list them the
        // same way.
        mFragments.add(mTerminalFragment);
        mFragments.add(mTwoBatchFragment);

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // With a limit of 2 and only two pages, neither child is destroyed when switching tabs, so
        // each keeps its selection.
        mViewPager.setOffscreenPageLimit(2);
    }


    private void addBottomView() {
        View header = View.inflate(getContext(), R.layout.item_cancel_confirm_layout, null);
        TextView tvNext = header.findViewById(R.id.tv_next);
        tvNext.setText(R.string.text_next);
        tvNext.setOnClickListener(v -> {
            // getSelectedTabPosition returns -1 when no tab is selected; neither branch then
            // matches and the tap does nothing.
            int selectedTabPosition = mTabLayout.getSelectedTabPosition();
            if (selectedTabPosition == 0) {
                OrderTerminalEntity terminal = mTerminalFragment.getTerminal();
                // A null selection stops here with a toast, before any event, navigation or
                // request.
                if (terminal == null) {
                    SnowToast.showShort("请选择终端", false);
                    return;
                }
                if(mIsFromConfirmOrder){
                    SelectCustomerEvent event = new SelectCustomerEvent();
                    event.mTerminalEntity = terminal;
                    // Role type 1 marks a terminal and 2 a TwoBatchDealerEntity, and the same
                    // codes go out as KEY_ROLE_TYPE below.
                    event.mRoleType = 1;
                    EventBus.getDefault().post(event);
                    finish();
                }else if(orderDetilsEntity==null){
                    IntentBuilder.Builder().putExtra("KEY_ROLE_TYPE", 1)
                            .putExtra("KEY_INFO", terminal)
                            .startParentActivity(getActivity(), SelectGoodsFragment.class);
                }else{
                    // The terminal's fields map in order onto the order's name, code, contact,
                    // mobile and address.
                    subData(terminal.getName(),terminal.getCode(),terminal.getContact(),terminal.getTelephone(),terminal.getAddress());
                }
            } else if (selectedTabPosition == 1) {
                TwoBatchDealerEntity twoBatch = mTwoBatchFragment.getTwoBatch();
                if (twoBatch == null) {
                    SnowToast.showShort("请选择二批商", false);
                    return;
                }
                if(mIsFromConfirmOrder){
                    SelectCustomerEvent event = new SelectCustomerEvent();
                    event.mDealerEntity = twoBatch;
                    event.mRoleType = 2;
                    EventBus.getDefault().post(event);
                    finish();
                }else if (orderDetilsEntity==null) {
                    IntentBuilder.Builder().putExtra("KEY_ROLE_TYPE", 2)
                            .putExtra("KEY_INFO", twoBatch)
                            .startParentActivity(getActivity(), SelectGoodsFragment.class);
                } else {
                    // For a TwoBatchDealerEntity, the name comes from getName_org1, the code from
                    // getPartner, and the contact, phone and address from the zz-prefixed getters.
                    subData(twoBatch.getName_org1(), twoBatch.getPartner(), twoBatch.getZzperson(),twoBatch.getZztelphone(), twoBatch.getZzadd_detail());
                }
            }
        });
        View cancel = header.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener((v) -> {
            int selectedTabPosition = mTabLayout.getSelectedTabPosition();
            if (selectedTabPosition == 0) {
                // Cancel clears the selection in the visible tab only; the other tab keeps its
                // choice.
                mTerminalFragment.cancelSelect();
            } else if (selectedTabPosition == 1) {
                mTwoBatchFragment.cancelSelect();
            }
        });
        mLLContent.addView(header);
        // Runs after the bar is built; in order-submit mode Cancel is hidden, which leaves a
        // single confirm button.
        if(orderDetilsEntity != null){
            cancel.setVisibility(View.GONE);
            tvNext.setText("确定");
        }
    }

    /**
     * Writes the chosen customer into the order entity from the intent, overwriting any earlier
     * values, then submits it. In onSuccess any non-null body counts as done: it shows a success
     * toast, posts ON_ORDER_SUBMIT as a SimpleEvent and closes; otherwise the page stays open.
     */
    private void subData(String WhichName, String WhichCode, String WhichContact, String WhichMobile, String WhichAddress){
        orderDetilsEntity.setWhichName(WhichName);
        orderDetilsEntity.setWhichCode(WhichCode);
        orderDetilsEntity.setWhichContact(WhichContact);
        orderDetilsEntity.setWhichMobile(WhichMobile);
        orderDetilsEntity.setWhichAddress(WhichAddress);
        mModel.createOrder(orderDetilsEntity,new JsonCallback<ResponseJson<Object>>(getBaseActivity()){

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                if(response != null && response.body() != null) {
                    SnowToast.showSuccess("提交成功");
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_ORDER_SUBMIT));
                    finish();
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(ClosePageEvent event) {
        // Any ClosePageEvent delivered here finishes the page, whichever screen posted it.
        finish();
    }
}
