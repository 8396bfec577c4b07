// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): toasts shown on the main thread;
// setGravity applies to the toasts shown after it.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast sToast;
    private static int sGravity = -1;
    private static int sXOffset = -1;
    private static int sYOffset = -1;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getApp().getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static View showCustomShort(int layoutId) {
        return showCustom(layoutId, Toast.LENGTH_SHORT);
    }

    public static View showCustomLong(int layoutId) {
        return showCustom(layoutId, Toast.LENGTH_LONG);
    }

    private static View showCustom(int layoutId, final int duration) {
        final View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            cancel();
            sToast = new Toast(Utils.getApp());
            sToast.setView(view);
            sToast.setDuration(duration);
            applyGravity();
            sToast.show();
        });
        return view;
    }

    private static void show(final CharSequence text, final int duration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            cancel();
            sToast = Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration);
            applyGravity();
            sToast.show();
        });
    }

    private static void applyGravity() {
        if (sGravity != -1 || sXOffset != -1 || sYOffset != -1) sToast.setGravity(sGravity, sXOffset, sYOffset);
    }

    /**
     * Private in this stub, unlike AndroidUtilCode's ToastUtils, where cancel() is public so
     * callers can dismiss the toast on screen; here only a new show dismisses the previous toast.
     */
    private static void cancel() {
        if (sToast != null) sToast.cancel();
        sToast = null;
    }
}
