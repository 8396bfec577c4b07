/*
 * Sets input filters on EditText fields. One filter strips emoji and related symbols, another
 * accepts only decimals with at most two fraction digits, and an optional length limit can be
 * added. Each setter replaces all existing filters on the field, including a maxLength from the
 * layout.
 */
package com.zalderio.snowbeer.app.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input restrictions for edit fields: no emoji, length limits, decimals.
 */
public class EdInputemoji {

    /**
     * Two filter instances are shared by every field; sharing is possible because they keep no
     * state between calls.
     */
    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Surrogates cover every character outside the Basic Multilingual Plane, which
                // includes most emoji; the range 0x2600 to 0x27BF adds miscellaneous symbols and
                // dingbats. Typing "a😀b" leaves "ab".
                if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                    changed = true;
                } else {
                    sb.append(c);
                }
            }
            // Returning null keeps the input as typed, spans included; once a character is
            // removed, a plain StringBuilder replaces it, so spans from the source are lost.
            return changed ? sb : null;
        }
    };

    /** Decimal number with at most two digits after the point. */
    private static final InputFilter DECIMAL_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The text the field would hold after the edit is built first: the part before the
            // change, the new input, then the part after it.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            // Digits, then an optional point with up to two digits: "", "12", ".5" and "3." pass,
            // but typing "1" after "3.14" gives "3.141", which fails, and the empty replacement
            // drops the keystroke.
            return result.matches("^\\d*(\\.\\d{0,2})?$") ? null : "";
        }
    };

    public static void setInput(EditText editText) {
        // setFilters replaces any filters already on the field, so a length limit set elsewhere is
        // removed.
        editText.setFilters(new InputFilter[]{EMOJI_FILTER});
    }

    /**
     * Same as setInput.
     */
    public static void setInputEmoji(EditText editText) {
        setInput(editText);
    }

    /**
     * The emoji filter runs first, so removed characters do not count toward maxLength.
     */
    public static void setInput36(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{EMOJI_FILTER, new InputFilter.LengthFilter(maxLength)});
    }

    public static void setInputDecimal(EditText editText) {
        // The number keyboard with a decimal point is shown, but only the filter enforces the
        // two-digit limit.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{DECIMAL_FILTER});
    }

    /**
     * Same as setInputDecimal, with a length limit on the whole text.
     */
    public static void setInputDecimal(EditText editText, int maxLength) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{DECIMAL_FILTER, new InputFilter.LengthFilter(maxLength)});
    }
}
