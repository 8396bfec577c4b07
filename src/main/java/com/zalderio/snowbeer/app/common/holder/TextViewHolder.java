/*
 * Builds and drives a label-and-value row of up to three text views (title, value, and trailing
 * text or arrow), inflated from a shared row layout. The static createView and createHeaderView
 * factories each inflate a layout, wrap it in a holder, fill the views and wire click listeners.
 * Some factories append the row to the parent; others leave attaching to the caller. After
 * creation, the instance setters change text, color, icons, title width and clickability, and the
 * getters read the current text back as Strings.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;

@SuppressWarnings("ALL")
public class TextViewHolder extends BaseHolder{
    /**
     * Left title view; setTitleViewWidth, getText1Text and getTitleText work on it.
     */
    private TextView mText1;
    private TextView mText2;
    private TextView mText3;
    /**
     * Container found by R.id.ll_text. The factories that take a visibility argument make it a
     * click target together with mText2, and setEnabled toggles its clickability.
     */
    private LinearLayout linearLayout;

    /**
     * Looks up the three text views and the container once. Every factory calls this right after
     * inflating, so later setters never search the view tree again.
     */
    public TextViewHolder(View view) {
        super(view);
        mText1 = (TextView) view.findViewById(R.id.text1);
        mText2 = (TextView) view.findViewById(R.id.text2);
        mText3 = (TextView) view.findViewById(R.id.text3);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_text);
    }

    public void setText1(String text) {
        mText1.setText(text);
    }

    public void setText2(String text) {
        mText2.setText(text);
    }

    public void setText3(String text) {
        mText3.setText(text);
    }

    /**
     * Picks the target by comparing view ids in the order text1, text2, text3 and stops at the
     * first match. For example, passing R.id.text2 updates only mText2, while an id matching none
     * of them changes nothing.
     */
    public void setText(@IdRes int id, @NonNull String text) {

        if (mText1.getId() == id) {
            mText1.setText(text);
        } else if (mText2.getId() == id) {
            mText2.setText(text);
        } else if (mText3.getId() == id) {
            mText3.setText(text);
        }

    }

    /**
     * Uses the same id matching as setText(int, String); color is a packed ARGB int, not a color
     * resource id.
     */
    public void setTextColor(@IdRes int id,@ColorInt int color){
        if (mText1.getId() == id) {
            mText1.setTextColor(color);
        } else if (mText2.getId() == id) {
            mText2.setTextColor(color);
        } else if (mText3.getId() == id) {
            mText3.setTextColor(color);
        }
    };

    /**
     * 显示箭头
     * @param start
     * @param top
     * @param end
     * @param bottom
     */
    public void setCompoundDrawables(Drawable start, Drawable top, Drawable end, Drawable bottom){
        // Made visible first because several factories may have hidden mText3 through their
        // visibility argument. The icons use their own intrinsic size, so no separate setBounds
        // call is needed.
        mText3.setVisibility(View.VISIBLE);
        mText3.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }

    /**
     * 设置标题宽度 单位dp
     * @param width
     */
    public void setTitleViewWidth(int width){
       // The cast requires mText1 to sit directly inside a LinearLayout. The width is given in dp
       // and converted to pixels, so 100 on a screen with density 2.0 becomes about 200 px.
       LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mText1.getLayoutParams();
        params.width= ConvertUtils.dp2px(width);
        mText1.setLayoutParams(params);
    }

    /**
     * Appends the row to parent and gives the title and the trailing text separate click
     * listeners. mText3 is forced visible and its compound drawables are cleared.
     */
    public static TextViewHolder createView(@NonNull ViewGroup parent, @StringRes int text1, @StringRes int text3, View.OnClickListener listener1, View.OnClickListener listener3) {

        View view         =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(text1);
        mHolder.mText3.setText(text3);
        mHolder.mText3.setVisibility(View.VISIBLE);
        mHolder.mText1.setOnClickListener(listener1);
        mHolder.mText3.setOnClickListener(listener3);
        mHolder.mText3.setCompoundDrawablesRelative(null,null,null,null);
        return mHolder;
    }

    /**
     * Inserts the row at position index among parent's children instead of appending it. The
     * listener goes on the whole item view, so a tap anywhere on the row fires it.
     */
    public static TextViewHolder createView(@NonNull ViewGroup parent, int index,@StringRes int text1, String text3,  View.OnClickListener listener3) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view,index);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(text1);
        mHolder.mText3.setText(text3);
        mHolder.mText3.setVisibility(View.VISIBLE);
        mHolder.mItemView.setOnClickListener(listener3);
        mHolder.mText3.setCompoundDrawablesRelative(null,null,null,null);
        return mHolder;
    }

    /**
     * Appends the row with a title resource and a value string in mText2; no listeners are set.
     */
    public static TextViewHolder createView(@NonNull ViewGroup parent, @StringRes int text1,  String texct2) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(text1);
        mHolder.mText2.setText(texct2);
        return mHolder;
    }

    /**
     * Inflates without a parent, so the root layout parameters from XML are not applied and the
     * row is not attached. The caller must add it to a container.
     */
    public static TextViewHolder createView(@NonNull Context context, @StringRes int text1, String texct2) {

        View view=LayoutInflater.from(context).inflate(R.layout.item_text_left_right_layout,null,false);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(text1);
        mHolder.mText2.setText(texct2);
        return mHolder;
    }

    /**
     * Uses parent only for inflation and layout parameters; the row is not added, so the caller
     * attaches it, for example as a list header.
     */
    public static TextViewHolder createHeaderView(@NonNull ViewGroup parent, String text1, String texct2) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(text1);
        mHolder.mText2.setText(texct2);
        return mHolder;
    }

    /**
     * This row is also not attached to parent. mText3 is shown with text3, and only mText3 reacts
     * to clicks, through listener3.
     */
    public static TextViewHolder createView(@NonNull ViewGroup parent, String text1, String text2, String text3, View.OnClickListener listener3) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(text1);
        mHolder.mText2.setText(text2);
        mHolder.mText3.setVisibility(View.VISIBLE);
        mHolder.mText3.setText(text3);
        mHolder.mText3.setCompoundDrawables(null,null,null,null);
        mHolder.mText3.setOnClickListener(listener3);

        return mHolder;
    }

    public static TextViewHolder createHeaderView(@NonNull ViewGroup parent, String text1, String texct2, View.OnClickListener listener) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(text1);
        mHolder.mText2.setText(texct2);
        mHolder.mItemView.setOnClickListener(listener);
        return mHolder;
    }

    /**
     * Uses the four-column row layout instead of the default one and puts the second string into
     * mText3 rather than mText2.
     */
    public static TextViewHolder createView(@NonNull ViewGroup parent, String text1, String text2) {

        View             view     =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_four_layout,parent,false);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(text1);
        mHolder.mText3.setText(text2);
        return mHolder;
    }

    /**
     * gone is passed straight to setVisibility for mText3, so it should be View.VISIBLE,
     * View.INVISIBLE or View.GONE. The same listener is set on the container and on mText2, so a
     * tap on either triggers it.
     */
    public static TextViewHolder createView(@NonNull ViewGroup parent, SpannableStringBuilder builder, int gone, View.OnClickListener listener) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(builder);
        mHolder.linearLayout.setOnClickListener(listener);
        mHolder.mText2.setOnClickListener(listener);

        mHolder.mText3.setVisibility(gone);
        return mHolder;
    }

    /**
     * Same as the SpannableStringBuilder variant above, plus a value string shown in mText2.
     */
    public static TextViewHolder createView(@NonNull ViewGroup parent, SpannableStringBuilder builder,String value, int gone, View.OnClickListener listener) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(builder);
        mHolder.linearLayout.setOnClickListener(listener);
        mHolder.mText2.setOnClickListener(listener);
        mHolder.mText2.setText(value);
        mHolder.mText3.setVisibility(gone);
        return mHolder;
    }

    public static TextViewHolder createView(@NonNull ViewGroup parent, @StringRes int str, int gone, View.OnClickListener listener) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(str);
        mHolder.linearLayout.setOnClickListener(listener);
        mHolder.mText2.setOnClickListener(listener);

        mHolder.mText3.setVisibility(gone);
        return mHolder;
    }

    public static TextViewHolder createView(@NonNull ViewGroup parent, String str, int gone, View.OnClickListener listener) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(str);
        mHolder.linearLayout.setOnClickListener(listener);
        mHolder.mText2.setOnClickListener(listener);

        mHolder.mText3.setVisibility(gone);
        return mHolder;
    }

    /**
     * The hint shows in mText2 only while it has no text, for example as a prompt before a value
     * is picked.
     */
    public static TextViewHolder createView(@NonNull ViewGroup parent, @StringRes int str, String hint, int gone, View.OnClickListener listener) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(str);
        mHolder.mText2.setHint(hint);
        mHolder.linearLayout.setOnClickListener(listener);
        mHolder.mText2.setOnClickListener(listener);

        mHolder.mText3.setVisibility(gone);
        return mHolder;
    }

    /**
     * Unlike the sibling factories, this one puts the listener on the container and mText3 instead
     * of mText2.
     */
    public static TextViewHolder createViewLisOfThree(@NonNull ViewGroup parent, @StringRes int str, int gone, View.OnClickListener listener) {

        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_left_right_layout,parent,false);
        parent.addView(view);
        TextViewHolder mHolder = new TextViewHolder(view);
        mHolder.mText1.setText(str);
        mHolder.linearLayout.setOnClickListener(listener);
        mHolder.mText3.setOnClickListener(listener);
        mHolder.mText3.setVisibility(gone);
        return mHolder;
    }

    /**
     * 获取输入值
     * @return
     */
    public String gettext2String(){
        // Returns "" instead of throwing when no text2 view was found in the inflated layout.
        return mText2!=null?mText2.getText().toString():"";
    }

    public String getText1Text(){
        // Concatenating with "" turns the CharSequence, including any spans, into a plain String.
        return mText1.getText()+"";
    }

    public String getText3Text(){
        return mText3.getText()+"";
    }

    /***
     * 获取输入值
     * @return
     * @param holder
     */
    public static String getText(TextViewHolder holder){
        // A null holder yields "", so callers can read optional rows without checking them first.
        return holder!=null?holder.gettext2String():"";
    }

    public String getTitleText() {
        // Empty title text gives "".
        return TextUtils.isEmpty(mText1.getText())?"":mText1.getText().toString();
    }

    /**
     * Turning this off stops clicks on the container and mText2 and removes the trailing drop-down
     * arrow. Turning it on restores both, with the arrow sized by its intrinsic bounds. Either
     * way, all other compound drawables on mText3 are replaced and its visibility is left
     * unchanged.
     */
    public void setEnabled(boolean foucsable) {
        linearLayout.setClickable(foucsable);
        mText2.setClickable(foucsable);
        mText3.setCompoundDrawablesWithIntrinsicBounds(null,null,foucsable?mItemView.getContext().getResources().getDrawable(R.drawable.vector_arrow_drop_down):null,null);
    }
}
