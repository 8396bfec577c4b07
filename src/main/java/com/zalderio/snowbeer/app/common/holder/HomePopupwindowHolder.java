/*
 * Builds a dropdown popup that lists menu items in a vertical RecyclerView and closes itself after
 * one tap. Both constructors set wrap-content height and a caller-given width, inflate the same
 * popup layout, draw 1-pixel grey dividers including one after the last row, and pass the tapped
 * position to the caller's listener before dismissing. The first constructor shows
 * HomeMenusItemBean items and keeps a single checked flag on the caller's own list entries, so the
 * selected row is tinted. The second shows plain strings whose colour comes from a selector.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.HomeMenusItemBean;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomePopupwindowHolder extends PopupWindow {

    /**
     * 主页面 popupwindow
     */
    public HomePopupwindowHolder(Context context, int homeItemWidth, ArrayList< HomeMenusItemBean > lists, PopwindowHolder.OnItemClickListener listener) {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(homeItemWidth);
        // Together with the focusable flag, this lets a touch outside the popup close it.
        setOutsideTouchable(true);
        setFocusable(true );

        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_home,null);
        setContentView(view);
        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycle);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(ContextCompat.getColor(context, R.color.color_DBDBDB)).size(1).showLastDivider().build());
        CommonAdapter<HomeMenusItemBean> adapter = new CommonAdapter<>(R.layout.popwindow_home_item, (helper, item) -> {
            // Checked items get the highlight colour and all others get the normal colour. Both
            // branches are needed because recycled rows would otherwise keep a stale colour.
            if(item.isCheck()){
                helper.setTextColor(R.id.tv_popwindow, ContextCompat.getColor(context, R.color.color_104FA1));
            } else {
                helper.setTextColor(R.id.tv_popwindow, ContextCompat.getColor(context, R.color.color_323232));
            }
            helper.setText(R.id.tv_popwindow, item.getName());
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(lists);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The listener runs before the flags change, so it still sees the previous selection.
            // The loop then marks only the tapped row: tapping position 2 of 4 leaves items 0, 1
            // and 3 unchecked. The flags live on the caller's objects, so a popup built later from
            // the same list highlights that row.
            listener.onItemClick(adapter1,view1,position);
            for (int i = 0; i < lists.size(); i++) {
                if (position == i) {
                    lists.get(i).setCheck(true);
                }else {
                    lists.get(i).setCheck(false);
                }
            }
            dismiss();
        });
    }

    public HomePopupwindowHolder(Context context, int itemWidth, List<String> lists, boolean mISincludeStatusBar, PopwindowHolder.OnItemClickListener listener) {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(itemWidth);
        setOutsideTouchable(true);
        setFocusable(true );

        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_home,null);
        setContentView(view);
        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycle);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(ContextCompat.getColor(context, R.color.color_DBDBDB)).size(1).showLastDivider().build());
        CommonAdapter<String> adapter = new CommonAdapter<>(R.layout.popwindow_home_item, (helper, item) -> {
            TextView name = helper.getView(R.id.tv_popwindow);
            // The flag only changes the row background. Text colour in this constructor always
            // comes from the selector state list.
            if (mISincludeStatusBar) {
                name.setBackgroundColor(ContextCompat.getColor(context,R.color.color_F7F7F7));
            }
            name.setTextColor(ContextCompat.getColorStateList(context,R.color.color_tab_selector));
            name.setText(item);
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(lists);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            listener.onItemClick(adapter1,view1,position);
            dismiss();
        });
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
