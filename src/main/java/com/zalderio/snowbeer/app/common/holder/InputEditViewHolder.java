/*
 * Builds and drives one labelled input row made of a label, an EditText and a trailing unit text,
 * sometimes with an icon. Static factories inflate one of the row layouts, append it to the given
 * parent, bind the views through a constructor, then set the label, content, hint, focus,
 * listeners and input type before returning the holder. Instance methods later switch editability,
 * hints and drawables and read the entered text back. Several of them write the same EditText
 * state (enabled, focusable, hint, compound drawables), so whichever call runs last decides it.
 * getView is the one factory that leaves attaching to the caller and returns the View rather than
 * the holder.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：列表输入项实体
 */

public class InputEditViewHolder extends BaseHolder {

    private boolean isNeedInput;
    /**
     * Label at the row's start. getTitleText strips any asterisk from its text, while getTitle
     * returns it unchanged.
     */
    private TextView tvlabel;
    private EditText mEdit;
    /**
     * Trailing text after the input. It also serves as a drawable holder in setCompoundDrawables,
     * and some factories make it a click target.
     */
    private TextView tvUnit;
    /**
     * Kept as a field so getItemView can return the row; it stays null when the no-argument
     * constructor is used.
     */
    private View itemView;
    /**
     * Bound to a different id depending on the constructor: layout_input_imvPhone for the
     * one-argument form, iv_location for the two-argument form. setIsEdit, setIsEdit2,
     * setIsLocationEdit and the icon factories dereference it without a null check, so the
     * inflated layout must contain the matching id.
     */
    private ImageView imageView;

    /**
     * Row container. setEnabled toggles its clickability, and createViewClickAll and
     * createHintView attach their listener to it so a tap anywhere in the row reaches the caller.
     */
    private LinearLayout linearLayout;

    /**
     * 输入框编辑变化回调
     */
    public interface OnEditChangeListener {
        /**
         * Passed from the six-argument spannable createView to the shared setInputType helper
         * together with the caller's input type.
         */
        void afterTextChanged(Editable s);
    }

    /**
     * Returns "" when the label is empty; otherwise it returns the label with every '*' removed,
     * so "*Name" becomes "Name".
     */
    public String getTitleText() {
        return TextUtils.isEmpty(tvlabel.getText()) ? "" : tvlabel.getText().toString().replace("*","");
    }

    /**
     * Passes a null view to the superclass and binds nothing, so every view field stays null. Only
     * the null-guarded methods (setFoucsable, setClick, setEnabled, getInputText, getEditText)
     * work on such a holder; the others would throw NullPointerException.
     */
    public InputEditViewHolder() {
        super(null);
    }

    /**
     * Binds the label, input, unit, container and icon by id from the inflated row; this form
     * takes the icon from layout_input_imvPhone.
     */
    public InputEditViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        tvlabel = (TextView) itemView.findViewById(R.id.layout_input_tvLabel);
        tvUnit = (TextView) itemView.findViewById(R.id.layout_input_tvUnit);
        mEdit = (EditText) itemView.findViewById(R.id.layout_input_edtContent);
        // 过滤特殊字符的输入过滤器（创建后未被使用）
        new InputFilter() {

            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                Matcher matcher = pattern.matcher(charSequence);
                if (!matcher.find()) {
                    return null;
                }
                return "";
            }
        };
        linearLayout = (LinearLayout) itemView.findViewById(R.id.layoutInput);
        imageView = (ImageView) itemView.findViewById(R.id.layout_input_imvPhone);
    }

    /**
     * Converts the width from dp to pixels before applying it. For example, 80 dp on a screen of
     * density 2 gives 160 px. The cast requires the label's parent to be a LinearLayout, otherwise
     * it throws ClassCastException.
     */
    public void setTitleViewWidth(int width){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tvlabel.getLayoutParams();
        layoutParams.width = ConvertUtils.dp2px(width);
        tvlabel.setLayoutParams(layoutParams);
    }

    /**
     * GONE removes the label from layout entirely, so the input takes its space and the prompt
     * moves into the input's hint.
     */
    public void setLabelVisibi(String hint){
        tvlabel.setVisibility(View.GONE);
        mEdit.setHint(hint);
    }

    /**
     * Same binding as the one-argument constructor except that the icon comes from iv_location;
     * createViewLOcation uses this form.
     */
    public InputEditViewHolder(View itemView,int type) {
        super(itemView);
        this.itemView = itemView;
        tvlabel = (TextView) itemView.findViewById(R.id.layout_input_tvLabel);
        tvUnit = (TextView) itemView.findViewById(R.id.layout_input_tvUnit);
        mEdit = (EditText) itemView.findViewById(R.id.layout_input_edtContent);
        // 过滤特殊字符的输入过滤器（创建后未被使用）
        new InputFilter() {

            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                Matcher matcher = pattern.matcher(charSequence);
                if (!matcher.find()) {
                    return null;
                }
                return "";
            }
        };
        linearLayout = (LinearLayout) itemView.findViewById(R.id.layoutInput);
        imageView = (ImageView) itemView.findViewById(R.id.iv_location);
    }

    /**
     * 设置文本
     */
    public void setText(@IdRes int id, @NonNull String text) {
        // An id of 0, or a null or empty text, returns early, so this overload cannot clear a
        // view; use setEditText to clear the input.
        if (id == 0 || TextUtils.isEmpty(text)) {
            return;
        }

        // The id is matched against the label, the input and the unit in that order; an id
        // belonging to none of them changes nothing.
        if (tvlabel.getId() == id) {
            tvlabel.setText(text);
        } else if (mEdit.getId() == id) {
            mEdit.setText(text);
        } else if (tvUnit.getId() == id) {
            tvUnit.setText(text);
        }
    }

    public void setText(@IdRes int id, @StringRes int text) {
        // A resource id of 0 is skipped, because passing it to setText would fail to resolve.
        if (id == 0 || text == 0) {
            return;
        }
        if (tvlabel.getId() == id) {
            tvlabel.setText(text);
        } else if (mEdit.getId() == id) {
            mEdit.setText(text);
        } else if (tvUnit.getId() == id) {
            tvUnit.setText(text);
        }
    }

    /**
     * Makes the unit visible and empties its text so only the drawables show. Intrinsic bounds
     * sizes each drawable from its own dimensions, and a null argument leaves that side empty;
     * passing four nulls therefore leaves a visible but blank unit.
     */
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        tvUnit.setVisibility(View.VISIBLE);
        tvUnit.setText("");
        tvUnit.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Sets focusable, enabled and focusable-in-touch-mode together so a false value blocks both
     * keyboard and touch focus. When disabled, the input gets a fixed placeholder hint and a white
     * background; enabling it again restores only the hint and leaves the background white.
     */
    public void setEnableState(boolean foucsable) {
        mEdit.setFocusable(foucsable);
        mEdit.setEnabled(foucsable);
        mEdit.setFocusableInTouchMode(foucsable);
        if (foucsable) {
            mEdit.setHint(R.string.text_please_input);
        } else {
            mEdit.setHint("暂无数据");
            mEdit.setBackgroundColor(ContextCompat.getColor(LibApplication.mContext,R.color.white));
        }
    }

    /**
     * Null-guarded variant of setEnableState that clears the hint when disabled and leaves the
     * background untouched.
     */
    public void setFoucsable(boolean foucsable) {
        if (mEdit != null) {
            mEdit.setFocusable(foucsable);
            mEdit.setEnabled(foucsable);
            mEdit.setFocusableInTouchMode(foucsable);
            if (foucsable) {
                mEdit.setHint(R.string.text_please_input);
            } else {
                mEdit.setHint("");
            }
        }
    }

    /**
     * Changes only the enabled flag, not focusability. When enabled, the input shows a drop-down
     * arrow on its right side; when disabled, all compound drawables on the input are removed.
     */
    public void setClick(boolean foucsable) {
        if (mEdit != null) {
            mEdit.setEnabled(foucsable);
            if (foucsable) {
                mEdit.setHint(R.string.text_please_input);
                mEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_arrow_drop_down, 0);
            } else {
                mEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mEdit.setHint("");
            }

        }
    }

    /**
     * Affects only the container's clickability; the EditText's own enabled state is not touched
     * here.
     */
    public void setEnabled(boolean foucsable) {
        if (linearLayout != null) {
            linearLayout.setClickable(foucsable);
        }
    }

    /**
     * Distinguishes three cases: it returns null when no input is bound, "" when the input is
     * empty, and otherwise the text as a String.
     */
    public String getInputText() {
        if (mEdit != null) {
            if (!TextUtils.isEmpty(mEdit.getText())) {
                return mEdit.getText().toString();
            }
            return "";
        }
        return null;
    }
    /**
     * Returns the input's Editable, or null both when the input is empty and when no input is
     * bound, so callers cannot tell those two cases apart.
     */
    public Editable getEditText() {
        if (mEdit != null) {
            if (!TextUtils.isEmpty(mEdit.getText())) {
                return mEdit.getText();
            }
            return null;
        }
        return null;
    }

    /**
     * Sets the input type directly. Unlike setCrmInputType, it does not go through the shared
     * setInputType helper; the parameter name also hides the InputType class inside this method.
     */
    public void setInputType(int InputType) {
        mEdit.setInputType(InputType);
    }

    /**
     * Factory pattern shared by every createView variant: inflate with attachToRoot false, add the
     * row to the end of the parent, bind a holder, then configure it. Each call appends a new row,
     * so calling twice gives two rows.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @StringRes int title) {
        // Passing the parent lets the inflater build LayoutParams that suit it, and false makes
        // inflate return the row itself rather than the parent, which is then added explicitly.
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_layout, parent, false);
        parent.addView(inputView);

        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        // Static helper inherited from the superclass, called here with TYPE_CLASS_PHONE on the
        // new input.
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    public static InputEditViewHolder createView(ViewGroup parent, SpannableStringBuilder title) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_layout, parent, false);
        parent.addView(inputView);

        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * Read-only display row. The third argument becomes the input's content, and the input is both
     * disabled and unfocusable so it cannot be edited.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title,String context) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);

        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(context);
        holder.mEdit.setEnabled(false);
        holder.mEdit.setFocusable(false);
        return holder;
    }

    /**
     * With focuable false the tap cannot move focus into the field, so the input behaves like a
     * button for the listener.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @StringRes int title, boolean focuable, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_layout, parent, false);
        parent.addView(inputView);

        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setFocusable(focuable);
        holder.mEdit.setOnClickListener(listener);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    public static InputEditViewHolder createView(ViewGroup parent, @StringRes int title, @NonNull String text) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);

        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        // Puts the cursor after the preset text, for example position 3 for "abc" and 0 for an
        // empty string. This must follow setText, because a selection past the text length throws
        // IndexOutOfBoundsException.
        holder.mEdit.setSelection(!TextUtils.isEmpty(text) ? text.length() : 0);
        return holder;
    }

    /**
     * Same as the unit-less factories but with a visible unit text after the input, using a
     * spannable title.
     */
    public static InputEditViewHolder createViewUnit(ViewGroup parent, SpannableStringBuilder title, @NonNull String text,String unit) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.tvUnit.setText(unit);
        holder.tvUnit.setVisibility(View.VISIBLE);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        holder.mEdit.setSelection(!TextUtils.isEmpty(text) ? text.length() : 0);
        return holder;
    }
    /**
     * String-resource title form of createViewUnit.
     */
    public static InputEditViewHolder createViewUnit(ViewGroup parent, @StringRes int title, @NonNull String text,String unit) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);

        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.tvUnit.setText(unit);
        holder.tvUnit.setVisibility(View.VISIBLE);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        holder.mEdit.setSelection(!TextUtils.isEmpty(text) ? text.length() : 0);
        return holder;
    }

    /**
     * Same as createViewUnit with a string-resource title, but inflates the unit_c layout variant.
     */
    public static InputEditViewHolder createViewUnitC(ViewGroup parent, @StringRes int title, @NonNull String text,String unit) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_c_layout, parent, false);
        parent.addView(inputView);

        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.tvUnit.setText(unit);
        holder.tvUnit.setVisibility(View.VISIBLE);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        holder.mEdit.setSelection(!TextUtils.isEmpty(text) ? text.length() : 0);
        return holder;
    }

    /**
     * The caller's inputType sets the edit's input type. The shared helper call with
     * TYPE_CLASS_PHONE (3) adds the type-3 character filter; it does not change the input type.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @StringRes int title, @NonNull String text,int inputType) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);

        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setInputType(inputType);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        holder.mEdit.setSelection(!TextUtils.isEmpty(text) ? text.length() : 0);
        return holder;
    }

    /**
     * The hint is cleared only when the input is not focusable. Focusability is applied after the
     * helper call.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @StringRes int title, @NonNull String text,boolean focusable) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        holder.mEdit.setFocusable(focusable);
        return holder;
    }

    /**
     * visable drives two things: it shows or hides the unit, and when true it switches the input
     * to TYPE_CLASS_NUMBER. The shared helper is not called here, so otherwise the input keeps the
     * type defined by the layout.
     */
    public static InputEditViewHolder createViews(ViewGroup parent, @StringRes int title, @NonNull String text,boolean focusable,boolean visable) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.tvUnit.setVisibility(visable ? View.VISIBLE : View.GONE);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        if (visable) {
            holder.mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        return holder;
    }

    /**
     * Here focusable only decides whether the hint is cleared; the input's focusability itself is
     * left as the layout sets it.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title, String text,boolean focusable) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * Delegates to the six-argument overload with no change listener.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title, String text,boolean focusable,int inputType) {
        return createView(parent,title,text,focusable,inputType,null);
    }

    /**
     * Passes the caller's input type and listener to the three-argument setInputType helper
     * instead of the fixed TYPE_CLASS_PHONE.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title, String text,boolean focusable,int inputType,OnEditChangeListener onEditChangeListener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        setInputType(holder.mEdit, inputType,onEditChangeListener);
        return holder;
    }

    /**
     * Uses the two-argument constructor so imageView is iv_location. The icon is shown and
     * receives the listener, and the unit is hidden so the icon takes its place.
     */
    public static InputEditViewHolder createViewLOcation(ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String text, boolean focusable, int inputType, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView,2);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.tvUnit.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        holder.imageView.setOnClickListener(listener);
        setInputType(holder.mEdit, inputType);
        return holder;
    }

    /**
     * Location-layout binding without a listener; the icon and unit keep the visibility the layout
     * gives them.
     */
    public static InputEditViewHolder createViewLOcation(ViewGroup parent, @NonNull SpannableStringBuilder title, String text,boolean focusable,int inputType) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView,2);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        setInputType(holder.mEdit, inputType);
        return holder;
    }

    /**
     * right must be a valid string resource, because setText(int) with an unknown id such as 0
     * throws Resources.NotFoundException. Unlike its string-resource-title twin below, this
     * overload does not call the setInputType helper.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String text,@StringRes int right,boolean focusable) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        holder.tvUnit.setText(right);
        return holder;
    }

    public static InputEditViewHolder createView(ViewGroup parent, @StringRes int title, @NonNull String text,@StringRes int right, boolean focusable) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        holder.tvUnit.setText(right);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * The listener goes on the unit text, not on the input, so only taps on the trailing text
     * reach it.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @StringRes int title, @NonNull String text, boolean focusable, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        holder.tvUnit.setOnClickListener(listener);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * One listener is attached to the input, the unit and the container, so a tap anywhere in the
     * row triggers it; the caller's hint replaces the layout's.
     */
    public static InputEditViewHolder createViewClickAll(ViewGroup parent, @StringRes int title, @NonNull String text, String hint, boolean focusable, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setHint(hint);
        holder.mEdit.setFocusable(focusable);

        holder.mEdit.setOnClickListener(listener);
        holder.tvUnit.setOnClickListener(listener);
        holder.linearLayout.setOnClickListener(listener);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * Builds a selector-style row with no preset content: the hint comes from a string resource,
     * the input is unfocusable, taps on the input or the container reach the listener, and the
     * unit is hidden.
     */
    public static InputEditViewHolder createHintView(ViewGroup parent, @NonNull SpannableStringBuilder title, @StringRes int text, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setHint(text);
        holder.mEdit.setFocusable(false);
        holder.mEdit.setOnClickListener(listener);
        holder.linearLayout.setOnClickListener(listener);
        holder.tvUnit.setVisibility(View.GONE);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * focusable only decides whether the hint is cleared; the listener is set on the input, and
     * focusability is not changed.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String text,boolean focusable, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }

        holder.mEdit.setOnClickListener(listener);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * Unlike createViewLOcation, this uses the one-argument constructor, so the shown icon is
     * layout_input_imvPhone.
     */
    public static InputEditViewHolder createViewwithImage(ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String text,boolean focusable, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.tvUnit.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        holder.imageView.setOnClickListener(listener);
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }


    /**
     * The listener is attached only when it is non-null, so passing null leaves the unit without a
     * click handler.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String text, @StringRes int right,boolean focusable, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        holder.tvUnit.setText(right);
        if (listener != null) {
            holder.tvUnit.setOnClickListener(listener);
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }
    /**
     * This overload always keeps the layout's hint, whatever focusable is, and moves the cursor to
     * the end of the preset text.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @StringRes int title, @NonNull String text, @NonNull String right,boolean focusable, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setFocusable(focusable);
        holder.mEdit.setSelection(!TextUtils.isEmpty(text) ? text.length() : 0);
        holder.tvUnit.setText(right);
        if (listener != null) {
            holder.tvUnit.setOnClickListener(listener);
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String text, @NonNull String right,boolean focusable, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setSelection(!TextUtils.isEmpty(text) ? text.length() : 0);
        if (!focusable) {
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(focusable);
        holder.tvUnit.setText(right);
        if (listener != null) {
            holder.tvUnit.setOnClickListener(listener);
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }


    /**
     * The input is always made unfocusable, so the row acts as a button for the optional listener.
     */
    public static InputEditViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String text, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
        holder.mEdit.setFocusable(false);
        if (listener != null) {
            holder.mEdit.setOnClickListener(listener);
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }
    /**
     * Same as the four-argument spannable createView but passes TYPE_CLASS_TEXT to the helper
     * instead of TYPE_CLASS_PHONE.
     */
    public static InputEditViewHolder createViewAll(ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String text, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
        holder.mEdit.setFocusable(false);
        if (listener != null) {
            holder.mEdit.setOnClickListener(listener);
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_TEXT);
        return holder;
    }

    /**
     * String-resource title form of the button-like row: unfocusable input, cursor after the text,
     * and an optional listener on the input.
     */
    public static InputEditViewHolder createView(ViewGroup parent, Boolean flag, @StringRes int title, @NonNull String text, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setFocusable(false);
        holder.mEdit.setSelection(!TextUtils.isEmpty(text) ? text.length() : 0);
        if (listener != null) {
            holder.mEdit.setOnClickListener(listener);
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * Spannable-title form of the overload above, without moving the cursor.
     */
    public static InputEditViewHolder createView(ViewGroup parent, Boolean flag, @NonNull SpannableStringBuilder title, @NonNull String text, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setFocusable(false);
        if (listener != null) {
            holder.mEdit.setOnClickListener(listener);
        }
        setInputType(holder.mEdit, InputType.TYPE_CLASS_PHONE);
        return holder;
    }

    /**
     * Same as the overload above but skips the setInputType helper, so the input keeps the type
     * from the layout.
     */
    public static InputEditViewHolder createView2(ViewGroup parent, Boolean flag, @NonNull SpannableStringBuilder title, @NonNull String text, View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        parent.addView(inputView);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);
        holder.mEdit.setFocusable(false);
        if (listener != null) {
            holder.mEdit.setOnClickListener(listener);
        }
        return holder;
    }

    /**
     * The row is not added to parent and the holder is discarded; the caller must add the returned
     * View. The listener is set on the whole row.
     */
    public static View getView(ViewGroup parent, @StringRes int title, @NonNull String text,View.OnClickListener listener) {
        View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_input_unit_layout, parent, false);
        InputEditViewHolder holder = new InputEditViewHolder(inputView);
        holder.tvlabel.setText(title);
        holder.mEdit.setText(text);

        holder.itemView.setOnClickListener(listener);
        return inputView;
    }

    /**
     * Unlike setText(int, String), this has no empty check, so passing "" clears the input.
     */
    public void setEditText(String text) {
        this.mEdit.setText(text);
    }

    public void setEditText2(String text) {
        this.mEdit.setText(text);
    }

    public EditText getmEdit() {
        return mEdit;
    }

    /**
     * Returns the trailing unit view.
     */
    public TextView getmText2() {
        return tvUnit;
    }

    /**
     * Concatenating with "" turns the unit's CharSequence into a String.
     */
    public String getText2() {
        return tvUnit.getText() + "";
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    /**
     * Returns the label text as a String, keeping any asterisks that getTitleText would strip.
     */
    public String getTitle() {
        return tvlabel.getText() + "";
    }

    public TextView getLabelView() {
        return tvlabel;
    }

    @Override
    public View getItemView() {
        return itemView;
    }

    /**
     * setFilters replaces the whole filter array, so filters set on the input earlier are dropped;
     * for example, with length 11 any input beyond 11 characters is rejected.
     */
    public void setFilterLength(int length){
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Editing mode sets the hint by Type: 0 or 2 gives "请输入", 1 gives "请选择", and any other value
     * keeps the current hint; the icon is hidden. Read-only mode shows the icon only for Type 2,
     * clears drawables on the unit and the input, paints the input white and shows a placeholder
     * hint.
     */
    public void setIsEdit(boolean isEdit, int Type) {
        mEdit.setEnabled(isEdit);
        if (isEdit) {
            if (Type == 0 || Type == 2) {
                setHint("请输入");
            } else if (Type == 1) {
                setHint("请选择");
            }
            imageView.setVisibility(View.GONE);
        } else {
            // The icon stays enabled while the input is disabled, so it can still respond to taps
            // in read-only mode.
            imageView.setEnabled(true);
            if (Type == 2 ) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Through setCompoundDrawables this also makes the unit visible with empty text.
            setCompoundDrawables(null, null, null, null);
            mEdit.setBackgroundColor(UIUtils.getColor(R.color.white));
            mEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setHint("暂无数据");
        }
    }
    /**
     * Same as setIsEdit, except that editing mode also restores the selector_input_bg background,
     * undoing the white background set by read-only mode.
     */
    public void setIsEdit2(boolean isEdit, int Type) {
        mEdit.setEnabled(isEdit);
        if (isEdit) {
            if (Type == 0 || Type == 2) {
                setHint("请输入");
            } else if (Type == 1) {
                setHint("请选择");
            }
            imageView.setVisibility(View.GONE);
            mEdit.setBackgroundResource(R.drawable.selector_input_bg);
        } else {
            imageView.setEnabled(true);
            if (Type == 2 ) {
                imageView.setVisibility(View.VISIBLE);
            }
            setCompoundDrawables(null, null, null, null);
            mEdit.setBackgroundColor(UIUtils.getColor(R.color.white));
            mEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setHint("暂无数据");
        }
    }

    /**
     * While editing, the hint is always "请输入" and the icon is shown only for Type 1; in read-only
     * mode the icon is always hidden.
     */
    public void setIsLocationEdit(boolean isEdit, int Type) {
        mEdit.setEnabled(isEdit);
        if (isEdit) {
            setHint("请输入");
            if (Type == 1) {
                imageView.setVisibility(View.VISIBLE);
            } else{
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setEnabled(true);
            imageView.setVisibility(View.GONE);
            setCompoundDrawables(null, null, null, null);
            mEdit.setBackgroundColor(UIUtils.getColor(R.color.white));
            mEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setHint("暂无数据");
        }
    }
    public void setHint(String message){
        mEdit.setHint(message);
    }

    /**
     * Returns "" for a null holder; for a holder with no bound input, getInputText returns null,
     * and that null passes through.
     */
    public static String getText(InputEditViewHolder holder){
        if(holder != null){
            return holder.getInputText();
        }
        return "";
    }

    /**
     * Sends the input type through the inherited setInputType helper, unlike the instance
     * setInputType, which sets it directly.
     */
    public void setCrmInputType(int inputType){
        setInputType(mEdit, inputType);
    }

    /**
     * Wraps a string resource's text in an unstyled SpannableStringBuilder, so string-resource
     * titles can be passed to the spannable-title factories.
     */
    public static SpannableStringBuilder getName(int name){
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(UIUtils.getString(name));
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder;
    }
}
