/*
 * Lets the terminal or the salesman, chosen by the KEY_SIGN_TYPE extra, confirm the phone number
 * on record with an SMS code, then either reuse an existing signature or open the signature
 * screen. onViewCreated reads the intent extras and fills in the phone field from the sign
 * details. The send button checks the number, makes a code and sends it through SMSModel. The
 * confirm button compares the typed code and calls getSignPhoto, which asks VisitItemModel whether
 * that phone already has a signature photo. A photo id is broadcast as an SmsConfirmSignEvent;
 * otherwise SignFragment is started. The phone-error link hands the same extras to
 * SmsSignSettingFragment so a different number can be verified.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.content.Context;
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
import com.zalderio.snowbeer.app.entity.ElectronicSignDetailsEntity;
import com.zalderio.snowbeer.app.entity.SMSEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SmsConfirmSignEvent;
import com.zalderio.snowbeer.app.model.SMSModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class SmsSignConfirmFragment extends BaseFragment<VisitItemModel> {

    @BindView(R.id.et_phonenumber)
    EditText                         mEtphone;
    @BindView(R.id.et_code)
    EditText                         mEtCode;
    /**
     * Holds the code sent in the last SMS and stays null until a send passes validation, so
     * confirming before any send always fails: TextUtils.equals(null, "") is false.
     */
    private String                   mVerifyCode;
    private String                   mSignType;
    private String                   mImageType;
    private String                   mDataType;
    private ElectronicSignDetailsEntity mSignDetailsEntity;

    /**
     * Starts as the number on record for the sign type, then is replaced by whatever number the
     * code is sent to, so getSignPhoto looks up the number that was actually verified.
     */
    private String                   mSignPhone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built on attach so that getSignPhoto has a model as soon as the buttons can be pressed.
        mModel = new VisitItemModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smssign_confirm, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.sms_setting_confirm));

        // These three extras are not used here; each next screen receives them unchanged.
        mSignType = getActivity().getIntent().getStringExtra("KEY_SIGN_TYPE");
        mImageType = getActivity().getIntent().getStringExtra("KEY_IMAGE_TYPE");
        mDataType = getActivity().getIntent().getStringExtra("KEY_OFFLINE_DATA_TYPE");

        mSignDetailsEntity = getActivity().getIntent().getParcelableExtra("KEY_INFO");
        if (mSignDetailsEntity != null) {

            // Only the two known sign types choose a number; any other value leaves mSignPhone
            // null and the field empty.
            if (mSignType != null) {
                switch (mSignType) { //签字的人：终端或业务员
                    case "TERMINAL_SIGN":
                        mSignPhone = mSignDetailsEntity.terminalphone;
                        break;
                    case "SALESMAN_SIGN":
                        mSignPhone = mSignDetailsEntity.userphone;
                        break;
                }

                mEtphone.setText(mSignPhone);
            }
        }
    }

    @OnClick({R.id.bt_sendcode, R.id.bt_confirm_sign,R.id.tv_phone_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Used when the number on record is wrong: the settings screen gets the same sign
            // type, entity and extras to verify a new number, and this screen closes.
            case R.id.tv_phone_error:
                IntentBuilder
                        .Builder()
                        .putExtra("KEY_SIGN_TYPE", mSignType)
                        .putExtra("KEY_INFO",mSignDetailsEntity)
                        .putExtra("KEY_IMAGE_TYPE", mImageType)
                        .putExtra("KEY_OFFLINE_DATA_TYPE", mDataType)
                        .startParentActivity(getActivity(), SmsSignSettingFragment.class);
                finish();
                break;
            case R.id.bt_sendcode:
                String phone = mEtphone.getText().toString();
                // An empty or malformed number stops here, before a code is made or the SMS
                // request is built.
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                    SnowToast.showShort(R.string.correct_phonenumber, false);
                    return;
                }
                // Each send replaces the earlier code whatever the network result, so only the
                // most recent SMS code is accepted.
                mVerifyCode = StringUtils.getCode(4);
                mSignPhone = phone;
                // One SMS batch tagged with the current app user and their sales area, whose
                // single message is the localized prefix followed by the code.
                SMSEntity sms = new SMSEntity(Global.getAppuser(), Global.getUser().getSales_area());
                sms.addSms(new SMSEntity.SmsListBean(phone, getString(R.string.verification_code) + mVerifyCode));

                // Only success is overridden here, so a failed send shows no toast of its own from
                // this screen.
                SMSModel.getTask(sms, new JsonCallback<ResponseJson>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson> response) {
                        SnowToast.showShort(R.string.success_verification_code, true);
                    }

                });
                break;

            case R.id.bt_confirm_sign:

                String code = mEtCode.getText().toString();
                // Only the code is compared, not the phone field; for example, if "1234" was sent
                // and "1243" is typed, a failure toast appears and nothing else happens.
                if (!TextUtils.equals(mVerifyCode, code)) {
                    SnowToast.showShort(R.string.fail_verification_code, false);
                } else {
                    SnowToast.showShort(R.string.verify_success, true);
                    getSignPhoto();
                }
                break;
        }
    }

    public void getSignPhoto() {
        // The lookup uses mSignPhone, which is the number the code was last sent to. If the
        // response is not ok, none of the branches below runs and the screen stays open.
        mModel.getSignPhoto(mSignPhone, new JsonCallback<ResponseJson<PhotoUploadEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PhotoUploadEntity>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PhotoUploadEntity body = response.body().data;

                    if (body == null) {
                        startSign();
                    } else {
                        // A data object with an empty photoid counts as no existing signature, the
                        // same as null data.
                        if (TextUtils.isEmpty(body.photoid)) {
                            //没有查询出已经存在的签名，直接进行签名拍照。
                            startSign();
                        } else {
                            //终端或者业代已经签过字，不再进行签名。
                            EventBus.getDefault().post(new SmsConfirmSignEvent(mSignType, body.photoid));
                            finish();//finish电子签名
                        }
                    }
                }
            }

            @Override
            public void onError(Response<ResponseJson<PhotoUploadEntity>> response) {
                // Only a toast is shown, so the user can press confirm again to repeat the lookup
                // without a new code.
                SnowToast.showShort(R.string.get_sign_fail, false);
            }
        });
    }

    private void startSign() {
        // The sign details entity is not forwarded to the signature screen; only the type extras
        // are. finish() then closes this screen once SignFragment is started.
        IntentBuilder
                .Builder()
                .putExtra("KEY_SIGN_TYPE", mSignType)
                .putExtra("KEY_IMAGE_TYPE", mImageType)
                .putExtra("KEY_OFFLINE_DATA_TYPE", mDataType)
                .startParentActivity(getActivity(), SignFragment.class);
        finish();
    }
}
