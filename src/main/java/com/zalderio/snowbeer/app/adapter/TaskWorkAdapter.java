/*
 * Builds task summary cards from EtTaskSumBean. Each card shows a status badge chosen by status
 * code, a title, content, a due time, and a priority label with its own colour. Tapping a card
 * opens TaskDetailFragment in a parent activity, passing the bean under "KEY_VALUE". getEtmark
 * joins the texts of a list of marks in sorted order.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.WorkTaskMarkVoEntity;
import com.zalderio.snowbeer.app.fragment.sales.task.TaskDetailFragment;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.Collections;
import java.util.List;

public class TaskWorkAdapter extends BaseQuickAdapter<EtTaskSumBean, BaseViewHolder> {
    Activity mActivity;

    public TaskWorkAdapter(Activity mActivity) {
        super(R.layout.item_deal_task);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EtTaskSumBean item) {
        TextView tvTaskStatus = helper.getView(R.id.tv_task_status);
        // Sets the badge background's alpha to 20 out of 255, so the drawable shows only as a
        // faint tint behind the coloured text.
        tvTaskStatus.getBackground().setAlpha(20);
        // "00" shows "new task" and "01" shows "pending"; any other code falls through to the
        // later branches.
        if (TextUtils.equals(item.getStatus(), "00") || TextUtils.equals(item.getStatus(), "01")) {
            if (TextUtils.equals(item.getStatus(), "00")) {
                tvTaskStatus.setText("新任务");
                tvTaskStatus.setTextColor(mActivity.getResources().getColor(R.color.color_11AB76));
            } else {
                tvTaskStatus.setText("待处理");
                tvTaskStatus.setTextColor(mActivity.getResources().getColor(R.color.c_2986E6));
            }
        } else if (TextUtils.equals(item.getStatus(), "02")) {
            tvTaskStatus.setText("处理中");
            tvTaskStatus.setTextColor(mActivity.getResources().getColor(R.color.c_2986E6));
        } else if (TextUtils.equals(item.getStatus(), "03")) {
            tvTaskStatus.setText("验收通过");
            tvTaskStatus.setTextColor(mActivity.getResources().getColor(R.color.c_11AB76));
        }
        // String concatenation turns a null description or content into the literal text "null"
        // rather than throwing.
        helper.setText(R.id.tv_task_title, "" + item.getDescription());
        helper.setText(R.id.tv_task_content, "" + item.getContent());
        // Unlike the comment times, this pattern expects seconds, so the due time must carry a
        // seconds part to parse.
        helper.setText(R.id.tv_task_finish_time, TimeUtil.getNow(CRETimeUtils.stringToLong(item.getEnd_date() + " " + item.getEnd_time(), "yyyy-MM-dd HH:mm:ss")));
        String state;
        // A missing or empty priority counts as "6".
        if (!TextUtils.isEmpty(item.getPriority())) {
            state = item.getPriority();
        } else {
            state = "6";
        }

        // "7" shows "urgent", "6" shows "normal" and "8" shows "very urgent". Any other value
        // falls back to the normal label and colour.
        if (TextUtils.equals(state, "7")) {
            helper.setText(R.id.tv_task_type, "紧急");
            helper.setTextColor(R.id.tv_task_type, mActivity.getResources().getColor(R.color.c_F99C34));
        } else if (TextUtils.equals(state, "6")) {
            helper.setText(R.id.tv_task_type, "普通");
            helper.setTextColor(R.id.tv_task_type, mActivity.getResources().getColor(R.color.c_2FAD5F));
        } else if (TextUtils.equals(state, "8")) {
            helper.setText(R.id.tv_task_type, "非常紧急");
            helper.setTextColor(R.id.tv_task_type, mActivity.getResources().getColor(R.color.c_F07223));
        } else {
            helper.setText(R.id.tv_task_type, "普通");
            helper.setTextColor(R.id.tv_task_type, mActivity.getResources().getColor(R.color.c_2FAD5F));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when TimeUtil.isFastClick() returns true.
                if (TimeUtil.isFastClick()) {
                    IntentBuilder.Builder().putExtra("KEY_VALUE", item).startParentActivity(mActivity, TaskDetailFragment.class);
                }
            }
        });
    }

    /**
     * Sorts the given list in place using the entities' natural order, then joins their texts with
     * no separator. For example, marks with texts "A" and "B" give "AB". A null or empty list
     * gives an empty string.
     */
    protected String getEtmark(List<WorkTaskMarkVoEntity> markVoEntities) {
        StringBuilder mark = new StringBuilder();
        if (Lists.isNotEmpty(markVoEntities)) {
            Collections.sort(markVoEntities);
            for (WorkTaskMarkVoEntity entity : markVoEntities) {
                mark.append(entity.getText());
            }
        }
        return mark.toString();
    }
}
