// Stand-in for Tencent Bugly's crash reporter: reports are an outside service; they are written to the log here.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static final Map<String, String> userData = new HashMap<>();
    private static String userId;
    private static int userSceneTag;

    public static class UserStrategy {
        private boolean uploadProcess;
        private String appChannel;
        private String appVersion;
        private String appPackageName;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setUserSceneTag(Context context, int tag) {
        userSceneTag = tag;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    /**
     * Unlike Bugly, nothing is uploaded; the user id, scene tag and user data set above appear
     * only in this warning log line.
     */
    public static void postCatchedException(Throwable ex) {
        Log.w(TAG, "user " + userId + ", scene " + userSceneTag + ", " + userData, ex);
    }
}
