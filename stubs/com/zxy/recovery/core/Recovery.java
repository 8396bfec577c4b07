// Stand-in for the Recovery crash library (com.zxy.recovery.core), not served here (its recovery screen is not available):
// installs an uncaught-exception handler that reports the crash to the callback and then hands it to the previous handler.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

public class Recovery {
    public enum SilentMode { RECOVER_ACTIVITY_STACK }

    private static final Recovery INSTANCE = new Recovery();
    private boolean debug, recoverInBackground, recoverStack, recoverEnabled, silent;
    private SilentMode silentMode;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;
    private Context context;

    public static Recovery getInstance() {
        return INSTANCE;
    }

    public Recovery debug(boolean debug) { this.debug = debug; return this; }
    public Recovery recoverInBackground(boolean b) { recoverInBackground = b; return this; }
    public Recovery recoverStack(boolean b) { recoverStack = b; return this; }
    public Recovery recoverEnabled(boolean b) { recoverEnabled = b; return this; }
    public Recovery mainPage(Class<? extends Activity> mainPage) { this.mainPage = mainPage; return this; }
    public Recovery callback(RecoveryCallback callback) { this.callback = callback; return this; }

    public Recovery silent(boolean silent, SilentMode mode) {
        this.silent = silent;
        this.silentMode = mode;
        return this;
    }

    /**
     * The debug, background, stack, enabled, main page and silent settings are stored but never
     * read here, so a crash never brings the app back, unlike Recovery, which uses them to restart
     * the app's activities after a crash.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (callback != null) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                callback.stackTrace(Log.getStackTraceString(e));
                callback.cause(String.valueOf(cause.getMessage()));
                StackTraceElement top = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
                callback.exception(cause.getClass().getName(), top == null ? "" : top.getClassName(),
                        top == null ? "" : top.getMethodName(), top == null ? -1 : top.getLineNumber());
                callback.throwable(e);
            }
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
