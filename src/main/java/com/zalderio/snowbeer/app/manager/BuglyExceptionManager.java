/*
 * Builds one-line, human-readable diagnostic reports and posts them through
 * BuglyUtils.postCatchedException as caught exceptions, each tagged with an int that files it
 * under a category. Every public reporter follows the same path: it concatenates the app version,
 * a bracketed Chinese label, the current user and a formatted timestamp, most add the network
 * summary from getNetworkInfo plus caller-supplied details, and the text is wrapped in an
 * HttpErrorException before posting. The class holds no state; all members are static, so
 * reporters can be called from anywhere in any order. Three reporters pick the tag from the error
 * code instead of using a fixed one.
 */
package com.zalderio.snowbeer.app.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.config.Constant;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.platform.bugly.BuglyUtils;
import com.zalderio.snowbeer.app.platform.bugly.exception.HttpErrorException;
import com.zalderio.snowbeer.app.utils.TimeUtil;

/**
 * 崩溃日志上报管理器
 */
public class BuglyExceptionManager {

    /**
     * 504
     */
    private static final int TAG_ID_504_ERROR = 86713;

    /**
     * 00000000
     */
    private static final int TAG_ID_00000000_ERROR = 86714;

    /**
     * 图片获取地址失败异常上报
     */
    private static final int TAG_ID_PIC_FAIL = 85889;

    /**
     * 离店提交数据失败异常上报
     */
    private static final int TAG_ID_UPLOAD_DATA_ERROR = 85882;

    /**
     * 提交拜访数据失败异常上报
     */
    private static final int TAG_ID_UPLOAD_VISIT_ERROR = 85888;


    /**
     * 通用业务接口异常上报
     */
    private static final int TAG_ID_UPLOAD_DEFAULT_REQUEST_ERROR = 85883;


    /**
     * 无网络场景的服务器时间获取错误上报
     */
    private static final int TAG_ID_NONETWORK_TIME_ERROR = 85884;


    /**
     * 用户未授权的异常上报
     */
    private static final int TAG_ID_GRANT_USER_PERMISSION = 85885;


    /**
     * appserver无权限异常上报
     */
    private static final int TAG_ID_NOT_APPSERVER_AUTHORITY = 85886;


    /**
     * 用户使用root设备异常上报
     */
    private static final int TAG_ID_USER_ROOT = 85887;

    /**
     * 用户登录日志上报
     */
    private static final int TAG_ID_USER_LOGIN = 85950;

    /**
     * 异常数据上报
     */
    private static final int TAG_ID_EXCEPTION_DATA_UPLOAD = 87380;

    /**
     * 图片获取异常
     */
    public static final void pictureUriErrorException() {
        // Global.getUser() serves only as the null check while Global.getAppuser() supplies the
        // printed name. With no user logged in, the user field is therefore empty. This report
        // carries no network summary.
        String errorInfo = Constant.VERSION_NAME + "【图片uri获取错误】用户:" + (Global.getUser() == null ? "" : Global.getAppuser()) + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // HttpErrorException is only a carrier for the text so it can be posted as a caught
        // exception; the tag files it as a picture-URI failure.
        BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_PIC_FAIL);
    }


    /**
     * 离店提交数据失败异常上报
     */
    public static final void uploadDataErrorException(String errorinfo) {
        // errorinfo is appended by string concatenation, so a null argument shows up as the text
        // "null" rather than throwing.
        String errorInfo = Constant.VERSION_NAME + "【离店提交数据失败】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                + "," + getNetworkInfo() + "," + "错误信息:" + errorinfo;
        BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_UPLOAD_DATA_ERROR);
    }

    /**
     * 提交拜访数据失败异常上报
     */
    public static final void uploadVisitFailedException(String errorinfo, String errorCode, String requestData) {
        // Field order is version, label, user, date, network, code, message, request data;
        // requestData goes in unshortened, so large payloads make large reports.
        String errorInfo = Constant.VERSION_NAME + "【提交拜访数据失败】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                + "," + getNetworkInfo() + ",错误编码:" + errorCode + "," + "错误信息:" + errorinfo + ",请求数据:" + requestData;
        // Only an exact "504" goes to the 504 tag here. For example "502" falls through to the
        // visit-upload tag, whereas defaultRequestError sends any code starting with 5 to the 504
        // tag.
        if ("504".equals(errorCode)) {
            BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_504_ERROR);
        } else if ("00000000".equals(errorCode)) {
            BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_00000000_ERROR);
        } else {
            BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_UPLOAD_VISIT_ERROR);
        }
    }

    /**
     * 异常数据上报
     */
    public static final void exceptionDataUpload(String errorinfo, String errorCode, String requestData) {
        // Same layout as the visit-failure report, but every code goes to one tag; no routing by
        // code happens here.
        String errorInfo = Constant.VERSION_NAME + "【异常上报】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                + "," + getNetworkInfo() + ",错误编码:" + errorCode + "," + "错误信息:" + errorinfo + ",请求数据:" + requestData;
        BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_EXCEPTION_DATA_UPLOAD);
    }

    /**
     * 通用请求错误上传
     */
    public static final void defaultRequestError(String url, String params, String errorCode, String errorInfo) {
        // The string has the same shape as the other reports, with the URL and request parameters
        // added so the failing call can be identified.
        String errorStr = Constant.VERSION_NAME + "【接口请求错误】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                + "," + getNetworkInfo()
                + ",请求Url:" + url + ",错误编码:" + errorCode
                + "," + "错误信息:" + errorInfo + ",请求参数:" + params;
        // The isEmpty check runs before startsWith so a null code never reaches it. Routing
        // example: "500", "502" or "504" go to the 504 tag, "00000000" goes to its own tag, and
        // "401", "" or null go to the generic request tag.
        if (!TextUtils.isEmpty(errorCode) && errorCode.startsWith("5")) {
            BuglyUtils.postCatchedException(new HttpErrorException(errorStr), TAG_ID_504_ERROR);
        } else if ("00000000".equals(errorCode)) {
            BuglyUtils.postCatchedException(new HttpErrorException(errorStr), TAG_ID_00000000_ERROR);
        } else {
            BuglyUtils.postCatchedException(new HttpErrorException(errorStr), TAG_ID_UPLOAD_DEFAULT_REQUEST_ERROR);
        }
    }

    /**
     * 无网络场景的服务器时间获取错误上报
     */
    public static final void noNetworkTimeError(String scene) {
        // scene is free text from the caller naming where the server time was needed while
        // offline; the network summary shows the connection state at that moment.
        String errorInfo = Constant.VERSION_NAME + "【服务器时间获取错误】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                + "," + getNetworkInfo() + ",场景:" + scene;
        BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_NONETWORK_TIME_ERROR);
    }

    /**
     * 用户未进行安卓授权
     */
    public static final void uploadNotGrantUserPermission(String errorinfo) {
        // errorinfo is expected to name the permissions the phone has not granted; it is appended
        // verbatim.
        String errorInfo = Constant.VERSION_NAME + "【用户未进行授权信息】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                + "," + getNetworkInfo() + ",手机未授权的权限:" + errorinfo;
        BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_GRANT_USER_PERMISSION);
    }


    /**
     * appserver无权限信息错误上报
     */
    public static final void uploadNotAppserverAuthority(String url, String params, String errorCode, String errorinfo) {
        // The code routing matches defaultRequestError exactly; only the fallback tag differs, so
        // 5xx and "00000000" codes still land in the shared tags.
        String errorStr = Constant.VERSION_NAME + "【appserver无权限信息错误】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                + "," + getNetworkInfo()
                + ",请求Url:" + url + ",错误编码:" + errorCode
                + "," + "错误信息:" + errorinfo + ",请求参数:" + params;
        if (!TextUtils.isEmpty(errorCode) && errorCode.startsWith("5")) {
            BuglyUtils.postCatchedException(new HttpErrorException(errorStr), TAG_ID_504_ERROR);
        } else if ("00000000".equals(errorCode)) {
            BuglyUtils.postCatchedException(new HttpErrorException(errorStr), TAG_ID_00000000_ERROR);
        } else {
            BuglyUtils.postCatchedException(new HttpErrorException(errorStr), TAG_ID_NOT_APPSERVER_AUTHORITY);
        }
    }

    /**
     * 用户使用root设备
     */
    public static final void uploadUserRoot() {
        // Carries only version, user and time, with no network summary.
        String errorInfo = Constant.VERSION_NAME + "【用户使用已ROOT设备】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_USER_ROOT);
    }

    /**
     * 用户登录日志上报
     */
    public static final void uploadLoginLog() {
        // Uses the same caught-exception channel to record a normal login event. Here the network
        // summary comes before the date, unlike the error reports.
        String errorInfo = Constant.VERSION_NAME + "【用户登录】用户:" + (Global.getUser() == null ? "" : Global.getAppuser())
                + "," + getNetworkInfo() + ",日期" + TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        BuglyUtils.postCatchedException(new HttpErrorException(errorInfo), TAG_ID_USER_LOGIN);
    }

    /**
     * 获取当前网络类型
     */
    public static final String getNetworkInfo() {
        // Stays "" for any enum value the switch does not list, since the default branch sets
        // nothing.
        String strNetworkType = "";
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_2G:
                strNetworkType = "2G";
                break;
            case NETWORK_3G:
                strNetworkType = "3G";
                break;
            case NETWORK_4G:
                strNetworkType = "4G";
                break;
            case NETWORK_NO:
                strNetworkType = "NO";
                break;
            case NETWORK_WIFI:
                strNetworkType = "WIFI";
                break;
            case NETWORK_UNKNOWN:
                strNetworkType = "UNKNOWN";
                break;
            default:
                break;
        }

        // Connectivity and mobile-data state are queried separately from the type. For example,
        // Wi-Fi with mobile data off yields "网络是否连接:是,移动数据是否打开:否,网络类型:WIFI".
        return "网络是否连接:" + (NetworkUtils.isConnected() ? "是" : "否")
                + ",移动数据是否打开:" + (NetworkUtils.getDataEnabled() ? "是" : "否")
                + ",网络类型:" + strNetworkType + "";
    }
}
