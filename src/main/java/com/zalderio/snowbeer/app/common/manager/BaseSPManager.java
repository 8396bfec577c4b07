/*
 * Keeps the login name and password as strings through SharePreferencesUtils. The name goes to the
 * fixed store "cre_crb_crm", and the password goes to a store named from that name, so saveUser
 * must run before savePwd or getPwd for them to reach the matching store. encrypt and decrypt
 * return their input unchanged.
 */
package com.zalderio.snowbeer.app.common.manager;

import android.text.TextUtils;

import com.britevel.cre.frame.utils.SharePreferencesUtils;
import com.britevel.cre.frame.utils.UIUtils;

public class BaseSPManager {
    public static final boolean IS_ENCRYPT = false;//是否需要加密
    public static final String USER = "user";
    public static final String PWD = "pwd";

    /**
     * With saved user "u1" this yields "cre_crb_crmu1"; with no saved user it is plain
     * "cre_crb_crm", the same store that holds the name.
     */
    public static String getSPName() {
        return "cre_crb_crm" + encrypt(getUser());
    }

    public static void saveUser(String value) {
        SharePreferencesUtils.getInstance()
                             .save(UIUtils.getContext(), "cre_crb_crm", USER, encrypt(value));
    }

    public static String getUser() {
        String string = SharePreferencesUtils.getInstance()
                                             .getStringValue(UIUtils.getContext(), "cre_crb_crm", USER);
        // A missing or empty value returns "" without passing through decrypt.
        return TextUtils.isEmpty(string) ? "" : decrypt(string);
    }

    public static void savePwd(String value) {
        SharePreferencesUtils.getInstance()
                             .save(UIUtils.getContext(), getSPName(), PWD, encrypt(value));
    }

    public static String getPwd() {
        String string = SharePreferencesUtils.getInstance()
                                             .getStringValue(UIUtils.getContext(), getSPName(), PWD);
        return TextUtils.isEmpty(string) ? "" : decrypt(string);
    }

    public static String encrypt(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
