/*
 * Builds small rows inside a caller's ViewGroup: each static factory inflates a layout, fills or
 * wires it, appends it to the parent right away and wraps it in a holder. Two-state rows use a
 * RadioGroup whose checked change goes to OnCheckChangeListener as a boolean. Three-segment rows
 * are plain TextViews whose backgrounds and colours are repainted by hand and reported as 1, 2 or
 * 3 through OnCheckChooseListener. setCheck drives a two-state row from code.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;

public class MyTextViewHolder extends BaseViewHolder {

    /**
     * Set only by the listener-taking constructor and null otherwise, so setCheck and
     * createView2's enabling calls need a holder built that way.
     */
    public RadioButton rbChoose;

    public RadioButton rbUnChoose;
    /**
     * Leaves both radio fields null; used by factories whose layouts hold no radio group.
     */
    public MyTextViewHolder(View view) {
        super(view);
    }

    /**
     * The layout must contain rb_choose, rb_unchoose and rg_check. The listener is captured and
     * called on every group change, so it must not be null.
     */
    public MyTextViewHolder(View view, OnCheckChangeListener onCheckChangeListener) {
        super(view);
        rbChoose = (RadioButton) view.findViewById(R.id.rb_choose);
        rbUnChoose = (RadioButton) view.findViewById(R.id.rb_unchoose);
        RadioGroup rgCheck = (RadioGroup) view.findViewById(R.id.rg_check);

        // Any id other than rb_choose reports false, including the -1 a RadioGroup reports when
        // its check is cleared.
        rgCheck.setOnCheckedChangeListener((group,checkedId)-> {
                if(checkedId==R.id.rb_choose){
                    onCheckChangeListener.check(true);
                }else{
                    onCheckChangeListener.check(false);
                }
        });

    }

    /**
     * Inflating with attachToRoot false and then calling addView gives the row the parent's layout
     * params while adding it explicitly. Each call appends one more row.
     */
    public static MyTextViewHolder createView(ViewGroup parent, @NonNull String text) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crm_view, parent, false);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText(text);
        parent.addView(view);
        MyTextViewHolder holder = new MyTextViewHolder(view);
        return holder;
    }

    /**
     * Appends a plain divider row with nothing to fill or wire.
     */
    public static MyTextViewHolder createLine(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_view, parent, false);
        parent.addView(view);
        MyTextViewHolder holder = new MyTextViewHolder(view);
        return holder;
    }

    public void setType() {
    }

    /**
     * Interactive two-state row: the user's choice flows to the listener through the constructor's
     * group callback.
     */
    public static MyTextViewHolder createView(ViewGroup parent, OnCheckChangeListener onCheckedChangeListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emplyee_name, parent, false);
        parent.addView(view);
        MyTextViewHolder holder = new MyTextViewHolder(view,onCheckedChangeListener);
        return holder;
    }

    /**
     * Read-only two-state row: both buttons are disabled. The content of chooseType is never read,
     * only whether it is empty.
     */
    public static MyTextViewHolder createView2(ViewGroup parent,String chooseType, OnCheckChangeListener onCheckedChangeListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emplyee_name, parent, false);
        parent.addView(view);
        MyTextViewHolder holder = new MyTextViewHolder(view,onCheckedChangeListener);
        holder.rbChoose.setEnabled(false);
        holder.rbUnChoose.setEnabled(false);

        // TextUtils.isEmpty treats null and "" alike. Either one clears both buttons; any other
        // value keeps the layout's initial check state.
        if(TextUtils.isEmpty(chooseType)){
          holder.rbChoose.setChecked(false);holder.rbUnChoose.setChecked(false);
        }

        return holder;
    }


    /**
     * Three-segment selector. Clicks report left as 1, centre as 2 and right as 3, but the initial
     * type uses other numbers: 3 highlights left, 1 centre and 2 right. For example, type 1 starts
     * with the centre blue, and clicking that centre reports 2.
     */
    public static MyTextViewHolder createViewXY(ViewGroup parent, int type,OnCheckChooseListener onCheckChooseListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xieyi_name, parent, false);
        TextView rbWeihu = view.findViewById(R.id.rb_weihu);
        TextView rb_choose = view.findViewById(R.id.rb_choose);
        TextView rb_unchoose = view.findViewById(R.id.rb_unchoose);
        // Any type other than 1, 2 or 3 leaves the drawables and colours the layout declares.
        if (type == 3) {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_choose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));


            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_unchoose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_unchoose);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

        } else if (type == 1) {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_unchoose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));


            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_choose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_unchoose);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));
        } else if (type == 2) {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_unchoose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_unchoose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_choose2);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));
        }

        // Each click handler repaints all three segments so exactly one shows the chosen drawable
        // and blue text, then notifies the listener. The listener fires even when the segment
        // already looked chosen.
        rbWeihu.setOnClickListener(v -> {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_choose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));

            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_unchoose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_unchoose);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            onCheckChooseListener.choose(1);
        });

        rb_choose.setOnClickListener(v -> {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_unchoose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_choose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_unchoose);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            onCheckChooseListener.choose(2);
        });
        rb_unchoose.setOnClickListener(v -> {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_unchoose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_unchoose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_choose2);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));

            onCheckChooseListener.choose(3);
        });
        // Attached only after the listeners are in place. The returned holder's radio fields stay
        // null because these segments are TextViews.
        parent.addView(view);

        return new MyTextViewHolder(view);
    }

    /**
     * Display-only version of the selector. Here type 1 highlights left, 2 centre and 3 right,
     * which matches the numbers createViewXY's clicks report, so a reported value can be shown
     * directly. Any other value, such as 0, paints all three unselected.
     */
    public static MyTextViewHolder createViewXY2(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xieyi_name, parent, false);
        TextView rbWeihu = view.findViewById(R.id.rb_weihu);
        TextView rb_choose = view.findViewById(R.id.rb_choose);
        TextView rb_unchoose = view.findViewById(R.id.rb_unchoose);
        if (type == 1) {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_choose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));


            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_unchoose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_unchoose);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

        } else if (type == 2) {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_unchoose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));


            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_choose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_unchoose);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));
        } else if (type == 3) {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_unchoose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_unchoose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_choose2);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.c_2986E6));
        } else {
            rbWeihu.setBackgroundResource(R.drawable.cb_shape_left_unchoose);
            rbWeihu.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_choose.setBackgroundResource(R.drawable.cb_shape_center_unchoose);
            rb_choose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));

            rb_unchoose.setBackgroundResource(R.drawable.cb_shape_right_unchoose);
            rb_unchoose.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_333333));
        }

        // Disabled on top of having no click listeners, so the row only shows state.
        rbWeihu.setEnabled(false);
        rb_choose.setEnabled(false);
        rb_unchoose.setEnabled(false);

        parent.addView(view);

        MyTextViewHolder holder = new MyTextViewHolder(view);
        return holder;
    }


    /**
     * Receives true when rb_choose becomes the checked button and false otherwise.
     */
    public interface OnCheckChangeListener {
        void check(boolean isCheck);
    }

    /**
     * Receives 1, 2 or 3 for the left, centre or right segment that was clicked.
     */
    public interface OnCheckChooseListener {
        void choose(int chooseNumber);
    }


    /**
     * Shows only time, after a fixed label; Java string concatenation renders a null time as the
     * word "null".
     */
    public static MyTextViewHolder createView(ViewGroup parent, String text, String time) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit_time_view, parent, false);
        TextView tvText = view.findViewById(R.id.tv_visit_time);
        tvText.setText("上次拜访时间：" + time);
        parent.addView(view);
        MyTextViewHolder holder = new MyTextViewHolder(view);
        return holder;
    }

    /**
     * Checking one button makes the RadioGroup uncheck the other and, when the state changes, fire
     * the group listener. So the OnCheckChangeListener hears programmatic changes too. Calling
     * this on a holder built without the listener constructor throws NullPointerException.
     */
    public void setCheck(boolean check) {
        if (check) {
            rbChoose.setChecked(true);
        } else {
            rbUnChoose.setChecked(true);
        }
    }

}
