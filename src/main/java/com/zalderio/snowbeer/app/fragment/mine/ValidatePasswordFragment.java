/*
 * Asks the user to re-enter the login password and, if it equals the saved one, opens
 * UpdatePasswordFragment. The password field reports through isLight whether the validate button
 * may be used, and a second clickable view dials a service number.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.widget.SnowPasswordEditText;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.UIUtils;

public class ValidatePasswordFragment extends BaseFragment implements SnowPasswordEditText.LightListener {

    @BindView(R.id.et_login_pwd)
    SnowPasswordEditText etLoginPwd;
    @BindView(R.id.btn_validate)
    Button btnValidate;
    /**
     * This fragment keeps its own unbinder instead of the base class's, and onDestroyView releases
     * it.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_validate_password, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the ButterKnife references to the old views.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.validate_password));
        // Registers this fragment as the field's light listener, so isLight controls the validate
        // button.
        etLoginPwd.setLight(this);
    }

    @OnClick({R.id.btn_validate, R.id.tv_servie_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_servie_phone:
                PhoneUtils.call("400-0000-0000");
                break;
            case R.id.btn_validate:
                String password = SPUtils.getInstance().getString("password");
                // The typed text must equal the plain value saved under "password"; on a mismatch
                // an error toast is shown and the user stays on this screen.
                if (!etLoginPwd.getText().equals(password)) {
                    SnowToast.showShort(R.string.toast_password_error,false);
                    return;
                }
                // Uses the base class's startActivity to open the update screen once validation
                // succeeds.
                startActivity(UpdatePasswordFragment.class);
                break;
        }
    }

    @Override
    public void isLight(boolean islight) {
        if (islight) {
            btnValidate.setTextColor(UIUtils.getColor(R.color.white));
            btnValidate.setBackgroundResource(R.drawable.bg_shape4_4695e5);
            btnValidate.setEnabled(true);
        } else {
            btnValidate.setTextColor(UIUtils.getColor(R.color.color_999999));
            btnValidate.setBackgroundResource(R.drawable.bg_shape4_e6e6e6);
            btnValidate.setEnabled(false);
        }
    }

}
