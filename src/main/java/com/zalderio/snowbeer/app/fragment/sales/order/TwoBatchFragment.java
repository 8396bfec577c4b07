/*
 * Lists second-tier dealers loaded from the local TwoBatchDealerHelper store and lets the user
 * pick one by tapping a row or its checkbox. onViewCreated reads the "KEY_TERMINAL" extra, builds
 * the adapter in initRecyclerView, then fills it in initData, in that order because initData
 * writes into mAdapter. The selection lives only in each dealer entity's choose flag inside the
 * adapter's data list. Other code reads it through getTwoBatch and clears it through cancelSelect,
 * and both return early if the adapter has not been built yet.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.helper.sales.OrderLoginHelper;
import com.zalderio.snowbeer.app.db.helper.sales.TwoBatchDealerHelper;
import com.zalderio.snowbeer.app.entity.order.OrderCreateEntity;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 二批商列表
 */
public class TwoBatchFragment extends BaseSearchListFragment {

    OrderCreateEntity orderDetilsEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The extra is cast to OrderCreateEntity, so a different Serializable type stored under
        // this key throws ClassCastException here.
        orderDetilsEntity = (OrderCreateEntity) getActivity().getIntent().getSerializableExtra("KEY_TERMINAL");
        initView();
        initData();
    }

    private void initData() {
        // The loaded entities go to the adapter as they are, so each row's starting check state
        // comes from its entity's choose flag.
        List<TwoBatchDealerEntity> list = TwoBatchDealerHelper.getInstance().loadAll();

        mAdapter.setNewData(list);
    }

    private void initView() {

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Queried once when the adapter is built, so every row shows the same dealer label; with
        // no login record the label is just "经销商：".
        OrderLoginEntity entity = OrderLoginHelper.getInstance().query();
        mAdapter = new CommonAdapter<TwoBatchDealerEntity>(R.layout.item_terminal_select_layout, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getName_org1());
            helper.setText(R.id.tv_cust_code, item.getPartner());
            helper.setText(R.id.tv_link_man, "联系人：" + item.getZzperson() + " " + item.getZztelphone());
            helper.setText(R.id.tv_address, "地  址：" + item.getZzadd_detail());
            String dealerNameCode = "";
            if (entity != null) {
                dealerNameCode = entity.getClientName() + " " + entity.getClientCode();
            }
            helper.setText(R.id.tv_dealer, "经销商：" + dealerNameCode);
            CheckBox checkBox = helper.getView(R.id.cb);
            checkBox.setChecked(item.isChoose());
            // Clearing every entity before flagging this one keeps at most one choice: with row 2
            // chosen, tapping row 5 sets all flags false and then row 5 true. notifyDataSetChanged
            // rebinds all rows so each checkbox matches its flag.
            View.OnClickListener onClickListener = view -> {
                List<TwoBatchDealerEntity> entities = mAdapter.getData();

                for (TwoBatchDealerEntity entity1 : entities) {
                    entity1.setChoose(false);
                }
                item.setChoose(true);
                mAdapter.notifyDataSetChanged();

            };
            checkBox.setOnClickListener(onClickListener);
            // The row and its checkbox share one listener, so a tap on either gives the same
            // single selection.
            helper.itemView.setOnClickListener(onClickListener);
            checkBox.setEnabled(true);
            helper.itemView.setEnabled(true);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void fuzzyQuery(String query) {

    }

    public void cancelSelect() {
        if (mAdapter == null) {
            return;
        }
        List<TwoBatchDealerEntity> entities = mAdapter.getData();
        if (Lists.isNotEmpty(entities)) {
            for (TwoBatchDealerEntity entity : entities) {
                entity.setChoose(false);
            }
        }
        // Runs even for an empty or null-free empty list, rebinding whatever rows exist.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first flagged entity, which is the only one while selection goes through the
     * click handler; null when the adapter is missing or nothing is chosen.
     */
    public TwoBatchDealerEntity getTwoBatch() {
        if (mAdapter == null) {
            return null;
        }
        List<TwoBatchDealerEntity> entities = mAdapter.getData();
        if (Lists.isNotEmpty(entities)) {
            for (TwoBatchDealerEntity entity : entities) {
                if (entity.isChoose()) {
                    return entity;
                }
            }
        }
        return null;
    }
}
