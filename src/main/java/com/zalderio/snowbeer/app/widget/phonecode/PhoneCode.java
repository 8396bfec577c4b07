/*
 * Draws a row of six bordered square boxes and lays a full-size EditText over them that has no
 * background, transparent text and no cursor, so taps and keystrokes go to the hidden field while
 * only the boxes show anything. After every edit a text watcher copies the field's text into the
 * boxes, one character per box. getPhoneCode reads the field itself, so it returns exactly what
 * has been typed so far.
 */
package com.zalderio.snowbeer.app.widget.phonecode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;

/**
 * Six boxes for an SMS verification code; the digits are typed into a transparent field laid
 * over the boxes.
 */
public class PhoneCode extends FrameLayout {
    /**
     * Sets the number of boxes, the array size and the LengthFilter alike, which keeps box indexes
     * and character positions in step.
     */
    private static final int LENGTH = 6;
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final EditText mEditText;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Box size and margin are given in dp and converted to pixels: at density 2.0 each box is
        // 80 px square with 8 px margins on every side.
        int size = (int) (40 * density);
        int margin = (int) (4 * density);
        LinearLayout boxes = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            boxes.addView(box, params);
            mBoxes[i] = box;
        }
        // The boxes are added first so that the EditText, added after them, is drawn on top and
        // receives the touches.
        addView(boxes);
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter caps input at six characters, so afterTextChanged never sees more
        // characters than there are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mEditText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Every box is rewritten on each change. With "12" typed, boxes 0 and 1 show 1
                    // and 2 and the other four are cleared, which also handles deletions.
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns whatever has been typed, possibly fewer than six digits or empty; no length check is
     * made here.
     */
    public String getPhoneCode() {
        return mEditText.getText().toString();
    }
}
