/*
 * Shows a searchable, single-choice list of terminals fetched through the order model. Each search
 * text reloads the list, and each row shows the terminal's details plus the logged-in dealer's
 * name and code. Tapping a row or its checkbox marks it as the only chosen one. Callers read the
 * choice with getTerminal or clear it with cancelSelect.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.helper.sales.OrderLoginHelper;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.OrderCreateEntity;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.entity.order.OrderTerminalEntity;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TerminalFragment extends BaseSearchListFragment<OrderModel> {

    OrderCreateEntity orderDetilsEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new OrderModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the same KEY_TERMINAL extra that SelectGoodsFragment uses.
        orderDetilsEntity = (OrderCreateEntity) getActivity().getIntent().getSerializableExtra("KEY_TERMINAL");
        initView();
        initData("");
    }

    private void initData(String text) {
        // Empty text loads the unfiltered list; a successful response replaces the adapter data,
        // and with it every choose flag.
        mModel.getTerminal(text,new JsonCallback<ResponseJson<List<OrderTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<OrderTerminalEntity>>> response) {
                super.onSuccess(response);
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mAdapter.setNewData(response.body().data);
                }
            }
        });
    }

    private void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The login record is read once when the adapter is built, so every row shows the same
        // dealer label; with no record, the label after the prefix is empty.
        OrderLoginEntity orderLoginEntity = OrderLoginHelper.getInstance().query();
        mAdapter = new CommonAdapter<OrderTerminalEntity>(R.layout.item_terminal_select_layout,
                (BaseViewHolder helper, OrderTerminalEntity item) -> {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_cust_code, item.getCode());
            helper.setText(R.id.tv_link_man, "联系人：" + item.getContact() + " "
                        + item.getTelephone());
                    helper.setText(R.id.tv_address, "地  址：" + item.getAddress());
                    String dealerNameCode = "";
                    if (orderLoginEntity != null) {
                        dealerNameCode = orderLoginEntity.getClientName() + " " + orderLoginEntity.getClientCode();
                    }
                    helper.setText(R.id.tv_dealer, "经销商：" + dealerNameCode);
            CheckBox cb = helper.getView(R.id.cb);
            cb.setChecked(item.isChoose());
            // single choice: clear every other item before selecting this one
            View.OnClickListener listener = view -> {
                List<OrderTerminalEntity> data = mAdapter.getData();
                for (OrderTerminalEntity en : data) {
                    en.setChoose(false);
                }
                item.setChoose(true);
                mAdapter.notifyDataSetChanged();
            };
            // The checkbox and the whole row share one listener, so tapping either selects the
            // row, and notifyDataSetChanged redraws every checkbox from its flag.
            cb.setOnClickListener(listener);
            helper.itemView.setOnClickListener(listener);
            cb.setEnabled(true);
            helper.itemView.setEnabled(true);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void fuzzyQuery(String text) {
        // Each search text from the search base class triggers a fresh server query.
        initData(text);
    }

    public void cancelSelect() {
        // Clears every choose flag and redraws; it does nothing before the adapter exists.
        if(mAdapter != null) {
            List<OrderTerminalEntity> data = mAdapter.getData();
            if (Lists.isNotEmpty(data)) {
                for (OrderTerminalEntity en : data) {
                    en.setChoose(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first chosen terminal, or null when nothing is chosen, the list is empty or the
     * adapter is not yet built.
     */
    public OrderTerminalEntity getTerminal() {
        OrderTerminalEntity entity = null;
        if(mAdapter != null) {
            List<OrderTerminalEntity> data = mAdapter.getData();
            if (Lists.isNotEmpty(data)) {
                for (OrderTerminalEntity en : data) {
                    if(en.isChoose()) {
                        entity = en;
                        break;
                    }
                }
            }
        }
        return entity;
    }
}
