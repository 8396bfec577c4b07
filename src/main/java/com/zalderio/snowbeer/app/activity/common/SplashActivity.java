/*
 * Decides at launch whether login can be skipped. It first records a database version in
 * preferences. If a saved load time and a global user both exist and the token is usable, it goes
 * straight to the home screen. Otherwise it requests permissions and, 600 ms after the request
 * emits, opens the login screen and closes itself.
 */
package com.zalderio.snowbeer.app.activity.common;

import android.os.Bundle;
import android.view.WindowManager;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.activity_common_splash);
        // autoLogin returns false only after it has already started the home screen and finished
        // this activity, so nothing else should run.
        if (!autoLogin()) {
            return;
        }

        getRxPermission()
                .request(PERMISSIONS)
                .subscribe(permission -> {
                    init();
                });
    }

    /**
     * 如果有用户就直接进入不需要登陆了
     */
    private boolean autoLogin() {
        int serverDBVersion = 83; //本地数据库版本
        int localDBVersion = SPUtils.getInstance().getInt("db_version"); //地址数据库版本

        // A stored version below the number in code marks an upgrade. The download markers are
        // cleared only when the visit index table is empty, and the new version is saved so this
        // block runs once per upgrade.
        if (serverDBVersion > localDBVersion) {
            if (Lists.isEmpty(VisitIndexListHelper.getInstance().loadAll())) { //防止升级的时候以前后台弹框给他的逻辑清除掉了
                SPUtils.getInstance().remove("LAST_DOWNLOAD_TIME");
                SPUtils.getInstance().remove("APP_DOWNLOAD_STUTUS");
            }
            SPUtils.getInstance().put("db_version", serverDBVersion); //保存地址数据库版本
        }
        if (SPUtils.getInstance().getLong("loadtime", 0) != 0 && Global.getUser() != null) {
            if (UserModel.getInstance().isTCOSAvailable()) { //token有效则直接进入首页
                HomeActivity.start(SplashActivity.this);
                finish();
                return false;
            } else {
                // An expired token only shows a toast; returning true lets the flow continue to
                // the login screen.
                SnowToast.showShort(R.string.token_expired, false);
                return true;
            }
        }
        return true;
    }

    /**
     * 权限成功后的回调
     */
    private void init() {
        // The 600 ms delay keeps the splash visible before toNext opens the login screen and
        // finishes this one.
        UIUtils.postDelayed(this::toNext, 600);
    }


    private void toNext() {
        LoginActivity.start(this);
        finish();
    }
}
