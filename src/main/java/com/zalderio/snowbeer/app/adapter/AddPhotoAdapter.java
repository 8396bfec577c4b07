/*
 * Shows a grid of photo paths with one add cell at the end until the list reaches maxSize.
 * getCount and getView share the data list: positions below data.size() are photos with a delete
 * button, and the position just past the end is the add cell, whose click goes to the listener.
 * Deleting edits data in place and notifies, so the grid recounts and the add cell comes back.
 */
package com.zalderio.snowbeer.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photo paths, followed by an add cell while fewer than maxSize are shown. The
 * list given to addAllData is kept, so deleting a cell removes the path from the caller's list.
 */
public class AddPhotoAdapter extends BaseAdapter {

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }

    private final BaseActivity activity;
    private final int maxSize;
    private final OnClickAddListener listener;
    private List<String> data = new ArrayList<>();

    public AddPhotoAdapter(BaseActivity activity, int maxSize, OnClickAddListener listener) {
        this.activity = activity;
        this.maxSize = maxSize;
        this.listener = listener;
    }

    public void addAllData(List<String> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With maxSize 3, two paths give 3 cells (two photos plus the add cell), and three paths
        // give 3 cells with no add cell.
        return data.size() < maxSize ? data.size() + 1 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path, so it reports null.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each branch below sets the delete button's visibility and the
        // icon's click listener again.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_photo_del_layout, parent, false);
        ImageView icon = view.findViewById(R.id.icon);
        ImageView del = view.findViewById(R.id.del);
        if (position < data.size()) {
            GlideUtils.display(activity, data.get(position), icon);
            del.setVisibility(View.VISIBLE);
            del.setOnClickListener(v -> {
                data.remove(position);
                notifyDataSetChanged();
            });
            // Without this, a reused add cell would keep calling onClickAdd when it now shows a
            // photo.
            icon.setOnClickListener(null);
        } else {
            icon.setImageResource(R.mipmap.btn_photo);
            del.setVisibility(View.GONE);
            icon.setOnClickListener(v -> listener.onClickAdd(position));
        }
        return view;
    }
}
