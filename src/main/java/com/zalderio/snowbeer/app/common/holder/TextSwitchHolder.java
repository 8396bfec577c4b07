/*
 * Builds a row pairing a text label with a switch, inflated into a parent by the createView
 * factories, which set the label and attach the caller's checked-change listener. The string
 * overload leaves the switch in its layout's default state. getText and getSwitch expose the views
 * for later changes.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class TextSwitchHolder extends BaseHolder {
    private Switch mSwitch;
    private TextView mText;

    public TextSwitchHolder(View view) {
        super(view);
        mText = (TextView) view.findViewById(R.id.tv_text_switck);
        mSwitch = (Switch) view.findViewById(R.id.sw_text_switck);
    }

    public static TextSwitchHolder createView(ViewGroup parent,
                                              @StringRes int left,
                                              boolean isCheckd,
                                              CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {

        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params; it is then added by hand.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_switch, parent, false);
        parent.addView(view);
        TextSwitchHolder holder = new TextSwitchHolder(view);
        holder.mText.setText(left);
        // The state is set before the listener is attached, so the listener is not called for the
        // initial value.
        holder.mSwitch.setChecked(isCheckd);
        holder.mSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        return holder;
    }

    public static TextSwitchHolder createView(ViewGroup parent,
                                              String left,
                                              CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_switch, parent, false);
        parent.addView(view);
        TextSwitchHolder holder = new TextSwitchHolder(view);
        holder.mText.setText(left);
        holder.mSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        return holder;
    }

    /**
     * Overloaded by argument type: this takes literal text, the next a string resource id.
     */
    public void setText(@NonNull String left) {
        mText.setText(left);
    }

    public void setText(@StringRes int left) {
        mText.setText(left);
    }

    public TextView getText() {
        return mText;
    }

    public Switch getSwitch() {
        return mSwitch;
    }
}
