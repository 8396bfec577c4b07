/*
 * Lists the protocol's products. Each row has a sale or no-sale choice and fields for expected and
 * actual sale counts, and every change is written straight into the product objects from the
 * sticky ProtocolContentEvent's upload entity. Rows are recycled, so each bind detaches the
 * watchers it attached last time, refills the fields, then attaches new watchers tied to the
 * current item and keeps them as view tags. Setup depends on the terminal argument: without it, no
 * adapter or layout manager is created.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.ProtocolProductEntity;
import com.zalderio.snowbeer.app.entity.ProtocolUploadEntity;
import com.zalderio.snowbeer.app.event.ProtocolContentEvent;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;

public class ProductInfoFragment extends BaseListFragment {

    private ProtocolUploadEntity mProtocolUploadEntity;
    private TerminalEntity mTerminalEntity;

    public static ProductInfoFragment newInstance(Bundle bundle) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTerminalEntity = getArguments().getParcelable("KEY_TERMINAL");
        // A null terminal stops setup here, for example when the tab screen's lookup found none
        // for the protocol.
        if (mTerminalEntity == null) {
            return;
        }
        initView();
    }

    private void initView() {
        mAdapter = new CommonAdapter<ProtocolProductEntity>(R.layout.item_protocol_product_new, (helper, item) -> {
            helper.setText(R.id.tv_title, item.productnm + "");
            EditText etExpectSale = helper.getView(R.id.et_expect_sale);
            EditText etActualSale = helper.getView(R.id.et_actual_sale);
            // The watchers of the item this recycled row showed before are dropped first, so
            // refilling the fields does not write into that item.
            etActualSale.removeTextChangedListener((TextWatcher) etActualSale.getTag(R.id.et_actual_sale));
            etExpectSale.removeTextChangedListener((TextWatcher) etExpectSale.getTag(R.id.et_expect_sale));
            // Null or empty counts are shown as an empty field.
            helper.setText(R.id.et_actual_sale, TextUtils.isEmpty(item.actualsalecount) ? "" : item.actualsalecount);
            helper.setText(R.id.et_expect_sale, TextUtils.isEmpty(item.predictsalecount) ? "" : item.predictsalecount);
            RadioGroup rg = helper.getView(R.id.rg);
            // rb1 records issale "1" and rb2 records "0"; any other id leaves issale unchanged. A
            // RadioGroup holds a single listener, so this replaces the one set for the row's
            // previous item.
            rg.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb1:
                        item.issale = "1";
                        break;
                    case R.id.rb2:
                        item.issale = "0";
                        break;
                }
            });
            TextWatcher actualWatcher = new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Stores the raw text, so clearing the field stores an empty string rather
                    // than null.
                    item.actualsalecount = "" + s.toString();
                }
            };
            // Attached only after the refill above, so those setText calls do not fire this
            // watcher.
            etActualSale.addTextChangedListener(actualWatcher);
            // Tagged under the field's own id so that the next bind of this row can find the
            // watcher and remove it.
            etActualSale.setTag(R.id.et_actual_sale, actualWatcher);
            TextWatcher expectWatcher = new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    item.predictsalecount = "" + s.toString();
                }
            };
            etExpectSale.addTextChangedListener(expectWatcher);
            etExpectSale.setTag(R.id.et_expect_sale, expectWatcher);
        });
        addDefaultItemDecoration();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Subscribe(sticky = true)
    public void onMessageEvent(ProtocolContentEvent event) {
        if (event == null) {
            return;
        }
        mProtocolUploadEntity = event.mProtocolUploadEntity;
        // The entity's product list becomes the row data. The watchers above then write into those
        // product objects, which belong to the entity the tab screen submits.
        mAdapter.setNewData(mProtocolUploadEntity.products);
    }
}
