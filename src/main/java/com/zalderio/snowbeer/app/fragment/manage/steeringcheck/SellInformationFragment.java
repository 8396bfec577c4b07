/*
 * Shows a vertical list of item_two_text_list rows backed by a CommonAdapter of integers; the bind
 * callback and the item click listener have empty bodies, so each row shows only what its layout
 * holds by itself.
 */
package com.zalderio.snowbeer.app.fragment.manage.steeringcheck;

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
 *   销售信息
 */
public class SellInformationFragment extends BaseListFragment {

    private BaseQuickAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter =  new CommonAdapter<Integer>(R.layout.item_two_text_list, (helper, item) -> {

        });
        mRecyclerView.setAdapter(adapter);

        // Four entries, all equal to 1, so four rows are created; the bind callback never reads
        // the values.
        adapter.addData(Lists.newArrayList(1, 1, 1, 1));

        adapter.setOnItemClickListener(((adapter1, view1, position) -> {

        }));
    }
}
