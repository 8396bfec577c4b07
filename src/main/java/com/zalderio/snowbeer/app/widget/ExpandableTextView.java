/*
 * Keeps the text collapsed or expanded in one flag that each click flips; collapsed means at most
 * three lines ending in an ellipsis, expanded means no line limit and no ellipsis.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Text shown in at most three lines; a tap expands it to full length and back.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts collapsed to match mExpanded, which begins false, so the first tap expands.
        collapse();
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            if (mExpanded) {
                setMaxLines(Integer.MAX_VALUE);
                setEllipsize(null);
            } else {
                collapse();
            }
        });
    }

    private void collapse() {
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
