/*
 * Inflates a titled product form section, appends it to the given container and returns a holder
 * that keeps its title view.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

/**
 * @描述 单个品项，单个箱装表单
 */
public class TerminalProductViewHolder extends BaseHolder {
    private TextView tvTitle;


    public TerminalProductViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tv_title);
    }


    public static TerminalProductViewHolder createView(ViewGroup viewGroup, String title) {
        // Inflated without a parent and then added to viewGroup by hand, so the section lands
        // after the container's existing children.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.terminal_product_view, null);
        viewGroup.addView(view);
        TerminalProductViewHolder holder = new TerminalProductViewHolder(view);
        holder.tvTitle.setText(title);
        return holder;
    }

}
