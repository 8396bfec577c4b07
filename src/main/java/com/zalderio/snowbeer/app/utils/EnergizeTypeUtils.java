/*
 * Styles a status badge TextView: a numeric form selector picks one of three status-code tables,
 * and the matching code sets a rounded background, a text color and a fixed label. Padding is
 * applied at the end in every case. The class keeps no state, so each call restyles the view from
 * scratch.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;

public class EnergizeTypeUtils {

    /**
     * form_in chooses the table and state is the code looked up in it, and the same code means
     * different things per table: "2" is approval passed under form_in 2 but executed under
     * form_in 7. A state with no case leaves background, color and text as they were. A null state
     * throws NullPointerException, as any Java switch on a null String does.
     */
    public static void setExamineType(TextView tvType, Context context, String state, int form_in) {
        // Forms 2 and 7 use single-digit codes; every other form_in, including 0 or negative
        // values, falls through to the two-digit table below.
        if(form_in==2){
            switch (state) {
                case "1": // 待审批
                    tvType.setBackgroundResource(R.drawable.bg_round_298e6_white);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                    tvType.setText("待审批");
                    break;
                case "2": // 审批通过
                    tvType.setBackgroundResource(R.drawable.shape_c_bg_f07223);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.c_F07223));
                    tvType.setText("审批通过");
                    break;
                case "3": // 驳回
                    tvType.setBackgroundResource(R.drawable.bg_round_db2b2b_white);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.color_DB2B2B));
                    tvType.setText("驳回");
                    break;
            }
        }else if(form_in==7){
            switch (state) {
                case "1": // 可检查
                    tvType.setBackgroundResource(R.drawable.bg_white_2fad5f);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.c_2FAD5F));
                    tvType.setText("可检查");
                    break;
                case "2": // 已执行
                    tvType.setBackgroundResource(R.drawable.bg_round_989898);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.color_989898));
                    tvType.setText("已执行");
                    break;
                case "3": // 未执行
                    tvType.setBackgroundResource(R.drawable.bg_round_db2b2b_white);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.color_DB2B2B));
                    tvType.setText("未执行");
                    break;
            }
        }else {
            // Codes here must keep the leading zero, so "1" matches nothing while "01" is pending
            // approval. Several codes reuse the grey, red and blue styles of the smaller tables.
            switch (state) {
                case "00": // 未知
                    tvType.setBackgroundResource(R.drawable.bg_round_989898);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.color_989898));
                    tvType.setText("未知");
                    break;
                case "01": // 待审批
                    tvType.setBackgroundResource(R.drawable.bg_round_298e6_white);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
                    tvType.setText("待审批");
                    break;
                case "02": // 待评估
                    tvType.setBackgroundResource(R.drawable.shape_c_bg_f07223);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.c_F07223));
                    tvType.setText("待评估");
                    break;
                case "03": // 可检查
                    tvType.setBackgroundResource(R.drawable.bg_white_2fad5f);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.c_2FAD5F));
                    tvType.setText("可检查");
                    break;
                case "04": // 已执行
                    tvType.setBackgroundResource(R.drawable.bg_round_989898);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.color_989898));
                    tvType.setText("已执行");
                    break;
                case "05": // 未执行
                    tvType.setBackgroundResource(R.drawable.bg_round_db2b2b_white);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.color_DB2B2B));
                    tvType.setText("未执行");
                    break;
                case "06": // 被驳回
                    tvType.setBackgroundResource(R.drawable.bg_round_db2b2b_white);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.color_DB2B2B));
                    tvType.setText("被驳回");
                    break;
                case "07": // 已作废
                    tvType.setBackgroundResource(R.drawable.bg_round_989898);
                    tvType.setTextColor(ContextCompat.getColor(context, R.color.color_989898));
                    tvType.setText("已作废");
                    break;
            }
        }
        // Padding of 8dp left and right and 3dp top and bottom, converted to pixels, is set last
        // because setting a background resource can replace a view's padding with the drawable's
        // own.
        tvType.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(3), SizeUtils.dp2px(8), SizeUtils.dp2px(3));

    }

}
