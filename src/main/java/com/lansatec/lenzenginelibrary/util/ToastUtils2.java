/*
 * Shows text toasts through one shared Toast reused across calls, and separate image toasts.
 * showToast cancels any pending dismissal, updates or creates the toast, then schedules a cancel
 * after the given delay, so a new message replaces the old one and hides 1500 ms after the latest
 * call.
 */
package com.lansatec.lenzenginelibrary.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

public class ToastUtils2 {

    private static Toast toast;
    /**
     * Uses the looper of the thread that first loads this class.
     */
    private static Handler handler = new Handler();
    private static Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
        }
    };

    public static void showText(Context mContext, String msg) {
        // Empty or null messages show nothing.
        if (!TextUtils.isEmpty(msg))
            showToast(mContext, msg, 1500);
    }

    private static void showToast(Context mContext, String msg, int duration) {
        handler.removeCallbacks(dismissRunnable);
        if (toast != null) {
            toast.setText(msg);
        } else {
            // Built on the application context so the shared toast keeps no reference to an
            // Activity.
            toast = Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_LONG);
        }
        handler.postDelayed(dismissRunnable, duration);
        toast.show();
    }

    public static void showImage(Context context, int resId) {
        // Each call makes a new centered toast showing the drawable, separate from the shared text
        // toast and its timer.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView iv = new ImageView(context);
        iv.setImageResource(resId);
        toast.setView(iv);
        toast.show();
    }
}
