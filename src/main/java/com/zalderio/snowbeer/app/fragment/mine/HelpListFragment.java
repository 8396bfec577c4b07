/*
 * Shows a fixed list of help topics read from a string-array resource and opens the matching PDF
 * help page when a row is tapped. onViewCreated sets the title and then builds the list. The click
 * handler matches the tapped row's text against three string resources and passes a PDF path and
 * the row text to HelpFragment.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;

import java.util.Arrays;
import java.util.List;

public class HelpListFragment extends BaseListFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("帮助列表");
        initView();

    }

    private void initView() {
        addDefaultItemDecoration();
        // The rows are the resource array's entries as they stand, so only entries whose text
        // exactly equals one of the three help strings below lead anywhere.
        List list = Arrays.asList(getResources().getStringArray(R.array.array_helper));
        mAdapter = new CommonAdapter<String>(R.layout.item_one_line_arrow, (helper, item) -> {
            helper.setText(R.id.tv, item);
        });
        // The topic is chosen by comparing the displayed text, not the position, so reordering the
        // array is harmless but a row matching none of the three strings does nothing when tapped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String item = (String) adapter.getData().get(position);
            if (TextUtils.equals(item, getString(R.string.crm_helper))){
                // KEY_TYPE carries the relative PDF path and KEY_TITLE the tapped row's text, and
                // HelpFragment is hosted in a parent activity.
                IntentBuilder.Builder()
                        .putExtra("KEY_TYPE", "Help/crm_helper.pdf")
                        .putExtra("KEY_TITLE", item)
                        .startParentActivity(getActivity(), HelpFragment.class);
            }else if (TextUtils.equals(item, getString(R.string.dealer_helper))){
                IntentBuilder.Builder()
                        .putExtra("KEY_TYPE", "Help/dealer_helper.pdf")
                        .putExtra("KEY_TITLE", item)
                        .startParentActivity(getActivity(), HelpFragment.class);
            }else if (TextUtils.equals(item, getString(R.string.promoter_helper))){
                IntentBuilder.Builder()
                        .putExtra("KEY_TYPE", "Help/promoter_helper.pdf")
                        .putExtra("KEY_TITLE", item)
                        .startParentActivity(getActivity(), HelpFragment.class);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is attached first and filled afterwards, so the list renders as soon as the
        // data arrives.
        mAdapter.setNewData(list);
    }

}
