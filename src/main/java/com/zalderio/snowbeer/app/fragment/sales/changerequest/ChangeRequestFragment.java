/*
 * Shows a list of text rows for either change requests or mobile approvals, selected by the
 * "KEY_TYPE" extra on the hosting activity's intent. That extra sets both the title and the string
 * array that fills the list. Taps are routed by comparing the row text with string resources. Each
 * match opens TerminalContentsListFragment with that same text.
 */
package com.zalderio.snowbeer.app.fragment.sales.changerequest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 变更申请 && 手机审批
 */
public class ChangeRequestFragment extends BaseListFragment {

    public static final String TYPE_APPLY = "TYPE_APPLY";
    public static final String TYPE_APPROVAL = "TYPE_APPROVAL";
    private String mType;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mType = getActivity().getIntent().getStringExtra("KEY_TYPE");

        // A value matching neither constant leaves the title unset.
        switch (mType) {
            case TYPE_APPLY:
                setTitle(R.string.change_record);
                break;
            case TYPE_APPROVAL:
                setTitle(R.string.mobile_approval);
                break;
        }

        initView();
    }

    private void initView() {
        // Only TYPE_APPLY selects the change-request array; any other value falls back to the
        // approval array.
        List<String> list = Arrays.asList(getResources().
                getStringArray(TextUtils.equals(mType, TYPE_APPLY) ? R.array.array_change_request_list : R.array.array_approval));

        mAdapter = new CommonAdapter<String>(R.layout.item_text_with_arrow_right,
                (helper, item) -> {
                    helper.setText(R.id.tv_name, item);
                });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The rows come from the resource array in its own order and are added after the adapter
        // is attached.
        mAdapter.addData(list);

        addDefaultItemDecoration();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows are identified by their text, not by position, so each array entry must equal
            // one of the compared string resources exactly. A row that matches no branch does
            // nothing on tap.
            java.lang.String item = ((BaseQuickAdapter<String, ?>) adapter).getItem((position));

            if (TextUtils.equals(item, getString(R.string.ChangeRequestFragment_terminal_new))) {
                // Each branch passes its own label, so the opened screen receives exactly the text
                // the user tapped.
                startActivity(TerminalContentsListFragment.class, getString(R.string.ChangeRequestFragment_terminal_new));
            } else if (TextUtils.equals(item, getString(R.string.terminal_change_request))) {
                startActivity(TerminalContentsListFragment.class, getString(R.string.terminal_change_request));
            } else if (TextUtils.equals(item, getString(R.string.ChangeRequestFragment_terminal_off))) {
                startActivity(TerminalContentsListFragment.class, getString(R.string.ChangeRequestFragment_terminal_off));
            }
            else if (TextUtils.equals(item, getString(R.string.NewCompetitiveProductFragment_title))) {
                // 该项无操作
            }  else if (TextUtils.equals(item, getString(R.string.ChangeRequestFragment_add_supplier))) {
                startActivity(TerminalContentsListFragment.class, getString(R.string.ChangeRequestFragment_add_supplier));
            } else if (TextUtils.equals(item, getString(R.string.new_terminal_approval))) {
                startActivity(TerminalContentsListFragment.class, getString(R.string.new_terminal_approval));
            } else if (TextUtils.equals(item, getString(R.string.close_terminal_approval))) {
                startActivity(TerminalContentsListFragment.class, getString(R.string.close_terminal_approval));
            } else if (TextUtils.equals(item, getString(R.string.change_terminal_approval))) {
                startActivity(TerminalContentsListFragment.class, getString(R.string.change_terminal_approval));
            } else if (TextUtils.equals(item, getString(R.string.new_dealer_approval))) {
                startActivity(TerminalContentsListFragment.class, getString(R.string.new_dealer_approval));
            }
        });
    }
}
