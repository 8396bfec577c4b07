/*
 * Holds the online or debug environment flag, stored in shared preferences under
 * ENV_FORMAL_CONFIG_KEY. The flag is read into a static field once, when the class is first used.
 * setOnLineEnv only writes the preference, and killProcess ends the app process.
 */
package com.lansatec.lenzenginelibrary.constants;

import android.content.Context;

import com.lansatec.lenzenginelibrary.LenzApplication;
import com.lansatec.lenzenginelibrary.util.PreferenceUtils;

public class NetConfigHelper {

    //网络环境
    private static final boolean NET_ENV_FORMAL = PreferenceUtils.getBoolean2(getContext(), PreferenceKeys.ENV_FORMAL_CONFIG_KEY, false);

    private NetConfigHelper() {

    }

    private static class SingletonHolder {
        private static final NetConfigHelper INSTANCE = new NetConfigHelper();
    }

    public static NetConfigHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns the value cached at class load, so a value written by setOnLineEnv shows here only
     * after the process restarts.
     */
    public boolean isOnLineEnv() {
        return NET_ENV_FORMAL;
    }


    public void setOnLineEnv(boolean env) {
        PreferenceUtils.putBoolean2(getContext(), PreferenceKeys.ENV_FORMAL_CONFIG_KEY, env);
    }

    private static Context getContext() {
        return LenzApplication.getContext();
    }

    public void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        System.gc();//performs garbage collection
        System.runFinalization();
    }


}
