/*
 * Adds a two-text grid cell to a parent and lets callers set either text by its view id; the two
 * createView overloads differ only in whether the first text comes from a resource or a plain
 * string.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class TwoTextViewOfGridHolde extends BaseHolder {
    private TextView mText1;
    private TextView mText2;

    public TwoTextViewOfGridHolde(View view) {
        super(view);
        mText1 = (TextView) view.findViewById(R.id.tv_g1);
        mText2 = (TextView) view.findViewById(R.id.tv_g2);
    }

    public static TwoTextViewOfGridHolde createView(ViewGroup itemView, @StringRes int textResId, String text2) {
        // Inflated against the parent for its layout params and attached before the texts are
        // filled in.
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_two_text_of_grid, itemView, false);
        itemView.addView(view);
        TwoTextViewOfGridHolde holde = new TwoTextViewOfGridHolde(view);
        holde.mText1.setText(textResId);
        holde.mText2.setText(text2);
        return holde;
    }

    public static TwoTextViewOfGridHolde createView(ViewGroup itemView, String text1, String text2) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_two_text_of_grid, itemView, false);
        itemView.addView(view);
        TwoTextViewOfGridHolde holde = new TwoTextViewOfGridHolde(view);
        holde.mText1.setText(text1);
        holde.mText2.setText(text2);
        return holde;
    }

    public void setText(@IdRes int viewId, @NonNull String text) {
        // The first text view is checked first; an id matching neither view changes nothing, so
        // setText(R.id.tv_g2, "5") updates only the second text.
        if (mText1.getId() == viewId) {
            mText1.setText(text);
        } else if (mText2.getId() == viewId) {
            mText2.setText(text);
        }
    }

    public void setText(@IdRes int viewId, @StringRes int text) {
        if (mText1.getId() == viewId) {
            mText1.setText(text);
        } else if (mText2.getId() == viewId) {
            mText2.setText(text);
        }
    }

    /**
     * Gives direct access for changes the setText overloads do not cover, such as styling.
     */
    public TextView getmText1() {
        return mText1;
    }

    public TextView getmText2() {
        return mText2;
    }
}
