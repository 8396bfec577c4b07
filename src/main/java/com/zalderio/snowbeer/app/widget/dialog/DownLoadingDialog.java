/*
 * Loading dialog with a message line, reused through one static instance. with(context) returns
 * the cached dialog while it belongs to the same base context and builds a new one otherwise.
 * dismiss() drops the cache, so the next with() creates a fresh dialog. The constructor sizes the
 * content box to the screen width minus 35dp by 101dp. The setters return this, so they chain
 * after with().
 */
package com.zalderio.snowbeer.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.ColorInt;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.utils.CREEmptyUtils;

public class DownLoadingDialog extends Dialog {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private TextView loadingMessage;
    private RelativeLayout loadingView;

    public DownLoadingDialog(Context context) {
        super(context, R.style.down_loading_dialog);
        setContentView(R.layout.loading_down_dialog);
        loadingMessage = (TextView) findViewById(R.id.frame_loading_message);
        loadingView = (RelativeLayout) findViewById(R.id.frame_loading_view);
        // The top padding of 15 is in raw pixels, unlike the dp-converted sizes below.
        loadingMessage.setPadding(0,15,0,0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(35);
        layoutParams.height = SizeUtils.dp2px(101);
        loadingView.setLayoutParams(layoutParams);
    }

    /**
     * The single cached dialog for the whole process, matched by base context in with().
     */
    private static DownLoadingDialog dialog;

    /**
     * An existing instance is returned for the same context, until dismiss() clears it.
     */
    public static DownLoadingDialog with(Context context) {
        // A Dialog created with a theme wraps the given context in a ContextThemeWrapper, so the
        // base context of that wrapper is what gets compared with the caller's context.
        if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
            dialog = new DownLoadingDialog(context);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        // The cache is cleared after any dismissal, so with() builds a new dialog next time, even
        // for the same context.
        super.dismiss();
        if(dialog!=null){
            dialog = null;
        }
    }

    public DownLoadingDialog setCanceled(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
        return this;
    }

    public DownLoadingDialog setMessage(String message) {
        // A message that CREEmptyUtils.isSpace accepts leaves the current text unchanged.
        if (!CREEmptyUtils.isSpace(message)) {
            loadingMessage.setText(message);
        }
        return this;
    }

    public DownLoadingDialog setMessageColor(@ColorInt int color) {
        loadingMessage.setTextColor(color);
        return this;
    }
}
