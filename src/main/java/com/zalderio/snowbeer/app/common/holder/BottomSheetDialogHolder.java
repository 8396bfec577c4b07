/*
 * Factories build a single-column bottom-sheet picker, each binding its rows differently. Each
 * hands its adapter to one of two constructors, which create, wire and immediately show the
 * dialog. A row tap closes the sheet and reports the tapped position through OnItemClickListener.
 * The longer constructor also wires a clear button, shown or hidden by a flag. Results flow only
 * through the listeners.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BottomSheetDialogHolder {
    private BottomSheetDialog mDialog;
    private CommonAdapter mAdapter;
    private int mIndex;

    /**
     * Basic sheet with a list and a close button. A row tap with a non-null listener dismisses
     * first and then forwards the tap. With a null listener, taps are ignored and the sheet stays
     * open.
     */
    private BottomSheetDialogHolder(Context context, CommonAdapter adapter, OnItemClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycle);
        TextView dialog_close = view.findViewById(R.id.dialog_close);
        mDialog = new BottomSheetDialog(context);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(1).showLastDivider().build());
        mAdapter = adapter;
        mAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (listener != null) {
                mDialog.dismiss();
                listener.onClick(adapter1, view1, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mDialog.setContentView(view);
        dialog_close.setOnClickListener((v) -> {
            if (mDialog != null) {
                mDialog.cancel();
            }
        });
        mDialog.show();
    }

    /**
     * Same as the basic sheet plus the clear button, whose visibility follows isShow. Its handler
     * is attached either way: it cancels the sheet first and then calls clear, which must be
     * non-null.
     */
    private BottomSheetDialogHolder(Context context, CommonAdapter adapter, OnItemClickListener listener, View.OnClickListener clear, boolean isShow) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycle);
        TextView dialog_close = view.findViewById(R.id.dialog_close);
        TextView tv_clear = view.findViewById(R.id.dialog_clear);
        mDialog = new BottomSheetDialog(context);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(Color.LTGRAY).size(1).showLastDivider().build());
        mAdapter = adapter;
        mAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (listener != null) {
                mDialog.dismiss();
                listener.onClick(adapter1, view1, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mDialog.setContentView(view);
        dialog_close.setOnClickListener((v) -> {
            if (mDialog != null) {
                mDialog.cancel();
            }
        });


        if (isShow) {
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            tv_clear.setVisibility(View.GONE);
        }

        tv_clear.setOnClickListener((v) -> {
            if (mDialog != null) {
                mDialog.cancel();
            }
            clear.onClick(v);
        });

        mDialog.show();
    }

    /**
     * Plain string rows with no clear button.
     */
    public static BottomSheetDialogHolder createDialog(Context context, List<String> data, OnItemClickListener listener) {
        CommonAdapter adapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> helper.setText(R.id.text1, item));
        if (data != null) {
            adapter.addData(data);
        }
        BottomSheetDialogHolder holder = new BottomSheetDialogHolder(context, adapter, listener);
        return holder;
    }

    /**
     * Rows for HighPointEntity. Type 0 shows getTEXT and type 1 shows getZZGDFJMS. Any other type
     * joins both with a hyphen when both are non-empty, so "A" and "B" give "A-B". Otherwise it
     * shows whichever one is non-empty, or an empty string.
     */
    public static BottomSheetDialogHolder createDialogH(Context context, int type, List<HighPointEntity> data, OnItemClickListener listener) {
        CommonAdapter adapter = new CommonAdapter<HighPointEntity>(R.layout.item_text, (helper, item) -> {
            if (type == 0) {
                helper.setText(R.id.text1, item.getTEXT());
            } else if (type == 1) {
                helper.setText(R.id.text1, item.getZZGDFJMS());
            } else {
                String name = "";
                if (!TextUtils.isEmpty(item.getTEXT())) {
                    name = item.getTEXT();

                    if (!TextUtils.isEmpty(item.getZZGDFJMS())) {
                        name += "-" + item.getZZGDFJMS();
                    }
                } else if (!TextUtils.isEmpty(item.getZZGDFJMS())) {
                    name = item.getZZGDFJMS();
                }

                helper.setText(R.id.text1, name);
            }
        });
        if (data != null) {
            adapter.addData(data);
        }
        BottomSheetDialogHolder holder = new BottomSheetDialogHolder(context, adapter, listener);
        return holder;
    }

    /**
     * String rows with the clear button visible.
     */
    public static BottomSheetDialogHolder createDialog(Context context, List<String> data, OnItemClickListener listener, View.OnClickListener clearClick) {
        CommonAdapter adapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> helper.setText(R.id.text1, item));
        if (data != null) {
            adapter.addData(data);
        }
        BottomSheetDialogHolder holder = new BottomSheetDialogHolder(context, adapter, listener, clearClick, true);
        return holder;
    }

    /**
     * Same as the clear-button variant, but the button is GONE, so the user cannot tap clearClick.
     */
    public static BottomSheetDialogHolder createDialog2(Context context, List<String> data, OnItemClickListener listener, View.OnClickListener clearClick) {
        CommonAdapter adapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> helper.setText(R.id.text1, item));
        if (data != null) {
            adapter.addData(data);
        }
        BottomSheetDialogHolder holder = new BottomSheetDialogHolder(context, adapter, listener, clearClick, false);
        return holder;
    }

    /**
     * Adds a header row above the strings, drawn with the same item_text layout in the main color.
     * Its text comes from a string resource.
     */
    public static BottomSheetDialogHolder createDialog(Context context, @StringRes int headText, List<String> data, OnItemClickListener listener) {
        CommonAdapter adapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> helper.setText(R.id.text1, item));
        View headView = View.inflate(context, R.layout.item_text, null);
        // The header height is fixed at 40 dp converted to pixels, e.g. 120 px at a density of 3.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(40));
        headView.setLayoutParams(params);
        TextView head = headView.findViewById(R.id.text1);
        head.setText(headText);
        head.setTextColor(context.getResources().getColor(R.color.main_color));
        adapter.setHeaderView(headView);
        if (data != null) {
            adapter.addData(data);
        }
        BottomSheetDialogHolder holder = new BottomSheetDialogHolder(context, adapter, listener);
        return holder;
    }

    /**
     * Highlights the row whose adapter position equals index, e.g. index 2 colours the third row
     * with color_2986E6. An index outside the list highlights no row.
     */
    public static BottomSheetDialogHolder createDialog(Context context, List<String> data, int index, OnItemClickListener listener) {
        CommonAdapter adapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> {
            TextView text1 = helper.getView(R.id.text1);
            // Rows are recycled, so the first bind stores the view's original ColorStateList in
            // its tag. Later binds restore it on rows that are no longer highlighted.
            if (text1.getTag() == null) {
                text1.setTag(text1.getTextColors());
            }
            if (index == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.text1, context.getResources().getColor(R.color.color_2986E6));
            } else {
                text1.setTextColor((ColorStateList) text1.getTag());
            }
            helper.setText(R.id.text1, item);
        });
        if (data != null) {
            adapter.addData(data);
        }
        BottomSheetDialogHolder holder = new BottomSheetDialogHolder(context, adapter, listener);
        return holder;
    }

    /**
     * Receives the adapter, the tapped row view and its position, after the sheet has been
     * dismissed.
     */
    public interface OnItemClickListener {
        void onClick(BaseQuickAdapter adapter, View view, int position);
    }
}
