/*
 * Shows level-three terminal labels as tags in a flow layout and keeps the holder's
 * chooselistLabels3 list in step with each label's chosen flag. Every bind colors the tag from the
 * flag and syncs the shared list. Clicks only flip the flag and call notifyDataChanged, so the
 * list changes on the following rebind. Tags respond to clicks only when the header's max level is
 * 3, and a holder reset clears every flag on bind.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;
import com.zalderio.snowbeer.app.entity.terminallabel.LabelThreeEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.Iterator;
import java.util.List;

class GzCricleHViewHolderLevelThreeTagAdapter extends TagAdapter<LabelThreeEntity> {
    final GzCricleHViewHolder holder;
    final TerminalLabelDwonHeadEntity headEntity;

    GzCricleHViewHolderLevelThreeTagAdapter(GzCricleHViewHolder holder, List list, TerminalLabelDwonHeadEntity headEntity) {
        super(list);
        this.holder = holder;
        this.headEntity = headEntity;
    }

    public View getView(FlowLayout parent, int position, LabelThreeEntity label) {
        View terminalLabelItem = LayoutInflater.from(this.holder.context).inflate(R.layout.terminal_label_item, null);
        TextView tv_name = (TextView)terminalLabelItem.findViewById(R.id.tv_name);
        tv_name.setText(label.getZtype3_name() + "  (三级标签)");
        // The reset runs before the list sync, so a reset bind also removes the label from
        // chooselistLabels3.
        if (this.holder.mIsReset) {
            label.setChoose(false);
        }

        if (label.isChoose()) {
            tv_name.setTextColor(ContextCompat.getColor(this.holder.context, R.color.white));
            tv_name.setBackgroundResource(R.drawable.bg_round_4695e5);
            // The contains check keeps each label in the list at most once across rebinds.
            if (!this.holder.chooselistLabels3.contains(label)) {
                this.holder.chooselistLabels3.add(label);
            }
        } else {
            if (this.holder.chooselistLabels3.contains(label)) {
                this.holder.chooselistLabels3.remove(label);
            }

            tv_name.setTextColor(ContextCompat.getColor(this.holder.context, R.color.c_2986E6));
            tv_name.setBackgroundResource(R.drawable.bg_round_539fed);
        }

        if (this.headEntity.getMax_level() == 3) {
            tv_name.setOnClickListener((v) -> {
                // 0 is View.VISIBLE: a showing confirm bar makes the holder leave edit mode before
                // the choice changes.
                if (this.holder.ll_sure.getVisibility() == 0) {
                    this.holder.setCloseEdit();
                }

                if (label.isChoose()) {
                    label.setChoose(false);
                } else {
                    // With nothing chosen, any label may be picked. Otherwise the label is
                    // compared by level-two number with every chosen label: a match marks it
                    // chosen, and each chosen label with another number shows the choose_label
                    // error. For example, with chosen labels under numbers X and Y, picking one
                    // under Y marks it chosen and shows one error.
                    if (Lists.isEmpty(this.holder.chooselistLabels3)) {
                        label.setChoose(true);
                    } else {
                        Iterator iterator = this.holder.chooselistLabels3.iterator();

                        while(iterator.hasNext()) {
                            LabelThreeEntity labelthreeEntity = (LabelThreeEntity)iterator.next();
                            if (TextUtils.equals(labelthreeEntity.getZtype2_num(), label.getZtype2_num())) {
                                label.setChoose(true);
                            } else {
                                SnowToast.showError(this.holder.context.getString(R.string.choose_label));
                            }
                        }
                    }
                }

                // Rebinding runs getView again, and that is where the new flag reaches
                // chooselistLabels3.
                this.notifyDataChanged();
            });
        }

        return terminalLabelItem;
    }
}
