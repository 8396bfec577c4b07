/*
 * Lets the user enter a different phone number for the signer, verify it with an SMS code and then
 * go on to the signature screen. onViewCreated stores the sign type, image type and offline data
 * type extras. The send button checks the number, keeps it with a new code and sends the SMS
 * through SMSModel. The confirm button passes only when the code and the number both still match
 * what was sent. It then posts an ElectronicPhoneEvent carrying the number and sign type, starts
 * SignFragment with the stored extras and closes.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.SMSEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.ElectronicPhoneEvent;
import com.zalderio.snowbeer.app.model.SMSModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class SmsSignSettingFragment extends BaseFragment {

    @BindView(R.id.et_phonenumber)
    EditText mEtphone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    /**
     * The code and number are both captured at send time; confirm checks both, so changing the
     * number after sending rejects even the correct code.
     */
    private String mVerifyCode;
    private String mVerifyPhone;
    private String mSignType;
    private String mImageType;
    private String mDataType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smssign_seeting, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.sms_setting_sign));

        mSignType = getActivity().getIntent().getStringExtra("KEY_SIGN_TYPE");
        mImageType = getActivity().getIntent().getStringExtra("KEY_IMAGE_TYPE");
        mDataType = getActivity().getIntent().getStringExtra("KEY_OFFLINE_DATA_TYPE");
    }

    @OnClick({R.id.bt_sendcode, R.id.bt_confirm_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sendcode:
                String phone = mEtphone.getText().toString();
                // An empty or malformed number stops here, before a code is made or any state
                // changes.
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                    SnowToast.showShort(R.string.correct_phonenumber, false);
                    return;
                }
                // A resend replaces both the code and the number, so only the latest pair is
                // accepted.
                mVerifyCode = StringUtils.getCode(4);
                mVerifyPhone = phone;
                // One SMS batch tagged with the current app user and their sales area, whose
                // single message is the localized prefix followed by the code.
                SMSEntity sms = new SMSEntity(Global.getAppuser(), Global.getUser().getSales_area());
                sms.addSms(new SMSEntity.SmsListBean(phone, getString(R.string.verification_code) + mVerifyCode));
                SMSModel.getTask(sms, new JsonCallback<ResponseJson>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson> response) {
                        SnowToast.showShort(R.string.success_verification_code, false);
                    }

                });
                break;

            case R.id.bt_confirm_sign:
                String code = mEtCode.getText().toString();
                // Before any send, mVerifyCode is null and this check fails even for an empty
                // field, because TextUtils.equals treats null and "" as different.
                if (!TextUtils.equals(mVerifyCode, code) || !TextUtils.equals(mVerifyPhone, mEtphone.getText().toString())) {
                    SnowToast.showShort(R.string.fail_verification_code, false);
                } else {
                    // The event goes out before SignFragment starts, so subscribers get the
                    // verified number and sign type first; appending "" turns the Editable into a
                    // String.
                    EventBus.getDefault().post(new ElectronicPhoneEvent(mEtphone.getText() + "", mSignType));
                    // Only the type extras are forwarded to the signature screen; finish() then
                    // closes this screen.
                    IntentBuilder
                            .Builder()
                            .putExtra("KEY_SIGN_TYPE", mSignType)
                            .putExtra("KEY_IMAGE_TYPE", mImageType)
                            .putExtra("KEY_OFFLINE_DATA_TYPE", mDataType)
                            .startParentActivity(getActivity(), SignFragment.class);
                    finish();
                }
                break;
        }
    }
}
