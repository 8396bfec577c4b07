/*
 * Holds a label and a content text view added to a parent, with helpers to style either view and
 * read their text. createView inflates layout_text_stytle_title and hides the label; createViewV
 * inflates layout_text_stytle and shows it. Both clear any drawables on the content view. The text
 * getters return an empty string when the holder or the content view is absent.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;

public class TextStytleViewHolder extends BaseHolder {

    private TextView tvContont;

    private TextView tvLabel;

    public TextStytleViewHolder(View view) {
        super(view);

        tvContont = (TextView) view.findViewById(R.id.layout_text_stytle_tvTitleName);
        tvLabel = (TextView) view.findViewById(R.id.layout_text_stytle_tvLable);

    }

    /**
     * Also makes the view visible, so setting drawables on a hidden view shows it.
     */
    public void setCompoundDrawables(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        textView.setVisibility(View.VISIBLE);
        textView.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }

    /**
     * The cast requires the view to sit in a LinearLayout. The width is given in dp and converted
     * to pixels, e.g. 80 dp at a density of 2 becomes 160 px.
     */
    public void setTitleViewWidth(TextView textView, int dp) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = ConvertUtils.dp2px(dp);
        textView.setLayoutParams(layoutParams);
    }

    public void setTextColor(TextView textView, @ColorInt int colorint) {
        textView.setTextColor(colorint);
    }

    public void setEnabled(boolean foucsable) {
    }

    public static TextStytleViewHolder createView(ViewGroup parent,
                                                  int label,
                                                  String title) {
        // Inflated with a null root, so the view takes the parent's default layout params when
        // added rather than those in the layout file.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_stytle_title, null);
        parent.addView(view);
        TextStytleViewHolder holder = new TextStytleViewHolder(view);
        // label is a string resource id; it is set even though the label is then hidden, so
        // getTitleText still returns it.
        holder.tvLabel.setText(label);
        holder.tvLabel.setVisibility(View.GONE);
        holder.tvContont.setText(title);
        holder.tvContont.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return holder;
    }


    public static TextStytleViewHolder createViewV(ViewGroup parent,
                                                   int label,
                                                   String title) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_stytle, null);
        parent.addView(view);
        TextStytleViewHolder holder = new TextStytleViewHolder(view);
        holder.tvLabel.setText(label);
        holder.tvLabel.setVisibility(View.VISIBLE);
        holder.tvContont.setText(title);
        holder.tvContont.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return holder;
    }

    /**
     * Null-safe wrapper: a null holder yields an empty string.
     */
    public static String getText(TextStytleViewHolder mTvTextAddress) {
        if (mTvTextAddress != null)return  mTvTextAddress.getTextString();
        return "";
    }

    public String getTextString() {
        if (tvContont != null)
        return tvContont.getText().toString();
        return "";
    }
    public String getTitleText() {
        // A null or empty label text yields an empty string.
        return TextUtils.isEmpty(tvLabel.getText())?"":tvLabel.getText().toString();
    }
}
