/*
 * Builds and manages one labelled form row: a title label, an edit field, a secondary label, an
 * optional image and a container, all looked up by id in an inflated layout. Each static factory
 * inflates one of three row layouts and appends the row to the given parent. It then fills in the
 * title, initial value and secondary text, sets focus, hint and click listeners, and applies an
 * input mode through the two-argument setInputType helper before returning the holder. getView is
 * the exception: it returns the row without attaching it. After creation, the instance methods
 * change the same views (focus, enabled state, drawables, title width, length limit) and read back
 * the title and the typed value.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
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
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.EdInputemoji;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every view field is filled from the row passed to the one-argument constructor. Instances made
 * with the no-argument constructor keep them all null, so only the methods that check mEdit for
 * null can be called on them.
 */
public class InputViewHolder extends BaseHolder {
    private View itemView;
    private TextView mText1,mText2;
    private EditText mEdit;
    private LinearLayout linearLayout;
    private ImageView  imageView;
    private boolean isNeedInput;

    /**
     * Returns an empty string rather than null when the title has no text, so callers can
     * concatenate or compare it directly.
     */
    public String getTitleText() {
        return TextUtils.isEmpty(mText1.getText())?"":mText1.getText().toString();
    }

    public InputViewHolder() {
        // Passes a null row to the base class and sets no view field. getItemView then returns
        // null, and any method that touches a view without a null check throws.
        super(null);
    }

    public InputViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        mText1 = (TextView) itemView.findViewById(R.id.text1);
        mText2 = (TextView) itemView.findViewById(R.id.text2);
        mEdit = (EditText) itemView.findViewById(R.id.edit);

        // Filter that rejects anything other than letters, digits, CJK characters and '_'; built but not applied
        InputFilter f = new InputFilter() {
            // The negated class matches any character that is not an ASCII letter, a digit, an
            // underscore, or in the range U+4E00 to U+9FA5.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // The pattern is searched across the whole inserted chunk, not one character at a
                // time. Pasting "ab#c" therefore finds '#', and the entire chunk is dropped
                // instead of only the '#'.
                Matcher m = pattern.matcher(source);
                if (m.find()) {
                    // Returning an empty string tells the framework to insert nothing in place of
                    // source[start, end).
                    return "";
                }
                // Returning null accepts the inserted text unchanged.
                return null;
            }
        };

        // These two lookups come from the row layout. If the inflated layout lacks the ids, the
        // fields stay null, which is why setEnabled checks linearLayout.
        imageView= (ImageView) itemView.findViewById(R.id.imageview);
        linearLayout= (LinearLayout) itemView.findViewById(R.id.linear_out);
    }

    public void setTitleViewWidth(int width) {
        // The cast only succeeds when the title's parent in the layout is a LinearLayout. Any
        // other parent makes this line throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mText1.getLayoutParams();
        // The width is given in dp and converted to pixels for the current screen density. For
        // example, 100 dp on a density of 2.0 becomes 200 px.
        lp.width = ConvertUtils.dp2px(width);
        mText1.setLayoutParams(lp);
    }

    /**
     * Routes the text to whichever of the three views has the given id. The checks run in the
     * order title, edit, secondary, so the first matching view wins. An id that matches none of
     * them does nothing.
     */
    public void setText(@IdRes int res,@NonNull String text){
        if(res==0)return;
        // An empty or null string returns early, so this overload cannot clear a field. Use
        // setEditText("") to clear the edit box instead.
        if(TextUtils.isEmpty(text)) return;

        if(mText1.getId()==res){
            mText1.setText(text);
        }
        else if(mEdit.getId()==res){
            mEdit.setText(text);
        }
        else if(mText2.getId()==res){
            mText2.setText(text);
        }
    }

    public void setText(@IdRes int res,@StringRes int text){
        if(res==0)return;
        // A zero resource id is skipped here because TextView.setText(int) would throw
        // Resources.NotFoundException for it.
        if(text==0) return;

        if(mText1.getId()==res){
            mText1.setText(text);
        }
        else if(mEdit.getId()==res){
            mEdit.setText(text);
        }
        else if(mText2.getId()==res){
            mText2.setText(text);
        }
    }

    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable below){
        // The drawables are set on the secondary label, not on the edit field, and each one is
        // sized to its intrinsic bounds. Passing null for a side removes the drawable on that
        // side.
        mText2.setCompoundDrawablesWithIntrinsicBounds(left,top,right,below);
    }

    /**
     * 设置编辑框是否可以获取焦点
     * @param focusable
     */
    public void setFoucsable(boolean focusable){
        // All three flags are changed together: focusable, enabled, and focusable in touch mode.
        // With only some of them changed, the field could still take focus from touch or stay
        // disabled. The hint is shown only while the field is editable.
        if(mEdit != null){
            mEdit.setFocusable(focusable);
            mEdit.setEnabled(focusable);
            mEdit.setFocusableInTouchMode(focusable);
            if(focusable){
                mEdit.setHint(R.string.text_please_input);
            }else{
                mEdit.setHint("");
            }
        }
    }

    /**
     * 可否点击
     */
    public void setClick(boolean focusable){
        // Unlike setFoucsable, this changes only the enabled state, not focusability. While
        // enabled, the field shows a drop-down arrow on its right. While disabled, all four
        // compound drawables are cleared, which also removes any search icon or underline a
        // factory set earlier.
        if(mEdit != null){
            mEdit.setEnabled(focusable);
            if(focusable){
                mEdit.setHint(R.string.text_please_input);
                mEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_arrow_drop_down, 0);
            }else{
                mEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mEdit.setHint("");
            }
        }
    }

    /**
     * 可否点击
     */
    public void setEnabled(boolean isEnabled){
        // Changes only whether the container row responds to clicks. The edit field's own enabled
        // and focus state is left as it is.
        if(linearLayout!= null){
           linearLayout.setClickable(isEnabled);
        }
    }

    /**
     * 获取编辑框输入值
     */
    public String getInputText(){
        if(mEdit != null){
            // An empty field returns null, not "". Callers must null-check the result or go
            // through the static getText, which returns "" only when the holder itself is null.
            return TextUtils.isEmpty(mEdit.getText())?null:mEdit.getText().toString();
        }
        return null;
    }

    public void setInputType(int inputType){
        // This replaces whatever input type a factory applied. It does not go through the
        // two-argument helper used by the factories.
        mEdit.setInputType(inputType);
    }

    /**
     * 创建视图
     */
    public static InputViewHolder createView(ViewGroup root, @StringRes int title){
        // Inflating with attachToRoot false and then calling addView gives the row the parent's
        // layout params and appends it after the parent's existing children. Every factory below
        // follows the same pattern, except getView.
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);

        holder.mText1.setText(title);
        setInputType(holder.mEdit, 3);
        return holder;
    }
    /**
     * Same as the resource-title version, but the title can carry spans such as coloured or sized
     * text.
     */
    public static InputViewHolder createView(ViewGroup root, SpannableStringBuilder title){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);

        holder.mText1.setText(title);
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @StringRes int title,boolean isEnable, View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);

        holder.mText1.setText(title);
        // Turning focus off stops the field from taking keyboard input, but clicks still reach
        // clickListener. This is how a field becomes a tap-to-choose selector.
        holder.mEdit.setFocusable(isEnable);
        holder.mEdit.setOnClickListener(clickListener);
        setInputType(holder.mEdit, 3);
        return holder;
    }

    /**
     * 创建视图
     */
    public static InputViewHolder createView(ViewGroup root, @StringRes int title,@NonNull String str){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);

        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        setInputType(holder.mEdit, 3);
        // Moves the cursor to the end of the preset value. For "abc" the cursor lands at 3. An
        // empty or null value places it at 0, so the length is never read from a null string.
        holder.mEdit.setSelection(TextUtils.isEmpty(str)?0:str.length());
        return holder;
    }


    /**
     * 创建视图
     */
    public static InputViewHolder createView(ViewGroup root, @StringRes int title,@NonNull String str,int inpuType){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);

        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        // The caller's type is applied first and the helper call comes second, so whatever the
        // helper sets on the field is what stays in place.
        holder.mEdit.setInputType(inpuType);
        setInputType(holder.mEdit, 3);
        holder.mEdit.setSelection(TextUtils.isEmpty(str)?0:str.length());
        return holder;
    }

    /**
     * 创建视图
     */
    public static InputViewHolder createView(ViewGroup root, @StringRes int title,@NonNull String str,boolean isFocus){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);

        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        // Clearing the hint keeps a read-only row from showing the input prompt when its value is
        // empty. The same check appears in the other isFocus factories.
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        setInputType(holder.mEdit, 3);
        holder.mEdit.setFocusable(isFocus);
        return holder;
    }


    /**
     * 创建视图
     */
    public static InputViewHolder createViews(ViewGroup root, @StringRes int title,@NonNull String str,boolean isFocus,boolean isText2,boolean isInput){
        // Uses the alternate item_input_layouts layout. Numeric input is switched on by isText2,
        // the same flag that shows the secondary label. isInput false disables the field entirely.
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layouts, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mText2.setVisibility(isText2?View.VISIBLE:View.GONE);
        holder.mEdit.setText(str);
        // The edit field is passed to EdInputemoji after its text is set. This factory is the only
        // one that makes this call.
        EdInputemoji.setInputEmoji(holder.mEdit);
        if (isText2){
            holder.mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (!isInput){
            holder.mEdit.setEnabled(false);
        }

        return holder;
    }

    /**
     * 创建视图
     */
    public static InputViewHolder createViews2(ViewGroup root, @StringRes int title,@NonNull String str,boolean isFocus,boolean isText2,boolean isInput){
        // Like createViews, but numeric input depends on isFocus rather than isText2, and the
        // EdInputemoji call is not made.
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layouts, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mText2.setVisibility(isText2?View.VISIBLE:View.GONE);
        holder.mEdit.setText(str);
        if (isFocus){
            holder.mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (!isInput){
            holder.mEdit.setEnabled(false);
        }

        return holder;
    }

    /**
     * 创建视图
     */
    public static InputViewHolder createView(ViewGroup root, @NonNull SpannableStringBuilder title, String str, boolean isFocus){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        setInputType(holder.mEdit, 3);
        holder.mEdit.setFocusable(isFocus);
        return holder;
    }

    /**
     * The caller chooses the mode passed to the helper. Here the helper runs after setFocusable,
     * whereas the fixed-mode factories call it last.
     */
    public static InputViewHolder createView(ViewGroup root, @NonNull SpannableStringBuilder title, String str, boolean isFocus,int inputMode){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(isFocus);
         setInputType(holder.mEdit, inputMode);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @NonNull SpannableStringBuilder title, @NonNull String str,@StringRes int text2, boolean isFocus){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(isFocus);
        // text2 must be a real string resource. A zero id makes TextView.setText throw here.
        holder.mText2.setText(text2);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @StringRes int title, @NonNull String str,@StringRes int text2, boolean isFocus){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(isFocus);
        holder.mText2.setText(text2);
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @StringRes int title, @NonNull String str, boolean isFocus, View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(isFocus);
        // The listener goes on the secondary label only. The edit field stays non-clickable unless
        // something else sets a listener on it.
        holder.mText2.setOnClickListener(clickListener);
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createViewClickAll(ViewGroup root, @StringRes int title, @NonNull String text,String str, boolean isFocus, View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(text);
        // The third argument becomes the hint while the fourth sets the initial text. The hint is
        // applied whether or not the field is focusable.
        holder.mEdit.setHint(str);
        holder.mEdit.setFocusable(isFocus);
        // The same listener is attached to the edit field, the secondary label and the container,
        // so a tap anywhere on the row reaches it.
        holder.mEdit.setOnClickListener(clickListener);
        holder.mText2.setOnClickListener(clickListener);
        holder.linearLayout.setOnClickListener(clickListener);
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createHintView(ViewGroup root, @NonNull SpannableStringBuilder title, @StringRes int hintText, View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setHint(hintText);
        // The field never takes focus. It acts as a search trigger showing the hint, with a search
        // icon on the right and an underline drawable at the bottom.
        holder.mEdit.setFocusable(false);
        holder.mEdit.setCompoundDrawablesWithIntrinsicBounds(null,null,
                root.getContext().getResources().getDrawable(R.drawable.vector_search_grey_24dp),
                root.getContext().getResources().getDrawable(R.drawable.edit_line));
        // The container's LayoutParams object is reused as the edit field's params, so the field
        // takes the container's width, height and weight.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.linearLayout.getLayoutParams();
        holder.mEdit.setLayoutParams(lp);
        holder.mEdit.setOnClickListener(clickListener);
        holder.linearLayout.setOnClickListener(clickListener);
        holder.mText2.setVisibility(View.GONE);
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @NonNull SpannableStringBuilder title, @NonNull String str, boolean isFocus, View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(isFocus);
        holder.mEdit.setOnClickListener(clickListener);
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createViewwithImage(ViewGroup root, @NonNull SpannableStringBuilder title, @NonNull String str, boolean isFocus, View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(isFocus);
        holder.imageView.setVisibility(View.VISIBLE);
        holder.imageView.setOnClickListener(clickListener);
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @NonNull SpannableStringBuilder title, @NonNull String str,@StringRes int text2, boolean isFocus, View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(isFocus);
        holder.mText2.setText(text2);
        // A null listener is skipped, leaving the secondary label non-clickable.
        if(clickListener!=null) {
            holder.mText2.setOnClickListener(clickListener);
        }
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @StringRes int title, @NonNull String str,@NonNull String text2, boolean isFocus,View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        // Unlike the spanned-title overload below, the hint is kept even when isFocus is false.
        holder.mEdit.setFocusable(isFocus);
        holder.mEdit.setSelection(TextUtils.isEmpty(str)?0:str.length());
        holder.mText2.setText(text2);
        if(clickListener!=null) {
            holder.mText2.setOnClickListener(clickListener);
        }
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @NonNull SpannableStringBuilder title, @NonNull String str, @NonNull String text2, boolean isFocus,View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        // The cursor is placed before focusability is changed. setSelection works on the text
        // buffer, so it does not need focus.
        holder.mEdit.setSelection(TextUtils.isEmpty(str)?0:str.length());
        if(!isFocus){
            holder.mEdit.setHint("");
        }
        holder.mEdit.setFocusable(isFocus);
        holder.mText2.setText(text2);
        if(clickListener!=null) {
            holder.mText2.setOnClickListener(clickListener);
        }
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, @NonNull SpannableStringBuilder title, @NonNull String str, View.OnClickListener clickListener){
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        holder.mEdit.setSelection(TextUtils.isEmpty(str)?0:str.length());
        // Always non-focusable, so a non-null listener is the only way the row reacts to a tap.
        holder.mEdit.setFocusable(false);
        if(clickListener !=null) {
            holder.mEdit.setOnClickListener(clickListener);
        }
        setInputType(holder.mEdit, 3);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, Boolean isShoworNo, @StringRes int title, @NonNull String str, View.OnClickListener clickListener){
        // Inflates item_input_angle_layout instead of the plain row, and passes mode 1 rather than
        // 3 to the helper.
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_angle_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        holder.mEdit.setFocusable(false);
        holder.mEdit.setSelection(TextUtils.isEmpty(str)?0:str.length());
        if(clickListener !=null) {
            holder.mEdit.setOnClickListener(clickListener);
        }
        setInputType(holder.mEdit, 1);
        return holder;
    }

    public static InputViewHolder createView(ViewGroup root, Boolean isShoworNo, @NonNull SpannableStringBuilder title, @NonNull String str, View.OnClickListener clickListener){
        // Same as the resource-title angle row, but with a spanned title, mode 3, and no cursor
        // placement.
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_angle_layout, root, false);
        root.addView(itemView);
        InputViewHolder holder = new InputViewHolder(itemView);
        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        holder.mEdit.setFocusable(false);
        if(clickListener !=null) {
            holder.mEdit.setOnClickListener(clickListener);
        }
        setInputType(holder.mEdit, 3);
        return holder;
    }
    /**
     * 创建视图
     */
    public static View getView(ViewGroup root, @StringRes int title,@NonNull String str, View.OnClickListener listener){
        // The row is inflated against root for its layout params but is not added to it. The
        // caller must add the returned view. The holder is discarded, so the view is the only
        // handle left.
        View itemView = LayoutInflater.from(root.getContext()).inflate(R.layout.item_input_layout, root, false);
        InputViewHolder holder = new InputViewHolder(itemView);

        holder.mText1.setText(title);
        holder.mEdit.setText(str);
        // The listener goes on the whole row rather than the edit field, so the field keeps its
        // default focus behaviour.
        holder.itemView.setOnClickListener(listener);
        return itemView;
    }



    public void setEditText(String str){
        // Unlike setText(id, String), this writes empty or null strings too, so it can clear the
        // field.
        mEdit.setText(str);
    }

    public EditText getmEdit() {
        return mEdit;
    }
    public TextView getmText2() {
        return mText2;
    }
    public String getText2() {
        // Concatenating with an empty string turns the label's CharSequence into a plain String
        // and drops any spans.
        return ""+mText2.getText();
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public String getTitle(){
        // Returns the title as a plain String. Compared with getTitleText, the result is the same
        // for normal text, but this version does not test for emptiness.
        return ""+mText1.getText();
    }

    public TextView getmText1() {
        return mText1;
    }

    @Override
    public View getItemView() {
        // Returns the row this holder was built from, or null for a holder made with the
        // no-argument constructor.
        return itemView;
    }

    public void setFilterLength(int length){
        // setFilters replaces the whole filter array, so any filters set earlier on the field are
        // removed. Only the length cap remains, for example 20 characters when length is 20.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public static String getText(InputViewHolder holder){
        if(holder!=null){
            // A non-null holder whose field is empty returns null from getInputText. This method
            // yields "" only when the holder itself is null.
            return holder.getInputText();
        }else{
            return "";
        }

    }

    public void setCrmInputType(int crmInputType){
        // Forwards the caller's mode to the same two-argument helper the factories use, so the
        // field ends up as a factory with that mode would leave it.
        setInputType(mEdit, crmInputType);
    }

}
