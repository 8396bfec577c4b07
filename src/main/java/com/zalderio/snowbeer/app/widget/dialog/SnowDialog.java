/*
 * Two-button confirmation dialog whose chained setters only store values. show() first lets Dialog
 * run onCreate, which looks up the views. initData then copies any non-null title, message and
 * button texts into those views and wires both buttons. A text left null keeps whatever the layout
 * defines. Setters called after show() are not applied until show() runs again.
 */
package com.zalderio.snowbeer.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class SnowDialog extends Dialog {
    private TextView mTvMessage;
    private String message;
    private TextView mTvTitle;
    private String title;
    private TextView mTvRight;
    private String right;
    private TextView mTvLeft;
    private String left;

    public SnowDialog(@NonNull Context context ) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        initView();

    }

    private void initView() {
        mTvMessage = (TextView) findViewById(R.id.tv_content);
        mTvTitle = (TextView) findViewById(R.id.tv_alert_title);
        mTvRight = (TextView) findViewById(R.id.tv_sure);
        mTvLeft = (TextView) findViewById(R.id.tv_cancel);
    }

    public SnowDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SnowDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public SnowDialog setRight(String confirm) {
        this.right = confirm;
        return this;
    }

    public SnowDialog setLeft(String cancel) {
        this.left = cancel;
        return this;
    }

    private OnClickListener mRightListener;
    private OnClickListener mLeftListener;

    public SnowDialog setRightClick(OnClickListener listener) {
        this.mRightListener = listener;
        return this;
    }

    public SnowDialog setLeftClick(OnClickListener listener) {
        this.mLeftListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    /**
     * Depends on the views found in onCreate, so it has to run after super.show().
     */
    private void initData() {
        if (null != title) mTvTitle.setText(title);
        if (null != message) mTvMessage.setText(message);
        if (null != right) mTvRight.setText(right);
        if (null != left ) mTvLeft.setText(left);
        // The dialog is dismissed before the callback runs. A button without a listener only
        // dismisses it.
        mTvRight.setOnClickListener((view)-> {
            dismiss();
            if (mRightListener != null) mRightListener.onClick(this);
        });
        mTvLeft.setOnClickListener((view)-> {
            dismiss();
            if (mLeftListener != null) mLeftListener.onClick(this);
        });

    }

    public SnowDialog setCanCancelable(boolean flag) {
        super.setCancelable(flag);
        return this;
    }

    public SnowDialog setCanCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Called with this dialog as its argument, after the dialog has already been dismissed.
     */
    public interface OnClickListener{
        void onClick(SnowDialog dialog);
    }
}
