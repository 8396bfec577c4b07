/*
 * Returns an id for this installation. It prefers the Android id, and when that is empty or one
 * specific rejected value, it falls back to a random UUID stored in shared preferences, so later
 * calls return the same id.
 */
package com.zalderio.snowbeer.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

/**
 * A stable id for this installation: the Android id, or a generated UUID kept in preferences.
 */
public class DeviceIdUtils {
    /**
     * Preference key of the fallback id; changing it gives existing installs a new id.
     */
    private static final String KEY_DEVICE_UUID = "device_uuid";

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Besides an empty id, this one exact value is also treated as unusable and goes to the
        // fallback.
        if (!TextUtils.isEmpty(id) && !"9774d56d682e549c".equals(id)) {
            return id;
        }
        id = SPUtils.getInstance().getString(KEY_DEVICE_UUID);
        if (TextUtils.isEmpty(id)) {
            // Removing the dashes leaves 32 hex characters. It is saved right away, so the next
            // call reads it back instead of generating another; clearing app data loses it.
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put(KEY_DEVICE_UUID, id);
        }
        return id;
    }
}
