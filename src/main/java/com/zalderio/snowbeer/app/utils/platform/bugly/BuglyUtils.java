/*
 * Wraps the Bugly SDK. init sets up crash reporting with a strategy that limits uploads to the
 * main process, and initUpdate configures the Beta upgrade icons, notification, download folder
 * and allowed activity. The remaining methods forward the user id, custom user data, caught
 * exceptions and upgrade checks to CrashReport and Beta. getProcessName reads the process name
 * from /proc so that init can compare it with the package name.
 */
package com.zalderio.snowbeer.app.utils.platform.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.common.base.AppApplication;
import com.zalderio.snowbeer.app.utils.config.Constant;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.utils.UIUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * bugly 统计工具类
 */
public class BuglyUtils {

    /**
     * @param context
     * @param appId   由腾讯提供的每个项目独有的ID
     * @param isDebug
     */
    public static void init(Context context, String appId, boolean isDebug) {
        // 获取当前包名
        String packageName = AppUtils.getAppPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reporting is on when this process is the main one, whose name equals the package name,
        // or when the name could not be read and is null.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppChannel("AppStore");
        // The version is sent as code and name joined by an underscore; for example, code 12 and
        // name 1.2.0 give "12_1.2.0".
        strategy.setAppVersion(AppUtils.getAppVersionCode() + "_" + AppUtils.getAppVersionName());
        strategy.setAppPackageName(packageName);
        // 初始化Bugly
        Bugly.init(context, appId, isDebug, strategy);
    }

    public static void initUpdate(int large, int small, int banner, boolean enableNotification, Class upgradeActivity) {
        Beta.largeIconId = large;
        Beta.smallIconId = small;
        Beta.defaultBannerId = banner;
        Beta.enableNotification = enableNotification;
        Beta.storageDir = new File(LibConfig.APP_DOWNLOAD_PATH);
        Beta.canShowUpgradeActs.add(upgradeActivity);
    }

    /**
     * 设置开发设备，建议不要用于正式环境
     *
     * @param context
     * @param isDeveloped
     */
    public static void setIsDevelopmentDevice(Context context, boolean isDeveloped) {
        Bugly.setIsDevelopmentDevice(context, isDeveloped);
    }

    /**
     * 设置bugly用户的唯一id，并上报手机时间和版本信息
     *
     * @param userId
     */
    public static void setUserId(String userId) {
        // The user id is set first, then phoneTime is refreshed from the device clock and the
        // version tag is re-sent.
        CrashReport.setUserId(userId);
        putUserData();
        putVersionTag();
    }


    /**
     * 上传捕获的异常
     *
     * @param throwable
     * @param tag
     */
    public static void postCatchedException(Throwable throwable, int tag) {
        // The scene tag has to be set before posting so that this exception carries it.
        CrashReport.setUserSceneTag(AppApplication.mContext, tag);
        CrashReport.postCatchedException(throwable);
    }

    public static void checkUpgrade() {
        Beta.checkUpgrade();
    }

    /**
     * 获取升级信息，无数据返回null
     *
     * @return
     */
    public static UpgradeInfo getUpgradeInfo() {
        return Beta.getUpgradeInfo();
    }

    /**
     * 获取当前进程名
     *
     * @param pid
     * @return
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes that readLine keeps; trim()
            // removes them because it strips every character at or below a space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception, so any read failure yields null, which init treats as
        // the main process.
        return null;
    }

    public static void putUserData() {
        CrashReport.putUserData(UIUtils.getContext(), "phoneTime", TimeUtils.getNowString() + "");
    }

    /**
     * 设置版本信息
     */
    public static void putVersionTag() {
        CrashReport.putUserData(UIUtils.getContext(), "versionTag", Constant.VERSION_NAME);
    }

}
