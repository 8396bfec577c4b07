/*
 * Wraps the Bugly SDK for crash reporting and in-app upgrades. init builds a report strategy, lets
 * only the main process upload, then starts Bugly. initUpdate sets Beta's static upgrade options.
 * setUserId and postCatchedException attach user data and a scene tag to later reports, while
 * checkUpgrade and getUpgradeInfo pass straight through to Beta.
 */
package com.zalderio.snowbeer.app.platform.bugly;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.common.base.AppApplication;
import com.zalderio.snowbeer.app.config.Constant;
import com.britevel.cre.frame.utils.UIUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Bugly 工具
 */

public class BuglyUtils {


    public static void init(Context context, String appId, boolean debug) {
        String packageName = AppUtils.getAppPackageName();
        String processName = getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Upload is on only when the process name equals the package name, so a secondary process
        // such as "pkg:remote" is excluded. A null name still allows upload. An empty name does
        // not, because "" never equals the package.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppPackageName(packageName);

        Bugly.init(context, appId, debug, strategy);
    }

    public static void initUpdate(
            int largeIconId,
            int smallIconId,
            int defaultBannerId,
            boolean enableNotification,
            Class activityClass) {
        Beta.largeIconId = largeIconId;
        Beta.smallIconId = smallIconId;
        Beta.defaultBannerId = defaultBannerId;
        Beta.enableNotification = enableNotification;

        //设置sd卡的Download为更新资源保存目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Each call appends one more activity class to Beta's list rather than replacing the
        // earlier entries.
        Beta.canShowUpgradeActs.add(activityClass);
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDev) {
        Bugly.setIsDevelopmentDevice(context, isDev);
    }

    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
        // Along with the user id, each call refreshes the phone-time and version user data, so
        // reports carry the values current at this call.
        putUserData();

        putVersionTag();
    }

    public static void postCatchedException(Throwable ex, int userSceneTag) {
        // The scene tag is set on the shared application context before posting, so this report is
        // filed under it.
        CrashReport.setUserSceneTag(AppApplication.mContext, userSceneTag);
        CrashReport.postCatchedException(ex);
    }

    /**
     * 检查更新
     */
    public static void checkUpgrade() {
        Beta.checkUpgrade();
    }

    public static UpgradeInfo getUpgradeInfo() {
        return Beta.getUpgradeInfo();
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds NUL-separated arguments with no newline. readLine
            // therefore returns the whole content, and trim strips the trailing NULs, since they
            // are below U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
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
        return null;

    }

    /**
     * @Title: putUserData
     * @Description: 添加用户数据
     */
    public static void putUserData() {
        CrashReport.putUserData(UIUtils.getContext(), "phoneTime", "" + TimeUtils.getNowString());
    }

    /**
     * @Title: putVersionTag
     * @Description: 版本号
     */
    public static void putVersionTag() {
        CrashReport.putUserData(UIUtils.getContext(), "versionTag", Constant.VERSION_NAME);
    }

}
