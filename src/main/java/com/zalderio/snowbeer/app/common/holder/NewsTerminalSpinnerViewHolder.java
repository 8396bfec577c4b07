/*
 * Builds one labelled form row inside a parent ViewGroup and keeps references to its widgets. Each
 * static factory inflates one of three layouts and appends the row to the parent at once. It then
 * picks a constructor that looks up only the widgets that row variant uses, and fills in the title
 * and value. The constructors wire behaviour: either a yes/no radio pair that reports through
 * OnCheckChangeListener and toggles whether the text2 field is editable, or a clickable area that
 * opens a bottom-sheet list of strings. Later calls such as setEnable, selectCheck and the setters
 * act on whichever widgets were looked up; fields the chosen constructor did not assign stay null.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.StringRes;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * @描述 Spinner文本按钮布局
 */
public class NewsTerminalSpinnerViewHolder extends BaseHolder {
    /**
     * Title label; every constructor looks it up and every factory sets it.
     */
    private TextView mText1;
    /**
     * Value field of the radio rows; setSelectedVisibility disables it while the first radio is
     * active, and enables it with mText2OnClickListener while the second is.
     */
    private EditText mText2;
    private TextView mText3;
    private EditText mText4;
    private LinearLayout linear_click;
    private RelativeLayout ll_spanner;
    /**
     * Opens the bottom-sheet list; kept so setEnable(true) can reattach it after setEnable(false)
     * removed it.
     */
    private View.OnClickListener mOnClickListener;
    private RadioButton rbChooose;
    private RadioButton rbUnChoose;
    private EditText editText;
    /**
     * Set only by the three-argument constructor; for holders from other constructors,
     * setSelectedVisibility(false) attaches null here.
     */
    private View.OnClickListener mText2OnClickListener;
    private List<String> strings;
    private List<BaseDataEntity.BaseDataContentEntity> entities = Lists.newArrayList();
    private RadioGroup rgCheck;

    /**
     * Looks up every widget id from all row variants without wiring any listener; ids not present
     * in the inflated layout leave their fields null.
     */
    public NewsTerminalSpinnerViewHolder(View itemView) {
        super(itemView);
        mText1 = (TextView) itemView.findViewById(R.id.text1);
        mText2 = (EditText) itemView.findViewById(R.id.text2);
        mText3 = (TextView) itemView.findViewById(R.id.text3);
        rgCheck = (RadioGroup) itemView.findViewById(R.id.rg_check);
        rbChooose = (RadioButton) itemView.findViewById(R.id.rb_choose);
        rbUnChoose = (RadioButton) itemView.findViewById(R.id.rb_unchoose);
        editText = (EditText) itemView.findViewById(R.id.edit);
        linear_click = (LinearLayout) itemView.findViewById(R.id.linear_click);
        ll_spanner = (RelativeLayout) itemView.findViewById(R.id.ll_spanner);
    }

    /**
     * 带输入框的布局
     *
     * @param itemView
     * @param onClickListener
     * @param onCheckedChangeListener
     */
    public NewsTerminalSpinnerViewHolder(
            View itemView, View.OnClickListener onClickListener, OnCheckChangeListener onCheckedChangeListener) {
        // Starts with the first radio's state, so text2 is disabled and has no click handler;
        // clicking either radio switches that state and then reports true or false.
        super(itemView);

        mText1 = (TextView) itemView.findViewById(R.id.text1);
        mText2 = (EditText) itemView.findViewById(R.id.text2);
        rgCheck = (RadioGroup) itemView.findViewById(R.id.rg_check);
        rbChooose = (RadioButton) itemView.findViewById(R.id.rb_choose);
        rbUnChoose = (RadioButton) itemView.findViewById(R.id.rb_unchoose);
        editText = (EditText) itemView.findViewById(R.id.edit);
        linear_click = (LinearLayout) itemView.findViewById(R.id.linear_click);
        setSelectedVisibility(true);

        NewsTerminalSpinnerViewHolder radioCheck = this;

        // Click listeners rather than a checked-change listener, so selectCheck changing the
        // radios in code does not reach the callback.
        rbChooose.setOnClickListener(v -> {
            radioCheck.setSelectedVisibility(true);
            onCheckedChangeListener.check(true);
        });

        rbUnChoose.setOnClickListener(v -> {
            radioCheck.setSelectedVisibility(false);
            onCheckedChangeListener.check(false);

        });

        // Stored after the initial setSelectedVisibility(true), which attaches no listener anyway;
        // it is read later when the second radio is clicked.
        this.mText2OnClickListener = onClickListener;
    }

    /**
     * 文本+ 输入
     * @param itemView
     * @param onCheckedChangeListener
     */
    public NewsTerminalSpinnerViewHolder(View itemView, OnCheckChangeListener onCheckedChangeListener) {
        // Starts with text2 enabled and without a click handler, because mText2OnClickListener is
        // still null when setSelectedVisibility(false) runs.
        super(itemView);

        mText1 = (TextView) itemView.findViewById(R.id.text1);
        mText2 = (EditText) itemView.findViewById(R.id.text2);
        rgCheck = (RadioGroup) itemView.findViewById(R.id.rg_check);
        rbChooose = (RadioButton) itemView.findViewById(R.id.rb_choose);
        rbUnChoose = (RadioButton) itemView.findViewById(R.id.rb_unchoose);
        editText = (EditText) itemView.findViewById(R.id.edit);
        linear_click = (LinearLayout) itemView.findViewById(R.id.linear_click);
        setSelectedVisibility(false);

        NewsTerminalSpinnerViewHolder radioCheck = this;

        // A RadioGroup checked-change listener, so it also fires when selectCheck or setChecked
        // changes the radios in code. The first radio only reports true; any other id also shows
        // the extra input box before reporting false.
        rgCheck.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_choose) {
                onCheckedChangeListener.check(true);
            } else {
                radioCheck.setVisibility(View.VISIBLE);
                onCheckedChangeListener.check(false);
            }
        });
        EdInputemoji.setInputEmoji(mText2);
        EdInputemoji.setInputEmoji(editText);
    }

    /**
     * Spinner-style row: each click on the ll_spanner area builds a bottom sheet from the strings
     * parameter and hands the pick to onItemClickListener.
     */
    public NewsTerminalSpinnerViewHolder(View itemView, List<String> strings, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        super(itemView);
        if (strings != null) {
            this.strings = strings;
        }

        mText1 = (TextView) itemView.findViewById(R.id.text1);
        mText3 = (TextView) itemView.findViewById(R.id.text3);
        linear_click = (LinearLayout) itemView.findViewById(R.id.linear_click);
        ll_spanner = (RelativeLayout) itemView.findViewById(R.id.ll_spanner);

        mOnClickListener = v -> BottomSheetDialogHolder.createDialog(itemView.getContext(), strings, onItemClickListener);

        ll_spanner.setOnClickListener(mOnClickListener);
    }

    /**
     * Same spinner wiring as the list constructor above, without looking up linear_click; used by
     * createViewByList.
     */
    public NewsTerminalSpinnerViewHolder(View itemView, List<String> strings, List<BaseDataEntity.BaseDataContentEntity> list, String i_if, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.strings = strings;
        entities = entities == null ? Lists.newArrayList() : entities;

        mText1 = (TextView) itemView.findViewById(R.id.text1);
        mText3 = (TextView) itemView.findViewById(R.id.text3);
        ll_spanner = (RelativeLayout) itemView.findViewById(R.id.ll_spanner);
        mOnClickListener = v -> BottomSheetDialogHolder.createDialog(itemView.getContext(), strings, onItemClickListener);

        ll_spanner.setOnClickListener(mOnClickListener);
    }

    /**
     * Row for item_spinner_edit: text4 cannot take focus or show a cursor, so taps on it act as
     * clicks instead of opening the keyboard.
     */
    public NewsTerminalSpinnerViewHolder(View itemView, boolean isEdit) {
        super(itemView);

        mText1 = (TextView) itemView.findViewById(R.id.text1);
        mText4 = (EditText) itemView.findViewById(R.id.text4);
        ll_spanner = (RelativeLayout) itemView.findViewById(R.id.ll_spanner);

        mText4.setCursorVisible(false);
        mText4.setFocusable(false);
        mText4.setFocusableInTouchMode(false);
    }

    /**
     * Text-plus-radio row with a styled title; a null content shows as empty text, and the hint is
     * cleared.
     */
    public static NewsTerminalSpinnerViewHolder createView(ViewGroup parent, SpannableStringBuilder title, String content, OnCheckChangeListener onCheckedChangeListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout_new, parent, false);
        parent.addView(view);
        NewsTerminalSpinnerViewHolder spinnerTextViewHolder = new NewsTerminalSpinnerViewHolder(view, onCheckedChangeListener);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText2.setText(content == null ? "" : content);
        spinnerTextViewHolder.mText2.setHint("");
        return spinnerTextViewHolder;
    }

    /**
     * Same as the styled-title version, but takes a string resource, passes content unchanged and
     * applies EdInputemoji to mText2 once more.
     */
    public static NewsTerminalSpinnerViewHolder createView(ViewGroup parent, @StringRes int title, String content, OnCheckChangeListener onCheckedChangeListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout_new, parent, false);
        parent.addView(view);
        NewsTerminalSpinnerViewHolder spinnerTextViewHolder = new NewsTerminalSpinnerViewHolder(view, onCheckedChangeListener);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText2.setText(content);
        spinnerTextViewHolder.mText2.setHint("");
        EdInputemoji.setInputEmoji(spinnerTextViewHolder.mText2);
        return spinnerTextViewHolder;
    }

    /**
     * Read-only display of a saved answer: the value field, the radio group and both radios are
     * disabled. i_if "2" checks the second radio and any other non-empty value checks the first.
     * An empty or null i_if leaves the radios as the layout inflated them. When isinput is true,
     * the extra input is shown disabled and holds input.
     */
    public static NewsTerminalSpinnerViewHolder createView2(ViewGroup parent, @StringRes int title, String content, String i_if, String input, boolean isinput) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout_new, parent, false);
        parent.addView(view);
        NewsTerminalSpinnerViewHolder spinnerTextViewHolder = new NewsTerminalSpinnerViewHolder(view); //带输入框
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText2.setText(TextUtils.isEmpty(content) ? "" : content);
        spinnerTextViewHolder.mText2.setEnabled(false);
        spinnerTextViewHolder.rgCheck.setEnabled(false);
        spinnerTextViewHolder.rbChooose.setEnabled(false);
        spinnerTextViewHolder.rbUnChoose.setEnabled(false);
        if (!TextUtils.isEmpty(i_if)) {
            if (TextUtils.equals(i_if, "2")) {
                spinnerTextViewHolder.rbUnChoose.setChecked(true);
            } else {
                spinnerTextViewHolder.rbChooose.setChecked(true);
            }
        }
        if (isinput) {
            spinnerTextViewHolder.editText.setVisibility(View.VISIBLE);
            spinnerTextViewHolder.editText.setEnabled(false);
            spinnerTextViewHolder.editText.setText(input);

        }
        return spinnerTextViewHolder;
    }


    /**
     * Text-plus-radio row: while the second radio is chosen, the value field is enabled and taps
     * on it go to onClickListener; while the first is chosen, it is disabled.
     */
    public static NewsTerminalSpinnerViewHolder createView(ViewGroup parent, @StringRes int title, String content, View.OnClickListener onClickListener, OnCheckChangeListener onCheckedChangeListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout_new, parent, false);
        parent.addView(view);
        NewsTerminalSpinnerViewHolder spinnerTextViewHolder = new NewsTerminalSpinnerViewHolder(view, onClickListener, onCheckedChangeListener);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText2.setText(content);
        spinnerTextViewHolder.mText2.setHint("");
        return spinnerTextViewHolder;
    }

    /**
     * Builds the choices from the entity descriptions and shows the description whose i_if equals
     * content. Example: entries (i_if "1", "Bar") and (i_if "2", "Shop") with content "2" give
     * choices [Bar, Shop] and show Shop. If several entries match, the last one wins; no match or
     * a null list shows empty text.
     */
    public static NewsTerminalSpinnerViewHolder createViewByList(ViewGroup parent, int title, String content, List<BaseDataEntity.BaseDataContentEntity> list, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        List<String> strings = Lists.newArrayList();
        String str = "";
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity s : list) {
                strings.add(s.description);
                if (TextUtils.equals(content, s.i_if)) {
                    str = s.description;
                }
            }
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text, parent, false);
        parent.addView(view);
        NewsTerminalSpinnerViewHolder spinnerTextViewHolder = new NewsTerminalSpinnerViewHolder(view, strings, list, content, onItemClickListener);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText3.setText(str);
        return spinnerTextViewHolder;
    }

    /**
     * Spinner row from a plain string list; content is shown in text3 as given, whether or not it
     * is among the choices.
     */
    public static NewsTerminalSpinnerViewHolder createView(ViewGroup parent, @StringRes int title, String content, List<String> list, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text, parent, false);
        parent.addView(view);
        NewsTerminalSpinnerViewHolder spinnerTextViewHolder = new NewsTerminalSpinnerViewHolder(view, list, onItemClickListener);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText3.setText(content);
        return spinnerTextViewHolder;
    }

    /**
     * Plain label-and-value row with no click handling.
     */
    public static NewsTerminalSpinnerViewHolder createView(ViewGroup parent, @StringRes int title, String content) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text, parent, false);
        parent.addView(view);
        NewsTerminalSpinnerViewHolder spinnerTextViewHolder = new NewsTerminalSpinnerViewHolder(view);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText3.setText(content);
        return spinnerTextViewHolder;
    }

    /**
     * The area and text4 share one listener, so a tap anywhere on the row reaches it.
     */
    public static NewsTerminalSpinnerViewHolder createViewClickAll(ViewGroup parent, @StringRes int title, View.OnClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_edit, parent, false);
        parent.addView(view);
        NewsTerminalSpinnerViewHolder holder = new NewsTerminalSpinnerViewHolder(view, true);
        holder.mText1.setText(title);
        holder.ll_spanner.setOnClickListener(listener);
        holder.mText4.setOnClickListener(listener);
        return holder;
    }

    /**
     * Attaches or removes mOnClickListener on the area and, when present, on text4. It needs
     * ll_spanner, which only the single-view, list and boolean constructors look up.
     */
    public void setEnable(Boolean flag) {
        if (flag) {
            ll_spanner.setOnClickListener(mOnClickListener);
            if (mText4 != null) {
                mText4.setOnClickListener(mOnClickListener);
            }
        } else {
            ll_spanner.setOnClickListener(null);
            if (mText4 != null) {
                mText4.setOnClickListener(null);
            }
        }
    }

    /**
     * Checking one radio of the group unchecks the other; whether the callback fires depends on
     * which constructor wired the radios.
     */
    public void selectCheck(boolean select) {
        if (select) {
            rbChooose.setChecked(true);
        } else {
            rbUnChoose.setChecked(true);
        }
    }

    public EditText getmText2() {
        return mText2;
    }

    public TextView getmText3() {
        return mText3;
    }

    public EditText getmText4() {
        return mText4;
    }

    public EditText getInputEditText() {
        return this.editText;
    }

    /**
     * Each setter skips silently when its widget was not looked up by the constructor used.
     */
    public void setText2(String text) {
        if (mText2 != null) {
            mText2.setText(text);
        }
    }

    public void setText3(String text) {
        if (mText3 != null) {
            mText3.setText(text);
        }
    }

    public void setText4(String text) {
        if (mText4 != null) {
            mText4.setText(text);
        }
    }

    /**
     * Affects only the extra input box, not the whole row.
     */
    public void setVisibility(int visibility) {
        if (editText != null) {
            editText.setVisibility(visibility);
        }
    }

    /**
     * true disables text2 and removes its click handler; false enables it and attaches
     * mText2OnClickListener. It uses mText2 without a null check, so the holder must come from a
     * constructor that looked it up.
     */
    public void setSelectedVisibility(boolean visibility) {
        setText2Enable(!visibility);
        if (visibility) {
            mText2.setOnClickListener(null);
        } else {
            mText2.setOnClickListener(mText2OnClickListener);
        }
    }

    /**
     * Inverted flag: true hides the extra input and clears its text, while false shows it and,
     * when intetnumber is set, switches it to the number input type. That input type is not reset
     * on later calls with intetnumber false.
     */
    public void setInputTypeVisibility(boolean visibility, boolean intetnumber) {
        if (visibility) {
            setVisibility(View.GONE);
            editText.setText(null);
        } else {
            setVisibility(View.VISIBLE);
            if (intetnumber) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    public void setText2Enable(boolean enable) {
        mText2.setEnabled(enable);
    }

    /**
     * Receives true for the first radio and false for the second.
     */
    public interface OnCheckChangeListener {
        void check(boolean isCheck);
    }
}
