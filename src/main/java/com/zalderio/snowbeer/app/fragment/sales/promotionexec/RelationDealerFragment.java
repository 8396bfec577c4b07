/*
 * Lists strings under the relation-dealer title, using BaseListFragment's RecyclerView and a
 * CommonAdapter that writes each string into tv_title of item_text_box. It works like
 * ExecuteTerminalFragment apart from the title.
 */
package com.zalderio.snowbeer.app.fragment.sales.promotionexec;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;

/**
 * 促销政策 - 关联经销商
 */
public class RelationDealerFragment extends BaseListFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_policy_relation_dealer);
        // Assigning mAdapter inline keeps the inherited field and the RecyclerView's adapter the
        // same object.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<String>(R.layout.item_text_box, (helper, item) -> helper.setText(R.id.tv_title, item)));
        setEmptyNomsgHead(mAdapter);
    }
}
