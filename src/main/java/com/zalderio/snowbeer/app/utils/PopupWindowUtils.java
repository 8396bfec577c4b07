/*
 * Shows a one-off bubble popup holding a single text string, 100dp wide and wrapped to content
 * height, just under an anchor view, and dismissible by touching outside it.
 */
package com.zalderio.snowbeer.app.utils;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;

public class PopupWindowUtils {
    public static void showSingleTextBubblePopupMenu(View v, String content) {
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        // It is inflated with a null parent, so the layout's root size params are ignored, and the
        // size comes from setWidth and setHeight below.
        View contentView = inflater.inflate(R.layout.popup_layout, null);
        TextView tvLayer = contentView.findViewById(R.id.tv_layer);
        tvLayer.setText(content);
        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ConvertUtils.dp2px(100));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touch dismissal depends on the background drawable set below on older Android
        // versions.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(20);
        Drawable drawable = v.getContext().getDrawable(R.drawable.shape_bub_pop_bg);//气泡背景
        popupWindow.setBackgroundDrawable(drawable);
        // Each call creates a new PopupWindow and keeps no reference to it, so only an outside
        // touch closes it.
        popupWindow.showAsDropDown(v, 0, 0);
    }
}
