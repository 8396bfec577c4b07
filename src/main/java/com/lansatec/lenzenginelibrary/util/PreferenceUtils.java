/*
 * Thin wrappers over one private SharedPreferences file named by CONFIG_NAME; NetConfigHelper
 * stores its environment flag here. Getters return defValue when the key is absent. The put
 * methods use apply, which updates memory at once and writes to disk in the background, while
 * clearAll uses commit, which writes before returning.
 */
package com.lansatec.lenzenginelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PreferenceUtils {

    private static final String CONFIG_NAME = "transfer_lenz_config";

    public static SharedPreferences getDefaultPreferences(Context context) {
        return getPreferencesByName(context, CONFIG_NAME);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferencesByName(context, CONFIG_NAME).edit();
    }

    /**
     * MODE_PRIVATE limits the file to this app; any name may be passed here, but the other methods
     * all use CONFIG_NAME.
     */
    public static SharedPreferences getPreferencesByName(Context context, String preferenceName) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static void clearAll(@NonNull Context context) {
        getDefaultPreferences(context).edit().clear().commit();
    }

    public static int getInt2(@NonNull Context context, String key, int defValue) {
        return getDefaultPreferences(context).getInt(key, defValue);
    }

    /**
     * defValue is an int widened to long; a key stored under another type makes getLong throw
     * ClassCastException.
     */
    public static long getLong2(@NonNull Context context, String key, int defValue) {
        return getDefaultPreferences(context).getLong(key, defValue);
    }

    public static boolean getBoolean2(@NonNull Context context, String key, boolean defValue) {
        // Like the other getters, this throws ClassCastException if the key holds a different
        // type.
        return getDefaultPreferences(context).getBoolean(key, defValue);
    }

    @Nullable
    public static String getString2(@NonNull Context context, String key, @Nullable String defValue) {
        return getDefaultPreferences(context).getString(key, defValue);
    }

    public static void putInt2(@NonNull Context context, String key, int value) {
        getEditor(context).putInt(key, value).apply();
    }

    public static void putLong2(@NonNull Context context, String key, long value) {
        getEditor(context).putLong(key, value).apply();
    }

    public static void putBoolean2(@NonNull Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).apply();
    }

    /**
     * Per SharedPreferences.Editor, a null value removes the key.
     */
    public static void putString2(@NonNull Context context, String key, @Nullable String value) {
        getEditor(context).putString(key, value).apply();
    }
}
