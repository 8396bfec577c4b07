/*
 * Lists terminals under a title built from the KEY_TERMINAL_TYPE extra of the host activity's
 * intent, with a header row above showing the item count. The adapter ignores each item's value
 * and fills every row with the same fixed sample texts. The list is seeded with two placeholder
 * items, so two identical rows appear.
 */
package com.zalderio.snowbeer.app.fragment.supervision.report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.britevel.cre.frame.utils.Lists;

/**
 * 终端列表界面
 */

public class TerminalListFragment extends BaseListFragment<SupervisionModel> {

    private TextView mTvTitleNum;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the extra from the activity's intent, not from fragment arguments.
        String terminalType = getActivity().getIntent().getStringExtra("KEY_TERMINAL_TYPE");
        setTitle(getString(R.string.type_of_terminal, terminalType));

        initView();
    }

    private void initView() {
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<String>(R.layout.item_supervision_terminal_layout,
                (helper, item) -> {
            helper.setText(R.id.tv_terminal_name, "示例酒家");
            final TextView tvTerminalNum = helper.getView(R.id.tv_terminal_number);
            tvTerminalNum.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(getTerminalTypeDrawable("")), null, null, null);
            tvTerminalNum.setText("10083023");
            helper.setText(R.id.tv_terminal_address, "示例街道1号");

                    helper.setText(R.id.tv_questionnaire_number, "问卷编号:1023232323");
                    helper.setText(R.id.tv_time, "督查时间:2019-02-03");
                    helper.setText(R.id.tv_terminal_fzr, "终端负责人:张三");
                    // Builds one styled text from three segments joined with no separator. Only
                    // the middle count is coloured, bold and sized at 14 dp converted to pixels.
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append("已解决问题");
                    spanUtils.append("0/1")
                            .setForegroundColor(getResources().getColor(R.color.main_color))
                            .setBold()
                            .setFontSize(ConvertUtils.dp2px(14));
                    spanUtils.append("总问题");
                    helper.setText(R.id.tv_solve_problem, spanUtils.create());
        }));

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_text_layout, mLinearLayout, false);
        mTvTitleNum = view.findViewById(R.id.tv_left);
        // Index 0 places the count row above the existing children of mLinearLayout.
        mLinearLayout.addView(view, 0);
        mAdapter.setNewData(Lists.newArrayList("a", "b"));
        // Runs after setNewData so the count reflects the two seeded items and shows 2.
        mTvTitleNum.setText(getString(R.string.number_of_terminal, mAdapter.getData().size()));
    }
}
