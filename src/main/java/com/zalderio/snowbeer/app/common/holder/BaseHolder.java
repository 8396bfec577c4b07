/*
 * Base wrapper around one inflated view, giving subclasses shared helpers for background, margins,
 * visibility and colors. The static setInputType overloads attach a TextWatcher to an EditText
 * that runs the text through an InputFilterUtils filter chosen by inputType and writes the
 * filtered text back; one overload also forwards changes to a listener, the other caps the length
 * and warns at the cap.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.InputFilterUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;

public class BaseHolder {
    protected View mItemView;

    public BaseHolder(View view) {
        this.mItemView = view;
    }


    /**
     * Takes a color resource id and applies it through setBackgroundResource.
     */
    public void setBackgroundColor(@ColorRes int color) {
        mItemView.setBackgroundResource(color);
    }

    /**
     * Takes a resolved color value for a child view; does nothing when the id is not found.
     */
    public void setBackgroundColor(int color, @IdRes int id) {
        View view = mItemView.findViewById(id);
        if (view != null) view.setBackgroundColor(color);
    }


    public View getItemView() {
        return mItemView;
    }

    /**
     * Values are dp, converted to pixels; the parameter order is left, right, top, bottom, and the
     * view must carry LinearLayout params.
     */
    public void setMaragins(int left, int right, int top, int bottom) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        layoutParams.setMargins(ConvertUtils.dp2px(left), ConvertUtils.dp2px(top), ConvertUtils.dp2px(right), ConvertUtils.dp2px(bottom));
        mItemView.setLayoutParams(layoutParams);
    }

    /**
     * false uses GONE, so the view also gives up its space; a null view is ignored.
     */
    public void setVisibility(boolean visibility) {
        if (mItemView != null) {
            if (visibility) mItemView.setVisibility(View.VISIBLE);
            else mItemView.setVisibility(View.GONE);
        }
    }

    @ColorInt
    public int getColor(int color) {
        return mItemView.getContext().getResources().getColor(color);
    }

    public static void setInputType(final EditText editText, int inputType) {
        setInputType(editText, inputType, null);

    }

    /**
     * The watcher strips emoji input on every callback and, for inputType 1 to 5, replaces the
     * text with the filtered text; any other value leaves it as typed.
     */
    public static void setInputType(final EditText editText, int inputType, InputEditViewHolder.OnEditChangeListener onEditChangeListener) {
        editText.addTextChangedListener(new TextWatcher() {
            String str;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //设置不显示表情
                EdInputemoji.setInputEmoji(editText);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String strs = editText.getText().toString();
                switch (inputType) {
                    case 1:
                        str = InputFilterUtils.stringFilter(strs.toString());
                        break;
                    case 2:
                        str = InputFilterUtils.stringFilter1(strs.toString());
                        break;
                    case 3:
                        str = InputFilterUtils.stringFilter2(strs.toString());
                        break;
                    case 4:
                        str = InputFilterUtils.stringTerminalName(strs.toString());
                        break;
                    case 5:
                        str = InputFilterUtils.stringFilter3(strs.toString());
                        break;
                    default:
                        str = strs;
                        break;
                }
                // setText fires this watcher again; the second pass sees the filtered text and
                // stops once the filter returns it unchanged. The cursor is moved to the end
                // because setText resets it.
                if (!strs.equals(str)) {
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
                EdInputemoji.setInputEmoji(editText);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The listener receives the text after filtering and emoji handling.
                if (onEditChangeListener != null) {
                    onEditChangeListener.afterTextChanged(editText.getText());
                }

                //设置不显示表情
                EdInputemoji.setInputEmoji(editText);
            }
        });
    }

    /**
     * Sets a single length filter, replacing any filters the EditText already had; only inputType
     * 1 to 3 are filtered here.
     */
    public static void setInputType(final EditText editText, int inputType, int maxLength) {

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            String str;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String strs = editText.getText().toString();
                switch (inputType) {
                    case 1:
                        str = InputFilterUtils.stringFilter(strs.toString());
                        break;
                    case 2:
                        str = InputFilterUtils.stringFilter1(strs.toString());
                        break;
                    case 3:
                        str = InputFilterUtils.stringFilter2(strs.toString());
                        break;
                    default:
                        str = strs;
                        break;
                }
                if (!strs.equals(str)) {
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows a toast on each change while the length is at the cap. Example: maxLength
                // 20 and a 20th character typed shows the message with 20 filled in.
                if (editText.length() >= maxLength) {
                    String string = editText.getResources().getString(R.string.input_length_limit);
                    string = String.format(string, maxLength + "");
                    SnowToast.showShort(string, false);
                }
            }
        });
    }


}
