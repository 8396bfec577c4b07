/*
 * Asks for CALL_PHONE via the fragment's host activity when tapped, then dials the text held by
 * mDzqzzhHolder, or shows the no-phone-number dialog if that text is empty.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

class TerminalDetailsMainIfomationFragmentSignatureAccountCallListener implements View.OnClickListener {
    final TerminalDetailsMainIfomationFragment fragment;

    TerminalDetailsMainIfomationFragmentSignatureAccountCallListener(TerminalDetailsMainIfomationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * CheckResult is suppressed because the subscription returned by subscribe is not kept, so the
     * request is not cancelled if the fragment goes away first.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public void onClick(View v) {
        this.fragment.getBaseActivity().getRxPermission().request("android.permission.CALL_PHONE").subscribe(aBoolean -> {
            // A denial leaves the screen unchanged.
            if (aBoolean) {
                if (TextUtils.isEmpty(fragment.mDzqzzhHolder.getInputText())) {
                    DialogUtils.createDialogView(fragment.getContext(), R.string.text_no_phone_number);
                } else {
                    PhoneUtils.call(fragment.mDzqzzhHolder.getInputText());
                }
            }
        });
    }
}
