/*
 * Shows a full-width popup listing workstations by their zorg3_txt name, with checked rows in the
 * c_2986E6 color and the others in color_333333. A tap passes the click to the caller's listener
 * first. It then marks only the tapped entry checked in the caller's list, refreshes the rows and
 * closes. Because the flag is set on the caller's objects, it carries over the next time the same
 * list is shown.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ChooseStationViewHolder extends PopupWindow{

    public ChooseStationViewHolder(Context context,List<SalesOffice> lists, PopwindowHolder.OnItemClickListener listener) {
        // Height follows the content; width is the full screen width.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.getScreenWidth());
        setOutsideTouchable(true);
        setFocusable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_home,null);
        setContentView(view);

        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycle);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context).color(ContextCompat.getColor(context, R.color.color_DBDBDB))
                        .size(1).showLastDivider().build());

        CommonAdapter adapter = new CommonAdapter<SalesOffice>(R.layout.popwindow_home_item, (helper, item) -> {
            if(item.isCheck()){
                helper.setTextColor(R.id.tv_popwindow, ContextCompat.getColor(context,R.color.c_2986E6));
            }else {
                helper.setTextColor(R.id.tv_popwindow, ContextCompat.getColor(context,R.color.color_333333));
            }
            helper.setText(R.id.tv_popwindow,item.getZorg3_txt());
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(lists);
        adapter.setOnItemClickListener((quickAdapter, v, position) -> {
            // The listener runs before the flags change, so inside it the list still holds the
            // earlier selection.
            listener.onItemClick(quickAdapter, v, position);
            for (int i = 0; i < lists.size(); i++) {
                if(position == i)
                    lists.get(i).setCheck(true);
                else
                    lists.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            dismiss();
        });
    }
}
