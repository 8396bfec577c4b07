/*
 * Builds a row of four buttons from item_four_btn_layout and styles it. createView inflates the
 * row, appends it to a parent, and binds texts and click listeners by position, so argument n
 * always goes to button n. The returned holder can then recolor the buttons through its two
 * setters.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.ColorRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalderio.snowbeer.app.R;

public class FourButtonViewHolder {

    private Button mBtn1;
    private Button mBtn2;
    private Button mBtn3;
    private Button mBtn4;

    /**
     * Expects buttons with the ids btn1 to btn4 inside the view; a missing id leaves that field
     * null.
     */
    public FourButtonViewHolder(View view) {
        mBtn1 = (Button) view.findViewById(R.id.btn1);
        mBtn2 = (Button) view.findViewById(R.id.btn2);
        mBtn3 = (Button) view.findViewById(R.id.btn3);
        mBtn4 = (Button) view.findViewById(R.id.btn4);
    }

    /**
     * text1 to text4 are string resource ids. Inflating with attachToRoot false and then calling
     * addView appends the row at the end of parent, while still giving it layout params generated
     * from parent.
     */
    public static FourButtonViewHolder createView(ViewGroup parent, int text1, int text2, int text3, int text4
            , View.OnClickListener onClickListener1, View.OnClickListener onClickListener2
            , View.OnClickListener onClickListener3, View.OnClickListener onClickListener4) {
        final View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_four_btn_layout, parent, false);
        parent.addView(itemLayout);
        FourButtonViewHolder viewHolder = new FourButtonViewHolder(itemLayout);

        viewHolder.mBtn1.setText(text1);
        viewHolder.mBtn2.setText(text2);
        viewHolder.mBtn3.setText(text3);
        viewHolder.mBtn4.setText(text4);

        viewHolder.mBtn1.setOnClickListener(onClickListener1);
        viewHolder.mBtn2.setOnClickListener(onClickListener2);
        viewHolder.mBtn3.setOnClickListener(onClickListener3);
        viewHolder.mBtn4.setOnClickListener(onClickListener4);
        return viewHolder;
    }

    /**
     * Each argument is a color resource id handed to setBackgroundResource, not an ARGB value.
     */
    public void setBackgroundColor(@ColorRes int color1, @ColorRes int color2, @ColorRes int color3, @ColorRes int color4){
        mBtn1.setBackgroundResource(color1);
        mBtn2.setBackgroundResource(color2);
        mBtn3.setBackgroundResource(color3);
        mBtn4.setBackgroundResource(color4);
    }
    /**
     * These are resolved color values passed straight to Button.setTextColor, so pass a
     * ContextCompat.getColor result here rather than a resource id.
     */
    public void setTextColor(int color1, int color2, int color3, int color4){
        mBtn1.setTextColor(color1);
        mBtn2.setTextColor(color2);
        mBtn3.setTextColor(color3);
        mBtn4.setTextColor(color4);

    }
}
