/*
 * Static helpers that show a centred custom toast with a message and a status icon, plus a
 * short-lived waiting toast near the top of the screen. The message overloads funnel into
 * showToast, which picks a short or long duration, sets the text and chooses a success, failure or
 * warning icon. It then enlarges the toast box when the text wraps past two lines. showWait builds
 * its own toast and cancels it from a timer.
 */
package com.zalderio.snowbeer.app.widget;

import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.AppApplication;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SnowToast {

    /**
     * Resolves the resource to text first. A true flag shows the success icon; false shows the
     * warning icon.
     */
    public static void showShort(@StringRes int msgResId, boolean sucess) {
        showShort(UIUtils.getString(msgResId), sucess);
    }

    public static void showLong(@StringRes int msgResId, boolean sucess) {
        showLong(UIUtils.getString(msgResId), sucess);
    }

    public static void showShort(String msg, boolean sucess) {
        showToast(msg, sucess, false, true);
    }

    public static void showLong(String msg, boolean sucess) {
        showToast(msg, sucess, false, false);
    }

    /**
     * Same effect as showShort with a string.
     */
    public static void showChoose(String msg, boolean sucess) {
        showToast(msg, sucess, false, true);
    }

    /**
     * Short duration with the failure icon.
     */
    public static void showError(String msg) {
        showToast(msg, false, true, true);
    }

    public static void showSuccess(String msg) {
        showShort(msg,true);
    }

    public static void showSuccess(int msgId) {
        showShort(msgId,true);
    }

    /**
     * s selects the success icon and takes precedence over e. Only when s is false does e choose
     * the failure icon over the warning icon.
     */
    public static void showToast(String msg, boolean s, boolean e, boolean isShort) {
        View view = null;
        if (isShort) {
            view = ToastUtils.showCustomShort(R.layout.snow_toast);
        } else {
            view = ToastUtils.showCustomLong(R.layout.snow_toast);
        }
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        final TextView tv = (TextView) view.findViewById(R.id.tv_toast_msg);
        tv.setText(msg);

        ImageView image = (ImageView) view.findViewById(R.id.iv_toast_status);
        if (s) {
            image.setImageResource(R.mipmap.ic_toast_succeed);
        } else {
            image.setImageResource(e ? R.mipmap.ic_toast_failed : R.mipmap.ic_toast_warn);
        }

        final View rootView = view;
        // The resize waits for a pre-draw callback, because the line count is known only once the
        // text has been laid out.
        ViewTreeObserver vto = tv.getViewTreeObserver();
        if(vto == null){
            return;
        }
        // 文字超过两行时，按行数增高提示框
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {
                    int lineCount = tv.getLineCount();
                    if(lineCount > 2){
                        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
                        lp.width = SizeUtils.dp2px(120);
                        // The image and the content box both get 120 dp plus 14 dp for each line
                        // beyond two. For example, 4 lines give a box 120 dp wide and 120 + 2×14 =
                        // 148 dp tall.
                        lp.height = SizeUtils.dp2px(120) + (lineCount - 2) * SizeUtils.dp2px(14);
                        View iv_toast = rootView.findViewById(R.id.iv_toast);
                        iv_toast.setLayoutParams(lp);
                        View ll_toast = rootView.findViewById(R.id.ll_toast);
                        ll_toast.setLayoutParams(lp);
                        // The listener removes itself only after resizing; with two or fewer lines
                        // it stays attached and checks again before every draw.
                        tv.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }catch (Exception ex){
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }


    public static void showWait() {
        // The application context is used because no activity is passed in.
        final Toast toast = new Toast(AppApplication.getApplication());
        View view = View.inflate(AppApplication.getApplication(), R.layout.snow_toast_wait, null);
        toast.setGravity(Gravity.TOP, 0, SizeUtils.dp2px(80f));
        toast.setView(view);
        toast.show();
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        };
        // After 2.8 seconds the task cancels the toast and then stops the timer's own thread.
        timer.schedule(timerTask, 2800L);
    }

}
