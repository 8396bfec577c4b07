/*
 * Shows a bottom-sheet picker that lists either single strings or left/right string pairs, with a
 * divider under every row including the last. Tapping a row dismisses the sheet and passes the
 * adapter, row view and position to the caller's OnItemClickListener, and the close text cancels
 * the sheet. Each private constructor builds the sheet and shows it, and the three createDialog
 * overloads choose which one runs and what text gravity to use.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BottomSheetSingleTextDiaglogHolder {

    /**
     * Single-column variant; the gravity is applied to every row's text.
     */
    private BottomSheetSingleTextDiaglogHolder(Context context, List<String> list, OnItemClickListener onItemClickListener, int gravity) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.dialog_recycle);
        TextView textView = (TextView) dialogView.findViewById(R.id.dialog_close);
        BottomSheetDialog mDialog = new BottomSheetDialog(context);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.LTGRAY)
                .size(1)
                .showLastDivider()
                .build());
        CommonAdapter commonAdapter = new CommonAdapter(R.layout.item_text, (helper, item) -> {

            TextView textView1 = helper.getView(R.id.text1);
            textView1.setGravity(gravity);
            // setPadding takes raw pixels, so the 32 px left inset looks different on different
            // screen densities.
            textView1.setPadding(32, 0, 0, 0);

            helper.setText(R.id.text1, (String) item);
        });
        // With a null listener a tap does nothing and the sheet stays open.
        commonAdapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int position) -> {
            if (onItemClickListener != null) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }

                // The sheet is dismissed first and the listener is called afterwards; position
                // indexes into the list that was passed in.
                onItemClickListener.onItemClick(baseQuickAdapter, view, position);
            }
        });
        mRecyclerView.setAdapter(commonAdapter);

        // A null or empty list still shows the sheet, with only the close control.
        if (list != null && list.size() > 0) {
            //添加数据
            commonAdapter.addData(list);
        }

        mDialog.setContentView(dialogView);

        // cancel(), unlike dismiss(), also fires any cancel listener set on the dialog.
        textView.setOnClickListener((v) -> {
            if (mDialog != null) {
                mDialog.cancel();
            }
        });

        mDialog.show();
    }

    /**
     * Two-column variant; each array must have at least two elements or binding fails on
     * strings[1].
     */
    private BottomSheetSingleTextDiaglogHolder(Context context, List<String[]> list, OnItemClickListener onItemClickListener) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.dialog_recycle);
        TextView textView = (TextView) dialogView.findViewById(R.id.dialog_close);
        BottomSheetDialog mDialog = new BottomSheetDialog(context);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.LTGRAY)
                .size(1)
                .showLastDivider()
                .build());
        CommonAdapter mAdapter = new CommonAdapter(R.layout.item_two_text, (helper, item) -> {
            String[] strings = (String[]) item;
            helper.setText(R.id.tv_left, strings[0]);
            helper.setText(R.id.tv_right, strings[1]);
        });
        mAdapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int position) -> {
            if (onItemClickListener != null) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }

                onItemClickListener.onItemClick(baseQuickAdapter, view, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Uses setNewData here, where the single-string variant appends with addData.
        if (list != null && list.size() > 0) {
            //添加数据
            mAdapter.setNewData(list);
        }

        mDialog.setContentView(dialogView);

        textView.setOnClickListener((v) -> {
            if (mDialog != null) {
                mDialog.cancel();
            }
        });

        mDialog.show();
    }

    /**
     * Defaults to centered text.
     */
    public static BottomSheetSingleTextDiaglogHolder createDialog(Context context, @StringRes int title, List<String> list, OnItemClickListener onItemClickListener) {
        BottomSheetSingleTextDiaglogHolder bottomSheetSingleTextDiaglogHolder = new BottomSheetSingleTextDiaglogHolder(context, list, onItemClickListener, Gravity.CENTER);
        return bottomSheetSingleTextDiaglogHolder;
    }

    public static BottomSheetSingleTextDiaglogHolder createDialog(Context context, @StringRes int title, List<String> list, OnItemClickListener onItemClickListener, int gravity) {
        BottomSheetSingleTextDiaglogHolder bottomSheetSingleTextDiaglogHolder = new BottomSheetSingleTextDiaglogHolder(context, list, onItemClickListener, gravity);
        return bottomSheetSingleTextDiaglogHolder;
    }

    public static BottomSheetSingleTextDiaglogHolder createDialog(Context context, List<String[]> list, OnItemClickListener onItemClickListener) {
        BottomSheetSingleTextDiaglogHolder bottomSheetSingleTextDiaglogHolder = new BottomSheetSingleTextDiaglogHolder(context, list, onItemClickListener);
        return bottomSheetSingleTextDiaglogHolder;
    }


    /**
     * Called after the sheet is dismissed.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position);
    }
}
