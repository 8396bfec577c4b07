/*
 * Adds a row of three buttons to a parent, labelling each from a string resource and binding one
 * click listener per button. It extends no holder base class and keeps references only to the
 * three buttons, not to the inflated view. Its setters restyle or relabel all three buttons
 * together.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalderio.snowbeer.app.R;

public class ThreeButtonViewHolder {

    private Button mBtn1;
    private Button mBtn2;
    private Button mBtn3;

    public ThreeButtonViewHolder(View view) {
        mBtn1 = (Button) view.findViewById(R.id.btn1);
        mBtn2 = (Button) view.findViewById(R.id.btn2);
        mBtn3 = (Button) view.findViewById(R.id.btn3);
    }

    public static ThreeButtonViewHolder createView(ViewGroup topItemView, @StringRes int btn1Name, @StringRes int btn2Name, @StringRes int btn3Name, View.OnClickListener onClickListener1
        , View.OnClickListener onClickListener2, View.OnClickListener onClickListener3){
        // Inflated with the parent for its layout params, then attached explicitly on the next
        // line.
        View view = LayoutInflater.from(topItemView.getContext()).inflate(R.layout.item_three_btn_layout, topItemView, false);
        topItemView.addView(view);
        ThreeButtonViewHolder holder = new ThreeButtonViewHolder(view);
        holder.mBtn1.setText(btn1Name);
        holder.mBtn2.setText(btn2Name);
        holder.mBtn3.setText(btn3Name);
        holder.mBtn1.setOnClickListener(onClickListener1);
        holder.mBtn2.setOnClickListener(onClickListener2);
        holder.mBtn3.setOnClickListener(onClickListener3);
        return holder;
    }

    public void setBackgroundColor(@ColorRes int color1, @ColorRes int color2, @ColorRes int color3){
        // Each value is used as a background resource id, matching the ColorRes annotation,
        // whereas setTextColor takes resolved colour values.
        mBtn1.setBackgroundResource(color1);
        mBtn2.setBackgroundResource(color2);
        mBtn3.setBackgroundResource(color3);
    }

    public void setTextColor(int color1, int color2, int color3){
        mBtn1.setTextColor(color1);
        mBtn2.setTextColor(color2);
        mBtn3.setTextColor(color3);
    }

    /**
     * Both setText overloads change every button at once; to change one, pass the current texts
     * for the other two.
     */
    public void setText(@StringRes int text1, @StringRes int text2, @StringRes int text3){
        mBtn1.setText(text1);
        mBtn2.setText(text2);
        mBtn3.setText(text3);
    }

    public void setText(@NonNull String text1, @NonNull String text2, @NonNull String text3){
        mBtn1.setText(text1);
        mBtn2.setText(text2);
        mBtn3.setText(text3);
    }
}
