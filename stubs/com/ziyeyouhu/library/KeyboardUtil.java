// Stand-in for the ziyeyouhu safe-keyboard library (com.ziyeyouhu.library), not served here: an in-app keyboard built in code
// at the bottom of the given root layout (tips line, digit and letter rows, delete and done keys) that types into the
// EditText it was shown for instead of the system keyboard.
package com.ziyeyouhu.library;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class KeyboardUtil {
    public static final int KEYBOARD_SHOW = 1, KEYBOARD_HIDE = 2;
    private static final String[] ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};

    public interface InputFinishListener {
        void inputHasOver(int onclickType, EditText editText);
    }

    public interface KeyBoardStateChangeListener {
        void KeyBoardStateChange(int state, EditText editText);
    }

    private final Context context;
    private final ScrollView scrollView;
    private final LinearLayout keyboardLayout;
    private final TextView keyboard_tips_tv;
    private EditText editText;
    private int inputType;
    private boolean upper;
    private InputFinishListener inputOverListener;
    private KeyBoardStateChangeListener keyBoardStateChangeListener;

    public KeyboardUtil(Context context, LinearLayout rootView, ScrollView scrollView) {
        this.context = context;
        this.scrollView = scrollView;
        keyboardLayout = new LinearLayout(context);
        keyboardLayout.setOrientation(LinearLayout.VERTICAL);
        keyboardLayout.setBackgroundColor(Color.rgb(0xE0, 0xE3, 0xE8));
        keyboardLayout.setVisibility(View.GONE);
        keyboard_tips_tv = new TextView(context);
        keyboard_tips_tv.setGravity(Gravity.CENTER);
        keyboardLayout.addView(keyboard_tips_tv);
        for (String row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            for (char c : row.toCharArray()) addKey(line, String.valueOf(c));
            keyboardLayout.addView(line);
        }
        LinearLayout last = (LinearLayout) keyboardLayout.getChildAt(ROWS.length);
        addKey(last, "⇧");
        addKey(last, "⌫");
        addKey((LinearLayout) keyboardLayout.getChildAt(ROWS.length - 1), "完成");
        rootView.addView(keyboardLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addKey(LinearLayout line, final String key) {
        Button b = new Button(context);
        b.setText(key);
        b.setAllCaps(false);
        b.setPadding(0, 0, 0, 0);
        b.setOnClickListener(v -> press(key));
        line.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, key.length() > 1 ? 2 : 1));
    }

    private void press(String key) {
        if (editText == null) return;
        Editable text = editText.getText();
        int start = Math.max(0, editText.getSelectionStart()), end = Math.max(start, editText.getSelectionEnd());
        if ("完成".equals(key)) {
            EditText done = editText;
            hideKeyboardLayout();
            if (inputOverListener != null) inputOverListener.inputHasOver(inputType, done);
        } else if ("⌫".equals(key)) {
            if (end > start) text.delete(start, end);
            else if (start > 0) text.delete(start - 1, start);
        } else if ("⇧".equals(key)) {
            upper = !upper;
        } else {
            text.replace(start, end, upper ? key.toUpperCase() : key);
        }
    }

    /**
     * The keyboard type is only stored and handed back to the finish listener, and the same
     * digit-and-letter keys always show, unlike the library, which picks a number, letter or
     * symbol keyboard from this value.
     */
    public void showKeyBoardLayout(EditText editText, int keyBoardType, int scrollTo) {
        this.editText = editText;
        this.inputType = keyBoardType;
        editText.setShowSoftInputOnFocus(false);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (keyboardLayout.getVisibility() != View.VISIBLE) {
            keyboardLayout.setVisibility(View.VISIBLE);
            if (keyBoardStateChangeListener != null) keyBoardStateChangeListener.KeyBoardStateChange(KEYBOARD_SHOW, editText);
        }
        if (scrollTo >= 0) scrollView.post(() -> scrollView.smoothScrollTo(0, scrollTo));
    }

    public void hideKeyboardLayout() {
        if (keyboardLayout.getVisibility() == View.VISIBLE) {
            keyboardLayout.setVisibility(View.GONE);
            if (keyBoardStateChangeListener != null) keyBoardStateChangeListener.KeyBoardStateChange(KEYBOARD_HIDE, editText);
        }
        editText = null;
    }

    public void setInputOverListener(InputFinishListener listener) {
        inputOverListener = listener;
    }

    public void setKeyBoardStateChangeListener(KeyBoardStateChangeListener listener) {
        keyBoardStateChangeListener = listener;
    }
}
