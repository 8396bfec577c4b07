/*
 * Builds the common attribute block sent with each request and computes its MD5 signature. A
 * constructor fills the fields from app resources, package info, device info, a stored device id
 * and the current time. Callers may then overwrite fields through the setters. setSign must run
 * last, because it reads every field through its getter and stores the digest in Sign. The type
 * constants pick which initializer runs, and the three getters that turn null into an empty string
 * keep the word null out of the signed text for those fields.
 */
package com.zalderio.snowbeer.app.net;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.AppApplication;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.GsonUtil;

import java.text.SimpleDateFormat;

public class APIATTRSBean {

    /**
     * appServer服务器
     */
    public static final int APP_SERVER = 0;

    /**
     * app的token
     */
    public static final int APP_TOKEN = 1;

    /**
     * app的刷新token
     */
    public static final int APP_REFRESH_TOKEN = 2;

    /**
     * 服务号
     */
    private String Api_ID;

    /**
     * 服务版本号
     */
    private String Api_Version;

    /**
     * BP侧系统编号
     */
    private String App_ID;

    /**
     * BP子系统编号
     */
    private String App_Sub_ID;

    /**
     * App系统的访问令牌
     */
    private String App_Token = "";

    /**
     * BP系统版本号
     */
    private String App_Version;

    /**
     * 设备唯一识别码
     */
    private String Divice_ID;

    /**
     * 设备型号
     */
    private String Divice_Version;

    /**
     * 手机操作系统版本号
     */
    private String OS_Version;

    /**
     * 平台伙伴唯一识别码
     */
    private String Partner_ID;

    /**
     * 报文签名
     */
    private String Sign;

    /**
     * 时间戳
     */
    private String Time_Stamp;

    /**
     * 用户令牌
     */
    private String User_Token;

    /**
     * Same as passing APP_SERVER: the server Api_ID and Api_Version come from string resources.
     */
    public APIATTRSBean() {
        initData();
    }

    /**
     * Any type other than APP_SERVER or APP_TOKEN, including APP_REFRESH_TOKEN, runs no
     * initializer. Every field then stays null except App_Token, which starts as an empty string.
     */
    public APIATTRSBean(int type) {
        switch (type) {
            case APP_SERVER:
                initData();
                break;
            case APP_TOKEN:
                initAppTokenData();
                break;
            default:

                break;
        }
    }

    /**
     * Differs from initData only in Api_ID and Api_Version, which are fixed literals here instead
     * of string resources; both initializers set User_Token to empty.
     */
    private void initAppTokenData() {
        Api_ID = "cre.cresys.openapi.apptoken";
        App_Sub_ID = LibApplication.getApplication().getResources().getString(R.string.App_sub_id);
        Partner_ID = LibApplication.getApplication().getResources().getString(R.string.Partner_id);
        App_ID = AppUtils.getAppPackageName();
        App_Version = AppUtils.getAppVersionName();
        Api_Version = "1.0";
        Divice_ID = SPUtils.getInstance().getString("imei");
        Divice_Version = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        OS_Version = "Android:" + DeviceUtils.getSDKVersion();
        // The time is taken once, when the bean is built, with milliseconds after a colon. The
        // signed Time_Stamp is therefore the construction time, not the send time.
        Time_Stamp = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS"));
        User_Token = "";
    }

    private void initData() {
        Api_ID = LibApplication.getApplication().getResources().getString(R.string.Api_id);
        App_Sub_ID = LibApplication.getApplication().getResources().getString(R.string.App_sub_id);
        Partner_ID = LibApplication.getApplication().getResources().getString(R.string.Partner_id);
        App_ID = AppUtils.getAppPackageName();
        App_Version = AppUtils.getAppVersionName();
        Api_Version = AppApplication.getApplication().getString(R.string.Api_Version);
        Divice_ID = SPUtils.getInstance().getString("imei");
        Divice_Version = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        OS_Version = "Android:" + DeviceUtils.getSDKVersion();
        Time_Stamp = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS"));
        User_Token = "";
    }


    private void initSign() {
        StringBuilder s = new StringBuilder();
    }

    public String getApi_ID() {
        return this.Api_ID;
    }

    public void setApi_ID(String Api_ID) {
        this.Api_ID = Api_ID;
    }

    public String getApi_Version() {
        return this.Api_Version;
    }

    public void setApi_Version(String Api_Version) {
        this.Api_Version = Api_Version;
    }

    public String getApp_ID() {
        return this.App_ID;
    }

    public void setApp_ID(String App_ID) {
        this.App_ID = App_ID;
    }

    public String getApp_Sub_ID() {
        return this.App_Sub_ID;
    }

    public void setApp_Sub_ID(String App_Sub_ID) {
        this.App_Sub_ID = App_Sub_ID;
    }

    /**
     * Writes the empty-string substitute back into the field, so after setApp_Token(null) the
     * stored value itself becomes empty. getPartner_ID and getUser_Token differ here, because they
     * leave their fields null.
     */
    public String getApp_Token() {
        this.App_Token = this.App_Token != null ? this.App_Token : "";
        return this.App_Token;
    }

    public void setApp_Token(String App_Token) {
        this.App_Token = App_Token;
    }

    public String getApp_Version() {
        return this.App_Version;
    }

    public void setApp_Version(String App_Version) {
        this.App_Version = App_Version;
    }

    public String getDivice_ID() {
        return this.Divice_ID;
    }

    public void setDivice_ID(String Divice_ID) {

        this.Divice_ID = Divice_ID;
    }

    public String getDivice_Version() {
        return this.Divice_Version;
    }

    public void setDivice_Version(String Divice_Version) {
        this.Divice_Version = Divice_Version;
    }

    public String getOS_Version() {
        return this.OS_Version;
    }

    public void setOS_Version(String OS_Version) {
        this.OS_Version = OS_Version;
    }

    public String getPartner_ID() {
        return this.Partner_ID != null ? this.Partner_ID : "";
    }

    public void setPartner_ID(String Partner_ID) {
        this.Partner_ID = Partner_ID;
    }

    public String getSign() {
        return this.Sign;
    }

    /**
     * Joins the fields as name=value pairs in a fixed order, with REQUEST_DATA serialized to JSON
     * between Partner_ID and Time_Stamp, then appends & and the key; any reordering changes the
     * digest. For Api_Version 1.0 and a null App_Token the text contains
     * ...&Api_Version=1.0&...&App_Token=&... . A null Divice_ID would appear as Divice_ID=null,
     * because StringBuilder appends the word null.
     */
    public void setSign(Object data, String app_key) {
        StringBuilder append = new StringBuilder("Api_ID=").append(getApi_ID());
        append.append("&Api_Version=").append(getApi_Version());
        append.append("&App_ID=").append(getApp_ID());
        append.append("&App_Sub_ID=").append(getApp_Sub_ID());
        append.append("&App_Token=").append(getApp_Token());
        append.append("&App_Version=").append(getApp_Version());
        append.append("&Divice_ID=").append(getDivice_ID());
        append.append("&Divice_Version=").append(getDivice_Version());
        append.append("&OS_Version=").append(getOS_Version());
        append.append("&Partner_ID=").append(getPartner_ID());
        append.append("&REQUEST_DATA=").append(GsonUtil.toJson(data));
        append.append("&Time_Stamp=").append(getTime_Stamp());
        append.append("&User_Token=").append(getUser_Token());
        append.append("&").append(app_key);
        // EncryptUtils returns the MD5 digest as hexadecimal text. A null result is stored as an
        // empty string, so Sign is never null after this call.
        String sign = EncryptUtils.encryptMD5ToString(append.toString());
        if (sign == null) {
            sign = "";
        }
        this.Sign = sign;
    }

    public String getTime_Stamp() {
        return this.Time_Stamp;
    }

    public void setTime_Stamp(String Time_Stamp) {
        this.Time_Stamp = Time_Stamp;
    }

    public String getUser_Token() {
        return User_Token != null ? User_Token : "";
    }

    public void setUser_Token(String User_Token) {
        this.User_Token = User_Token;
    }
}
