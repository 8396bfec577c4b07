/*
 * Sets up the libraries the app uses once per process, in Application.onCreate before any activity
 * starts. super.onCreate runs first so LibApplication's own setup comes before the rest. Then the
 * utility library, the OkGo client, the database and the SDK wrappers are set up; the Bugly and
 * Umeng wrappers take ids from string resources, and Bugly and RecoveryUtils also take the debug
 * flag.
 */
package com.zalderio.snowbeer.app.common.base;

import com.blankj.utilcode.util.Utils;
import com.britevel.cre.frame.base.LibApplication;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.zalderio.snowbeer.app.BuildConfig;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SplashActivity;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.platform.recovery.RecoveryUtils;
import com.zalderio.snowbeer.app.trax.TraxUtils;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyUtils;
import com.zalderio.snowbeer.app.utils.platform.umeng.UmengUtils;

/**
 * The app's Application: the start-up work the screens rely on.
 */
public class AppApplication extends LibApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        OkGo.getInstance().init(this);
        CreDbUtils.init();
        TraxUtils.init(this);
        BuglyUtils.init(this, getString(R.string.bugly_app_id), BuildConfig.DEBUG);
        UmengUtils.init(this, getString(R.string.umeng_app_key));
        RecoveryUtils.init(this, BuildConfig.DEBUG, SplashActivity.class);
        PushManager.getInstance().initialize(this);
    }
}
