package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

class TerminalDetailsMainIfomationFragment$4 implements View.OnClickListener {
    final TerminalDetailsMainIfomationFragment this$0;

    TerminalDetailsMainIfomationFragment$4(TerminalDetailsMainIfomationFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onClick(View v) {
        // CALL_PHONE is requested on every click and the number is read only after it is granted.
        // A denial does nothing, and no dialog appears.
        this.this$0.getBaseActivity().getRxPermission().request("android.permission.CALL_PHONE").subscribe(aBoolean -> {
            if (aBoolean) {
                // An empty mDzqzzhHolder input shows the no-number dialog instead of dialling.
                if (TextUtils.isEmpty(TerminalDetailsMainIfomationFragment$4.this.this$0.mDzqzzhHolder.getInputText())) {
                    DialogUtils.createDialogView(TerminalDetailsMainIfomationFragment$4.this.this$0.getContext(), R.string.text_no_phone_number);
                } else {
                    PhoneUtils.call(TerminalDetailsMainIfomationFragment$4.this.this$0.mDzqzzhHolder.getInputText());
                }
            }
        });
    }
}
