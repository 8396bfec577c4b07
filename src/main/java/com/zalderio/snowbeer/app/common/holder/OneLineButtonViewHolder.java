/*
 * Inserts a single-button layout into a parent at a given position and lets callers change the
 * button's label, background and text colour afterwards.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;

public class OneLineButtonViewHolder extends BaseViewHolder {

    private Button mBtn;

    public OneLineButtonViewHolder(View view) {
        super(view);
        mBtn = (Button) view.findViewById(R.id.btn);
    }

    public static OneLineButtonViewHolder createView(ViewGroup itemView, int index, @StringRes int text1ResId, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_one_line_button_holder, itemView, false);
        // The index is the child position in the parent, so callers can place the button between
        // existing views rather than only at the end.
        itemView.addView(view, index);
        OneLineButtonViewHolder holder = new OneLineButtonViewHolder(view);
        holder.setText(text1ResId);
        holder.mBtn.setOnClickListener(onClickListener);
        return holder;
    }

    public void setBackgroundColor(int color){
        // The value goes to setBackgroundResource, so it must be a resource id, not a colour
        // value; setTextColor below takes a resolved colour instead.
        mBtn.setBackgroundResource(color);
    }

    public void setTextColor(int color){
        mBtn.setTextColor(color);
    }

    public void setText(@StringRes int text){
        mBtn.setText(text);
    }

    public void setText(String text){
        mBtn.setText(text);
    }
}
