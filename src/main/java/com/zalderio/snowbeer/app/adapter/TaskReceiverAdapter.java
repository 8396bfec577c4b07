/*
 * Lists task receivers grouped under header rows, with a checkbox on each employee row. Clicking a
 * checkbox flips the checked flag on its entity, and the flag is shown again whenever the row is
 * bound.
 */
package com.zalderio.snowbeer.app.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;
import com.britevel.cre.frame.utils.Lists;

public class TaskReceiverAdapter extends BaseMultiItemQuickAdapter<TaskPerPosEntity, BaseViewHolder> {

    public TaskReceiverAdapter() {
        // Starts with an empty list; headers and employee rows use separate layouts, chosen by
        // item type.
        super(Lists.newArrayList());
        addItemType(TaskPerPosEntity.TYPE_HEADER, R.layout.item_task_send_header_layout);
        addItemType(TaskPerPosEntity.TYPE_ITEM, R.layout.item_task_send_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPerPosEntity item) {
        switch (item.getItemType()) {
            case TaskPerPosEntity.TYPE_ITEM:
                helper.setText(R.id.text1, item.getEmployeename());
                final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb);
                checkBox.setChecked(item.isChecked());
                // The click flips the model flag rather than reading the box, so each click
                // toggles both and a rebound row shows the stored state.
                checkBox.setOnClickListener(v -> item.setChecked(!item.isChecked()));
                break;
            case TaskPerPosEntity.TYPE_HEADER:
                helper.setText(R.id.text1, item.getTitle());
                break;
            default:
                break;
        }
    }
}
