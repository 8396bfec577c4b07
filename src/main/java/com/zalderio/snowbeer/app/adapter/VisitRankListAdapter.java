/*
 * Fills a visit ranking list of VisitRankEntity rows whose columns depend on businessType, fixed
 * at construction. Type 1 registers the four-column layout and writes total time, average time and
 * visit count; any other type registers the five-column layout. Types 0 and 2 each fill four
 * metric columns, and any other type gets only the name column.
 */
package com.zalderio.snowbeer.app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.report.VisitRankEntity;
import com.britevel.cre.frame.utils.Lists;

public class VisitRankListAdapter extends BaseMultiItemQuickAdapter<VisitRankEntity, BaseViewHolder> {
    private int businessType;

    public VisitRankListAdapter(int businessType) {
        // Starts with an empty list; rows are supplied later through the adapter's own data
        // methods.
        super(Lists.newArrayList());
        this.businessType = businessType;
        if (businessType != 1) {
            addItemType(VisitRankEntity.TYPE_ITEM, R.layout.item_five_text_visit_layout);
        } else {
            addItemType(VisitRankEntity.TYPE_ITEM, R.layout.item_four_text_visit_layout);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitRankEntity item) {
        // Only TYPE_ITEM has a layout registered, so only those rows are bound.
        if (item.getItemType() == VisitRankEntity.TYPE_ITEM) {
            String value;
            // The user name is preferred; an empty or null usertxt falls back to org_txt, as for a
            // row that is an organisation with no user.
            if (!TextUtils.isEmpty(item.usertxt)) {
                value = item.usertxt;
            } else {
                value = item.org_txt;
            }
            helper.setText(R.id.text1, value);
            if (businessType == 0) {
                helper.setText(R.id.text2, item.average_visit_number);
                helper.setText(R.id.text3, item.average_terminal_number);
                helper.setText(R.id.text4, item.visit_days);
                helper.setText(R.id.text5, item.average_day_time);

            } else if (businessType == 2) {
                helper.setText(R.id.text2, item.visit_effictive_percent);
                helper.setText(R.id.text3, item.visit_percent);
                helper.setText(R.id.text4, item.visit_effictive_number);
                helper.setText(R.id.text5, item.visit_terminal_number);

            } else if (businessType == 1) {
                helper.setText(R.id.text2, item.total_visit_time);
                helper.setText(R.id.text3, item.average_visit_time);
                helper.setText(R.id.text4, item.visit_number);
            }
        }
    }
}
