// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.view.BasePickerView):
// the picker panel, shown over the activity's content or in a Dialog, with the caller's custom layout on top.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected ViewGroup contentContainer;
    /**
     * No code in this stub ever sets clickView, so returnData() always passes null to the
     * listeners. The library sets it from show(View).
     */
    protected View clickView;
    private final ViewGroup rootView;
    private Dialog mDialog;
    private boolean isShowing;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        rootView = new FrameLayout(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        contentContainer = container;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, pickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        if (pickerOptions.isDialog) {
            mDialog = new Dialog(context);
            mDialog.setCancelable(pickerOptions.cancelable);
            mDialog.setContentView(rootView);
            if (mDialog.getWindow() != null) mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.setBackgroundColor(0x60000000);
            if (pickerOptions.decorView == null) {
                pickerOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
        }
        if (pickerOptions.layoutRes != 0) {
            LayoutInflater.from(context).inflate(pickerOptions.layoutRes, contentContainer);
            if (pickerOptions.customListener != null) pickerOptions.customListener.customLayout(contentContainer);
        }
    }

    /** The row for the wheels: the custom layout's view with the library's id name, else a new row under it. */
    protected LinearLayout createWheelRow(String idName, int count) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View found = id == 0 ? null : contentContainer.findViewById(id);
        LinearLayout row;
        if (found instanceof LinearLayout) {
            row = (LinearLayout) found;
            row.removeAllViews();
        } else {
            row = new LinearLayout(context);
            contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(mPickerOptions.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                        context.getResources().getDisplayMetrics()));
            }
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        if (isShowing()) return;
        isShowing = true;
        // The panel is added at once with no entry animation. The library animates the panel in by
        // default when it is shown.
        mPickerOptions.decorView.addView(rootView);
        rootView.requestFocus();
    }

    public boolean isShowing() {
        if (mDialog != null) return mDialog.isShowing();
        return rootView.getParent() != null || isShowing;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            return;
        }
        // Removal is only posted and no exit animation plays. The library first animates the panel
        // out and removes it when that animation ends.
        isShowing = false;
        mPickerOptions.decorView.post(() -> mPickerOptions.decorView.removeView(rootView));
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
