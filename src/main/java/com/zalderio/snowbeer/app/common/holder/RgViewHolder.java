/*
 * Wraps one inflated two-choice row: a label (mText1), a second text (mText2), a RadioGroup
 * holding two RadioButtons, and a divider line. The static factories inflate one of two layouts,
 * append the row to the parent, build the holder and set the label. The createView2 variants also
 * add click listeners that restyle both buttons. The choice is tracked in selectedIndex, which the
 * group's checked-change listener, setSelect(String) and setSelect2 all write. getSelectValue
 * turns selectedIndex into "1", "2" or "0", while getSelectValue2 reads the buttons' checked flags
 * instead.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.AppApplication;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.UIUtils;

/**
 * 单选框控制器
 */

public class RgViewHolder extends BaseHolder {

    /**
     * YES_SELECT stands for the first button (mRb1) and NO_SELECT for the second (mRb2). The value
     * -1 means nothing is selected.
     */
    public static final int YES_SELECT = 0;
    public static final int NO_SELECT  = 1;
    /**
     * Starts at -1, so getSelectValue returns "0" until a button is checked or
     * setSelect/setSelect2 assigns a value.
     */
    private int selectedIndex = -1;

    private TextView   mText1;
    private TextView   mText2;
    public RadioGroup mRg;
    private RadioButton mRb1;
    private RadioButton mRb2;
    private View        viewLine;

    /**
     * Expects the inflated layout to contain views with the ids text1, text2, rg, rb1, rb2 and
     * line.
     */
    public RgViewHolder(View itemView) {
        super(itemView);
        mText1 = (TextView) itemView.findViewById(R.id.text1);
        mText2 = (TextView) itemView.findViewById(R.id.text2);
        mRg = (RadioGroup) itemView.findViewById(R.id.rg);
        mRb1 = (RadioButton) itemView.findViewById(R.id.rb1);
        mRb2 = (RadioButton) itemView.findViewById(R.id.rb2);
        viewLine = itemView.findViewById(R.id.line);

        // Runs on every checked change in the group. It looks up the checked button and maps rb1
        // to YES_SELECT; any other checked id maps to NO_SELECT.
        mRg.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton btn = ((RadioButton) itemView.findViewById(checkedId));
            // If the looked-up button reports itself unchecked, the cached choice is reset to -1
            // and the rest of the listener is skipped.
            if (!btn.isChecked()) {
                selectedIndex = -1;
                return;
            }
            selectedIndex = btn.getId() == R.id.rb1 ? YES_SELECT : NO_SELECT;

            btn.setChecked(true);
        });
    }

    /**
     * Routes the text to whichever of the four views has the given id; an id that matches none of
     * them is ignored. An id of 0 or empty text leaves the current text unchanged. Example:
     * setText(R.id.rb2, "B") changes only mRb2's label.
     */
    public void setText(@IdRes int id, @NonNull String text) {
        if (id == 0 || TextUtils.isEmpty(text)) {
            return;
        }
        if (mText1.getId() == id) {
            mText1.setText(text);
        } else if (mText2.getId() == id) {
            mText2.setText(text);
        } else if (mRb1.getId() == id) {
            mRb1.setText(text);
        } else if (mRb2.getId() == id) {
            mRb2.setText(text);
        }
    }

    /**
     * Same routing as the String overload, but takes a string resource. A resource id of 0 is
     * skipped.
     */
    public void setText(@IdRes int id, @StringRes int text) {
        if (id == 0 || text == 0) {
            return;
        }
        if (mText1.getId() == id) {
            mText1.setText(text);
        } else if (mText2.getId() == id) {
            mText2.setText(text);
        } else if (mRb1.getId() == id) {
            mRb1.setText(text);
        } else if (mRb2.getId() == id) {
            mRb2.setText(text);
        }
    }

    /**
     * Sets the checked flag on just the button whose id matches. It does not write selectedIndex
     * directly.
     */
    public void initRB(@IdRes int id, boolean value) {
        if (mRb1.getId() == id) {
            mRb1.setChecked(value);
        } else if (mRb2.getId() == id) {
            mRb2.setChecked(value);
        }
    }

    /**
     * Changes only clickability; the enabled state is untouched. setIsEdit(true) turns it back on.
     */
    public void setClickable(boolean b) {
        mRb1.setClickable(b);
        mRb2.setClickable(b);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static RgViewHolder createView(ViewGroup parent, @StringRes int title) {
        // Inflating with attachToRoot false and then calling addView appends the row to the parent
        // exactly once.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rg_text_layout, parent, false);
        parent.addView(inflate);

        RgViewHolder holder = new RgViewHolder(inflate);
        holder.mText1.setText(title);

        return holder;
    }

    /**
     * 创建选择框ViewHoler
     *
     * @param parent 整个view的最外层容器
     * @param title  控件上面显示的文字
     * @return
     */
    public static RgViewHolder createView2(ViewGroup parent, @StringRes int title) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rg_product_layout, parent, false);
        parent.addView(inflate);

        RgViewHolder holder = new RgViewHolder(inflate);
        holder.mText1.setText(title);
        // A click gives the pressed button the c_2986E6 text color and a full background, and
        // gives the other button color_333333 and a trimmed background. These listeners change
        // only the styling; the checked state comes from the RadioButton's normal click handling.
        holder.mRb1.setOnClickListener(v -> {
            holder.mRb1.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));
            holder.mRb2.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));
            holder.mRb1.setBackgroundResource(R.drawable.choose_left_bg);
            holder.mRb2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
        });
        holder.mRb2.setOnClickListener(v -> {
            holder.mRb2.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));
            holder.mRb1.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));
            holder.mRb2.setBackgroundResource(R.drawable.choose_right_bg);
            holder.mRb1.setBackgroundResource(R.drawable.choose_left_bg_noright);
        });

        return holder;
    }

    /**
     * 创建选择框ViewHoler(不可点击)
     *
     * @param parent 整个view的最外层容器
     * @param title  控件上面显示的文字
     * @return
     */
    public static RgViewHolder createView3(ViewGroup parent, @StringRes int title) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rg_product_layout, parent, false);
        parent.addView(inflate);

        RgViewHolder holder = new RgViewHolder(inflate);
        holder.mText1.setText(title);
        // Disabling both buttons blocks user input, but code can still check them through
        // setSelect or initRB.
        holder.mRb1.setEnabled(false);
        holder.mRb2.setEnabled(false);

        return holder;
    }

    public static RgViewHolder createView2(ViewGroup parent, @NonNull SpannableStringBuilder title) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rg_product_layout, parent, false);
        parent.addView(inflate);

        RgViewHolder holder = new RgViewHolder(inflate);
        holder.mText1.setText(title);
        // Unlike the resource-title createView2, these listeners also set both checked flags
        // explicitly, so the styling and the selection change together.
        holder.mRb1.setOnClickListener(v -> {
            holder.mRb1.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));
            holder.mRb2.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));
            holder.mRb1.setBackgroundResource(R.drawable.choose_left_bg);
            holder.mRb2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
            holder.mRb1.setChecked(true);
            holder.mRb2.setChecked(false);
        });
        holder.mRb2.setOnClickListener(v -> {
            holder.mRb2.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));
            holder.mRb1.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));
            holder.mRb2.setBackgroundResource(R.drawable.choose_right_bg);
            holder.mRb1.setBackgroundResource(R.drawable.choose_left_bg_noright);
            holder.mRb1.setChecked(false);
            holder.mRb2.setChecked(true);
        });

        return holder;
    }

    /**
     * Same as the resource-title createView, but keeps the spans of the styled title.
     */
    public static RgViewHolder createView(ViewGroup parent, @NonNull SpannableStringBuilder title) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rg_text_layout, parent, false);
        parent.addView(inflate);

        RgViewHolder holder = new RgViewHolder(inflate);
        holder.mText1.setText(title);

        return holder;
    }

    /**
     * Same as the other text-layout factories, with a plain String title.
     */
    public static RgViewHolder createView(ViewGroup parent, String title) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rg_text_layout, parent, false);
        parent.addView(inflate);

        RgViewHolder holder = new RgViewHolder(inflate);
        holder.mText1.setText(title);

        return holder;
    }

    /**
     * Builds a read-only row. The button labels come from left and right, and status picks the
     * initial check. A status equal to promoter_yes checks mRb1, promoter_no checks mRb2, and
     * promoter_empty or any other value leaves both unchecked.
     */
    public static RgViewHolder createView(ViewGroup parent,
                                          @StringRes int title,
                                          @StringRes int left,
                                          @StringRes int right,
                                          String status) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rg_text_layout, parent, false);
        parent.addView(inflate);
        RgViewHolder holder = new RgViewHolder(inflate);
        holder.mRb1.setText(left);
        holder.mRb2.setText(right);
        if (!TextUtils.equals(parent.getContext().getString(R.string.promoter_empty), status)) {
            if (TextUtils.equals(parent.getContext().getString(R.string.promoter_yes), status)) {
                holder.mRb1.setChecked(true);
            } else if (TextUtils.equals(parent.getContext().getString(R.string.promoter_no), status)) {
                holder.mRb2.setChecked(true);
            }
        }
        // Clickability is turned off after the initial check, so the preset state is shown but the
        // user cannot change it.
        holder.setClickable(false);

        holder.mText1.setText(title);

        return holder;
    }

    public void setWeight(float weight) {
        // Width 0 with a weight lets the label share the row width with its siblings by weight.
        // These are LinearLayout params, so the row suits a LinearLayout parent.
        LinearLayout.LayoutParams paramsWeight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsWeight.weight = weight;
        mText1.setLayoutParams(paramsWeight);
    }

    public RadioButton getmRb1() {
        return mRb1;
    }

    public TextView getLabel() {
        return mText1;
    }

    public RadioButton getmRb2() {
        return mRb2;
    }

    /**
     * Returns this so the call can be chained with setRG2Text.
     */
    public RgViewHolder setRG1Text(String text) {
        mRb1.setText(text);
        return this;
    }

    public RgViewHolder setRG2Text(String text) {
        mRb2.setText(text);
        return this;
    }

    public String getTitle() {
        // Appending "" turns the CharSequence into a String, which drops any spans.
        return mText1.getText() + "";
    }

    /**
     * Checks only the button whose id matches; an id matching neither button does nothing.
     */
    public void setSelect(@IdRes int id) {
        if (mRb1.getId() == id) {
            mRb1.setChecked(true);
        }
        if (mRb2.getId() == id) {
            mRb2.setChecked(true);
        }
    }

    /**
     * Maps a stored value to a selection and sets selectedIndex directly. The yes_01 string or "X"
     * selects the first button, and no_02 or "N" selects the second. Anything else, including
     * null, clears both buttons and sets -1. Example: setSelect("N") checks mRb2, sets
     * selectedIndex to 1, and getSelectValue then returns "2".
     */
    public void setSelect(String value) {
        if (TextUtils.equals(value, UIUtils.getString(R.string.yes_01))||TextUtils.equals(value, "X")) {
            mRb1.setChecked(true);
            mRb2.setChecked(false);
            selectedIndex = YES_SELECT;
        } else if (TextUtils.equals(value, UIUtils.getString(R.string.no_02))||TextUtils.equals(value, "N")) {
            mRb1.setChecked(false);
            mRb2.setChecked(true);
            selectedIndex = NO_SELECT;
        } else {
            mRb1.setChecked(false);
            mRb2.setChecked(false);
            selectedIndex = -1;
        }
    }

    public void setRbText(String teL, String teR) {
        mRb1.setText(teL);
        mRb2.setText(teR);
        // Setting both labels through this method also hides the divider line.
        viewLine.setVisibility(View.GONE);
    }

    /**
     * Reverse of getSelectValue: "1" selects the first button and "2" the second, and any other
     * value clears both to -1. It applies the same color and background pairs as the createView2
     * listeners, using the AppApplication context.
     */
    public void setSelect2(String value) {
        if (TextUtils.equals(value, "1")) {
            mRb1.setChecked(true);
            mRb1.setTextColor(ContextCompat.getColor(AppApplication.mContext, R.color.c_2986E6));
            mRb2.setTextColor(ContextCompat.getColor(AppApplication.mContext, R.color.color_333333));
            mRb1.setBackgroundResource(R.drawable.choose_left_bg);
            mRb2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
            selectedIndex = YES_SELECT;
        } else if (TextUtils.equals(value, "2")) {
            mRb2.setChecked(true);
            mRb2.setTextColor(ContextCompat.getColor(AppApplication.mContext, R.color.c_2986E6));
            mRb1.setTextColor(ContextCompat.getColor(AppApplication.mContext, R.color.color_333333));
            mRb2.setBackgroundResource(R.drawable.choose_right_bg);
            mRb1.setBackgroundResource(R.drawable.choose_left_bg_noright);
            selectedIndex = NO_SELECT;
        } else {
            mRb1.setChecked(false);
            mRb2.setChecked(false);
            mRb1.setTextColor(ContextCompat.getColor(AppApplication.mContext, R.color.color_333333));
            mRb2.setTextColor(ContextCompat.getColor(AppApplication.mContext, R.color.color_333333));
            // In the cleared state the first button gets choose_no_left_bg, and both texts are set
            // to color_333333.
            mRb1.setBackgroundResource(R.drawable.choose_no_left_bg);
            mRb2.setBackgroundResource(R.drawable.choose_right_bg_noleft);
            selectedIndex = -1;
        }
    }

    /**
     * Turns the cached selectedIndex into a code: YES_SELECT gives "1", NO_SELECT gives "2", and
     * -1 or a null holder gives "0". Example: after setSelect2("2"), selectedIndex is NO_SELECT,
     * so this returns "2".
     */
    public static String getSelectValue(RgViewHolder rgViewHolder) {
        String actiStore = "0";
        if (rgViewHolder == null){
            return actiStore;
        }

        if (rgViewHolder.getSelectedIndex() == YES_SELECT) {
            actiStore = "1";
        } else if (rgViewHolder.getSelectedIndex() == NO_SELECT) {
            actiStore = "2";
        }
        return actiStore;
    }

    public static String getSelectValue2(RgViewHolder rgViewHolder) {
        if (rgViewHolder == null){
            return "0";
        }

        // Reads the checked flags directly rather than selectedIndex, so checks made through
        // initRB or setSelect(int) are also reflected. If both buttons are checked, mRb1 wins and
        // the result is "1".
        if (rgViewHolder.mRb1.isChecked()) {
            return "1";
        }else if (rgViewHolder.mRb2.isChecked()) {
            return "2";
        }

        return "0";
    }

    /**
     * When true, applies the editable selector backgrounds and text color state lists, then
     * enables both buttons and makes them clickable. When false, it only disables the buttons and
     * leaves their backgrounds and clickability as they were.
     */
    public void setIsEdit(boolean isEdit) {
        if (isEdit) {
            mRb1.setBackgroundResource(R.drawable.selector_rb_left_editable_ischeck);
            mRb2.setBackgroundResource(R.drawable.selector_rb_right_editable_ischeck);
            mRb1.setTextColor(ContextCompat.getColorStateList(LibApplication.mContext, R.color.selector_rb_text_editable_ischeck));
            mRb2.setTextColor(ContextCompat.getColorStateList(LibApplication.mContext, R.color.selector_rb_text_editable_ischeck));
            mRb1.setEnabled(true);
            mRb2.setEnabled(true);
            setClickable(true);
        } else {
            mRb1.setEnabled(isEdit);
            mRb2.setEnabled(isEdit);
        }
    }
}
