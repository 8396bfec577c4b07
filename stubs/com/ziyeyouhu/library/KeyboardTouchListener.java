// Stand-in for the ziyeyouhu safe-keyboard touch hook (com.ziyeyouhu.library), not served here: a tap on the EditText shows
// the in-app keyboard for it.
package com.ziyeyouhu.library;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class KeyboardTouchListener implements View.OnTouchListener {
    private final KeyboardUtil keyboardUtil;
    private final int keyboardType, scrollTo;

    public KeyboardTouchListener(KeyboardUtil keyboardUtil, int keyboardType, int scrollTo) {
        this.keyboardUtil = keyboardUtil;
        this.keyboardType = keyboardType;
        this.scrollTo = scrollTo;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && v instanceof EditText) keyboardUtil.showKeyBoardLayout((EditText) v, keyboardType, scrollTo);
        return false;
    }
}
