/*
 * Wraps one inflated remarks row made of a title TextView, an EditText and an optional divider.
 * Static factories inflate one of several remarks layouts, add the row to a container, fill in the
 * title and starting text, set focus, hint and enabled state, and attach input handling. The
 * static setInputType with a maximum length installs a TextWatcher that rewrites typed text
 * through InputFilterUtils and shows a toast at the length limit. Instance methods let callers
 * read the text, or change lines, filters, input type and edit mode after creation.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.InputFilterUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.UIUtils;

public class VerticalViewHolder extends BaseHolder {

    private TextView mText1;
    private EditText mEdit;
    private View viewLine;

    /**
     * Passes a null root, so mText1, mEdit and viewLine stay null. Only setFoucsable, getInputText
     * and the static getText cope with that; the other instance methods use the fields directly.
     */
    public VerticalViewHolder() {
        super(null);
    }

    /**
     * Each factory uses the fields it needs without null checks, so the inflated layout must
     * contain those ids.
     */
    public VerticalViewHolder(View rootView) {
        super(rootView);

        mText1 = (TextView) rootView.findViewById(R.id.text1);
        mEdit = (EditText) rootView.findViewById(R.id.edit);
        viewLine = rootView.findViewById(R.id.view_line);
    }

    /**
     * Focusable and focusable-in-touch-mode are set together so that a touch can place the cursor
     * in the field. A non-focusable field also loses its prompt hint, and EdInputemoji.setInput is
     * applied again on every call.
     */
    public void setFoucsable(boolean focusable) {
        if (mEdit != null) {
            mEdit.setFocusable(focusable);
            mEdit.setFocusableInTouchMode(focusable);
            if (focusable) {
                mEdit.setHint(R.string.text_please_input);
            } else {
                mEdit.setHint("");
            }
            EdInputemoji.setInput(mEdit);
        }
    }

    /**
     * Never returns null: a missing EditText and an empty field both give an empty string.
     */
    public String getInputText() {
        if (mEdit != null) {
            if (!TextUtils.isEmpty(mEdit.getText())) {
                return mEdit.getText().toString();
            } else {
                return "";
            }
        }
        return "";
    }


    /**
     * Simplest factory: it sets the title only, with no starting text, no length limit and no text
     * watcher.
     */
    public static VerticalViewHolder createView(ViewGroup container, @StringRes int title) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        return holder;
    }

    /**
     * The LengthFilter blocks typing past maxLength, and the watcher uses filter type 1 and shows
     * the limit toast. For example, with maxLength 50 the toast appears on each change that leaves
     * the field at 50 characters.
     */
    public static VerticalViewHolder createView(ViewGroup container, @StringRes int title, int maxLength) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(holder.mEdit, 1, maxLength);

        return holder;
    }

    /**
     * Same as the maxLength factory, plus starting text and focus control. A non-focusable field
     * has its hint cleared, so an empty read-only row shows nothing.
     */
    public static VerticalViewHolder createView(ViewGroup container, @StringRes int title, String text, boolean focusable, int maxLength) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        holder.mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(holder.mEdit, 1, maxLength);
        return holder;
    }

    /**
     * Delegates with isInput set to true, so the field stays enabled and only its focusability
     * changes.
     */
    public static VerticalViewHolder createView(ViewGroup container, @StringRes int title, String text, boolean focusable) {
        return createView(container, title, text, focusable, true);
    }

    /**
     * Focusable and isInput are separate settings: focusable false clears the hint and blocks
     * focus, while isInput false disables the EditText outright. No LengthFilter is set in this
     * variant.
     */
    public static VerticalViewHolder createView(ViewGroup container, @StringRes int title, String text, boolean focusable, boolean isInput) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        EdInputemoji.setInput(holder.mEdit);

        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        if (!isInput) {
            holder.mEdit.setEnabled(false);
        }
        setInputType(holder.mEdit, 1);

        return holder;
    }

    /**
     * Inflates layout_remarks_new. Unlike createView, it does no EdInputemoji setup and never
     * changes the enabled state.
     */
    public static VerticalViewHolder createViewH(ViewGroup container, @StringRes int title, String text, boolean focusable) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks_new, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        setInputType(holder.mEdit, 1);
        return holder;
    }

    /**
     * Enabled state follows focusable, so a read-only row in layout_remarks_new2 is also disabled.
     */
    public static VerticalViewHolder createViewH2(ViewGroup container, @StringRes int title, String text, boolean focusable) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks_new2, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        holder.mEdit.setEnabled(focusable);
        setInputType(holder.mEdit, 1);
        return holder;
    }

    /**
     * Turning editing off fills an empty field with a fixed placeholder and paints the background
     * white. After that, getInputText returns the placeholder instead of an empty string. Turning
     * editing back on does not remove the placeholder or restore the background.
     */
    public void setIsEdit(boolean isEdit) {
        mEdit.setEnabled(isEdit);
        if (!isEdit) {
            if (TextUtils.isEmpty(mEdit.getText())) {
                mEdit.setText("无");
            }
            mEdit.setBackgroundColor(UIUtils.getColor(R.color.white));
        }
    }

    /**
     * Uses layout_remarks with its tv_60 view made visible; there is no EdInputemoji setup and no
     * change to the enabled state.
     */
    public static VerticalViewHolder createView2(ViewGroup container, @StringRes int title, String text, boolean focusable) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks, container, false);
        view.findViewById(R.id.tv_60).setVisibility(View.VISIBLE);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        setInputType(holder.mEdit, 1);
        return holder;
    }


    /**
     * No title is set here, so the label keeps whatever the fleeing layout defines. isInput false
     * disables the field, as in the five-argument createView.
     */
    public static VerticalViewHolder createViewFleeing(ViewGroup container, @StringRes int title, String text, boolean focusable, boolean isInput) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_fleeing_remarks, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mEdit.setText(text);
        EdInputemoji.setInput(holder.mEdit);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        if (!isInput) {
            holder.mEdit.setEnabled(false);
        }
        setInputType(holder.mEdit, 1);

        return holder;
    }

    /**
     * Shows the view_line divider. Otherwise it works like createView with isInput true, since the
     * enabled state is left alone.
     */
    public static VerticalViewHolder createViewLine(ViewGroup container, @StringRes int title, String text, boolean focusable) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        EdInputemoji.setInput(holder.mEdit);
        holder.viewLine.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        setInputType(holder.mEdit, 1);
        return holder;
    }

    /**
     * Inflates with a null parent and does not attach the row, so the caller must add it to a
     * container. With no parent, the root's XML layout parameters are not applied.
     */
    public static VerticalViewHolder createView(Context context, String title, String text, boolean focusable) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_remarks, null, false);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        setInputType(holder.mEdit, 1);
        return holder;
    }

    /**
     * Takes a SpannableStringBuilder title so styled spans reach the label. Otherwise it is the
     * plain layout_remarks setup, without EdInputemoji.
     */
    public static VerticalViewHolder createView(ViewGroup container, SpannableStringBuilder title, String text, boolean focusable) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_remarks, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        setInputType(holder.mEdit, 1);
        return holder;
    }

    /**
     * Inflates layout_adapt_remarks instead of layout_remarks; every other step matches the
     * spannable overload above.
     */
    public static VerticalViewHolder createView(ViewGroup container, SpannableStringBuilder title, String text, boolean focusable, boolean adapt) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_adapt_remarks, container, false);
        container.addView(view);
        VerticalViewHolder holder = new VerticalViewHolder(view);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        if (!StringUtils.isEmpty(text)) {
            holder.mEdit.setText(text);
        }
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        setInputType(holder.mEdit, 1);
        return holder;
    }

    public void setEditLines(int lines) {
        mEdit.setLines(lines);
    }

    /**
     * Replaces every filter on the field, including any earlier LengthFilter, with one new
     * LengthFilter.
     */
    public void setFilterLength(int maxLength){
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Sets the Android keyboard input type. This is unrelated to the static setInputType, whose
     * int picks an InputFilterUtils filter.
     */
    public void setInputType(int inputType) {
        mEdit.setInputType(inputType);
    }

    public void setTransformationMethod(TransformationMethod method) {
        mEdit.setTransformationMethod(method);
    }


    public TextView getLabel() {
        return mText1;
    }

    public EditText getmEdit() {
        return mEdit;
    }

    /**
     * Appending an empty string turns the label's CharSequence into a plain String, dropping any
     * spans.
     */
    public String getTitle() {
        return mText1.getText() + "";
    }

    /**
     * Null-safe wrapper: a null holder gives an empty string, and so does an empty field.
     */
    public static String getText(VerticalViewHolder holder) {
        if (holder != null)
            return holder.getInputText();
        else
            return "";
    }

    /**
     * Each call adds another TextWatcher rather than replacing one, so calling it twice on the
     * same field filters twice and can show two toasts. Codes 1, 2 and 3 select stringFilter,
     * stringFilter1 and stringFilter2.
     */
    public static void setInputType(EditText editText, int inputType, int maxLength) {
        editText.addTextChangedListener(new TextWatcher() {
            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than just the changed slice, so each
                // keystroke re-filters the entire field.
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
                        break;
                }

                // Rewrites the field only when filtering changed something. setText fires this
                // watcher again, and on that second pass the filtered text equals the input, which
                // ends the loop. The cursor is then placed at the end of the filtered text.
                if (!strs.equals(str)) {
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after every change that leaves the field at or over maxLength. The limit
                // is inserted as text into the input_length_limit string through String.format.
                if (editText.length() >= maxLength) {
                    String lengthLimit = String.format(editText.getResources().getString(R.string.input_length_limit), maxLength + "");
                    SnowToast.showShort(lengthLimit, false);
                }

            }
        });
    }

    public void setInputText(String str) {
        this.mEdit.setText(str);
    }
}
