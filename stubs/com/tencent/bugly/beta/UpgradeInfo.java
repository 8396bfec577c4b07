// Stand-in for Tencent Bugly's upgrade record; the upgrade service is an outside service, so there is never one.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
    public String versionName;
    public String apkUrl;
}
