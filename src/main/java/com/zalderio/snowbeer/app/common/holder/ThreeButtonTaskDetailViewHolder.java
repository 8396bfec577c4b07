/*
 * Wraps a row of three buttons inflated from a task-detail layout. createView appends the row to
 * the parent and sets a text and a click listener for each button. Unlike the other holders, it
 * does not extend BaseHolder and keeps no reference to its root view, so later calls can only
 * restyle or relabel the three buttons.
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

public class ThreeButtonTaskDetailViewHolder
{

    private Button mBtn1;
    private Button mBtn2;
    private Button mBtn3;

    public ThreeButtonTaskDetailViewHolder(View view)
    {
        mBtn1 = (Button) view.findViewById(R.id.btn1);
        mBtn2 = (Button) view.findViewById(R.id.btn2);
        mBtn3 = (Button) view.findViewById(R.id.btn3);
    }

    /**
     * text1, text3 and text5 go to the first, second and third buttons in that order, and each
     * listener goes to the button at the same position.
     */
    public static ThreeButtonTaskDetailViewHolder createView(ViewGroup parent, @StringRes int text1, @StringRes int text3, @StringRes int text5, View.OnClickListener listener1, View.OnClickListener listener3, View.OnClickListener listener5)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_btn_taskdetail_layout, parent, false);

        parent.addView(view);
        ThreeButtonTaskDetailViewHolder mHolder = new ThreeButtonTaskDetailViewHolder(view);

        mHolder.mBtn1.setText(text1);
        mHolder.mBtn2.setText(text3);
        mHolder.mBtn3.setText(text5);

        mHolder.mBtn1.setOnClickListener(listener1);
        mHolder.mBtn2.setOnClickListener(listener3);
        mHolder.mBtn3.setOnClickListener(listener5);

        return mHolder;
    }

    /**
     * The arguments are resource ids passed to setBackgroundResource, so drawable resources work
     * as well as color resources.
     */
    public void setBackgroundColor(@ColorRes int btn1, @ColorRes int btn2, @ColorRes int btn3)
    {
        mBtn1.setBackgroundResource(btn1);
        mBtn2.setBackgroundResource(btn2);
        mBtn3.setBackgroundResource(btn3);
    }

    /**
     * Takes packed ARGB color values, not color resource ids, unlike setBackgroundColor above.
     */
    public void setTextColor(int btn1, int btn2, int btn3)
    {
        mBtn1.setTextColor(btn1);
        mBtn2.setTextColor(btn2);
        mBtn3.setTextColor(btn3);
    }

    /**
     * Relabels all three buttons at once, in button order, from string resources.
     */
    public void setText(@StringRes int btn1, @StringRes int btn2, @StringRes int btn3)
    {
        mBtn1.setText(btn1);
        mBtn2.setText(btn2);
        mBtn3.setText(btn3);
    }

    public void setText(@NonNull String btn1, @NonNull String btn2, @NonNull String btn3)
    {
        mBtn1.setText(btn1);
        mBtn2.setText(btn2);
        mBtn3.setText(btn3);
    }
}
