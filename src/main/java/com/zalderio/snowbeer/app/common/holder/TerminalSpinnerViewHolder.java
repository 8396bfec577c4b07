/*
 * Builds a form row with a title, an editable text field, a spinner button and a separate input
 * box, inflated into a parent by the static factories. Each factory inflates
 * item_spinner_text_layout, adds it to the parent, then fills the title and content and clears the
 * hint. Tapping the spinner opens a bottom-sheet dialog over the given strings, which reports the
 * pick through the caller's item listener. Later calls such as setEnable, setSelectedVisibility
 * and setInputTypeVisibility swap click listeners, hints, colors and input-box visibility to show
 * whether a value has been chosen.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.StringRes;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class TerminalSpinnerViewHolder extends BaseHolder {
    private Button               mSpinner;
    private EditText mText2;
    private LinearLayout linear_click;
    private TextView             mText1;
    private EditText editText;
    /**
     * Starts as an empty list from the field initializer, so it is non-null before any constructor
     * body runs.
     */
    private List<BaseDataEntity.BaseDataContentEntity> entities = Lists.newArrayList();
    private List<String>         strings;
    /**
     * Kept in a field so setEnable can attach the same dialog-opening listener to linear_click and
     * mText2, or remove it, after construction.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Only the four-argument constructor sets this; setSelectedVisibility(false) attaches it to
     * mText2, so on holders built any other way that call leaves mText2 with no click listener.
     */
    private View.OnClickListener mText2OnClickListener;

    /**
     * Wires only the spinner button; the text field and linear_click get no listener until
     * setEnable(true) is called.
     */
    public TerminalSpinnerViewHolder(View view, List<String> strings, final BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        super(view);
        // A null list leaves the field null, but the dialog lambda below reads the constructor
        // parameter, not this field.
        if (strings != null) {
            this.strings = strings;
        }
        mText1 = (TextView) view.findViewById(R.id.text1);
        mText2 = (EditText) view.findViewById(R.id.text2);
        mSpinner = (Button) view.findViewById(R.id.spinner);
        editText = (EditText) view.findViewById(R.id.edit);
        linear_click = (LinearLayout) view.findViewById(R.id.linear_click);

        // The lambda holds the same list object that was passed in, so items later added to that
        // list appear the next time the dialog opens.
        mOnClickListener = v -> {
            BottomSheetDialogHolder.createDialog(view.getContext(), strings, onItemClickListener);
        };

        mSpinner.setOnClickListener(mOnClickListener);
    }

    /**
     * Same wiring as the three-argument constructor, plus the text-field listener used by
     * setSelectedVisibility.
     */
    public TerminalSpinnerViewHolder(View view, List<String> strings, final BottomSheetDialogHolder.OnItemClickListener onItemClickListener, View.OnClickListener mText2OnClickListener) {
        super(view);
        if (strings != null) {
            this.strings = strings;
        }
        mText1 = (TextView) view.findViewById(R.id.text1);
        mText2 = (EditText) view.findViewById(R.id.text2);
        mSpinner = (Button) view.findViewById(R.id.spinner);
        editText = (EditText) view.findViewById(R.id.edit);
        linear_click = (LinearLayout) view.findViewById(R.id.linear_click);

        mOnClickListener = v -> {
            BottomSheetDialogHolder.createDialog(view.getContext(), strings, onItemClickListener);
        };

        mSpinner.setOnClickListener(mOnClickListener);

        this.mText2OnClickListener = mText2OnClickListener;
    }

    /**
     * Used by createViewByList; unlike the other constructors it also wires mText2 to open the
     * dialog, so tapping the field works without calling setEnable.
     */
    public TerminalSpinnerViewHolder(View view, List<String> strings, List<BaseDataEntity.BaseDataContentEntity> list, String i_if, final BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        super(view);
        this.strings = strings;
        this.entities = this.entities == null ? Lists.newArrayList() : this.entities;
        mText1 = (TextView) view.findViewById(R.id.text1);
        mText2 = (EditText) view.findViewById(R.id.text2);
        mSpinner = (Button) view.findViewById(R.id.spinner);
        editText = (EditText) view.findViewById(R.id.edit);
        linear_click = (LinearLayout) view.findViewById(R.id.linear_click);
        mOnClickListener = v -> BottomSheetDialogHolder.createDialog(view.getContext(), strings, onItemClickListener);
        mSpinner.setOnClickListener(mOnClickListener);
        mText2.setOnClickListener(mOnClickListener);
    }

    /**
     * Takes a styled title; a null content is turned into an empty string here, while the
     * resource-id overloads pass content straight through.
     */
    public static TerminalSpinnerViewHolder createView(ViewGroup parent,
                                                       SpannableStringBuilder title,
                                                       String content,
                                                       List<String> strings,
                                                       final BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);

        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params; it is then added by hand before the holder is built.
        parent.addView(view);
        TerminalSpinnerViewHolder holder = new TerminalSpinnerViewHolder(view, strings, onItemClickListener);
        holder.mText1.setText(title);
        holder.mText2.setText(content == null ? "" :content);
        // With the hint cleared, an empty field shows nothing until setEnable(true) sets the
        // please-select hint.
        holder.mText2.setHint("");
        return holder;
    }


    public static TerminalSpinnerViewHolder createView(ViewGroup parent,
                                                       @StringRes int title,
                                                       String content,
                                                       List<String> strings,
                                                       final BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);

        parent.addView(view);
        TerminalSpinnerViewHolder holder = new TerminalSpinnerViewHolder(view, strings, onItemClickListener);
        holder.mText1.setText(title);
        holder.mText2.setText(content);
        holder.mText2.setHint("");
        return holder;
    }

    /**
     * Same as the overload above, but the holder keeps mText2OnClickListener for
     * setSelectedVisibility to attach.
     */
    public static TerminalSpinnerViewHolder createView(ViewGroup parent, @StringRes int title,
                                                       String content,
                                                       List<String> strings,
                                                       final BottomSheetDialogHolder.OnItemClickListener onItemClickListener,
                                                       View.OnClickListener mText2OnClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);

        parent.addView(view);
        TerminalSpinnerViewHolder holder = new TerminalSpinnerViewHolder(view, strings, onItemClickListener, mText2OnClickListener);
        holder.mText1.setText(title);
        holder.mText2.setText(content);
        holder.mText2.setHint("");

        return holder;
    }

    /**
     * Lists each entity's description for the dialog and preselects, as content, the description
     * of the entity whose i_if equals the given code. Example: entities (i_if a, description X)
     * and (i_if b, description Y) with i_if b give data [X, Y] and content Y. If several match,
     * the last one wins; if none match, content stays null; a null entities list gives an empty
     * dialog list.
     */
    public static TerminalSpinnerViewHolder createViewByList(ViewGroup parent,
                                                       @StringRes int title,
                                                       String i_if,
                                                     List<BaseDataEntity.BaseDataContentEntity> entities,
                                                       final BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        List<String> data = Lists.newArrayList();
        String content = null;
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity bean : entities) {
                data.add(bean.description);
                // TextUtils.equals treats two nulls as equal, so a null i_if selects an entity
                // whose i_if is also null.
                if (TextUtils.equals(i_if, bean.i_if)) {
                    content = bean.description;
                }
            }
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);

        parent.addView(view);
        // data is filled in entity order, so a position in the dialog list matches the same index
        // in entities.
        TerminalSpinnerViewHolder holder = new TerminalSpinnerViewHolder(view, data,entities,i_if, onItemClickListener);
        holder.mText1.setText(title);
        holder.mText2.setText(content);
        holder.mText2.setHint("");

        return holder;
    }

    public void setText2(String text) {
        if (mText2 != null) mText2.setText(text);
    }

    public void setSpinner(String text) {
        if (mSpinner != null) mSpinner.setText(text);
    }

    /**
     * Affects only the separate input box, not the whole row.
     */
    public void  setVisibility(int visibility){
        if (editText != null) editText.setVisibility(visibility);
    }

    public void setText2Enable(boolean enable) {
        mText2.setEnabled(enable);
    }

    /**
     * 显示或隐藏输入框
     */
    public void setInputTypeVisibility(boolean visibility, boolean inputType) {
        // true marks a value as chosen: the input box is hidden and emptied and the spinner text
        // turns forestgreen. false shows the box with color_red spinner text and, when inputType
        // is true, limits it to numbers; passing false for inputType keeps whatever input type was
        // set before.
        if (visibility){
            setVisibility(View.GONE);
            editText.setText(null);
            mSpinner.setTextColor(getColor(R.color.forestgreen));
        }else {
            setVisibility(View.VISIBLE);
            mSpinner.setTextColor(getColor(R.color.color_red));
            if (inputType)
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
    public EditText getmText2() {
        return mText2;
    }

    public EditText getInputEditText(){
        return editText;
    }
    /**
     * 设置是否已选择
     */
    public void setSelectedVisibility(boolean visibility) {
        // The field is disabled once selected and enabled otherwise, and its click listener is
        // dropped or restored to mText2OnClickListener to match.
        setText2Enable(!visibility);
        if (visibility) {
            mSpinner.setTextColor(getColor(R.color.forestgreen));
            mText2.setOnClickListener(null);
        } else {
            mSpinner.setTextColor(getColor(R.color.color_red));
            mText2.setOnClickListener(mText2OnClickListener);
        }
    }

    public void setEnable(Boolean enable) {
        // true attaches the dialog listener to linear_click and mText2 and shows the please-select
        // hint; false removes both listeners and clears the hint. The spinner button keeps its
        // constructor listener in both cases.
        if (enable) {
            linear_click.setOnClickListener(mOnClickListener);
            mText2.setOnClickListener(mOnClickListener);
            mText2.setHint(R.string.text_please_select);
        } else {
            linear_click.setOnClickListener(null);
            mText2.setOnClickListener(null);
            mText2.setHint("");
        }
        // The drop-down arrow is drawn on the right of the spinner only while enabled, matching
        // whether the row opens the dialog.
        mSpinner.setCompoundDrawablesWithIntrinsicBounds(null, null,
                enable ? mItemView.getContext().getResources().getDrawable(R.drawable.vector_arrow_drop_down) : null, null);
    }
}
