/*
 * Builds title-and-content rows from two layouts and keeps, per row, a type and an optional id
 * that decide how the row looks and what getSelectId returns. Each factory inflates a layout,
 * appends it to the parent, fills the title and content, and styles the content by type. One
 * factory first resolves a code against a list of data entries to find the description and id to
 * show. The instance methods then switch the row between selectable and read-only styles and read
 * the selection back.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.List;

public class TextViewNewHolder extends BaseHolder {
    private TextView tvTitle,tvContxt;
    private LinearLayout linearLayout;

    /**
     * Leaves mType at 0 and mId null, so getSelectId on such a holder returns the displayed
     * content text.
     */
    public TextViewNewHolder(View view) {
        super(view);
        tvTitle = (TextView) view.findViewById(R.id.item_view_holder_tvTitle);
        tvContxt = (TextView) view.findViewById(R.id.item_view_holder_tvContxt);
        linearLayout = (LinearLayout) view.findViewById(R.id.item_view_holderLayout);
    }

    private TextView mText3;
    private int mType;   //记录传过来的类型 用于区分显示样式和取值方式
    /**
     * Id of the matched data entry, set only by the three-argument constructor; it is "" when
     * nothing matched.
     */
    private  String mId;
    public TextViewNewHolder(View view,int type) {
        super(view);
        tvTitle = (TextView) view.findViewById(R.id.item_view_holder_tvTitle);
        tvContxt = (TextView) view.findViewById(R.id.item_view_holder_tvContxt);
        linearLayout = (LinearLayout) view.findViewById(R.id.item_view_holderLayout);
        mType=type;
    }

    public TextViewNewHolder(View view,int type,String id) {
        super(view);
        tvTitle = (TextView) view.findViewById(R.id.item_view_holder_tvTitle);
        tvContxt = (TextView) view.findViewById(R.id.item_view_holder_tvContxt);
        linearLayout = (LinearLayout) view.findViewById(R.id.item_view_holderLayout);
        mType=type;
        mId=id;
    }


    /**
     *
     * @param parent
     * @param title 标题
     * @param type 记录传过来的类型 0 时使用白色背景、左对齐
     * @return
     */
    public static TextViewNewHolder createView(@NonNull ViewGroup parent, SpannableStringBuilder title, String reauiredRem, @NonNull int type) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_view_holder_layout,parent,false);
            parent.addView(view);
             TextViewNewHolder holder=new TextViewNewHolder(view,type);
             holder.tvTitle.setText(title);
             holder.tvContxt.setText(reauiredRem);
             if(type==0){
                 holder.tvContxt.setTextColor(UIUtils.getColor(R.color.color_666666));
                 holder.tvContxt.setBackgroundColor(UIUtils.getColor(R.color.white));
                 holder.tvContxt.setGravity(Gravity.LEFT);
                 holder.linearLayout.setBackgroundColor(UIUtils.getColor(R.color.white));
             }
        // Clears the content view's compound drawables for every type, not just type 0.
        holder.tvContxt.setCompoundDrawablesRelative(null,null,null,null);
            return holder;
    }

    public static TextViewNewHolder createView(@NonNull ViewGroup parent, SpannableStringBuilder title, String i_if, List<BaseDataEntity.BaseDataContentEntity> dataList, @NonNull int type) {
        List<String> mList= Lists.newArrayList();
        String reauiredRem ="";
        String id ="";
        // Scans every entry without stopping, so when several entries share the code, the last
        // one's description and id win. A null or empty list, or no match, leaves both as "".
        // TextUtils.equals also treats two nulls as equal, so a null code matches entries whose
        // i_if is null.
        if(dataList!=null && dataList.size()>0){
            for(BaseDataEntity.BaseDataContentEntity entity:dataList){
                if(TextUtils.equals(i_if,entity.i_if)){
                    reauiredRem=entity.description;
                    id=entity.i_if;
                }
            }
        }
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_view_holder_layout,parent,false);
        parent.addView(view);
        // The id is stored so that getSelectId can return it for types 1 and 2.
        TextViewNewHolder holder=new TextViewNewHolder(view,type,id);
        holder.tvTitle.setText(title);
        holder.tvContxt.setText(reauiredRem);
        if(type==1){
            holder.tvContxt.setGravity(Gravity.LEFT);
            holder.tvContxt.setTextColor(UIUtils.getColor(R.color.color_666666));
            holder.tvContxt.setBackgroundColor(UIUtils.getColor(R.color.c_00000000));
        }else if(type==2){
            // Type 2 replaces an empty description with a fixed placeholder text and shows the
            // content in white.
            holder.tvContxt.setText(TextUtils.isEmpty(reauiredRem)?"空白":reauiredRem);
            holder.tvContxt.setTextColor(UIUtils.getColor(R.color.white));
        }
        holder.tvContxt.setCompoundDrawablesRelative(null,null,null,null);
        return holder;
    }

    /**
     * 可点击的
     * @param parent
     * @param title 标题
     * @param hintstr : 显示的字符串
     * @return
     */
    public static TextViewNewHolder createView(@NonNull ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String hintstr,View.OnClickListener listener) {
        // Uses the label layout and the one-argument constructor, so mType is 0 and getSelectId
        // returns the shown text. The listener goes on the content view only, and a null listener
        // is simply skipped.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_jxs_layout,parent,false);
        parent.addView(view);
        TextViewNewHolder holder=new TextViewNewHolder(view);
        holder.tvTitle.setText(title);
        holder.tvContxt.setText(hintstr);
        if(listener!=null){
            holder.tvContxt.setOnClickListener(listener);
        }
        return holder;
    }

    public static TextViewNewHolder createView(@NonNull ViewGroup parent, @NonNull SpannableStringBuilder title, @NonNull String hintstr,@NonNull int type,View.OnClickListener listener) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_label_jxs_layout,parent,false);
        parent.addView(view);
        TextViewNewHolder holder=new TextViewNewHolder(view);
        holder.tvTitle.setText(title);
        holder.tvContxt.setText(hintstr);
        // Type 0 styles the content as gray, left-aligned text and removes its drawables; other
        // types keep the layout's own styling.
        if(type==0){
            holder.tvContxt.setTextColor(UIUtils.getColor(R.color.color_666666));
            holder.tvContxt.setGravity(Gravity.LEFT);
            holder.tvContxt.setCompoundDrawablesRelative(null,null,null,null);
        }
        if(listener!=null){
            holder.tvContxt.setOnClickListener(listener);
        }
        return holder;
    }

    /**
     * 设置选中背景
     * @param isEdit
     */
    public void setIsEdit(boolean isEdit){
        if(isEdit){
            linearLayout.setBackgroundResource(R.drawable.shape_choose_bg_e6e6e6);
        }else{
            linearLayout.setBackgroundColor(UIUtils.getColor(R.color.white));
        }

    }


    /**
     * 设置是否可选择
     * @param isFouVisibility
     */
    public void setIsEditJxs(boolean isFouVisibility){
        // Switching off also removes focus and enabled state, so a read-only row takes neither
        // clicks nor focus. The hint differs per state, and the drop-down icons are cleared only
        // in the read-only state.
        tvContxt.setFocusable(isFouVisibility);
        tvContxt.setEnabled(isFouVisibility);
        if(isFouVisibility){
            tvContxt.setHint("请选择");
            tvContxt.setBackgroundColor(UIUtils.getColor(R.color.c_00000000));
            linearLayout.setBackgroundResource(R.drawable.shape_input_bg_bfbfbf);
        }else {
            tvContxt.setHint("暂无数据");
            tvContxt.setBackgroundColor(UIUtils.getColor(R.color.c_00000000));
            linearLayout.setBackgroundColor(UIUtils.getColor(R.color.white));
            tvContxt.setCompoundDrawablesRelative(null,null,null,null);

        }
    }


    public void setCompoundDrawables(Drawable start, Drawable top, Drawable end, Drawable bottom){
        tvContxt.setVisibility(View.VISIBLE);
        // Overwrites any current content with the fixed prompt text, so a value set through
        // setText before this call is lost.
        tvContxt.setText("请选择");
        tvContxt.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }

    public void setText(String text) {
        tvContxt.setText(text);
    }

    public TextView getTvLabel() {  //标签
        return this.tvTitle;
    }

    public TextView getTvContent() {  //内容
        return this.tvContxt;
    }

    /**
     * 类型1、2返回选中项的id，其他类型返回显示的文字
     * @return
     */
    public String getSelectId() {
        // For types 1 and 2 this is the matched entry's id, which is "" when the factory found no
        // entry with the requested code.
        if(mType==1 || mType==2){
            return mId;
        }

        return tvContxt.getText().toString();
    }
}
