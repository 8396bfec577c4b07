/*
 * Lists task receivers as rows that can be checked. The constructor registers a header layout and
 * an item layout, and convert fills in only item rows: name, position, organisation and avatar.
 * Tapping a row's checkbox flips the bean's checked flag and posts an EventBus event that carries
 * the bean, so subscribers can track the current selection.
 */
package com.zalderio.snowbeer.app.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;

import org.greenrobot.eventbus.EventBus;

public class TaskReceiverPersonAdapter extends BaseMultiItemQuickAdapter<TaskPersonBean, BaseViewHolder> {
    public TaskReceiverPersonAdapter() {
        // Starts with an empty list; rows arrive later through the base adapter's data methods.
        super(Lists.newArrayList());
        addItemType(TaskPersonBean.TYPE_HEADER, R.layout.item_task_send_header_layout);
        addItemType(TaskPersonBean.TYPE_ITEM, R.layout.item_task_send_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPersonBean item) {
        // Only TYPE_ITEM rows are filled here; header rows show their layout exactly as inflated.
        switch (item.getItemType()) {
            case TaskPersonBean.TYPE_ITEM:
//                加载其他选择成员信息
                String name = item.getUsertxt();
                helper.setText(R.id.item_task_send_tvName, name);
                ImageView imvHead = helper.getView(R.id.item_task_send_imvHead);
                TextView tvJobTitle = helper.getView(R.id.item_task_send_tvJobTitle);
                TextView tvOrganisation = helper.getView(R.id.item_task_send_tvOrganisation);
                TextView tvAFinishColumn = helper.getView(R.id.item_task_send_tvFinishColumn);
                //工作岗位
                tvJobTitle.setText(item.getZposition_txt());
                //大区
                String orgDe = item.getZorg_desc();
                tvOrganisation.setText(orgDe);

                //头像
                GlideUtils.displayPhoto(LibApplication.mContext, item.getUser_head(), imvHead);

                CheckBox checkBox = helper.getView(R.id.item_task_send_Cb);
                // The checkbox state comes from the bean on every bind, so a recycled view shows
                // this row's selection rather than a previous one.
                checkBox.setChecked(item.isChecked());
                checkBox.setOnClickListener(v -> {
                    // The new state is flipped on the bean rather than read from the checkbox,
                    // which keeps the data as the source of truth for the next bind.
                    item.setChecked(!item.isChecked());
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK,item));
                });
                break;
        }
    }
}
