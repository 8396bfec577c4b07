/*
 * Click handler for the business phone field of TerminalDetailsMainIfomationFragment: it requests
 * CALL_PHONE through the host activity, then dials the text in mBusinessPhoneHolder, or shows the
 * no-phone-number dialog when that text is empty.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

class TerminalDetailsMainIfomationFragmentBusinessPhoneCallListener implements View.OnClickListener {
    final TerminalDetailsMainIfomationFragment fragment;

    TerminalDetailsMainIfomationFragmentBusinessPhoneCallListener(TerminalDetailsMainIfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getBaseActivity().getRxPermission().request("android.permission.CALL_PHONE").subscribe(aBoolean -> {
            // A refused permission ends here with no dialog and no call.
            if (aBoolean) {
                // The number is read when the permission result arrives, not when the view is
                // tapped.
                if (TextUtils.isEmpty(fragment.mBusinessPhoneHolder.getInputText())) {
                    DialogUtils.createDialogView(fragment.getContext(), R.string.text_no_phone_number);
                } else {
                    PhoneUtils.call(fragment.mBusinessPhoneHolder.getInputText());
                }
            }
        });
    }
}
