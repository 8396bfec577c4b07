// Stand-in for blankj AndroidUtilCode 1.2x (com.blankj:utilcode): SpannableStringBuilder helper;
// each setter styles the text appended last.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public final class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private final List<Object> mSpans = new ArrayList<>();
    private CharSequence mText;

    public SpanUtils append(CharSequence text) {
        apply();
        mText = text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // Each setter call adds a span, so calling one twice stacks two spans on the text; the
        // library keeps only the last value.
        mSpans.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setBackgroundColor(int color) {
        mSpans.add(new BackgroundColorSpan(color));
        return this;
    }

    public SpanUtils setBold() {
        mSpans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils setFontSize(int size) {
        mSpans.add(new AbsoluteSizeSpan(size, false));
        return this;
    }

    public SpannableStringBuilder create() {
        apply();
        return mBuilder;
    }

    private void apply() {
        if (mText != null) {
            int start = mBuilder.length();
            mBuilder.append(mText);
            for (Object span : mSpans) {
                mBuilder.setSpan(span, start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mText = null;
        mSpans.clear();
    }
}
