/*
 * Holds the business part of a request and signs it. encode Base64-encodes the payload and
 * parameters, adds the user token, a fresh SNO and the version, then stores the MD5 of getSign.
 * encodeSign does the same signing on the fields as they stand.
 */
package com.zalderio.snowbeer.app.net;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.config.Constant;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.LoggerUtils;

public class RequestData {
    /**
     * 密钥
     */
    private String App_key = LibApplication.getApplication().getResources().getString(R.string.App_key);
    /**
     * 签名
     */
    private String SIGN;
    /**
     * 业务要素
     */
    private String BUS_DATA;
    /**
     * 业务参数
     */
    private String BUS_PARA;
    /**
     * 用户的授权标志
     */
    private String USER_TOKEN;
    /**
     * 手机流水号
     */
    private String SNO;
    /**
     * ReqData解析的版本
     */
    private String App_Version;

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String sIGN) {
        this.SIGN = sIGN;
    }

    public String getApp_key() {
        return this.App_key;
    }

    public void setApp_key(String App_key) {
        this.App_key = App_key;
    }

    public String getBUS_DATA() {
        return this.BUS_DATA;
    }

    public void setBUS_DATA(String BUS_DATA) {
        this.BUS_DATA = BUS_DATA;
    }

    public String getBUS_PARA() {
        return this.BUS_PARA;
    }

    public void setBUS_PARA(String BUS_PARA) {
        this.BUS_PARA = BUS_PARA;
    }

    public void encode() {
        if (Global.getUser() != null) {
            USER_TOKEN = Global.getUser().getUser_token();
        }

        // Null payloads are left null and are not logged.
        if (BUS_DATA!=null) {
            LoggerUtils.printParam(BUS_DATA);
            BUS_DATA = EncodeUtils.base64Encode2String(BUS_DATA.getBytes());
        }

        if (BUS_PARA!=null) {
            LoggerUtils.printParam(BUS_PARA);
            BUS_PARA = EncodeUtils.base64Encode2String(BUS_PARA.getBytes());
        }

        // Signed after encoding, so the digest covers the Base64 text that is sent.
        SIGN = EncryptUtils.encryptMD5ToString(getSign());

        SNO = StringUtils.getUid();
        App_Version = Constant.VERSION_NAME_DESC;
    }

    public void encodeSign() {
        if (Global.getUser() != null) {
            USER_TOKEN = Global.getUser().getUser_token();
        }
        SIGN = EncryptUtils.encryptMD5ToString(getSign());
        App_Version = Constant.VERSION_NAME_DESC;
    }

    /**
     * Plain concatenation turns a null field into the word null. With BUS_PARA and USER_TOKEN
     * unset, the signed text is the BUS_DATA value followed by nullnull and the fixed suffix.
     */
    public String getSign() {
        return BUS_DATA + BUS_PARA + USER_TOKEN +"&SIGN_SALT_PLACEHOLDER";
    }
}
