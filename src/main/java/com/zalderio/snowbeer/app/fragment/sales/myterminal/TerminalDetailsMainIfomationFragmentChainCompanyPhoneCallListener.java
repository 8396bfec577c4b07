/*
 * Handles taps by asking for CALL_PHONE through the fragment's host activity and, once granted,
 * dialling the number in mLsgsdhHolder; an empty field opens the no-phone-number dialog instead.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

class TerminalDetailsMainIfomationFragmentChainCompanyPhoneCallListener implements View.OnClickListener {
    final TerminalDetailsMainIfomationFragment fragment;

    TerminalDetailsMainIfomationFragmentChainCompanyPhoneCallListener(TerminalDetailsMainIfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getBaseActivity().getRxPermission().request("android.permission.CALL_PHONE").subscribe(aBoolean -> {
            // Nothing happens when the permission is refused.
            if (aBoolean) {
                // TextUtils.isEmpty treats null and an empty string alike, so both show the dialog
                // rather than reaching PhoneUtils.call.
                if (TextUtils.isEmpty(fragment.mLsgsdhHolder.getInputText())) {
                    DialogUtils.createDialogView(fragment.getContext(), R.string.text_no_phone_number);
                } else {
                    PhoneUtils.call(fragment.mLsgsdhHolder.getInputText());
                }
            }
        });
    }
}
