/*
 * Title-less dialog for confirming a visit submission. The confirm button calls the listener's
 * submitmsg() and then dismisses; cancel only dismisses. A message passed to the three-argument
 * constructor is stored in tvMsg and written into tv_content during onCreate, when that view first
 * exists. An empty message keeps the layout's text.
 */
package com.zalderio.snowbeer.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class SubmitVisitDialog extends Dialog {

    private OnClickListener onClickListener;
    String tvMsg;
    private TextView tv_content;
    public SubmitVisitDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    public SubmitVisitDialog(Context context, OnClickListener onClickListener, String params) {
        super(context);
        this.onClickListener = onClickListener;
        tvMsg = params;
        if(tv_content != null)
            tv_content.setText(""+params);
    }

    public interface OnClickListener {
        public void submitmsg();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the window rejects it once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.submit_visit);

        findViewById(R.id.tvCancel).setOnClickListener((view)->{
            dismiss();
        });

        findViewById(R.id.tvSure).setOnClickListener((view)->{
            // The listener runs before dismiss, while the dialog is still showing.
            onClickListener.submitmsg();
            dismiss();
        });
        tv_content = (TextView) findViewById(R.id.tv_content);
        if(!TextUtils.isEmpty(tvMsg))
            tv_content.setText(""+tvMsg);
    }
}
