/*
 * Shows level-one terminal labels as tags in a flow layout and keeps the holder's
 * chooselistLabels1 list in step with each label's chosen flag. Each bind colors the tag from the
 * flag, then adds or removes the label in the shared list. Clicks, enabled only when the header's
 * max level is 1, toggle the flag with no grouping limit and trigger a rebind that carries the
 * change into the list.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelOneEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class GzCricleHViewHolderLevelOneTagAdapter extends TagAdapter<LabelOneEntity> {
    final GzCricleHViewHolder holder;
    final TerminalLabelDwonHeadEntity headEntity;

    GzCricleHViewHolderLevelOneTagAdapter(GzCricleHViewHolder holder, List list, TerminalLabelDwonHeadEntity headEntity) {
        super(list);
        this.holder = holder;
        this.headEntity = headEntity;
    }

    public View getView(FlowLayout parent, int position, LabelOneEntity label) {
        View terminalLabelItem = LayoutInflater.from(this.holder.context).inflate(R.layout.terminal_label_item, null);
        TextView tv_name = (TextView)terminalLabelItem.findViewById(R.id.tv_name);
        tv_name.setText(label.getZtype1_name() + "  (一级标签)");
        // A set reset flag clears the choice on every bind, which also removes the label from
        // chooselistLabels1 below.
        if (this.holder.mIsReset) {
            label.setChoose(false);
        }

        if (label.isChoose()) {
            tv_name.setTextColor(ContextCompat.getColor(this.holder.context, R.color.white));
            tv_name.setBackgroundResource(R.drawable.bg_round_4695e5);
            // The contains checks keep the list free of duplicates however often the tag is
            // rebound.
            if (!this.holder.chooselistLabels1.contains(label)) {
                this.holder.chooselistLabels1.add(label);
            }
        } else {
            tv_name.setTextColor(ContextCompat.getColor(this.holder.context, R.color.c_2986E6));
            tv_name.setBackgroundResource(R.drawable.bg_round_539fed);
            if (this.holder.chooselistLabels1.contains(label)) {
                this.holder.chooselistLabels1.remove(label);
            }
        }

        if (this.headEntity.getMax_level() == 1) {
            tv_name.setOnClickListener((v) -> {
                // 0 is View.VISIBLE: a visible confirm bar makes the holder leave edit mode first.
                if (this.holder.ll_sure.getVisibility() == 0) {
                    this.holder.setCloseEdit();
                }

                if (label.isChoose()) {
                    label.setChoose(false);
                } else {
                    label.setChoose(true);
                }

                // The list is only updated when getView runs again for this label.
                this.notifyDataChanged();
            });
        }

        return terminalLabelItem;
    }
}
