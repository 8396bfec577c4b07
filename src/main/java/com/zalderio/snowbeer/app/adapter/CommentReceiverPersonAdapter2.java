/*
 * Multi-level selection list of comment receivers built from CommentOrgPersonBean items. Types 1
 * to 3 show getZorg1_txt, getZorg2_txt or getZorg3_txt with a checkbox and an expand arrow, and
 * type 4 shows getUsertxt with a checkbox only. Tapping an arrow flips the item's unfold flag and
 * rebinds the whole list. Tapping a type 4 checkbox also posts a SimpleEvent carrying the item on
 * the default EventBus. Check state lives on each item, and every bind copies it onto the
 * checkbox.
 */
package com.zalderio.snowbeer.app.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.CommentOrgPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import org.greenrobot.eventbus.EventBus;

public class CommentReceiverPersonAdapter2 extends BaseMultiItemQuickAdapter<CommentOrgPersonBean, BaseViewHolder> {

    public CommentReceiverPersonAdapter2() {
        // Starts with an empty list, and rows are supplied later through the base adapter's data
        // methods.
        super(Lists.newArrayList());
        // Type 0 uses the header layout, and types 1 to 4 share one row layout whose content
        // convert varies by type.
        addItemType(0, R.layout.item_task_send_header_layout);
        addItemType(1, R.layout.item_comment_person_layout);
        addItemType(2, R.layout.item_comment_person_layout);
        addItemType(3, R.layout.item_comment_person_layout);
        addItemType(4, R.layout.item_comment_person_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentOrgPersonBean item) {

        // There is no case for type 0, so header rows get no text or listeners here.
        switch (item.getItemType()) {

            case 1:
                CheckBox checkBox = helper.getView(R.id.item_comment_send_Cb);
                helper.setText(R.id.item_comment_tvName, item.getZorg1_txt());
                // Each deeper type makes one more of item_comment_view1 to item_comment_view4
                // visible. Type 1 shows one and type 4 shows all four.
                helper.setVisible(R.id.item_comment_view1, true);
                checkBox.setChecked(item.isChecked());
                // The click flips the item's flag rather than reading the checkbox. Because the
                // box was just set from isChecked(), both agree after a tap. No notify follows, so
                // no other row is rebound.
                checkBox.setOnClickListener(v -> {
                    item.setChecked(!item.isChecked());
                });
                helper.setOnClickListener(R.id.item_comment_imvD, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setUnfold(!item.isUnfold());
                        // Rebinding every row is what makes the arrow image below pick up the new
                        // unfold flag.
                        notifyDataSetChanged();

                    }
                });
                if (item.isUnfold()) {
                    helper.setImageDrawable(R.id.item_comment_imvD, mContext.getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
                } else {
                    helper.setImageDrawable(R.id.item_comment_imvD, mContext.getResources().getDrawable(R.mipmap.ic_arrowline_down_n));

                }

                break;
            case 2:
                CheckBox checkBox2 = helper.getView(R.id.item_comment_send_Cb);
                helper.setText(R.id.item_comment_tvName, item.getZorg2_txt());
                helper.setVisible(R.id.item_comment_view1, true);
                helper.setVisible(R.id.item_comment_view2, true);

                checkBox2.setChecked(item.isChecked());
                checkBox2.setOnClickListener(v -> item.setChecked(!item.isChecked()));

                helper.setOnClickListener(R.id.item_comment_imvD, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setUnfold(!item.isUnfold());
                        notifyDataSetChanged();

                    }
                });
                if (item.isUnfold()) {
                    helper.setImageDrawable(R.id.item_comment_imvD, mContext.getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
                } else {
                    helper.setImageDrawable(R.id.item_comment_imvD, mContext.getResources().getDrawable(R.mipmap.ic_arrowline_down_n));

                }

                break;
            case 3:
                CheckBox checkBox3 = helper.getView(R.id.item_comment_send_Cb);
                helper.setText(R.id.item_comment_tvName, item.getZorg3_txt());
                helper.setVisible(R.id.item_comment_view1, true);
                helper.setVisible(R.id.item_comment_view2, true);
                helper.setVisible(R.id.item_comment_view3, true);
                checkBox3.setChecked(item.isChecked());
                checkBox3.setOnClickListener(v -> {
                    item.setChecked(!item.isChecked());
                });
                helper.setOnClickListener(R.id.item_comment_imvD, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setUnfold(!item.isUnfold());
                        notifyDataSetChanged();
                    }
                });
                if (item.isUnfold()) {
                    helper.setImageDrawable(R.id.item_comment_imvD, mContext.getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
                } else {
                    helper.setImageDrawable(R.id.item_comment_imvD, mContext.getResources().getDrawable(R.mipmap.ic_arrowline_down_n));

                }

                break;
            case 4:
                CheckBox checkBox4 = helper.getView(R.id.item_comment_send_Cb);
                helper.setText(R.id.item_comment_tvName, item.getUsertxt());
                helper.setVisible(R.id.item_comment_view1, true);
                helper.setVisible(R.id.item_comment_view2, true);
                helper.setVisible(R.id.item_comment_view3, true);
                helper.setVisible(R.id.item_comment_view4, true);
                // Person rows hide this layout and set no arrow image or arrow listener, so they
                // have no unfold control.
                helper.setVisible(R.id.item_coment_layoutR, false);
                checkBox4.setChecked(item.isChecked());
                checkBox4.setOnClickListener(v -> {
                    item.setChecked(!item.isChecked());
                    // Only person rows report selection outside the adapter. The post comes after
                    // the flag flips, so subscribers read the new checked state from the item.
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK, item));
                });

                break;
        }
    }
}
