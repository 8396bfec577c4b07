/*
 * Static accessors for small persisted settings, each reading or writing SharePreferencesUtils
 * with the application context from UIUtils. Most keys live in the store named by getSPName() from
 * BaseSPManager. The guide marker instead uses the fixed store "cre_crb_crm", so it is kept apart
 * from the other keys. The server-supplied app version passes through the inherited encrypt on
 * save and decrypt on read.
 */
package com.zalderio.snowbeer.app.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.zalderio.snowbeer.app.common.manager.BaseSPManager;
import com.britevel.cre.frame.utils.SharePreferencesUtils;
import com.britevel.cre.frame.utils.UIUtils;

/**
 * SaveLocalManager
 *
 */

public class SPManager extends BaseSPManager {

    public static final String GUIDE_MARKER = "GuideMarker";
    public static final String USER_NAME_CHAINA = "user_name_chaina";
    public static final String IS_CHECK_PWD = "IsCheckPwd";

    /**
     * VERSION
     */
    public static final String APP_VERSION_FROM_NET = "app_version_from_net";//版本号

    public static void saveIsCheckPwd(boolean json) {
        SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getSPName(), IS_CHECK_PWD, json);
    }

    public static boolean getIsCheckPwd() {
        return SharePreferencesUtils.getInstance().getBooleanValue(UIUtils.getContext(), getSPName(), IS_CHECK_PWD);
    }

    /**
     * 保存引导页的标志位.
     * <p>每次版本升级需要更新引导页的话,这里存的 versionCode 每次都要比以前的大.
     * 如果是第一次使用, 或者版本号更新了, 都是要显示的引导页
     */
    public static void saveGuideMarker() {
        // Stores the current version code rather than a flag, so the guide shows again after any
        // upgrade that raises the code.
        SharePreferencesUtils.getInstance().save
                (UIUtils.getContext(), "cre_crb_crm", GUIDE_MARKER, AppUtils.getAppVersionCode());
    }

    /**
     * 获取引导页的标志位.<br>
     * <p>如果是第一次使用, 或者版本号更新了, 都是要显示的引导页<br>
     *
     * @return isFirst
     */
    public static boolean getGuideMarker() {
        int versionCode = SharePreferencesUtils.getInstance()
                .getIntValue(UIUtils.getContext(), "cre_crb_crm", GUIDE_MARKER);

        // Example: stored 12 with installed 13 gives true. After saveGuideMarker stores 13 it
        // gives false. A stored 0 always gives true.
        return versionCode == 0 || versionCode < AppUtils.getAppVersionCode();
    }

    /**
     * 保存app版本信息
     *
     * @param appVersion appVersion
     */
    public static void saveAppVersionFromNet(String appVersion) {
        // The value is written encrypted and must be read back only through getAppVersionFromNet,
        // which decrypts it.
        SharePreferencesUtils.getInstance().save(UIUtils.getContext(), getSPName(), APP_VERSION_FROM_NET, encrypt(appVersion));
    }

    /**
     * 获取app版本信息
     *
     * @return appVersion
     */
    public static String getAppVersionFromNet() {
        String appVersion = SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), getSPName(), APP_VERSION_FROM_NET);
        // An empty or missing stored value returns "" without calling decrypt.
        return TextUtils.isEmpty(appVersion) ? "" : decrypt(appVersion);
    }
}
