/*
 * Inflates a layout with two check boxes into a parent view and labels them from two string
 * resources.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zalderio.snowbeer.app.R;

public class CheckBoxViewHolder extends BaseHolder {
    private CheckBox mCb1;
    private CheckBox mCb2;

    public CheckBoxViewHolder(View view) {
        super(view);
        mCb1 = (CheckBox) view.findViewById(R.id.cb1);
        mCb2 = (CheckBox) view.findViewById(R.id.cb2);
    }

    /**
     * Inflated against the parent so its layout params apply, but not attached until addView; the
     * labels are set after the holder has looked up both boxes.
     */
    public static CheckBoxViewHolder createView(ViewGroup itemView, @StringRes int text1ResId, @StringRes int text2ResId){
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_checkbox_layout, itemView, false);
        CheckBoxViewHolder holder = new CheckBoxViewHolder(view);
        itemView.addView(view);
        holder.mCb1.setText(text1ResId);
        holder.mCb2.setText(text2ResId);
        return holder;
    }
}
