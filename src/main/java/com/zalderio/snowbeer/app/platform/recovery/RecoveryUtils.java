/*
 * Configures the Recovery singleton in one chained call: it restores the activity stack, falls
 * back to mainPage and sends details to CreCrashCallback. It then installs CreCrashHandler over
 * whatever default handler exists after that init.
 */
package com.zalderio.snowbeer.app.platform.recovery;

import android.app.Activity;
import android.content.Context;

import com.zxy.recovery.core.Recovery;

public class RecoveryUtils {

    public static void init(Context context, boolean debug, Class<? extends Activity> mainPage) {
        Recovery.getInstance()
                .debug(debug)
                .recoverInBackground(false)
                .recoverStack(true)
                .mainPage(mainPage)
                .recoverEnabled(true)
                .callback(new CreCrashCallback()) // 错误信息回调
                .silent(false, Recovery.SilentMode.RECOVER_ACTIVITY_STACK)// 策略
                .init(context);

        CreCrashHandler.register();
    }

}
