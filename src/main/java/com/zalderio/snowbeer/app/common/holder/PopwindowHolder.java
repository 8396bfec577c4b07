/*
 * Shows a list of strings as a popup menu in a RecyclerView, tints the row whose text equals
 * lists.get(sortChoose) and restores the row's original colours on the others. A tapped row is
 * passed to the caller's OnItemClickListener, and then the popup dismisses itself. Each
 * constructor builds the whole content view. Only the first constructor also dims the activity
 * window and shows the popup under an anchor view. The other constructors leave showing the popup
 * to the caller and do no dimming.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 筛选框
 */

public class PopwindowHolder extends PopupWindow {
    private int sortChoose = 0;

    /**
     * Builds a wrap-content popup, dims the activity behind it and shows it at once below
     * viewParent, so the anchor must already be laid out in a visible window when this runs.
     */
    public PopwindowHolder(Activity mContext, View viewParent, int sortChoose, List<String> lists, OnItemClickListener listener) {
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside-touchable plus focusable makes a tap outside the popup close it and lets the
        // popup take key input while it is open.
        setOutsideTouchable(true);
        setFocusable(true);
        // Inflating with a null parent drops the root's layout params, so the popup size comes
        // only from the setWidth and setHeight calls.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popw_state, null);
        setContentView(view);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_recycle);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(Color.LTGRAY).size(2).showLastDivider().build());
        CommonAdapter adapter = new CommonAdapter(R.layout.popwindow_item_state, (helper, item) -> {
            TextView tv = helper.getView(R.id.tv_popwindow);
            // RecyclerView reuses row views, so the TextView's first colour state list is cached
            // in its tag once. The non-selected branch can then undo a highlight left from an
            // earlier bind; without this, a recycled row would stay blue.
            if (tv.getTag(R.id.tv_popwindow) == null) {
                tv.setTag(R.id.tv_popwindow, tv.getTextColors());
            }
            // Selection is matched by string value, not by position. With lists ["A","B","A"] and
            // sortChoose 0, rows 0 and 2 are both highlighted. An index outside the list throws
            // when the first row binds.
            if (lists.get(sortChoose).equals(item)) {
                helper.setTextColor(R.id.tv_popwindow, ContextCompat.getColor(mContext, R.color.c_2986E6));
            } else {
                tv.setTextColor((ColorStateList) tv.getTag(R.id.tv_popwindow));
            }
            helper.setText(R.id.tv_popwindow, (String) item);
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(lists);
        // The caller's callback runs before dismiss(), so the popup is still showing while the
        // listener handles the tap.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
                    listener.onItemClick(adapter1, view1, position);
                    dismiss();
                }
        );
        // Window alpha 0.6 with FLAG_DIM_BEHIND darkens the host activity while the popup is open.
        // The dismiss listener below must undo exactly these two changes.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.6f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
        // Runs on every dismissal (item tap, outside tap or back key), putting alpha back to 1 and
        // clearing the dim flag.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
        // Returning false consumes nothing, so every touch still goes through PopupWindow's normal
        // handling, including outside-touch dismissal.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable is set so that the outside-touch dismissal configured above also
        // works on platform versions that need one.
        setBackgroundDrawable(mContext.getResources().getDrawable(R.color.myTransparent));
        showAsDropDown(viewParent);
    }

    //根据传入宽度 显示筛选框大小
    public PopwindowHolder(Context context, int with, int sortChoose, List<String> lists, OnItemClickListener listener) {
        // Builds the same list with a fixed width in pixels. It adds no dimming and does not show
        // itself, so the caller must call a show method on the result.
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(with);
        setOutsideTouchable(true);
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.popw_state, null);
        setContentView(view);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_recycle);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(2).showLastDivider().build());
        CommonAdapter adapter = new CommonAdapter(R.layout.popwindow_item_state, (helper, item) -> {
            TextView tv = helper.getView(R.id.tv_popwindow);
            if (tv.getTag(R.id.tv_popwindow) == null) {
                tv.setTag(R.id.tv_popwindow, tv.getTextColors());
            }
            if (lists.get(sortChoose).equals(item)) {
                helper.setTextColor(R.id.tv_popwindow, ContextCompat.getColor(context, R.color.c_2986E6));
            } else {
                tv.setTextColor((ColorStateList) tv.getTag(R.id.tv_popwindow));
            }
            helper.setText(R.id.tv_popwindow, (String) item);
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(lists);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
                    listener.onItemClick(adapter1, view1, position);
                    dismiss();
                }
        );
    }


    /**
     * Uses the bottom-style layout and row layout. A sortChoose of -1 means nothing is
     * highlighted, and the && short-circuit stops lists.get(-1) from being called. As with the
     * constructor above, the caller must show the popup.
     */
    public PopwindowHolder(Context context, int sortChoose, List<String> lists, OnItemClickListener listener) {
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.popw_bottom, null);
        setContentView(view);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_recycle);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(2).showLastDivider().build());
        CommonAdapter adapter = new CommonAdapter(R.layout.popwindow_item, (helper, item) -> {
            TextView tv = helper.getView(R.id.tv_popwindow);
            if (tv.getTag(R.id.tv_popwindow) == null) {
                tv.setTag(R.id.tv_popwindow, tv.getTextColors());
            }
            // Any other negative value, or an index past the end of the list, still reaches
            // lists.get and throws.
            if (sortChoose != -1 && lists.get(sortChoose).equals(item)) {
                helper.setTextColor(R.id.tv_popwindow, ContextCompat.getColor(context, R.color.c_2986E6));
            } else {
                tv.setTextColor((ColorStateList) tv.getTag(R.id.tv_popwindow));
            }
            helper.setText(R.id.tv_popwindow, (String) item);
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(lists);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
                    listener.onItemClick(adapter1, view1, position);
                    dismiss();
                }
        );
    }

    /**
     * Fixed-width list that has no selection highlight. Instead it puts an icon beside each of the
     * first three rows, chosen by adapter position.
     */
    public PopwindowHolder(Context context, List<String> lists, int with, OnItemClickListener listener) {
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(with);
        setOutsideTouchable(true);
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.popw_state, null);
        setContentView(view);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_recycle);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(2).showLastDivider().build());
        CommonAdapter adapter = new CommonAdapter(R.layout.popwindow_item_energize, (helper, item) -> {
            helper.setText(R.id.tv_popwindow, (String) item);
            // Only positions 0 to 2 set iv_img. Rows from position 3 onward keep whatever drawable
            // the row layout or an earlier bind of that recycled view left there.
            switch (helper.getAdapterPosition()) {
                case 0:
                    helper.setImageDrawable(R.id.iv_img, context.getDrawable(R.mipmap.eneigrize_add1));
                    break;
                case 1:
                    helper.setImageDrawable(R.id.iv_img, context.getDrawable(R.mipmap.eneigrize_add2));
                    break;
                case 2:
                    helper.setImageDrawable(R.id.iv_img, context.getDrawable(R.mipmap.eneigrize_add3));
                    break;
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(lists);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
                    listener.onItemClick(adapter1, view1, position);
                    dismiss();
                }
        );
    }


    /**
     * Callback for a tapped row, given the adapter, the row view and its adapter position. It is
     * invoked just before the popup dismisses.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int postion);
    }

}
