/*
 * Single-button dialog configured with chained setters. Text values are kept in fields and written
 * to the views right away if the views already exist, and again by show(). The second write is
 * needed because the views are only looked up in onCreate, which Dialog runs during the first
 * show(). The button listener is attached only in show(), so a listener set after showing takes
 * effect on the next show().
 */
package com.zalderio.snowbeer.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class OneButtonDialog extends Dialog {
    private TextView mTvMessage;
    private TextView mTvTitle;
    private TextView mBtn;
    private String title;
    private String message;
    private String btnTitle;
    private View.OnClickListener mBtnListener;

    public OneButtonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button);
        initView();
    }

    private void initView() {
        mTvMessage = (TextView) findViewById(R.id.tv_content);
        mTvTitle = (TextView) findViewById(R.id.tv_alert_title);
        mBtn = (TextView) findViewById(R.id.btn);
    }

    public OneButtonDialog setTitle(String title) {
        this.title = title;
        if(mTvTitle!=null){
            mTvTitle.setText(title);
        }
        return this;
    }

    public OneButtonDialog setMessage(String message) {
        this.message = message;
        if(mTvMessage!=null){
            mTvMessage.setText(message);
        }
        return this;
    }

    public OneButtonDialog setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
        if(mBtn!=null){
            mBtn.setText(btnTitle);
        }
        return this;
    }


    public OneButtonDialog setBtnOnClick(View.OnClickListener listener) {
        this.mBtnListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    private void initData() {
        if (null != title && null != mTvTitle) mTvTitle.setText(title);
        if (null != message && null != mTvMessage) mTvMessage.setText(message);
        if (null != btnTitle && null != mBtn) mBtn.setText(btnTitle);
        // Runs even when no listener was set, which replaces any listener attached earlier with
        // null.
        if(null != mBtn) mBtn.setOnClickListener(mBtnListener);
    }

    /**
     * Wraps setCancelable, which returns void, so the call can be chained.
     */
    public OneButtonDialog setCanCancelable(boolean flag) {
        super.setCancelable(flag);
        return this;
    }

    public OneButtonDialog setCanCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        return this;
    }
}
