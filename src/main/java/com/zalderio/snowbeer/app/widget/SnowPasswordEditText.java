/*
 * A password field that combines an EditText with an optional eye checkbox, which switches the
 * input between hidden and visible. Attributes set the hint, a maximum length applied as an input
 * filter, whether the eye is shown, and a length threshold. After every text change, a registered
 * listener is told whether the text is longer than that threshold. Focus listeners set on this
 * view are passed to the inner EditText.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zalderio.snowbeer.app.R;

/**
 * 功能:密码框
 */
public class SnowPasswordEditText extends RelativeLayout {

    EditText editText;
    private String hint;
    /**
     * The threshold for the listener: the text must be strictly longer than it. With the default
     * of 0, any non-empty text reports true.
     */
    private int showLength;
    private int maxLength;
    private LightListener lightListener;
    private boolean showEye;
    private int inputType;

    /**
     * Both constructors take an attribute set; there is no constructor that takes only a context.
     */
    public SnowPasswordEditText(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnowPasswordEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SnowPasswordEditText, defStyleAttr, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.edit_password, this);
        editText = (EditText) view.findViewById(R.id.et_password);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_eye);
        hint = a.getString(R.styleable.SnowPasswordEditText_snowPasswordEditText_hint);
        showLength = a.getInt(R.styleable.SnowPasswordEditText_snowPasswordEditText_showLength, 0);
        showEye = a.getBoolean(R.styleable.SnowPasswordEditText_snowPasswordEditText_showEye, false);
        // Without the attribute, the limit is Integer.MAX_VALUE, so the length is in practice
        // unbounded.
        maxLength = a.getInt(R.styleable.SnowPasswordEditText_snowPasswordEditText_maxLength, Integer.MAX_VALUE);
        a.recycle();
        editText.setHint(hint);
        // Replaces any filters from the layout with this single length filter.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        editText.setFilters(filters);
        checkBox.setVisibility(showEye ? VISIBLE : GONE);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //显示密码
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                //隐藏密码
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Changing the input type can reset the cursor, so the cursor is moved back to the end
            // of the text.
            editText.setSelection(editText.getText().length());
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener there is nothing to report. A listener set through setLight
                // receives updates starting from the next text change.
                if (lightListener == null) {
                    return;
                }
                if (s.toString().length() > showLength) {
                    lightListener.isLight(true);
                } else {
                    lightListener.isLight(false);
                }

            }
        });

    }

    /**
     * Returns an empty string, not null, when the inner field is absent.
     */
    public String getText() {
        if (editText != null) {
            return editText.getText().toString();
        } else {
            return "";
        }
    }

    public void setText(String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    public void setLight(LightListener listener) {
        this.lightListener = listener;
    }

    public interface LightListener {
        void isLight(boolean showLight);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener){
        // Overridden so the listener reacts to focus changes of the inner EditText rather than
        // this container.
        editText.setOnFocusChangeListener(listener);
    }
}
