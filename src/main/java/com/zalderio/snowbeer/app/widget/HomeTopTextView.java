/*
 * A compound row widget that inflates a number, a unit and a name into itself and lets callers
 * fill them through chained setters. The binding library wires the three text fields right after
 * inflation, so the setters work only once construction has finished. Each text setter ignores
 * null or empty input and keeps the previous value.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;

public class HomeTopTextView extends LinearLayout {
    @BindView(R.id.tv_top_num)
    protected TextView tvTopNum;
    @BindView(R.id.tv_top_unit)
    protected TextView tvTopUnit;
    @BindView(R.id.tv_top_name)
    protected TextView tvTopName;

    public HomeTopTextView(Context context) {
        this(context, null);
    }

    public HomeTopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_top, this);

        ButterKnife.bind(this, view);
    }

    public HomeTopTextView setTopNum(String text) {
        if(!TextUtils.isEmpty(text)){
            tvTopNum.setText(text);
        }
        return this;
    }

    /**
     * Only this setter changes visibility: non-empty text shows the unit view, and empty text
     * never hides it again.
     */
    public HomeTopTextView setTvTopUnit(String text) {
        if(!TextUtils.isEmpty(text)) {
            tvTopUnit.setVisibility(VISIBLE);
            tvTopUnit.setText(text);
        }
        return this;
    }

    public HomeTopTextView setName(String name) {
        if(!TextUtils.isEmpty(name)){
            tvTopName.setText(name);
        }
        return this;
    }

    /**
     * Sets only the name's top padding, converted from dp to pixels; for example, 4 dp on a
     * density-2 screen gives 8 px. The other three sides are reset to 0.
     */
    public void setVerSpan(int dpValue){
        tvTopName.setPadding(0,ConvertUtils.dp2px(dpValue),0,0);
    }
}
