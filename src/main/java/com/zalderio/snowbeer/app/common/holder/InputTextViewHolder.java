/*
 * Builds and drives one labelled form row made of a title view, a content view used as the input,
 * a unit view on the right, the row's LinearLayout and an icon. Static factories inflate one of
 * two row layouts, add the row to the given container in most cases, and fill in the title and
 * content. Callers keep the holder to switch editability, hints, filters and drawables, and read
 * the text back with getInputText or the static getText. Several setters write the same hint, so
 * the last call made decides which hint shows.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * describe: 带有输入的布局样式
 */

public class InputTextViewHolder extends BaseHolder {
    /**
     * Title of the row; getTitleText strips every asterisk from it, but getTitle keeps them.
     */
    private TextView tvlabel;
    /**
     * Right-hand unit text; setCompoundDrawables also uses it as an icon holder by clearing its
     * text.
     */
    private TextView tvUnit;
    /**
     * Content field, typed as TextView so that one holder serves any layout whose content view has
     * this id; every editability method acts on it.
     */
    private TextView mEdit;

    /**
     * Root of the inflated row, returned by getItemView and added to the container by most
     * factories.
     */
    private View itemView;

    private boolean isNeedInput;//是否输入
    /**
     * Row container bound from layoutInput; setEnabled and createViewClickAll act on the whole row
     * through it.
     */
    private LinearLayout linearLayout;

    /**
     * Icon whose view id depends on the constructor: layout_input_imvPhone for the one-argument
     * form and iv_location for the two-argument form; setIsEdit and setIsLocationEdit show or hide
     * it.
     */
    private ImageView imageView;

    /**
     * Example: a label "*Name" returns "Name", and an empty label returns an empty string.
     */
    public String getTitleText() {
        return TextUtils.isEmpty(tvlabel.getText()) ? "" : tvlabel.getText().toString().replace("*", "");
    }

    /**
     * Every view field stays null here; only getInputText, setFoucsable, setClick and setEnabled
     * check for null, so the other methods need a holder built from a view.
     */
    public InputTextViewHolder() {
        super(null);
    }

    /**
     * Looks up each view by id once; an id missing from the inflated layout leaves that field
     * null.
     */
    public InputTextViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        tvlabel = itemView.findViewById(R.id.layout_input_tvLabel);
        tvUnit = itemView.findViewById(R.id.layout_input_tvUnit);
        mEdit = ((TextView) itemView.findViewById(R.id.layout_input_edtContent));
        linearLayout = itemView.findViewById(R.id.layoutInput);
        // 过滤器仅创建，未设置到输入框
        new InputFilter(){
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if(!matcher.find()){
                    return null;
                }else {
                    return "";
                }
            }
        };
        imageView = itemView.findViewById(R.id.layout_input_imvPhone);
    }

    /**
     * Same lookups as the one-argument form, except that the icon comes from iv_location.
     */
    public InputTextViewHolder(View itemView, int type) {
        super(itemView);
        this.itemView = itemView;
        tvlabel = itemView.findViewById(R.id.layout_input_tvLabel);
        tvUnit = itemView.findViewById(R.id.layout_input_tvUnit);
        mEdit = ((TextView) itemView.findViewById(R.id.layout_input_edtContent));
        linearLayout = itemView.findViewById(R.id.layoutInput);
        // 过滤器仅创建，未设置到输入框
        new InputFilter(){
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if(!matcher.find()){
                    return null;
                }else {
                    return "";
                }
            }
        };
        imageView = itemView.findViewById(R.id.iv_location);
    }

    /**
     * 设置title的宽度
     */
    public void setTitleViewWidth(int dp){
        // The cast needs the label's parent to be a LinearLayout; ConvertUtils turns dp into
        // pixels for the current screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tvlabel.getLayoutParams();
        layoutParams.width = ConvertUtils.dp2px(dp);
        tvlabel.setLayoutParams(layoutParams);
    }

    /**
     * 设置隐藏Title
     */
    public void setLabelVisibi(String content) {
        // GONE rather than INVISIBLE lets the content take the label's space, and the text meant
        // for the label becomes the content's hint.
        tvlabel.setVisibility(View.GONE);
        mEdit.setHint(content);
    }

    /**
     * @param id     ID
     * @param string 设置 [TITLE or CONTENT or UNIT] 的文本
     */
    public void setText(@IdRes int id, @NonNull String string) {
        // A zero id or an empty string leaves all three views unchanged, so this method cannot
        // clear a field; setEditText can.
        if (id == 0 || TextUtils.isEmpty(string)) {
            return;
        }
        // The id is compared with the label, content and unit ids in that order, and an id
        // matching none of them is ignored.
        if (tvlabel.getId() == id) {
            tvlabel.setText(string);
        } else if (mEdit.getId() == id) {
            mEdit.setText(string);
        } else if (tvUnit.getId() == id) {
            tvUnit.setText(string);
        }
    }

    /**
     * @param id     ID
     * @param string 设置 [TITLE or CONTENT or UNIT] 的文本
     */
    public void setText(@IdRes int id, @StringRes int string) {
        // Zero is never a valid resource id, so it is treated as nothing to set.
        if (id == 0 || string == 0) {
            return;
        }
        if (tvlabel.getId() == id) {
            tvlabel.setText(string);
        } else if (mEdit.getId() == id) {
            mEdit.setText(string);
        } else if (tvUnit.getId() == id) {
            tvUnit.setText(string);
        }
    }

    /**
     * 设置右侧图片
     */
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Makes the unit visible even where a factory hid it, and empties its text so only the
        // drawables show.
        tvUnit.setVisibility(View.VISIBLE);
        tvUnit.setText("");
        tvUnit.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * 设置输入框是否可用
     */
    public void setEnableState(boolean foucsable) {
        // Focus, enabled state and touch focus are switched together so the field is fully on or
        // fully off.
        mEdit.setFocusable(foucsable);
        mEdit.setEnabled(foucsable);
        mEdit.setFocusableInTouchMode(foucsable);
        if (foucsable) {
            mEdit.setHint(R.string.text_please_select);
        } else {
            // The disabled state shows a "no data" hint on white; enabling again does not restore
            // the earlier background.
            mEdit.setHint("暂无数据");
            mEdit.setBackgroundColor(ContextCompat.getColor(LibApplication.mContext,R.color.white));
        }
    }

    /**
     * 设置输入框是否可获取焦点
     */
    public void setFoucsable(boolean foucsable) {

        // Guards the holder made by the no-argument constructor, whose content field is null.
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
     * 设置点击事件
     */
    public void setClick(boolean foucsable) {

        // Only the enabled state changes and focusability stays as it was, so a non-focusable
        // field acts as a tap target with a drop-down arrow on its right.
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
     * 设置整行可点击
     */
    public void setEnabled(boolean foucsable) {
        // Only decides whether the row itself takes clicks; the content field keeps its own state.
        if (linearLayout != null) {
            linearLayout.setClickable(foucsable);
        }
    }

    /**
     * 获取输入的文本
     */
    public String getInputText() {
        if (mEdit != null) {
            // Empty text gives null, not an empty string, so callers must check for null.
            return !TextUtils.isEmpty(mEdit.getText()) ? mEdit.getText().toString() : null;
        }
        return null;
    }

    public void setInputType(int type){
        mEdit.setInputType(type);
    }

    /**
     * Uses the layout_label_input_jxs_layout row; the unit keeps whatever the layout sets for it.
     */
    public static InputTextViewHolder createView(ViewGroup container, @StringRes int title, @NonNull String content) {
        InputTextViewHolder inputTextViewHolder = new InputTextViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_input_jxs_layout, container, false));
        container.addView(inputTextViewHolder.itemView);
        inputTextViewHolder.tvlabel.setText(title);
        inputTextViewHolder.mEdit.setText(content);
        return inputTextViewHolder;
    }


    /**
     * With isNumber true the unit view is shown and the field is set to accept digits only;
     * otherwise the unit is GONE and the field keeps the layout's input type.
     */
    public static InputTextViewHolder createViews(ViewGroup container, @StringRes int title, @NonNull String content,boolean isNeedInput,boolean isNumber) {
        InputTextViewHolder inputTextViewHolder = new InputTextViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_input_unit_layout, container, false));
        container.addView(inputTextViewHolder.itemView);
        inputTextViewHolder.tvlabel.setText(title);
        inputTextViewHolder.tvUnit.setVisibility(isNumber ?  View.VISIBLE : View.GONE);
        inputTextViewHolder.mEdit.setText(content);
        if(isNumber){
            inputTextViewHolder.mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        return inputTextViewHolder;
    }


    /**
     * The label takes styled text, for example with a coloured asterisk span; when isEdit is false
     * the hint is cleared and focus is refused, and the unit always gets resId, so resId must be a
     * valid string resource.
     */
    public static InputTextViewHolder createView(ViewGroup container, @NonNull SpannableStringBuilder text, @NonNull String content, @StringRes int resId, boolean isEdit) {
        InputTextViewHolder inputTextViewHolder = new InputTextViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_input_unit_layout, container, false));
        container.addView(inputTextViewHolder.itemView);
        inputTextViewHolder.tvlabel.setText(text);
        inputTextViewHolder.mEdit.setText(content);
        if(!isEdit){
            inputTextViewHolder.mEdit.setHint("");
        }
        inputTextViewHolder.mEdit.setFocusable(isEdit);
        inputTextViewHolder.tvUnit.setText(resId);
        return inputTextViewHolder;
    }

    /**
     * One listener is set on the content, the unit and the whole row, so a tap anywhere on the row
     * triggers it; isEdit only sets focusability.
     */
    public static InputTextViewHolder createViewClickAll(ViewGroup container, @StringRes int title, @NonNull String content, String hint, boolean isEdit , View.OnClickListener onClickListener) {
        InputTextViewHolder inputTextViewHolder = new InputTextViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_input_unit_layout, container, false));
        container.addView(inputTextViewHolder.itemView);
        inputTextViewHolder.tvlabel.setText(title);
        inputTextViewHolder.mEdit.setText(content);
        inputTextViewHolder.mEdit.setHint(hint);
        inputTextViewHolder.mEdit.setFocusable(isEdit);
        inputTextViewHolder.mEdit.setOnClickListener(onClickListener);
        inputTextViewHolder.tvUnit.setOnClickListener(onClickListener);
        inputTextViewHolder.linearLayout.setOnClickListener(onClickListener);
        return inputTextViewHolder;
    }

    /**
     * The field never takes focus, so it works only as a tap target; a null listener leaves it
     * with none.
     */
    public static InputTextViewHolder createView2(ViewGroup container, Boolean editType, @NonNull SpannableStringBuilder text, @NonNull String content, View.OnClickListener click) {
        InputTextViewHolder inputTextViewHolder = new InputTextViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_input_unit_layout, container, false));
        container.addView(inputTextViewHolder.itemView);
        inputTextViewHolder.tvlabel.setText(text);
        inputTextViewHolder.mEdit.setText(content);
        inputTextViewHolder.mEdit.setFocusable(false);
        if(click != null){
            inputTextViewHolder.mEdit.setOnClickListener(click);
        }

        return inputTextViewHolder;
    }

    /**
     * Unlike the factories, this does not add the row to the container, and only the View is
     * returned; inflating against the container only supplies layout params. The listener goes on
     * the row root, not on the content field.
     */
    public static View getView(ViewGroup container, @StringRes int id, @NonNull String content, View.OnClickListener click) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_input_unit_layout, container, false);
        InputTextViewHolder inputTextViewHolder = new InputTextViewHolder(view);
        inputTextViewHolder.tvlabel.setText(id);
        inputTextViewHolder.mEdit.setText(content);
        inputTextViewHolder.itemView.setOnClickListener(click);
        return view;
    }

    public void setEditText(String content){
        this.mEdit.setText(content);
    }

    public void setEditText2(String content){
        this.mEdit.setText(content);
    }

    public TextView getmEdit() {
        return mEdit;
    }

    public TextView getmText2() {
        return tvUnit;
    }

    public String getText2(){
        // Appending "" turns the CharSequence into a String.
        return tvUnit.getText() + "";
    }

    public LinearLayout getLinearLayout(){
        return linearLayout;
    }

    public String getTitle(){
        return tvlabel.getText() + "";
    }

    public TextView getLabelView(){ return  tvlabel; }

    @Override
    public View getItemView() {
        return itemView;
    }

    public void setFilterLength(int max){
        // Replaces any filters already on the field, leaving the length limit as the only one.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }


    /**
     * 是否可编辑
     * @param isEdit  true ：可编辑
     * @param type    填写框类型    0、2：输入   1：选择
     */
    public void setIsEdit(boolean isEdit, int type) {
        // Types 0 and 2 get an input hint, type 1 a select hint, and other values keep the current
        // hint. When not editable, the icon is shown only for type 2: setIsEdit(false, 2) shows
        // it, while setIsEdit(false, 0) leaves its visibility as it was.
        mEdit.setEnabled(isEdit);
        if (isEdit) {
            if (type == 0 || type == 2) {
                setHint("请输入");
            } else if (type == 1) {
                setHint("请选择");
            }
            imageView.setVisibility(View.GONE);
        }  else {
            imageView.setEnabled(true);

            if(type == 2) imageView.setVisibility(View.VISIBLE);
            // Clears the unit's drawables and the content's own drawables, such as the arrow from
            // setClick, so a read-only row shows no icons beyond the optional image.
            setCompoundDrawables(null, null, null, null);
            mEdit.setBackgroundColor(UIUtils.getColor(R.color.white));
            mEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setHint("暂无数据");
        }
    }

    public void setHint(String str) {
        mEdit.setHint(str);
    }


    public static String getText(InputTextViewHolder holder){
        // A null holder gives an empty string, but a holder with empty text gives null through
        // getInputText.
        return holder != null ? holder.getInputText() : "";
    }

    /**
     * 是否可编辑
     * @param isEdit  true ：可编辑
     * @param type    1：显示图标
     */
    public void setIsLocationEdit(boolean isEdit,int type) {
        // With type 1 the icon shows only while the field is editable; the read-only state always
        // hides it and uses the same white, icon-free "no data" look as setIsEdit.
        mEdit.setEnabled(isEdit);
        if (isEdit) {
            setHint("请输入");
            if(type == 1){
                imageView.setVisibility(View.VISIBLE);
            }else {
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
}
