/*
 * Overlay with a centered spinner and a centered message stacked in one FrameLayout. Each public
 * state goes through show, which makes the overlay visible, shows exactly one of spinner or
 * message, and sets or clears the message's tap handler. showContent hides the whole overlay and
 * is also the starting state. The retry listener is read at tap time, so it may be set before or
 * after a state is shown.
 */
package com.britevel.cre.frame.weight.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britevel.cre.frame.R;

/**
 * State overlay of a page: a spinner while loading, a message for empty, error and no network
 * (the last two retry on a tap), and hidden for content.
 */
public class CRELoadingView extends FrameLayout {

    private final ProgressBar mProgressBar;
    private final TextView mTvMessage;
    private OnClickListener mOnRetryClickListener;

    public CRELoadingView(Context context) {
        this(context, null);
    }

    public CRELoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context);
        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mTvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showContent();
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mOnRetryClickListener = listener;
    }

    public void showLoading() {
        show(true, 0, false);
    }

    public void showEmpty() {
        show(false, R.string.cre_loading_empty, false);
    }

    public void showError() {
        show(false, R.string.cre_loading_error, true);
    }

    public void showNoNetwork() {
        show(false, R.string.cre_loading_no_network, true);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(boolean loading, int textId, boolean retry) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mTvMessage.setVisibility(loading ? GONE : VISIBLE);
        if (!loading) {
            // The text is left as it was while loading; the message is hidden then, so the old
            // text cannot be seen.
            mTvMessage.setText(textId);
        }
        // Error and no-network get a fresh click handler; the other states pass null, which also
        // removes a handler left from an earlier error.
        mTvMessage.setOnClickListener(retry ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(v);
                }
            }
        } : null);
    }
}
