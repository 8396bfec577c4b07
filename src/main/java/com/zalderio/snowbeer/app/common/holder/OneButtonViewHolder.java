/*
 * Inflates a single-button layout, appends it to a parent, and wraps the button so callers can
 * change its label and colours later. createView sets the text resource and the click listener
 * once at creation.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalderio.snowbeer.app.R;

/**
 * @描述 一个按钮布局
 */
public class OneButtonViewHolder {
    private Button mBtn1;

    public OneButtonViewHolder(View itemView) {
        mBtn1 = (Button) itemView.findViewById(R.id.btn1);
    }

    public static OneButtonViewHolder createView(ViewGroup parent, int text, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_btn_layout, parent, false);
        parent.addView(view);
        OneButtonViewHolder spinnerTextViewHolder = new OneButtonViewHolder(view);
        spinnerTextViewHolder.mBtn1.setText(text);
        spinnerTextViewHolder.mBtn1.setOnClickListener(onClickListener);
        return spinnerTextViewHolder;
    }

    /**
     * The int goes to setBackgroundResource, so it must be a drawable or colour resource id, not a
     * colour value.
     */
    public void setBackgroundColor(int color) {
        mBtn1.setBackgroundResource(color);
    }

    /**
     * The int goes straight to setTextColor, so it must be a colour value, not a resource id.
     */
    public void setTextColor(int text) {
        mBtn1.setTextColor(text);
    }

    public void setText(@StringRes int text) {
        mBtn1.setText(text);
    }

    public void setText(@NonNull String text) {
        mBtn1.setText(text);
    }

}
