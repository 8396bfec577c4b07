/*
 * Dialog that sends an SMS verification code to one phone number and checks the code the user
 * types against the server. newInstance stores the phone in the arguments, onAttach reads it back
 * and creates the ElectronModel, and initLazyView sets up the window, starts a 60-second resend
 * countdown and sends the first code. Confirming submits the MD5 of the entered code with the
 * account and phone. Only a server reply marked ok calls the onClickCode listener and closes the
 * dialog. One TimeCount timer serves the first send and every resend, and onDestroy cancels it.
 */
package com.zalderio.snowbeer.app.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EncryptUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.ElectronModel;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.phonecode.PhoneCode;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhoneCodeDailogFragment extends BaseDialogFragment {

        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.pc_1)
        PhoneCode pc1;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvCode)
        TextView tvCode;
        /**
         * Must be set through setOnClickCode before a code is confirmed, since the success path
         * calls it directly.
         */
        private onClickCode onClickCode;
        /**
         * Resend countdown, created in initLazyView and restarted on each resend.
         */
        private TimeCount time;
        int                pageNum = 1;
        Unbinder unbinder;
        /**
         * Dialog window captured in initLazyView and reused in onResume for sizing.
         */
        Window window;
        ElectronModel electronModel;
        /**
         * Target number, filled from the "phone" argument in onAttach.
         */
        String phone = "";

        public void setOnClickCode(PhoneCodeDailogFragment.onClickCode onClickCode) {
            this.onClickCode = onClickCode;
        }

        /**
         * Passes the phone through the argument bundle under the "phone" key that onAttach reads
         * back.
         */
        public static PhoneCodeDailogFragment newInstance(String phone) {
            PhoneCodeDailogFragment fragmentB = new PhoneCodeDailogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            fragmentB.setArguments(bundle);
            return fragmentB;
        }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        phone = getArguments().getString("phone");
        electronModel = new ElectronModel(getActivity());
    }



    @Override
    public void onResume() {
        super.onResume();
        // Uses full screen width and four fifths of the screen height in integer math; for a
        // 1920-pixel-high screen that is 1920*4/5 = 1536. It relies on window having been assigned
        // in initLazyView first.
        window.setLayout(DensityUtil.getScreenW(getActivity()), DensityUtil.getScreenH(getActivity())*4/5);
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initLazyView() {
        // 60000 ms in total with a tick every 1000 ms; the code label stays unclickable until
        // TimeCount.onFinish enables it again.
        time = new TimeCount(60000, 1000);
        tvPhone.setText("验证码已发送到" + getPhontSafte(phone) + ",请输入");
        time.start();
        tvCode.setClickable(false);
        tvCode.setSelected(false);
        //设置dialog布局
        window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.bottomSheet_animation;
        window.setAttributes(params);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //设置点击空白区域可取消
        getDialog().setCanceledOnTouchOutside(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
     // The first code is sent as soon as the view is set up, in step with the countdown just
     // started.
     initSendCode();
    }

    private void initSendCode() {
        // Request body is appuser plus sms_list, a one-element list holding a map with the phone.
        // Only an ok body shows the success toast; a non-ok body shows nothing, while onError
        // shows the failure toast.
        HashMap<String, Object> phonemap = new HashMap<>();
        phonemap.put("phone", phone);
        HashMap<String, Object> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        List<HashMap<String, Object>> lists = new ArrayList<>();
        lists.add(phonemap);
        map.put("sms_list", lists);
        electronModel.sendVeCode(map, new JsonCallback<ResponseJson<Object>>() {

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                if (response.body().isOk()) {
                    SnowToast.showSuccess("短信发送成功");
                }
            }

            @Override
            public void onError(Response<ResponseJson<Object>> response) {
                super.onError(response);
                SnowToast.showError("短信发送失败");
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_phonecode_alert;
    }

    @OnClick({R.id.tv_cancel, R.id.tvCode, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tvCode:
                initSendCode();
                // The label can only be tapped after onFinish, so the toast shows the resend text
                // that onFinish set, before the countdown restarts.
                Toast.makeText(getContext(), tvCode.getText().toString(), Toast.LENGTH_SHORT).show();
                time.start();
                tvCode.setClickable(false);
                tvCode.setSelected(false);
                break;
            case R.id.tv_sure:
                // Empty input and input shorter than six characters are rejected locally; six or
                // more characters go to the server.
                String phoneCode = pc1.getPhoneCode();
                if (TextUtils.isEmpty(phoneCode)) {
                    SnowToast.showShort("验证码不能为空！", false);
                } else if (phoneCode.length() < 6) {
                    SnowToast.showShort("验证码不正确！", false);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("appuser", Global.getAppuser());
                    // 验证码以MD5形式提交
                    map.put("codeStr", EncryptUtils.encryptMD5ToString(phoneCode));
                    map.put("phone", phone);
                    electronModel.checkVeCode(map, new JsonCallback<ResponseJson<Object>>() {

                        @Override
                        public void onSuccess(Response<ResponseJson<Object>> response) {
                            // Only an ok body notifies the listener, with an empty string, and
                            // closes the dialog; a non-ok body leaves the dialog open with no
                            // message.
                            if (response.body().isOk()) {
                                SnowToast.showSuccess(response.body().msg);
                                onClickCode.onClickGetCOde("");
                                dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<ResponseJson<Object>> response) {
                            super.onError(response);
                            SnowToast.showError("验证码校验失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * 隐藏电话号码 *
     */
    public String getPhontSafte(String pNumber) {
        // Masks positions 3 to 6 inclusive when the number is longer than six characters:
        // "12345678901" becomes "123****8901", and the seven-character "1234567" becomes
        // "123****". Null, empty or shorter input is returned unchanged.
        if (!TextUtils.isEmpty(pNumber) && pNumber.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < pNumber.length(); i++) {
                char c = pNumber.charAt(i);
                if (i >= 3 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(c);
                }
            }
            return builder.toString();
        } else return pNumber;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from writing to tvCode after the fragment is
        // destroyed.
        if (time != null) time.cancel();
    }

    /**
     * Fired after a successful server check; the only call here passes an empty string.
     */
    public interface onClickCode {
        void onClickGetCOde(String code);
    }


    /**
     * Inner, non-static class, so its callbacks can reach tvCode and the resources of the
     * enclosing fragment.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * When the countdown ends, the label becomes a clickable resend action in the blue color.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            tvCode.setTextColor(getResources().getColor(R.color.c_2986E6));
            tvCode.setText("重新发送");
            tvCode.setClickable(true);
            tvCode.setSelected(false);
        }

        /**
         * Shows whole seconds left by integer division, so 59400 ms remaining displays 59, in the
         * gray color while counting.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvCode.setText("重新发送（" + millisUntilFinished / 1000 + "）");
            tvCode.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }
}
