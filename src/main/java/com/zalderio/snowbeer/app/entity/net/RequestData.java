/*
 * Request body for app-server calls, filled in by callers and then prepared by encode() before it
 * is sent. encode() takes USER_TOKEN from the current user, base64-encodes BUS_DATA and BUS_PARA,
 * signs with the MD5 of getSign(), and sets a fresh SNO and the app version. encodeSign() only
 * refreshes the token, signature and version, so the payload stays as plain text. The signature is
 * computed after encoding, so it covers the base64 text that is sent.
 */
package com.zalderio.snowbeer.app.entity.net;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.Constant;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.LoggerUtils;

public class RequestData {
    /**
     * Read from resources when the object is built, so LibApplication must be initialized before
     * any RequestData is created.
     */
    public String App_key = LibApplication.getApplication().getResources().getString(R.string.App_key);
    public String BUS_DATA;
    public String BUS_PARA;
    public String SIGN;
    public String USER_TOKEN;
    public String SNO;
    public String App_Version;

    public String getUSER_TOKEN() {
        return USER_TOKEN;
    }

    public void setUSER_TOKEN(String USER_TOKEN) {
        this.USER_TOKEN = USER_TOKEN;
    }

    public String getSNO() {
        return SNO;
    }

    public void setSNO(String SNO) {
        this.SNO = SNO;
    }

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    public String getApp_key() {
        return App_key;
    }

    public void setApp_key(String app_key) {
        App_key = app_key;
    }

    public String getBUS_DATA() {
        return BUS_DATA;
    }

    public void setBUS_DATA(String BUS_DATA) {
        this.BUS_DATA = BUS_DATA;
    }

    public String getBUS_PARA() {
        return BUS_PARA;
    }

    public void setBUS_PARA(String BUS_PARA) {
        this.BUS_PARA = BUS_PARA;
    }

    /**
     * Call once per object: each call base64-encodes BUS_DATA and BUS_PARA again.
     */
    public void encode(){
        if(Global.getUser() != null)
            USER_TOKEN = Global.getUser().getUser_token();
        // A null payload field is skipped and stays null, and still enters the signature.
        if(BUS_DATA != null) {
            LoggerUtils.printParam(BUS_DATA);
            BUS_DATA = EncodeUtils.base64Encode2String(BUS_DATA.getBytes());
        }
        if(BUS_PARA != null) {
            LoggerUtils.printParam(BUS_PARA);
            BUS_PARA = EncodeUtils.base64Encode2String(BUS_PARA.getBytes());
        }
        // This must come after the encoding above so the MD5 covers the transmitted values.
        SIGN = EncryptUtils.encryptMD5ToString(getSign());
        SNO = StringUtils.getUid();
        App_Version = Constant.VERSION_NAME_DESC;

    }
    public void encodeSign(){
        if(Global.getUser() != null)
            USER_TOKEN = Global.getUser().getUser_token();
        SIGN = EncryptUtils.encryptMD5ToString(getSign());
        App_Version = Constant.VERSION_NAME_DESC;
    }

    /**
     * Java string concatenation turns null parts into the text "null"; with BUS_PARA null, for
     * example, the input is BUS_DATA + "null" + USER_TOKEN + the fixed suffix.
     */
    public String getSign() {
        String sign = BUS_DATA + BUS_PARA + USER_TOKEN + "&SIGN_SALT_PLACEHOLDER";

        return sign;
    }

}
