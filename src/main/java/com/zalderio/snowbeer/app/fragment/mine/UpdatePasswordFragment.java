/*
 * Lets the user set a new password, checks it against a strength rule and a confirmation field,
 * and sends old and new passwords to ChangepasswordModel. The confirmation field reports through
 * isLight whether the submit button may be used. On submit the account, stored old password and
 * stored password type are read from SPUtils, both passwords are hashed the same way, and the map
 * is handed to the model.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.model.ChangepasswordModel;
import com.zalderio.snowbeer.app.widget.SnowPasswordEditText;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordFragment extends BaseFragment<ChangepasswordModel> implements SnowPasswordEditText.LightListener {
    @BindView(R.id.et_new_password)
    SnowPasswordEditText etNewPassword;
    @BindView(R.id.et_again_password)
    SnowPasswordEditText etAgainPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created in onAttach so it exists before any click can reach onClick.
        mModel = new ChangepasswordModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_update_password, container, false);
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.settting_password));
        // Only the confirmation field drives the button state; the new-password field has no light
        // listener.
        etAgainPassword.setLight(this);

        etNewPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //失去焦点时校验密码格式
                String matches = "^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{8,}$";
                // The check only shows a hint on losing focus and does not stop input; onClick
                // repeats it before anything is sent.
                if (!etNewPassword.getText().matches(matches)) {
                    SnowToast.showShort(R.string.password_check_tip,false);
                    return;
                }
            }
        });
    }

    @Override
    public void isLight(boolean islight) {
        if (islight) {
            btnSubmit.setTextColor(UIUtils.getColor(R.color.white));
            btnSubmit.setBackgroundResource(R.drawable.bg_shape4_4695e5);
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setTextColor(UIUtils.getColor(R.color.color_999999));
            btnSubmit.setBackgroundResource(R.drawable.bg_shape4_e6e6e6);
            btnSubmit.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Each lookahead rules out one class of missing character, so at least one
                // uppercase letter, lowercase letter, digit and non-word character plus eight or
                // more characters are needed, e.g. "Abcdef1!" passes while "abcdef1!" fails for
                // lack of an uppercase letter; an underscore matches no allowed class, so any
                // password containing one fails.
                String matches = "^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{8,}$";
                String newpassword = etNewPassword.getText();
                String againPassword = etAgainPassword.getText();

                if (!newpassword.matches(matches)) {
                    SnowToast.showShort(R.string.password_check_tip,false);
                    return;
                }

                // The strength check runs first, so a weak password gets that hint even if the two
                // fields differ.
                if (!newpassword.equals(againPassword)) {
                    SnowToast.showShort(R.string.inconsistency,false);
                    return;
                }
                String appuser = SPUtils.getInstance().getString("account");
                // The old password is not typed here; it is the value saved under "password",
                // which ValidatePasswordFragment compared against before opening this screen.
                String oldPassword = SPUtils.getInstance().getString("password");

                Map<String, String> map = new HashMap<>();
                map.put("appuser", appuser);

                //密码字段判断
                String SP_PASSWORDTYPE = SPUtils.getInstance().getString("passwordtype");
                // When the stored type is "password", each value becomes SHA-256 of a fixed
                // prefix, the account, a plus sign and the SHA-256 of the raw password; any other
                // type, including none stored, uses plain MD5 of the raw password.
                if (TextUtils.equals("password", SP_PASSWORDTYPE)) {
                    oldPassword = EncryptUtils.encryptSHA256ToString("CRCLDAP+" + appuser + "+" + EncryptUtils.encryptSHA256ToString(oldPassword));
                    newpassword = EncryptUtils.encryptSHA256ToString("CRCLDAP+" + appuser + "+" + EncryptUtils.encryptSHA256ToString(newpassword));

                } else {
                    oldPassword = EncryptUtils.encryptMD5ToString(oldPassword);
                    newpassword = EncryptUtils.encryptMD5ToString(newpassword);
                }

                // Both values go through the same branch, so old and new passwords always reach
                // the model in the same hash form.
                map.put("password", oldPassword);
                map.put("newpassword", newpassword);

                mModel.changepassword(map);

                break;
        }
    }

}
