/*
 * Wraps one inflated input row, made of a title, an edit field and a trailing unit or arrow label,
 * and gives callers setters and getters for it. The static createView methods inflate the row
 * layout, attach it to the given parent, build the holder, then set the title and a phone-class
 * input type. Callers then adjust its state with setFoucsable, setClick, setFilterLength or
 * setText, and read the value back with getInputText or the static getText. The constructor
 * installs a character filter on the edit field, and setFilterLength replaces it.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputViewNewHolder extends BaseHolder {

    private View itemView;
    private TextView mTvTitle;
    private EditText mEdit;
    private TextView mTvArrow;

    public String getTitleText() {
        return TextUtils.isEmpty(mTvTitle.getText()) ? "" : mTvTitle.getText().toString();
    }

    public InputViewNewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mEdit = (EditText) itemView.findViewById(R.id.et_content);
        mTvArrow = (TextView) itemView.findViewById(R.id.tv_arrow);

        InputFilter filter = new InputFilter() {
            // Matches any single character that is not an ASCII letter, a digit, an underscore or
            // a CJK ideograph in U+4E00–U+9FA5.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                // The check covers the whole inserted chunk, so pasting "ab-c" drops all four
                // characters rather than keeping "abc".
                if (!matcher.find()) {
                    return null;// 返回null，相当于返回source，不改变输入框原有内容
                } else {
                    return "";// 不输入任何东西到输入框去
                }
            }
        };

        mEdit.setFilters(new InputFilter[]{filter});
    }

    public void setTitleViewWidth(int dp) {
        // The cast assumes the title sits in a LinearLayout. The dp value is converted to pixels,
        // so 80 dp on a density-2 screen gives 160 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvTitle.getLayoutParams();
        params.width = ConvertUtils.dp2px(dp);
        mTvTitle.setLayoutParams(params);
    }

    public void setText(@IdRes int id, @NonNull String text) {
        // Empty text returns early, so this method cannot clear a field. An id that matches
        // neither view is ignored.
        if (id == 0 || TextUtils.isEmpty(text)) {
            return;
        }
        if (mTvTitle.getId() == id) {
            mTvTitle.setText(text);
        } else if (mEdit.getId() == id) {
            mEdit.setText(text);
        }
    }

    /**
     * 参数为true的话就是编辑状态
     *
     * @param clickable
     */
    public void setFoucsable(boolean clickable) {
        if (null != mEdit) {
            // Unlike setClick, this also toggles focusability, so a disabled field cannot take
            // focus or bring up the keyboard.
            mEdit.setFocusable(clickable);
            mEdit.setEnabled(clickable);
            mEdit.setFocusableInTouchMode(clickable);
            if (clickable) {
                mEdit.setHint(R.string.text_please_input);
            } else {
                mEdit.setHint("");
            }
        }
    }

    public void setClick(boolean clickable) {
        if (null != mEdit) {
            mEdit.setEnabled(clickable);
            if (clickable) {
                mEdit.setHint(R.string.text_please_input);
                // Draws the drop-down arrow inside the right edge of the edit field, for rows used
                // as selectors.
                mEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_arrow_drop_down, 0);
            } else {
                mEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mEdit.setHint("");
            }
        }
    }

    public String getInputText() {
        if (null != mEdit) {
            // Empty input yields null rather than "", so callers must check for null.
            return (TextUtils.isEmpty(mEdit.getText()))
                ? null : mEdit.getText().toString();
        }
        return null;
    }

    public void setInputType(int inputType) {
        mEdit.setInputType(inputType);
    }

    /**
     * @param title  显示在界面上对应的标题影响
     */
    public static InputViewNewHolder createView(ViewGroup parent, @StringRes int title) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_new_input_view_layout, parent, false);
        parent.addView(itemView);
        InputViewNewHolder inputViewHolder = new InputViewNewHolder(itemView);
        inputViewHolder.mTvTitle.setText(title);
        // The phone input class requests a phone-number keyboard. Callers that want free text must
        // call setInputType afterwards.
        inputViewHolder.setInputType(InputType.TYPE_CLASS_PHONE);

        return inputViewHolder;
    }


    public static InputViewNewHolder createView(ViewGroup parent, @StringRes int title, @StringRes
        int unit) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_new_input_view_layout, parent, false);
        parent.addView(itemView);
        InputViewNewHolder inputViewHolder = new InputViewNewHolder(itemView);
        inputViewHolder.mTvTitle.setText(title);
        inputViewHolder.mEdit.setHint(R.string.please_input_text);
        inputViewHolder.mTvArrow.setText(unit);
        // Clearing the compound drawables removes the arrow icon, so the label shows only the unit
        // text.
        inputViewHolder.mTvArrow.setCompoundDrawables(null, null, null, null);
        inputViewHolder.setInputType(InputType.TYPE_CLASS_PHONE);

        return inputViewHolder;
    }

    /**
     * 设置可以输入的最大长度
     *
     * @param maxLength
     */
    public void setFilterLength(int maxLength) {
        // The new array replaces the constructor's character filter, so after this call only
        // length is enforced.
        mEdit.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(maxLength)
        });
    }


    /**
     * Returns "" only for a null holder. A holder with empty input still yields null from
     * getInputText.
     */
    public static String getText(InputViewNewHolder inputViewNewHolder) {
        if (inputViewNewHolder != null) {
            return inputViewNewHolder.getInputText();
        }
        return "";
    }
}
