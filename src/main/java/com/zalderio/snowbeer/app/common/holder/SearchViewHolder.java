/*
 * Adds a search layout with an edit field and a search icon to a parent, and lets callers read the
 * typed text and switch the field between editable and inert states, clearing its hint when inert.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalderio.snowbeer.app.R;

public class SearchViewHolder extends BaseHolder {
    private EditText mEdit;
    private AppCompatImageView mIvSearch;

    public SearchViewHolder(View view) {
        super(view);
        mEdit = (EditText) view.findViewById(R.id.edit_search);
        mIvSearch = (AppCompatImageView) view.findViewById(R.id.btn_search);
    }

    /**
     * hintStr is passed to setHint(int), so it must be a string resource id.
     */
    public static SearchViewHolder createView(ViewGroup itemView, int hintStr) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.search_layout, itemView, false);
        itemView.addView(view);
        SearchViewHolder holder = new SearchViewHolder(view);
        holder.mEdit.setHint(hintStr);
        return holder;
    }

    /**
     * 获取搜索框内容
     */
    public String getInput() {
        // Returns an empty string rather than null when the field is missing or empty.
        if (mEdit != null && !TextUtils.isEmpty(mEdit.getText())) {
            return mEdit.getText().toString();
        }
        return "";
    }

    public EditText getmEdit() {
        return mEdit;
    }

    /**
     * Unlike setClick, this keeps the field enabled and, when false, only stops it taking focus.
     */
    public void setFoucsable(boolean foucsabel) {
        if (mEdit != null) {
            mEdit.setFocusable(foucsabel);
            mEdit.setFocusableInTouchMode(foucsabel);
            if (foucsabel) {
                mEdit.setHint(R.string.text_please_input);
            } else {
                mEdit.setHint("");
            }
        }
    }

    /**
     * Passing true enables the field and shows the input prompt; false disables it and clears the
     * hint.
     */
    public void setClick(boolean disable) {
        if (mEdit != null) {
            mEdit.setEnabled(disable);
            if (disable) {
                mEdit.setHint(R.string.text_please_input);
            } else {
                mEdit.setHint("");
            }
        }
    }

}
