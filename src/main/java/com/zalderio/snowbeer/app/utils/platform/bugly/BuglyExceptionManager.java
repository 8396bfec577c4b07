/*
 * Builds readable failure reports and sends them to Bugly as handled HttpErrorException instances.
 * Each reporter assembles one string holding the app version name, a bracketed label, the current
 * app user and a timestamp from OfflineTimeUtils, and most also add the network summary from
 * getNetworkInfo. It then calls BuglyUtils.postCatchedException with a scene tag taken from the
 * constants below. The request-error reporters pick the tag from the error code, so such an event
 * can land under a server-error tag instead of its own.
 */
package com.zalderio.snowbeer.app.utils.platform.bugly;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Constant;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;

/**
 * bugly 异常管理类-app使用
 */
public class BuglyExceptionManager {

    /**
     * Each constant is a scene tag id that BuglyUtils.postCatchedException sets on the report
     * before posting it.
     */
    private static final int TAG_ID_UPLOAD_DATA_ERROR = 85882; // 离店提交数据错误

    private static final int TAG_ID_UPLOAD_DEFAULT_REQUEST_ERROR = 85883; // 默认Http请求结果处理错误

    private static final int TAG_ID_NONETWORK_TIME_ERROR = 85884; // 服务器时间获取错误

    private static final int TAG_ID_GRANT_USER_PERMISSION = 85885;  // 获取手机数据存储相关权限

    private static final int TAG_ID_NOT_APPSERVER_AUTHORITY = 85886; // 无APPSERVER权限

    private static final int TAG_ID_USER_ROOT = 85887;  // 根用户

    private static final int TAG_ID_UPLOAD_VISIT_ERROR = 85888; // 上传拜访数据失败

    private static final int TAG_ID_PIC_FAIL = 85889;   // 图片异常

    private static final int TAG_ID_USER_LOGIN = 85950; // 用户登录

    private static final int TAG_ID_EXCEPTION_DATA_SAVE = 87380; //离线数据异常

    private static final int TAG_ID_504_ERROR = 86713; // 504或5开头的错误编码

    private static final int TAG_ID_00000000_ERROR = 86714; // 错误编码00000000

    private static final int TAG_ID_OFFLINE_DATABASE = 144406; // 离线数据库操作异常


    /**
     * 上传图片uri获取错误异常
     */
    public static final void pictureUriErrorException() {
        // When Global.getUser() is null the user field is left empty; otherwise
        // Global.getAppuser() is written.
        StringBuilder builder = new StringBuilder();
        builder.append(Constant.VERSION_NAME)
                .append("【图片uri获取错误】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"));
        // No network summary is added here.
        BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_PIC_FAIL);
    }

    /**
     * 上传离线数据错误异常
     *
     * @param message
     */
    public static final void uploadDataErrorException(String message) {
        StringBuilder builder = new StringBuilder();
        // StringBuilder writes a null message as the text "null", so a missing message still
        // yields a report.
        builder.append(Constant.VERSION_NAME)
                .append("【离店提交数据失败】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"))
                .append(",").append(getNetworkInfo())
                .append(",").append("错误信息:").append(message);
        BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_UPLOAD_DATA_ERROR);
    }

    /**
     * 上传拜访数据失败信息
     *
     * @param error
     * @param code
     * @param json
     */
    public static final void uploadVisitFailedException(String error, String code, String json) {
        StringBuilder builder = new StringBuilder();
        // The full request json is appended last, so the report length grows with the request
        // body.
        builder.append(Constant.VERSION_NAME)
                .append("【提交拜访数据失败】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"))
                .append(",").append(getNetworkInfo())
                .append(",").append("错误编码:").append(code)
                .append(",").append("错误信息:").append(error)
                .append(",").append("请求数据:").append(json);

        // Only an exact "504" gets the server-error tag here, so "503" or a null code falls to the
        // visit-error tag. defaultRequestError instead routes every code that starts with 5.
        if ("504".equals(code)) {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_504_ERROR);
        } else if ("00000000".equals(code)) {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_00000000_ERROR);
        } else {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_UPLOAD_VISIT_ERROR);
        }
    }

    /**
     * 默认Http请求结果处理错误
     *
     * @param url
     * @param json
     * @param code
     * @param error
     */
    public static final void defaultRequestError(String url, String json, String code,
                                                 String error) {
        StringBuilder builder = new StringBuilder();
        builder.append(Constant.VERSION_NAME)
                .append("【接口请求错误】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"))
                .append(",").append(getNetworkInfo())
                .append(",").append("请求Url:").append(url)
                .append(",").append("错误编码:").append(code)
                .append(",").append("错误信息:").append(error)
                .append(",").append("请求参数:").append(json);
        // The emptiness check keeps startsWith off a null code. For example, "500" and "504" go to
        // the 5xx tag, "00000000" goes to its own tag, and null or "401" go to the default request
        // tag.
        if (!TextUtils.isEmpty(code) && code.startsWith("5")) {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_504_ERROR);
        } else if ("00000000".equals(code)) {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_00000000_ERROR);
        } else {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_UPLOAD_DEFAULT_REQUEST_ERROR);
        }
    }

    /**
     * 服务器时间获取错误
     *
     * @param handleType
     */
    public static final void noNetworkTimeError(String handleType) {
        StringBuilder builder = new StringBuilder();
        builder.append(Constant.VERSION_NAME)
                .append("【服务器时间获取错误】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"))
                .append(",").append(getNetworkInfo())
                .append(",").append("场景:").append(TextUtils.isEmpty(handleType) ? "未知场景" : handleType);
        BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_NONETWORK_TIME_ERROR);
    }

    /**
     * 当用户没有授予手机相关信息，获取数据存储权限时
     */
    public static final void uploadNotGrantUserPermission(String permission) {
        StringBuilder builder = new StringBuilder();
        builder.append(Constant.VERSION_NAME)
                .append("【用户未进行授权信息】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"))
                .append(",").append(getNetworkInfo())
                .append(",").append("手机未授权的权限:").append(permission);
        BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_GRANT_USER_PERMISSION);
    }

    /**
     * 当用户没有APPSERVER权限时上传
     *
     * @param url
     * @param json
     * @param code
     * @param error
     */
    public static final void uploadNotAppserverAuthority(String url, String json, String code, String error) {
        StringBuilder builder = new StringBuilder();
        builder.append(Constant.VERSION_NAME)
                .append("【appserver无权限信息错误】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"))
                .append(",").append(getNetworkInfo())
                .append(",").append("请求Url:").append(url)
                .append(",").append("错误编码:").append(code)
                .append(",").append("错误信息:").append(error)
                .append(",").append("请求参数:").append(json);
        // Uses the same code routing as defaultRequestError; only codes outside the 5xx and
        // "00000000" cases keep the no-authority tag.
        if (!TextUtils.isEmpty(code) && code.startsWith("5")) {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_504_ERROR);
        } else if ("00000000".equals(code)) {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_00000000_ERROR);
        } else {
            BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_NOT_APPSERVER_AUTHORITY);
        }
    }


    /**
     * 根用户上传
     */
    public static final void uploadUserRoot() {
        StringBuilder builder = new StringBuilder();
        // Carries only the version, user and time, with no network summary.
        builder.append(Constant.VERSION_NAME)
                .append("【用户使用已ROOT设备】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"));
        BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_USER_ROOT);
    }

    /**
     * 记录用户登录log
     */
    public static final void uploadLoginLog() {
        StringBuilder builder = new StringBuilder();
        // Here the network summary sits right after the user and before the date.
        builder.append(Constant.VERSION_NAME)
                .append("【用户登录】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",").append(getNetworkInfo())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"));
        BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_USER_LOGIN);
    }

    /**
     * 异常处理时离线数据保存
     *
     * @param describe
     * @param offlineType
     * @param data
     */
    public static final void offlineDataSave(String describe, String offlineType, String data) {
        StringBuilder builder = new StringBuilder();
        // The whole offline payload goes into the message, so the report size follows the data
        // size; no network summary is added.
        builder.append(Constant.VERSION_NAME)
                .append("【异常上报】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"))
                .append(",").append("异常描述:").append(describe)
                .append(",").append("数据类型:").append(offlineType)
                .append(",").append("离线数据:").append(data);
        BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_EXCEPTION_DATA_SAVE);
    }

    /**
     * 操作离线数据库时发生的错误
     *
     * @param operateType
     * @param describe
     */
    public static final void operateOfflineDataBase(String operateType, String describe) {
        StringBuilder builder = new StringBuilder();
        builder.append(Constant.VERSION_NAME)
                .append("【离线数据库操作】" + "用户:")
                .append(Global.getUser() == null ? "" : Global.getAppuser())
                .append(",")
                .append("日期")
                .append(TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd HH:mm:ss"))
                .append(",").append("操作类型:").append(operateType)
                .append(",").append("异常描述:").append(describe);
        BuglyUtils.postCatchedException(new HttpErrorException(builder.toString()), TAG_ID_EXCEPTION_DATA_SAVE);

    }


    /**
     * 获取网络信息是否连接
     *
     * @return
     */
    public static final String getNetworkInfo() {
        // Returns a comma-separated summary such as
        // "网络是否连接:是,移动数据是否打开:否,APP版本号:<version>,网络类型:WIFI".
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String sType = "";
        switch (networkType) {
            case NETWORK_2G:
                sType = "2G";
                break;
            case NETWORK_3G:
                sType = "3G";
                break;
            case NETWORK_4G:
                sType = "4G";
                break;
            case NETWORK_NO:
                sType = "NO";
                break;
            case NETWORK_WIFI:
                sType = "WIFI";
                break;
            case NETWORK_UNKNOWN:
                sType = "UNKNOWN";
                break;
            // Any network type not listed above leaves the type text empty.
            default:
                break;
        }
        StringBuilder builder = new StringBuilder();
        // The connection and mobile-data flags are queried apart from the type, so a WIFI type can
        // appear next to mobile data reported as off.
        builder.append("网络是否连接:").append(NetworkUtils.isConnected() ? "是" : "否").append(",")
                .append("移动数据是否打开:").append(NetworkUtils.getDataEnabled() ? "是" : "否").append(",")
                .append("APP版本号:").append(Constant.VERSION_NAME).append(",")
                .append("网络类型:").append(sType).append("");
        return builder.toString();
    }

}
