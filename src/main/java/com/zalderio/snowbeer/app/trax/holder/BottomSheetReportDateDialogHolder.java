/*
 * Builds a bottom sheet that lists report dates, numbered from one and showing each entry's
 * creation time, and displays it as soon as it is constructed. Tapping a row opens
 * ReportMoreDetailWeb with that entry's url, response id and terminal name plus the isFromCircle
 * flag, then dismisses the sheet. createDialog is the only way to build one. show() can reopen the
 * same dialog after it has been dismissed.
 */
package com.zalderio.snowbeer.app.trax.holder;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.trax.fragment.ReportMoreDetailWeb;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.List;

public class BottomSheetReportDateDialogHolder {

    private BottomSheetDialog mDialog;
    private CommonAdapter mAdapter;

    private BottomSheetReportDateDialogHolder(Context context, List<RespAiResult2.ReportDateEntity> datas,
                                              boolean isFromCircle) {

        // Inflated with no parent, so the view has no layout params until setContentView adds it
        // to the sheet.
        final View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_ai_report_date_layout, null);

        dialogView.findViewById(R.id.iv_report_date_pick_close).
                setOnClickListener(v -> {

                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                });

        final RecyclerView mRecyclerView = dialogView.findViewById(R.id.rv_report_date);

        mDialog = new BottomSheetDialog(context);

        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new CommonAdapter<RespAiResult2.ReportDateEntity>(R.layout.item_ai_report_date_pick,
                (baseViewHolder, item) -> {

                    // The divider is hidden only on the last row, so no line trails below the
                    // final date.
                    baseViewHolder.getView(R.id.view_divider)
                            .setVisibility(baseViewHolder.getAdapterPosition() == mAdapter.getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);

                    baseViewHolder.setText(R.id.tv_report_date_pick_content,
                            UIUtils.getString(R.string.txt_report_date_dialog_item_content, item.getCreateTime()));

                    // Adapter positions start at zero, so the shown number is the position plus
                    // one.
                    baseViewHolder.setText(R.id.tv_report_date_pick_num, String.valueOf((baseViewHolder.getAdapterPosition() + 1)));

                });

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(datas);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // CommonAdapter is used as a raw type here, so the item has to be cast back to its
            // entity type.
            RespAiResult2.ReportDateEntity entity = (RespAiResult2.ReportDateEntity) mAdapter.getItem(position);

            // The clicked view's context must be an Activity for the launch cast to work.
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM", entity.getUrl())
                    .putExtra("KEY_RESPONSE_ID", entity.getResponseId())
                    .putExtra("KEY_PARAM1", entity.getTerminalName())
                    .putExtra("KEY_FROM_CIRCLE", isFromCircle)
                    .startParentActivity(((Activity) view.getContext()), ReportMoreDetailWeb.class);

            // The sheet closes once the detail screen has been started.
            if (mDialog != null) {
                mDialog.dismiss();
            }

        });

        mDialog.setContentView(dialogView);
        //底部弹窗背景设为透明
        mDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        // This must follow setContentView, because before it the layout params are null and
        // setting the height would throw.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // The sheet takes 60% of the screen height, for example 1152 px on a 1920 px tall display.
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6);
        layoutParams.height = height;
        dialogView.setLayoutParams(layoutParams);

        // Shown inside the constructor, so createDialog already displays the sheet.
        mDialog.show();

    }

    public static BottomSheetReportDateDialogHolder createDialog(Context context,
                                                                 List<RespAiResult2.ReportDateEntity> datas,
                                                                 boolean isFromCircle) {
        return new BottomSheetReportDateDialogHolder(context, datas, isFromCircle);
    }

    /**
     * Reopens the same dialog after the close button or a row tap has dismissed it.
     */
    public void show() {

        if (mDialog != null) {
            mDialog.show();
        }

    }
}
