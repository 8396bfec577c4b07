/*
 * A full-width popup that shows the given choices as a two-column grid and reports them back
 * through a listener. Tapping a choice makes it the only selected entry, or clears it if it was
 * already selected. The popup then repaints the grid, hands the whole list to the listener and
 * closes. Tapping the "more" icon hands the list back unchanged and closes. The caller's list is
 * edited in place, so the caller sees the new selection directly.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;

import java.util.List;

public class SearchProductHolder extends PopupWindow {

    Context context;
    List<ChooseAddproductStringBean> listsChoose;
    /**
     * Called on every tap, with no null check, so it must not be null.
     */
    OnItemClickListener onItemClickListener;

    BaseQuickAdapter adapter3;

    public interface OnItemClickListener{
        void onItemClick(List<ChooseAddproductStringBean> chooseList);
    }
    public SearchProductHolder(Context context, List<ChooseAddproductStringBean> listsChoose, OnItemClickListener onItemClickListener){
        this.context = context;
        this.listsChoose = listsChoose;
        this.onItemClickListener = onItemClickListener;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The view is inflated with no parent, so its root layout params are ignored; the window's
        // own width and height from above size the popup.
        View view = LayoutInflater.from(context).inflate(R.layout.search_product_holder,null);

        setContentView(view);

        ImageView iv_more = (ImageView) view.findViewById(R.id.iv_more);
        RecyclerView tagflow = (RecyclerView)view.findViewById(R.id.tagflow);
        tagflow.setLayoutManager(new GridLayoutManager(context, 2));

        adapter3 = new CommonAdapter<ChooseAddproductStringBean>(R.layout.add_product_item_flow, ((helper, item) -> {

            helper.setText(R.id.tv, item.getNameTitle());
            // Only the background shows whether an entry is selected; the text colour is the same
            // in both branches.
            if (item.isChoose()) {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_round_539fed_e6f2ff);
                helper.setTextColor(R.id.tv, ContextCompat.getColor(context, R.color.color_333333));
            } else {
                helper.setBackgroundRes(R.id.tv, R.drawable.bg_round_c2c2c2);
                helper.setTextColor(R.id.tv, ContextCompat.getColor(context, R.color.color_333333));
            }
            helper.getView(R.id.tv).setOnClickListener(v -> {
                // Toggle the clicked entry and clear every other selection
                for (ChooseAddproductStringBean stringBean : listsChoose) {
                    // Entries are matched by title, so every entry sharing the tapped title
                    // toggles together. Example: with titles A, B and C and B selected, tapping A
                    // gives A=true, B=false, C=false; tapping A again clears all three.
                    if (TextUtils.equals(item.getNameTitle(), stringBean.getNameTitle())) {
                        stringBean.setChoose(!stringBean.isChoose());
                    } else {
                        stringBean.setChoose(false);
                    }
                }
                // The whole grid is refreshed because the other entries may have been cleared as
                // well.
                adapter3.notifyDataSetChanged();

                // The listener gets the full list, not the tapped item, so it must find the
                // selected entry itself; after a second tap on the same entry none is selected.
                onItemClickListener.onItemClick(listsChoose);
                dismiss();
            });
        }));
        tagflow.setAdapter(adapter3);
        adapter3.setNewData(listsChoose);

        iv_more.setOnClickListener(v -> {
            onItemClickListener.onItemClick(listsChoose);
            dismiss();
        });
    }



}
