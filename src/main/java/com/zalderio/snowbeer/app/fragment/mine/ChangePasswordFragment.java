/*
 * Builds a password-change form with three masked single-line inputs (old, new, repeat) and a
 * cancel/confirm button pair, then validates the input, hashes it and hands it to the model.
 * Confirm hides the soft keyboard and runs change_password, which stops at the first failing check
 * with a toast. Cancel hides the keyboard and finishes. The model is created in onAttach, so it
 * exists before any button can reach it, and the hashing scheme depends on a "passwordtype" value
 * read from SPUtils preferences.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.model.ChangepasswordModel;
import com.zalderio.snowbeer.app.utils.InputFilterUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordFragment extends BaseConfigFragment<ChangepasswordModel> {

    private TwoButtonViewHolder mBtnHolder;
    private VerticalViewHolder old_passwordViewholder;
    private VerticalViewHolder new_passwordViewholder;
    private VerticalViewHolder agagin_passwordViewholder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created before the view exists; change_password calls mModel without a null check, so
        // this must run first.
        mModel = new ChangepasswordModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.SettingActivity_tv_change_pwd));
        initview();
    }

    /**
     * Each createView call appends to mLinearLayout, so the form reads old, new, repeat, then the
     * buttons, in call order.
     */
    public void initview() {
        old_passwordViewholder = VerticalViewHolder.createView(mLinearLayout, R.string.old_password, "",true);
        old_passwordViewholder.setEditLines(1);
        old_passwordViewholder.setMaragins(0,0,8,0);
        old_passwordViewholder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The input type alone sets the keyboard; the transformation method is what renders the
        // typed characters as dots.
        old_passwordViewholder.setTransformationMethod(PasswordTransformationMethod.getInstance());


        new_passwordViewholder = VerticalViewHolder.createView(mLinearLayout, R.string.new_password, "",true);
        new_passwordViewholder.setEditLines(1);
        new_passwordViewholder.setMaragins(0,0,0,0);
        new_passwordViewholder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new_passwordViewholder.setTransformationMethod(PasswordTransformationMethod.getInstance());
        agagin_passwordViewholder = VerticalViewHolder.createView(mLinearLayout, R.string.again_password, "",true);
        agagin_passwordViewholder.setEditLines(1);
        agagin_passwordViewholder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        agagin_passwordViewholder.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The first lambda is cancel, the second confirm; both check the activity for null because
        // the fragment can be detached when a click arrives.
        mBtnHolder = TwoButtonViewHolder.createView(mLinearLayout
                , R.string.text_cancel, R.string.text_confirm, v -> {
                    if (getBaseActivity() != null)
                        KeyboardUtils.hideSoftInput(getBaseActivity());
                    finish();
                }, v -> {
                    if (getBaseActivity() != null)
                        KeyboardUtils.hideSoftInput(getBaseActivity());
                    change_password();
                });
        mBtnHolder.setBackgroundColor(R.color.white, R.color.main_color);
        mBtnHolder.setTextColor(getResources().getColor(R.color.color_fd635d), getResources().getColor(R.color.white));
    }

    /**
     *  更改密码
     */
    public void change_password() {
        String oldpassword = old_passwordViewholder.getInputText();
        String newpassword = new_passwordViewholder.getInputText();
        String againpassword = agagin_passwordViewholder.getInputText();
        // Checks run in order: empty, then too short, then mismatch, then strength. For example,
        // old "abc" with a matching new pair shows only the less_than toast.
        if (TextUtils.isEmpty(oldpassword) || TextUtils.isEmpty(newpassword) || TextUtils.isEmpty(againpassword)) {
            ToastUtils.showShort(R.string.please_complete_information);
            return;
        }else if(oldpassword.length() < 6 || newpassword.length() < 6 || againpassword.length() < 6){
            ToastUtils.showShort(R.string.less_than);
            return;
        }else if(!TextUtils.equals(newpassword,againpassword)){
            ToastUtils.showShort(R.string.inconsistency);
            return;
        }
     // 判断密码安全性
        if(!InputFilterUtils.isPassword(newpassword)){
            ToastUtils.showShort(R.string.password_error);
            return;
        }

        flowReach2G();
        // When flowReach2G reports true, nothing is sent.
        if (flowReach2G()) {
            return;
        }
       checkTokenExpired();

        Map<String, String> params = new HashMap();
        // The stored account name goes into the SHA-256 input, so the same password hashes
        // differently per account.
        String account = SPUtils.getInstance().getString("account");
        //判断type
        if(!TextUtils.equals("password",SPUtils.getInstance().getString("passwordtype"))){
            //sha256
            oldpassword=EncryptUtils.encryptSHA256ToString("CRCLDAP+"+account+"+"+EncryptUtils.encryptSHA256ToString(oldpassword));
            // againpassword equals newpassword here because mismatches were rejected above.
            newpassword=EncryptUtils.encryptSHA256ToString("CRCLDAP+"+account+"+"+EncryptUtils.encryptSHA256ToString(againpassword));
        }else{
            //MD5
            oldpassword=EncryptUtils.encryptMD5ToString(oldpassword);
            newpassword=EncryptUtils.encryptMD5ToString(newpassword);
        }

        // Only the hashed forms are sent: "password" carries the old value and "newpassword" the
        // new one.
        params.put("password", oldpassword);
        params.put("newpassword", newpassword);
        params.put("appuser", Global.getAppuser());
        mModel.changepassword(params);
    }
}
