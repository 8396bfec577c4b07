package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;

/**
 * Dial handler for the third key person's phone row.
 */
class TerminalDetailsKeyPersonFragment$3 implements View.OnClickListener {

    final TerminalDetailsKeyPersonFragment fragment;

    TerminalDetailsKeyPersonFragment$3(TerminalDetailsKeyPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens if CALL_PHONE is denied. Once granted, an empty number shows a notice
        // dialog instead of dialing, and the number is read when the click happens.
        fragment.getBaseActivity().getRxPermission().request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {if (aBoolean) {
                    // 执行操作
                    if(TextUtils.isEmpty(fragment.mKeyPeoplePhoneHolder3.getInputText())){
                        DialogUtils.createDialogView(fragment.getContext(),R.string.text_no_phone_number) ;
                    }else{
                        PhoneUtils.call(fragment.mKeyPeoplePhoneHolder3.getInputText()) ;
                    }

                }});

    }
}
