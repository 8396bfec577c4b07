/*
 * Builds a row holding one or two labelled buttons and wires click handlers to them. Each factory
 * inflates the same row layout without attaching it, so the parent's layout params apply. The
 * createView variants then add the row to the parent themselves and return the holder, while the
 * getView variants return the detached view for the caller to place. Every click listener is set
 * on both a button and the LinearLayout around it, so taps on either area fire it. The instance
 * setters change labels, text colour and background after creation.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;

/**
 * Description :按钮CellViewHolder
 */
public class IconButtonViewHolder extends BaseViewHolder {
    private Button mBtn1;
    private Button mBtn2;

    private LinearLayout ll1;
    private LinearLayout ll2;

    public IconButtonViewHolder(View view) {
        super(view);
        mBtn1 = (Button) view.findViewById(R.id.btn_add_1);
        mBtn2 = (Button) view.findViewById(R.id.btn_add_2);

        ll1 = (LinearLayout) view.findViewById(R.id.ll_add_1);
        ll2 = (LinearLayout) view.findViewById(R.id.ll_add_2);
    }

    /**
     * The drawableRes argument is passed to setText, so it is a string resource id for the first
     * button's label, not an image.
     */
    public static IconButtonViewHolder createView(ViewGroup parent, int drawableRes, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_holder,
                parent, false);
        parent.addView(view);
        IconButtonViewHolder holder = new IconButtonViewHolder(view);
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener);
        holder.ll1.setOnClickListener(listener);
        return holder;
    }

    public static IconButtonViewHolder createView(ViewGroup parent, int drawableRes, View.OnClickListener listener, int index) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_holder,
                parent, false);
        // Inserts the row at the given child index instead of appending it. The index must be
        // valid for the parent's current child count.
        parent.addView(view,index);
        IconButtonViewHolder holder = new IconButtonViewHolder(view);
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener);
        holder.ll1.setOnClickListener(listener);
        return holder;
    }
    public static IconButtonViewHolder createView(ViewGroup parent, int drawableRes, int drawableShow, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_holder,
                parent, false);
        parent.addView(view);
        IconButtonViewHolder holder = new IconButtonViewHolder(view);
        holder.mBtn1.setText(drawableRes);
        // Puts the drawableShow image to the right of the label at its natural size; the other
        // three sides stay empty.
        holder.mBtn1.setCompoundDrawablesWithIntrinsicBounds(null,null,
                parent.getContext().getResources().getDrawable(drawableShow),null);
        holder.mBtn1.setOnClickListener(listener);
        holder.ll1.setOnClickListener(listener);
        return holder;
    }

    public static View getView(ViewGroup parent, int drawableRes, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_holder,
                parent, false);
        // The holder is used only to reach the child views and is dropped once the view is
        // returned.
        IconButtonViewHolder holder = new IconButtonViewHolder(view);
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener);
        holder.ll1.setOnClickListener(listener);
        return view;
    }
    
    public static View getViewVisitItem(ViewGroup parent, int drawableRes, View.OnClickListener listener) {
        // Uses a different title layout and no holder. Only the TextView gets the string and the
        // click listener.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visit_item_title,
                parent, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(drawableRes);
        tv_title.setOnClickListener(listener);
        return view;
    }

    public static IconButtonViewHolder createView(ViewGroup parent, int drawableRes, int drawableRes2, View.OnClickListener
            listener1, View.OnClickListener listener2) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_holder,
                parent, false);
        parent.addView(view);
        IconButtonViewHolder holder = new IconButtonViewHolder(view);
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener1);
        holder.ll1.setOnClickListener(listener1);

        holder.mBtn2.setText(drawableRes2);
        // The second slot is made visible here; the one-button factories leave it as the layout
        // defines it.
        holder.ll2.setVisibility(View.VISIBLE);
        holder.mBtn2.setOnClickListener(listener2);
        holder.ll2.setOnClickListener(listener2);
        return holder;
    }

    public static View getView(ViewGroup parent, int drawableRes, int drawableRes2, View.OnClickListener
            listener1, View.OnClickListener listener2) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_holder,
                parent, false);
        IconButtonViewHolder holder = new IconButtonViewHolder(view);
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener1);
        holder.ll1.setOnClickListener(listener1);

        holder.mBtn2.setText(drawableRes2);
        holder.ll2.setVisibility(View.VISIBLE);
        holder.mBtn2.setOnClickListener(listener2);
        holder.ll2.setOnClickListener(listener2);
        return view;
    }

    /**
     * Applies the given resource id as the first button's background; the second button is
     * untouched.
     */
    public void setBackgroundColor(int drawable) {
        mBtn1.setBackgroundResource(drawable);
    }

    /**
     * Expects a resolved colour value, not a colour resource id.
     */
    public void setTextColor(int color) {
        mBtn1.setTextColor(color);
    }

    public BaseViewHolder setText(@StringRes int resId) {
        // Passing 0 as the second id means the second button keeps its current text.
        return setText(resId, 0);
    }

    @Override
    public BaseViewHolder setText(@StringRes int resId1, @StringRes int resId2) {
        mBtn1.setText(resId1);
        // 0 is not a valid string resource
        if (resId2 != 0) {
            mBtn2.setText(resId2);
        }
        return this;
    }

    public void setText(@NonNull String text1) {
        setText(text1, null);
    }

    /**
     * Both buttons are always written, so the one-argument form passes null and the second label
     * is replaced as well.
     */
    public void setText(@NonNull String text1, @NonNull String text2) {
        mBtn1.setText(text1);
        mBtn2.setText(text2);
    }
}
