/*
 * Shows four read-only placeholder rows for the quantity input tab of the protocol execution
 * history. Each row binds blank text to its four text fields and disables both radio buttons, so
 * nothing can be entered or chosen.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

/**
 * 数量填写
 */

public class HistoryQuantityInputFragment extends BaseListFragment {

    private BaseQuickAdapter adapter;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        addDefaultItemDecoration();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // The Integer items carry no data; the callback ignores them, and each list element only
        // causes one row to be drawn.
        adapter = new CommonAdapter<Integer>(R.layout.item_three_text_list, (helper, item) -> {
            helper.setText(R.id.tv_event_total,"")
                    .setText(R.id.et_actual_sale,"")
                    .setText(R.id.tv_remark,"")
                    .setText(R.id.tv_dealer_stand,"");

            // A disabled view does not perform clicks, so the setEnabled(false) below keeps this
            // radio button inert despite this call.
            helper.getView(R.id.radio_yes).setClickable(true);
            // Unfocusable fields cannot take typed input, which keeps the blank rows read-only.
            helper.getView(R.id.tv_event_total).setFocusable(false);
            helper.getView(R.id.et_actual_sale).setFocusable(false);
            helper.getView(R.id.tv_remark).setFocusable(false);
            helper.getView(R.id.tv_dealer_stand).setFocusable(false);
            helper.getView(R.id.radio_yes).setEnabled(false);
            helper.getView(R.id.radio_no).setEnabled(false);
        });

        mRecyclerView.setAdapter(adapter);
        // Four identical values give exactly four rows; the values themselves are never read.
        adapter.addData(Lists.newArrayList(1, 1, 1, 1));

    }
}
