/*
 * Full-width popup that shows the given beans as toggleable tags in a TagFlowLayout and returns
 * the list on confirm. Each tag's colours follow the bean's choose flag; tapping a tag flips that
 * flag in place and redraws the layout, and the reset button clears every flag. Confirm passes the
 * whole list, chosen or not, to the listener and dismisses, so the caller filters by isChoose.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ChooseLabelViewHolder extends PopupWindow {


    public ChooseLabelViewHolder(final Context con, final List<ChooseAddproductStringBean> lists,
                                 final OnItemClickListener listener) {

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ScreenUtils.getScreenWidth());

        this.setOutsideTouchable(true);
        this.setFocusable(true);

        final View view = LayoutInflater.from(con)
                .inflate(R.layout.popwindow_label, null);

        this.setContentView(view);

        final TagFlowLayout recyclerView = (TagFlowLayout) view.findViewById(R.id.recycle_view);
        final TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        // The cancel button is relabelled as a reset action and does not dismiss the popup.
        tv_cancle.setText("重置");
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        final LayoutInflater mInflater = LayoutInflater.from(con);
        final TagAdapter adapter = new TagAdapter<ChooseAddproductStringBean>(lists) {
            @Override
            public View getView(final FlowLayout parent, int position, final ChooseAddproductStringBean item) {
                View viewlabe = mInflater.inflate(R.layout.add_product_item_flow, recyclerView, false);
                TextView tv = (TextView) viewlabe.findViewById(R.id.tv);
                if (item.isChoose()) {
                    tv.setBackgroundResource(R.drawable.bg_round_4695e5);
                    tv.setTextColor(ContextCompat.getColor(con, R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_round_539fed);
                    tv.setTextColor(ContextCompat.getColor(con, R.color.c_2986E6));
                }
                tv.setText(item.getModeltxt());
                final TagAdapter thisAdapter = this;
                // Flipping mutates the caller's bean, so the change persists even if the popup is
                // dismissed without confirming.
                tv.setOnClickListener(v -> {
                    item.setChoose(!item.isChoose());
                    thisAdapter.notifyDataChanged();
                });
                return viewlabe;
            }
        };
        recyclerView.setAdapter(adapter);

        tv_cancle.setOnClickListener(v -> {
            // Reset also clears the caller's beans in place rather than working on a copy.
            for (final ChooseAddproductStringBean bean : lists) {
                bean.setChoose(false);
            }
            adapter.notifyDataChanged();
        });
        final ChooseLabelViewHolder holder = this;
        tv_sure.setOnClickListener(v -> {
            listener.onItemClick(lists);
            holder.dismiss();
        });
    }

    /**
     * chosenItems receives the full list given to the constructor, not only the chosen beans.
     */
    public interface OnItemClickListener {
        void onItemClick(List<ChooseAddproductStringBean> chosenItems);
    }

}
