/*
 * Dialog without a title bar that shows the count size in a formatted message and asks for a
 * number. Its content view and widgets are only set up in onCreate, so they exist once the dialog
 * is shown. Cancel closes it, and confirm hands the typed text to the listener.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class PlanSortDialog extends Dialog{
    private TextView tvChooseNum;
    private EditText etInputNum;
    private TextView tv_cancle;
    private TextView tv_sure;
    private int size;
    private OnClickListener onClickListener;

    public PlanSortDialog(Context context,int size,OnClickListener onClickListener) {
        super(context);
        this.size = size;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.plan_sort_dialog);
        initView();
    }

    private void initView() {
        tvChooseNum = (TextView) findViewById(R.id.tv_choose_num);
        etInputNum = (EditText) findViewById(R.id.et_input_num);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_sure = findViewById(R.id.tv_sure);
        // size is passed as a String, so the format in plan_choose_terminal needs a string
        // placeholder.
        tvChooseNum.setText(String.format(getContext().getString(R.string.plan_choose_terminal), size+""));

        tv_cancle.setOnClickListener(view -> {
            dismiss();
        });

        // Empty input is ignored. Any other text reaches setNum exactly as typed, without parsing,
        // and the dialog stays open, since only cancel dismisses it.
        tv_sure.setOnClickListener(view -> {
            String num = etInputNum.getText().toString();
            if (TextUtils.isEmpty(num)) return;
            onClickListener.setNum(num);
        });
    }

    public interface OnClickListener{
        void setNum(String num);
    }
}
