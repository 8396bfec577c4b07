/*
 * Forwards every uncaught exception, unchanged, to the default handler that was installed when
 * this instance was built.
 */
package com.zalderio.snowbeer.app.platform.recovery;

public class CreCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Read at construction, so register captures the old default just before replacing it.
     */
    private Thread.UncaughtExceptionHandler mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        mUncaughtExceptionHandler.uncaughtException(thread, throwable);
    }

    public static void register() {
        Thread.setDefaultUncaughtExceptionHandler(new CreCrashHandler());
    }

}
