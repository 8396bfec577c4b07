/*
 * Wraps a section title bar inflated from layout_category_title and added straight to the given
 * parent. Each factory sets the title and may configure one extra part: a location action with
 * icon and listener, a small subtitle, or the visibility of the change text, which
 * setChangeVisibility can toggle later.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.base.LibApplication;

public class AttributeCategoryViewHolder extends BaseHolder {
    private TextView tvTitle,tvTypeChange;

    /**
     * Only the title and change text are kept as fields; the subtitle is looked up inside the
     * factory that uses it.
     */
    public AttributeCategoryViewHolder(View view) {
        super(view);
        tvTitle = (TextView) view.findViewById(R.id.layout_tvTitleName);
        tvTypeChange = (TextView) view.findViewById(R.id.layout_tvTypeChange);

    }

    public static AttributeCategoryViewHolder createView(ViewGroup parent, String title) {
        // Inflated with a null root, so the view gets its layout params from the parent's addView,
        // not from the layout file.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_title, null);
        parent.addView(view);
        AttributeCategoryViewHolder holder = new AttributeCategoryViewHolder(view);
        holder.tvTitle.setText(title);
        return holder;
    }
    /**
     * Turns the change text into a location action: fixed label, a location icon on its left and
     * the caller's click listener.
     */
    public static AttributeCategoryViewHolder createView(ViewGroup parent, String title, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_title, null);
        parent.addView(view);
        AttributeCategoryViewHolder holder = new AttributeCategoryViewHolder(view);
        holder.tvTypeChange.setOnClickListener(listener);
        holder.tvTypeChange.setText("选择定位");
        holder.tvTypeChange.setCompoundDrawablesWithIntrinsicBounds(LibApplication.getApplication().getResources().getDrawable(R.mipmap.icon_ic_location), null, null, null);
        holder.tvTitle.setText(title);
        return holder;
    }
    /**
     * Makes the subtitle view visible and fills it; no field refers to it, so later changes need
     * findViewById again.
     */
    public static AttributeCategoryViewHolder createView(ViewGroup parent, String title, String littleTitle) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_title, null);
        parent.addView(view);
        AttributeCategoryViewHolder holder = new AttributeCategoryViewHolder(view);
        holder.tvTitle.setText(title);
        TextView tvlettletTilte = (TextView) view.findViewById(R.id.layout_tvTitlelittleName);
        tvlettletTilte.setVisibility(View.VISIBLE);
        tvlettletTilte.setText(littleTitle);
        return holder;
    }

    /**
     * ischange false hides the change text with GONE, so it takes no space in the bar.
     */
    public static AttributeCategoryViewHolder createView(ViewGroup parent, String title, boolean ischange) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_title, null);
        parent.addView(view);
        AttributeCategoryViewHolder holder = new AttributeCategoryViewHolder(view);
        holder.tvTitle.setText(title);
        if(!ischange){
            view.findViewById(R.id.layout_tvTypeChange).setVisibility(View.GONE);
        }else{
            view.findViewById(R.id.layout_tvTypeChange).setVisibility(View.VISIBLE);
        }
        return holder;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden text frees its space; a holder without the change
     * view is left as is.
     */
    public void setChangeVisibility(boolean isVisible){
        if(tvTypeChange!=null){
            if(isVisible){
                tvTypeChange.setVisibility(View.VISIBLE);
            }else {
                tvTypeChange.setVisibility(View.GONE);
            }
        }
    }
}
