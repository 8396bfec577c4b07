/*
 * Shows four read-only placeholder rows for the sell information tab of the protocol execution
 * history. Each row gets blank text in its two fields and disabled yes/no radio buttons.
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
 * 销售信息
 */

public class HistorySellInformationFragment extends BaseListFragment {

    private BaseQuickAdapter adapter;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // The Integer items are ignored; each one only causes a row to be bound.
        adapter = new CommonAdapter<Integer>(R.layout.item_two_text_list, (helper, item) -> {
            helper.setText(R.id.tv_event_total,"")
                    .setText(R.id.et_actual_sale,"");

            // Unfocusable fields and disabled radio buttons keep every row read-only.
            helper.getView(R.id.tv_event_total).setFocusable(false);
            helper.getView(R.id.et_actual_sale).setFocusable(false);
            helper.getView(R.id.radio_yes).setEnabled(false);
            helper.getView(R.id.radio_no).setEnabled(false);

        });
        mRecyclerView.setAdapter(adapter);
        // Four placeholder values produce exactly four rows.
        adapter.addData(Lists.newArrayList(1, 1, 1, 1));
    }
}
