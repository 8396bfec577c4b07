/*
 * Wraps a form row made of a title, a trailing text and an editable field, and creates that row
 * inside a parent. The createView factories inflate the row, attach it to the parent and fill all
 * three views. Afterwards the setters target a child by its view id, and getInputText reads the
 * field back.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;

public class InputRightViewHolder extends BaseHolder {

    private TextView mText1;
    private TextView mText2;
    private EditText mEdit;

    public InputRightViewHolder(View itemView) {
        super(itemView);
        mText1 = itemView.findViewById(R.id.text1);
        mText2 = itemView.findViewById(R.id.text2);
        mEdit = itemView.findViewById(R.id.edit);
    }

    public void setTitleViewWidth(int width){
        // The cast needs the title's parent to be a LinearLayout. The width is given in dp, so 80
        // dp becomes 160 px at density 2.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mText1.getLayoutParams();
        layoutParams.width = ConvertUtils.dp2px(width);
        mText1.setLayoutParams(layoutParams);
    }

    public void setText(@IdRes int viewId, @NonNull String textStr) {
        // A zero id or an empty string is ignored, so this cannot clear a view. An id matching
        // none of the three views also does nothing.
        if(viewId == 0 || TextUtils.isEmpty(textStr)) return;
        if(mText1.getId() == viewId){
            mText1.setText(textStr);
        } else if(mEdit.getId() == viewId){
            mEdit.setText(textStr);
        } else if(mText2.getId() == viewId){
            mText2.setText(textStr);
        }
    }

    public void setText(@IdRes int viewId, @StringRes int resid) {
        // Same dispatch with a string resource; a 0 for either id is skipped.
        if(viewId == 0 || resid == 0) return ;
        if(mText1.getId() == viewId){
            mText1.setText(resid);
        } else if(mEdit.getId() == viewId){
            mEdit.setText(resid);
        } else if(mText2.getId() == viewId){
            mText2.setText(resid);
        }
    }

    public void setFoucsable(boolean foucsable){
        if(mEdit != null){
            // Setting both flags keeps touch focus in step with general focus. With false, the
            // field cannot be focused at all.
            mEdit.setFocusable(foucsable);
            mEdit.setFocusableInTouchMode(foucsable);
        }
    }

    public String getInputText() {
        // Returns null, not an empty string, when the field is empty or absent, so callers must
        // check for null.
        return mEdit != null ? (!TextUtils.isEmpty(mEdit.getText()) ? mEdit.getText().toString() : null) : null;
    }

    public static InputRightViewHolder createView(ViewGroup parent, @NonNull String text1, @NonNull String text2, String strEdit){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_right_layout, parent, false);
        parent.addView(view);
        InputRightViewHolder holder = new InputRightViewHolder(view);
        holder.mText1.setText(text1);
        holder.mText2.setText(text2);
        holder.mEdit.setText(strEdit);
        return holder;
    }
    public static InputRightViewHolder createView(ViewGroup parent, @NonNull String text1, @StringRes int res, String strEdit){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_right_layout, parent, false);
        parent.addView(view);
        InputRightViewHolder holder = new InputRightViewHolder(view);
        holder.mText1.setText(text1);
        holder.mText2.setText(res);
        holder.mEdit.setText(strEdit);
        return holder;
    }

}
