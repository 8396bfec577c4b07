/*
 * Shows a bottom-sheet list of strings with a close button and a visible clear button, and reports
 * which row or the clear button was tapped. The dialog is built and shown as soon as createDialog
 * constructs the holder.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BottomSheetClearDialogHolder {
    private BottomSheetDialog mDialog;
    private CommonAdapter mAdapter;
    
    private BottomSheetClearDialogHolder(Context context, CommonAdapter adapter, OnItemClickListener listener, View.OnClickListener clear){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycle);
        TextView dialog_close = view.findViewById(R.id.dialog_close);
        TextView tv_clear = view.findViewById(R.id.dialog_clear);
        mDialog = new BottomSheetDialog(context);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(1).showLastDivider().build());
        mAdapter = adapter;
        // A row tap closes the sheet and then forwards the tap. With a null listener, rows do
        // nothing and the sheet stays open.
        mAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if(listener != null){
                mDialog.dismiss();
                listener.onItemClick(adapter1, view1, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mDialog.setContentView(view);
        // Close cancels the sheet without calling either listener.
        dialog_close.setOnClickListener((v) -> {
            if(mDialog != null){
                mDialog.cancel();
            }
        });


        tv_clear.setVisibility(View.VISIBLE);

        // The clear listener runs after the sheet is cancelled and must not be null.
        tv_clear.setOnClickListener((v) -> {
            if(mDialog != null){
                mDialog.cancel();
            }
            clear.onClick(v);
        });

        mDialog.show();
    }

    public static BottomSheetClearDialogHolder createDialog(Context context, List<String> data, OnItemClickListener listener, View.OnClickListener clearClick){
        // Each string fills the text1 view of one item_text row. A null list yields an empty
        // sheet.
        CommonAdapter adapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> helper.setText(R.id.text1, item));
        if(data != null){
            adapter.addData(data);
        }
        BottomSheetClearDialogHolder holder = new BottomSheetClearDialogHolder(context, adapter, listener, clearClick);
        return holder;
    }

    public interface OnItemClickListener{
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
