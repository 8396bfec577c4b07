/*
 * Displays one intent string in a text view.
 */
package com.zalderio.snowbeer.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;

/**
 * Shows the text passed under "KEY_PARAM".
 */
public class ShowTextActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView mTextView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_text);
        // Binding must follow setContentView, because the text view is looked up in the layout
        // just set.
        mUnbinder = ButterKnife.bind(this);

        // A missing extra yields null, which the text view shows as empty.
        mTextView.setText(getIntent().getStringExtra("KEY_PARAM"));
    }
}
