/*
 * Receives crash details from the Recovery library and writes them to the error log under tag
 * "zxy": the stack trace text, the cause, and the exception type with the class, method and line
 * it was thrown from.
 */
package com.zalderio.snowbeer.app.platform.recovery;

import com.blankj.utilcode.util.LogUtils;
import com.zxy.recovery.callback.RecoveryCallback;

public class CreCrashCallback implements RecoveryCallback {

    @Override
    public void stackTrace(String exceptionMessage) {
        LogUtils.e("zxy", "exceptionMessage:" + exceptionMessage);
    }

    @Override
    public void cause(String cause) {
        LogUtils.e("zxy", "cause:" + cause);
    }

    @Override
    public void exception(String exceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {
        LogUtils.e("zxy", "exceptionClassName:" + exceptionType);
        LogUtils.e("zxy", "throwClassName:" + throwClassName);
        LogUtils.e("zxy", "throwMethodName:" + throwMethodName);
        LogUtils.e("zxy", "throwLineNumber:" + throwLineNumber);
    }

    /**
     * The Throwable itself is dropped; only the string details are logged.
     */
    @Override
    public void throwable(Throwable throwable) {

    }
}
