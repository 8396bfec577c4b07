// Stand-in for Tencent Bugly's upgrade module: the settings are kept, no upgrade is ever offered from outside.
package com.tencent.bugly.beta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static boolean enableNotification;
    public static File storageDir;
    public static List<Class<?>> canShowUpgradeActs = new ArrayList<>();

    public static void checkUpgrade() {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
