// Stand-in for KProgressHUD 1.2 (com.kaopiz.kprogresshud.KProgressHUD): a spinner in a small rounded dialog.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private final Dialog mProgressDialog;
    private final FrameLayout mBackground;
    private float mDimAmount = 0;
    private int mWidth = -1, mHeight = -1;

    /**
     * KProgressHUD starts in SPIN_INDETERMINATE style, but this box holds no spinner until
     * setStyle is called.
     */
    public KProgressHUD(Context context) {
        mContext = context;
        mProgressDialog = new Dialog(context);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBackground = new FrameLayout(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#b0000000"));
        drawable.setCornerRadius(dp(10));
        mBackground.setBackground(drawable);
        int padding = (int) dp(16);
        mBackground.setPadding(padding, padding, padding, padding);
        mProgressDialog.setContentView(mBackground);
        mProgressDialog.setCancelable(false);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    private float dp(float value) {
        return value * mContext.getResources().getDisplayMetrics().density;
    }

    public KProgressHUD setStyle(Style style) {
        mBackground.removeAllViews();
        if (style == Style.SPIN_INDETERMINATE) {
            ProgressBar spinner = new ProgressBar(mContext);
            spinner.setIndeterminate(true);
            mBackground.addView(spinner, new FrameLayout.LayoutParams(
                    mWidth < 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : (int) dp(mWidth),
                    mHeight < 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : (int) dp(mHeight)));
        }
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        if (dimAmount >= 0 && dimAmount <= 1) mDimAmount = dimAmount;
        return this;
    }

    /**
     * The size goes to the spinner, so the box shown is 32dp larger each way because of its
     * padding; KProgressHUD applies setSize to the HUD box itself.
     */
    public KProgressHUD setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        if (mBackground.getChildCount() > 0) {
            mBackground.getChildAt(0).setLayoutParams(new FrameLayout.LayoutParams((int) dp(width), (int) dp(height)));
        }
        return this;
    }

    /** The platform spinner turns at its own speed. */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mProgressDialog.setCancelable(isCancellable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            Window window = mProgressDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = mDimAmount;
                window.setAttributes(layoutParams);
            }
            mProgressDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }

    public void dismiss() {
        if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }
}
