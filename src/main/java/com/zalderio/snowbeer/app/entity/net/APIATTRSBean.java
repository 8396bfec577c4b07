/*
 * Builds the API_ATTRS header block sent with a request and computes its signature. The int
 * constructor picks one of three initializers. Each fills app, device and timestamp fields from
 * resources, AppUtils, DeviceUtils and the offline clock. When Global.isChangeToECSB() is true, it
 * then overrides the id, sub id, partner, token and version fields. Callers set App_Token and
 * other fields afterwards and call setSign last, because the digest is taken over the values
 * present at that moment.
 */
package com.zalderio.snowbeer.app.entity.net;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.AppApplication;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.GsonUtil;

import java.text.SimpleDateFormat;

public class APIATTRSBean {
    /**
     * API_ATTRS : {"Api_ID":"String","Api_Version":"String","App_ID":"String","App_Sub_ID":"String","App_Token":"String","App_Version":"String","Divice_ID":"String","Divice_Version":"String","OS_Version":"String","Partner_ID":"String","Sign":"String","Time_Stamp":"String","User_Token":"String"}
     */

    //Api_ID，Api_Version，App_Sub_ID，Partner_ID，Time_Stamp，USER_TOKEN，选填在String后加(*)。
    //必填(除非标注有* 的内容)
    private String Api_ID;//实现的具体接口的ID,String(*)
    private String Api_Version;//接口功能版本号,String(*)
    private String App_ID;//调用方APP的ID,String
    private String App_Sub_ID;//调用方APP的子渠道ID,表示某一个调用方APP中的具体一个页面,String(*)
    /**
     * Starts as an empty string. Only the ECSB branches replace it during construction, so outside
     * that mode it stays empty until setApp_Token is called.
     */
    private String App_Token = "";//调用方APPTOKEN,String(*)
    private String App_Version;//调用方APP版本号
    private String Divice_ID;//设备ID,String
    private String Divice_Version;//设备型号,String
    private String OS_Version;//手机操作系统版本,String
    private String Partner_ID;//合作伙伴ID,String(*)
    private String Sign;//数据校验串,String(*)
    private String Time_Stamp;//调用API时间戳yyyy-MM-dd HH:mm:ss:SSS,String(*)
    private String User_Token;//用户Token,String(*)

    /**
     * type selects the initializer: APP_SERVER (0) runs initData, APP_TOKEN (1) runs
     * initAppTokenData and APP_UPDATA_APP_SERVER (4) runs initUpdata. Any other value, including
     * APP_REFRESH_TOKEN (2), matches no case, so every field except App_Token is left null.
     */
    public APIATTRSBean(int type) {
        switch (type) {
            case APP_SERVER:
                initData();
                break;
            case APP_TOKEN:
                initAppTokenData();
                break;
            case APP_UPDATA_APP_SERVER:
                initUpdata();
                break;
        }
    }

    /**
     * Fills the fields for the version-list call. It differs from initData in its fixed Api_ID and
     * its Api_Version "1.0.0", and in ECSB mode it takes the update-specific API id resource.
     */
    private void initUpdata() {

        Api_ID = "cre.cresys.Aurora.getappversionlist";
        App_Sub_ID = LibApplication.getApplication().getResources().getString(R.string.App_sub_id);
        Partner_ID = LibApplication.getApplication().getResources().getString(R.string.Partner_id);
        App_ID = AppUtils.getAppPackageName();
        App_Version = AppUtils.getAppVersionName();
        Api_Version = "1.0.0";

        // The device id comes from the SPUtils key "imei"; if nothing was stored there, SPUtils
        // returns its default empty string.
        Divice_ID = SPUtils.getInstance().getString("imei");
        // For example, manufacturer X and model Y give "X Y", and SDK level 28 gives OS_Version
        // "Android:28".
        Divice_Version = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        OS_Version = "Android:" + DeviceUtils.getSDKVersion();
        // The timestamp uses the offline clock rather than the system time. It is formatted as
        // year-month-day hours:minutes:seconds:milliseconds, with a colon before the three
        // millisecond digits.
        Time_Stamp = TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS"));

        User_Token = "";

        // ECSB mode overwrites the defaults set above, so this block must stay after them;
        // App_Token is set from resources only here.
        if (Global.isChangeToECSB()) {
            Api_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_API_ID_APP_UPDATE);
            App_Sub_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_SUB_ID);
            Partner_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_PARTNER_ID);
            App_Token = LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_TOKEN);
            Api_Version = LibApplication.getApplication().getResources().getString(R.string.ECSB_API_VERSION_NORMAL);
        }
    }

    /**
     * Type codes passed to the int constructor. The values are not contiguous, and only 0, 1 and 4
     * have a matching case.
     */
    public static final int APP_TOKEN = 1;
    public static final int APP_REFRESH_TOKEN = 2;
    public static final int APP_SERVER = 0;
    public static final int APP_UPDATA_APP_SERVER = 4;


    /**
     * The no-argument form behaves like type APP_SERVER.
     */
    public APIATTRSBean() {
        initData();
    }

    /**
     * @Description : 初始化对象
     */
    private void initData() {
        // For the default request, the API id and version come from string resources rather than
        // literals.
        Api_ID = LibApplication.getApplication().getResources().getString(R.string.Api_id);
        App_Sub_ID = LibApplication.getApplication().getResources().getString(R.string.App_sub_id);
        Partner_ID = LibApplication.getApplication().getResources().getString(R.string.Partner_id);
        App_ID = AppUtils.getAppPackageName();
        App_Version = AppUtils.getAppVersionName();
        Api_Version = AppApplication.getApplication().getString(R.string.Api_Version);

        Divice_ID = SPUtils.getInstance().getString("imei");
        Divice_Version = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        OS_Version = "Android:" + DeviceUtils.getSDKVersion();
        Time_Stamp = TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS"));

        User_Token = "";

        if (Global.isChangeToECSB()) {
            Api_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_API_ID_NORMAL);
            App_Sub_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_SUB_ID);
            Partner_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_PARTNER_ID);
            App_Token = LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_TOKEN);
            Api_Version = LibApplication.getApplication().getResources().getString(R.string.ECSB_API_VERSION_NORMAL);
        }
    }

    /**
     * Fills the fields for the app-token request, with a fixed Api_ID and an Api_Version of "1.0".
     * In ECSB mode both come from the app-token resources instead.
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
        Time_Stamp = TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS"));

        User_Token = "";

        if (Global.isChangeToECSB()) {
            Api_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_API_ID_APP_TOKEN);
            App_Sub_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_SUB_ID);
            Partner_ID = LibApplication.getApplication().getResources().getString(R.string.ECSB_PARTNER_ID);
            App_Token = LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_TOKEN);
            Api_Version = LibApplication.getApplication().getResources().getString(R.string.ECSB_API_VERSION_APP_TOKEN);
        }
    }

    private void initSign() {
        new StringBuilder();
    }

    public String getApi_ID() {
        return Api_ID;
    }

    public void setApi_ID(String Api_ID) {
        this.Api_ID = Api_ID;
    }

    public String getApi_Version() {
        return Api_Version;
    }

    public void setApi_Version(String Api_Version) {
        this.Api_Version = Api_Version;
    }

    public String getApp_ID() {
        return App_ID;
    }

    public void setApp_ID(String App_ID) {
        this.App_ID = App_ID;
    }

    public String getApp_Sub_ID() {
        return App_Sub_ID;
    }

    public void setApp_Sub_ID(String App_Sub_ID) {
        this.App_Sub_ID = App_Sub_ID;
    }

    /**
     * Substitutes and stores an empty string for null, so the signed text reads App_Token= rather
     * than App_Token=null.
     */
    public String getApp_Token() {
        if (App_Token == null) {
            App_Token = "";
        }
        return App_Token;
    }

    public void setApp_Token(String App_Token) {
        this.App_Token = App_Token;
    }

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String App_Version) {
        this.App_Version = App_Version;
    }

    public String getDivice_ID() {
        return Divice_ID;
    }

    public void setDivice_ID(String Divice_ID) {
        this.Divice_ID = Divice_ID;
    }

    public String getDivice_Version() {
        return Divice_Version;
    }

    public void setDivice_Version(String Divice_Version) {
        this.Divice_Version = Divice_Version;
    }

    public String getOS_Version() {
        return OS_Version;
    }

    public void setOS_Version(String OS_Version) {
        this.OS_Version = OS_Version;
    }

    public String getPartner_ID() {
        // Null also becomes an empty string here. Other getters such as getApi_ID return null
        // unchanged, and StringBuilder appends that as the text null in setSign.
        return Partner_ID == null ? "" : Partner_ID;
    }

    public void setPartner_ID(String Partner_ID) {
        this.Partner_ID = Partner_ID;
    }

    public String getSign() {
        return Sign;
    }

    /**
     * Builds the text Api_ID=...&Api_Version=...&...&Partner_ID=...&REQUEST_DATA=<json of
     * obj>&Time_Stamp=...&User_Token=...&<appkey> and stores its MD5 digest in Sign. Fields appear
     * in name order, with REQUEST_DATA between Partner_ID and Time_Stamp, and the key is appended
     * after a bare & with no name. obj is serialized at call time, so any later change to it or to
     * these fields leaves Sign stale. Changing names, order or separators changes the digest.
     */
    public void setSign(Object obj, String appkey) {
        StringBuilder str = new StringBuilder();
        str.append("Api_ID=").append(this.getApi_ID())
                .append("&Api_Version=").append(this.getApi_Version())
                .append("&App_ID=").append(this.getApp_ID())
                .append("&App_Sub_ID=").append(this.getApp_Sub_ID())
                .append("&App_Token=").append(this.getApp_Token())
                .append("&App_Version=").append(this.getApp_Version())
                .append("&Divice_ID=").append(this.getDivice_ID())
                .append("&Divice_Version=").append(this.getDivice_Version())
                .append("&OS_Version=").append(this.getOS_Version())
                .append("&Partner_ID=").append(this.getPartner_ID())
                .append("&REQUEST_DATA=").append(GsonUtil.toJson(obj))//业务数据JSON格式
                .append("&Time_Stamp=").append(this.getTime_Stamp())
                .append("&User_Token=").append(this.getUser_Token())
                .append("&").append(appkey);
        // EncryptUtils returns the digest as a hex string; a null result is stored as an empty
        // string, so Sign is never null after this call.
        String md5str = EncryptUtils.encryptMD5ToString(str.toString());


        this.Sign = md5str == null ? "" : md5str;
    }

    public String getTime_Stamp() {
        return Time_Stamp;
    }

    public void setTime_Stamp(String Time_Stamp) {
        this.Time_Stamp = Time_Stamp;
    }

    /**
     * Returns an empty string for null, covering both a null setter argument and constructor types
     * that run no initializer.
     */
    public String getUser_Token() {
        return User_Token == null ? "" : User_Token;
    }

    public void setUser_Token(String User_Token) {
        this.User_Token = User_Token;
    }
}
