package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

class TerminalDetailsMainIfomationFragment$6 implements View.OnClickListener {
    final TerminalDetailsMainIfomationFragment this$0;

    TerminalDetailsMainIfomationFragment$6(TerminalDetailsMainIfomationFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // CALL_PHONE is requested on every click. If it is denied, the handler ends without any
        // feedback.
        this.this$0.getBaseActivity().getRxPermission().request("android.permission.CALL_PHONE").subscribe(aBoolean -> {
            if (aBoolean) {
                // The business phone text is read only once permission is granted. If it is empty,
                // the no-number dialog is shown instead of calling.
                if (TextUtils.isEmpty(TerminalDetailsMainIfomationFragment$6.this.this$0.mBusinessPhoneHolder.getInputText())) {
                    DialogUtils.createDialogView(TerminalDetailsMainIfomationFragment$6.this.this$0.getContext(), R.string.text_no_phone_number);
                } else {
                    PhoneUtils.call(TerminalDetailsMainIfomationFragment$6.this.this$0.mBusinessPhoneHolder.getInputText());
                }
            }
        });
    }
}
