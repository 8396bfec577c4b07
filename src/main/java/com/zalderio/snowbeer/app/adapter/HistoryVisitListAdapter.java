/*
 * Shows visit history as a sectioned list in layouts chosen by the caller: header entries print
 * their header text, and other entries print the wrapped record's name and time.
 */
package com.zalderio.snowbeer.app.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.HistoryVisitListSection;

import java.util.List;

public class HistoryVisitListAdapter extends BaseSectionQuickAdapter<HistoryVisitListSection, BaseViewHolder> {


    public HistoryVisitListAdapter(int layoutResId, int sectionHeadResId, List<HistoryVisitListSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HistoryVisitListSection item) {
        helper.setText(R.id.text1, item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryVisitListSection item) {
        // Non-header entries carry their record in t; the name shares the text1 id used by
        // headers.
        helper.setText(R.id.text1, item.t.getName());
        helper.setText(R.id.text2, item.t.getTime());
    }


}
