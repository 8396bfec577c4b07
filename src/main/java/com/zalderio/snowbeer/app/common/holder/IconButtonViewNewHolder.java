/*
 * Same row builder as the other icon-button holder, but it inflates its own layout, where the
 * first control is a plain TextView rather than a Button. Factories inflate without attaching, so
 * the parent's layout params are used. createView adds the row to the parent and returns the
 * holder, while getView returns the loose view for the caller to add. Each listener is attached to
 * both the control and its surrounding LinearLayout, so either area responds. Instance setters
 * adjust the first label's text, colour and background after the row exists.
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
public class IconButtonViewNewHolder extends BaseViewHolder {
    private TextView mBtn1;
    private Button mBtn2;

    private LinearLayout ll1;
    private LinearLayout ll2;

    public IconButtonViewNewHolder(View view) {
        super(view);
        // The view with this id must be a TextView or a subclass of it, otherwise the cast fails.
        mBtn1 = (TextView) view.findViewById(R.id.btn_add_1);
        mBtn2 = (Button) view.findViewById(R.id.btn_add_2);

        ll1 = (LinearLayout) view.findViewById(R.id.ll_add_1);
        ll2 = (LinearLayout) view.findViewById(R.id.ll_add_2);
    }

    public static IconButtonViewNewHolder createView(ViewGroup parent, int drawableRes, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_new_holder,
                parent, false);
        parent.addView(view);
        IconButtonViewNewHolder holder = new IconButtonViewNewHolder(view);
        // drawableRes goes to setText, so it names a string resource for the label.
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener);
        holder.ll1.setOnClickListener(listener);
        return holder;
    }

    public static IconButtonViewNewHolder createView(ViewGroup parent, int drawableRes, View.OnClickListener listener, int index) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_new_holder,
                parent, false);
        // Inserts the row at the given position among the parent's children rather than at the
        // end.
        parent.addView(view,index);
        IconButtonViewNewHolder holder = new IconButtonViewNewHolder(view);
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener);
        holder.ll1.setOnClickListener(listener);
        return holder;
    }
    public static IconButtonViewNewHolder createView(ViewGroup parent, int drawableRes, int drawableShow, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_new_holder,
                parent, false);
        parent.addView(view);
        IconButtonViewNewHolder holder = new IconButtonViewNewHolder(view);
        holder.mBtn1.setText(drawableRes);
        // Shows the drawableShow image at the right of the label at its intrinsic size.
        holder.mBtn1.setCompoundDrawablesWithIntrinsicBounds(null,null,
                parent.getContext().getResources().getDrawable(drawableShow),null);
        holder.mBtn1.setOnClickListener(listener);
        holder.ll1.setOnClickListener(listener);
        return holder;
    }

    public static View getView(ViewGroup parent, int drawableRes, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_new_holder,
                parent, false);
        // No addView here. The returned view is detached, and the holder is discarded after
        // wiring.
        IconButtonViewNewHolder holder = new IconButtonViewNewHolder(view);
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener);
        holder.ll1.setOnClickListener(listener);
        return view;
    }

    public static IconButtonViewNewHolder createView(ViewGroup parent, int drawableRes, int drawableRes2, View.OnClickListener
            listener1, View.OnClickListener listener2) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_new_holder,
                parent, false);
        parent.addView(view);
        IconButtonViewNewHolder holder = new IconButtonViewNewHolder(view);
        holder.mBtn1.setText(drawableRes);
        holder.mBtn1.setOnClickListener(listener1);
        holder.ll1.setOnClickListener(listener1);

        holder.mBtn2.setText(drawableRes2);
        // The second slot is shown only by the two-button factories.
        holder.ll2.setVisibility(View.VISIBLE);
        holder.mBtn2.setOnClickListener(listener2);
        holder.ll2.setOnClickListener(listener2);
        return holder;
    }

    public static View getView(ViewGroup parent, int drawableRes, int drawableRes2, View.OnClickListener
            listener1, View.OnClickListener listener2) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_one_button_new_holder,
                parent, false);
        IconButtonViewNewHolder holder = new IconButtonViewNewHolder(view);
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
     * Sets the given resource id as the background of the first label only.
     */
    public void setBackgroundColor(int drawable) {
        mBtn1.setBackgroundResource(drawable);
    }

    /**
     * Takes a colour value that is already resolved, for example from ContextCompat.getColor, not
     * a resource id.
     */
    public void setTextColor(int color) {
        mBtn1.setTextColor(color);
    }

    public BaseViewHolder setText(@StringRes int resId) {
        // A second id of 0 leaves the second button's text unchanged.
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
        // The two-argument form always sets both labels, so this call passes null for the second
        // button.
        setText(text1, null);
    }

    public void setText(@NonNull String text1, @NonNull String text2) {
        mBtn1.setText(text1);
        mBtn2.setText(text2);
    }
}
