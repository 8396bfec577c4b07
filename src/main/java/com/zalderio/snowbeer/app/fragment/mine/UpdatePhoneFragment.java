/*
 * Lets the user edit their phone number. The field starts with the stored user's phone, and submit
 * checks the entry before asking PhoneModel to update it. mModel is created in onViewCreated,
 * before the click listener can run.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.model.PhoneModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;

/**
 * Changes the user's phone number; PhoneModel saves it and closes the screen on success.
 */
public class UpdatePhoneFragment extends BaseFragment<PhoneModel> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_modify_phone);
        mModel = new PhoneModel(getBaseActivity());
        EditText etPhone = view.findViewById(R.id.et_phone);
        // Reads the stored user directly, so a user must be set before this screen opens.
        etPhone.setText(Global.getUser().getUser_phone());
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimming first means leading or trailing spaces do not fail the mobile-number check.
            String phone = etPhone.getText().toString().trim();
            if (!RegexUtils.isMobileSimple(phone)) {
                // The toast asks for a correct phone number, and returning skips updatePhone, so
                // input such as an empty field sends nothing.
                SnowToast.showError("请输入正确的手机号");
                return;
            }
            mModel.updatePhone(phone);
        });
    }
}
