/*
 * Looks up the views of one inflated popup layout once, so the overlays can rebind text and click
 * handlers on the same views for each marker tap.
 */
package com.zalderio.snowbeer.app.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

public class LocationIconViewHolder {
    public LinearLayout linearLayout;
    public TextView title;
    public ImageView icon;
    public TextView mGoHere;
    public TextView mBegin;
    public View itemView;
    public LocationIconViewHolder(View view) {
        // itemView is the root that the overlays pass to InfoWindow.
        itemView = view;
        title = itemView.findViewById(R.id.title);
        icon =  itemView.findViewById(R.id.icon);
        mGoHere = itemView.findViewById(R.id.tv_go_here);
        mBegin = itemView.findViewById(R.id.begin);
        linearLayout = itemView.findViewById(R.id.content);
    }
}
