package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

class TerminalDetailsMainIfomationFragment$7 implements View.OnClickListener {
    final TerminalDetailsMainIfomationFragment this$0;

    TerminalDetailsMainIfomationFragment$7(TerminalDetailsMainIfomationFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // This is the same flow as the other call listeners: the mLsgsdhHolder text is dialled
        // only after CALL_PHONE is granted, and a denial does nothing.
        this.this$0.getBaseActivity().getRxPermission().request("android.permission.CALL_PHONE").subscribe(aBoolean -> {
            if (aBoolean) {
                // Empty input shows a dialog rather than calling with no number.
                if (TextUtils.isEmpty(TerminalDetailsMainIfomationFragment$7.this.this$0.mLsgsdhHolder.getInputText())) {
                    DialogUtils.createDialogView(TerminalDetailsMainIfomationFragment$7.this.this$0.getContext(), R.string.text_no_phone_number);
                } else {
                    PhoneUtils.call(TerminalDetailsMainIfomationFragment$7.this.this$0.mLsgsdhHolder.getInputText());
                }
            }
        });
    }
}
