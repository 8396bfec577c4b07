/*
 * Wraps a two-button row inflated from a button layout. Each createView appends the row to the
 * parent and sets both labels and listeners, from either string resources or plain strings.
 * Afterwards, the instance methods recolor, relabel, hide or show the buttons and read their
 * labels back.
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

@SuppressWarnings("ALL")
public class TwoButtonViewHolder extends BaseHolder
{

    private Button mBtn1;
    private Button mBtn2;

    public TwoButtonViewHolder(View view)
    {
        super(view);
        mBtn1 = (Button) view.findViewById(R.id.btn1);
        mBtn2 = (Button) view.findViewById(R.id.btn2);
    }

    /**
     * text1 and text3 label the first and second buttons; both are string resource ids. listener1
     * and listener2 go to the matching buttons.
     */
    public static TwoButtonViewHolder createView(@NonNull ViewGroup parent, int text1, int text3, View.OnClickListener listener1, View.OnClickListener listener2)
    {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_btn_layout, parent, false);
        parent.addView(view);
        TwoButtonViewHolder mHolder = new TwoButtonViewHolder(view);
        mHolder.mBtn1.setText(text1);
        mHolder.mBtn2.setText(text3);

        mHolder.mBtn1.setOnClickListener(listener1);
        mHolder.mBtn2.setOnClickListener(listener2);
        return mHolder;
    }

    public static TwoButtonViewHolder createView(@NonNull ViewGroup parent, String text1, String text3, View.OnClickListener listener1, View.OnClickListener listener2)
    {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_btn_layout, parent, false);
        parent.addView(view);
        TwoButtonViewHolder mHolder = new TwoButtonViewHolder(view);
        mHolder.mBtn1.setText(text1);
        mHolder.mBtn2.setText(text3);

        mHolder.mBtn1.setOnClickListener(listener1);
        mHolder.mBtn2.setOnClickListener(listener2);
        return mHolder;
    }

    /**
     * The values are resource ids given to setBackgroundResource, while setTextColor below expects
     * resolved color values.
     */
    @Override
    public void setBackgroundColor(@ColorRes int color1, @ColorRes int color2)
    {
        mBtn1.setBackgroundResource(color1);
        mBtn2.setBackgroundResource(color2);
    }

    /**
     * color1 and color2 are packed ARGB ints such as 0xFF000000, not resource ids.
     */
    public void setTextColor(int color1, int color2){
        mBtn1.setTextColor(color1);
        mBtn2.setTextColor(color2);
    };

    public void setText(@StringRes int text1, @StringRes int text3){
        mBtn1.setText(text1);
        mBtn2.setText(text3);
    }

    public void setText(@NonNull String text1, @NonNull String text3){
        mBtn1.setText(text1);
        mBtn2.setText(text3);
    }

    /**
     * Exposes the first button so callers can change it beyond what the setters cover.
     */
    public Button getButton1(){
        return mBtn1;
    }

    public String getBtn1Text(){
        // Appending "" turns the label CharSequence into a String; getBtn2Text does the same for
        // the second button.
        return mBtn1.getText()+"";
    }

    public String getBtn2Text(){
        return mBtn2.getText()+"";
    }

    /**.
     * 隐藏第一个按钮
     *
     */
    public void setBtn1Gone(){
        // GONE also releases the button's space in the layout, unlike INVISIBLE; setBtn1Visiblity
        // undoes it.
        mBtn1.setVisibility(View.GONE);
    }

    /**.
     * 显示第一个按钮
     *
     */
    public void setBtn1Visiblity(){
        mBtn1.setVisibility(View.VISIBLE);
    }

    public void setBtn2Gone() {
        // There is no matching method to show the second button again, so undoing this requires
        // changing its visibility some other way.
        mBtn2.setVisibility(View.GONE);
    }

    public void setBtn2Text(@StringRes int text) {
        mBtn2.setText(text);
    }

    public void setBtn1Text(@StringRes int text) {
        mBtn1.setText(text);
    }
}
