/*
 * Computes the total size of the app's internal and external cache directories and formats it as
 * text. getCache sums both trees with a recursive walk, then scales the byte count to KB, MB or GB
 * with two decimals.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.Context;

import com.britevel.cre.frame.base.LibApplication;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's cache directories, as shown in the personal page.
 */
public class ClearUtils {
    /**
     * Lazily created singleton; the instance holds no state, and the synchronized getter keeps two
     * threads from each creating one.
     */
    private static ClearUtils instance;

    public static synchronized ClearUtils getInstance() {
        if (instance == null) {
            instance = new ClearUtils();
        }
        return instance;
    }

    public String getCache() {
        Context context = LibApplication.getApplication();
        // getExternalCacheDir can return null when external storage is unavailable, and sizeOf
        // counts null as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or a directory that cannot be read; such a
        // directory adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        double kb = size / 1024.0;
        // Below 1024 bytes the result is "0K"; at 1536 bytes, kb is 1.5, giving "1.50KB".
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            // The default locale sets the decimal separator, so some locales show a comma, as in
            // "1,50KB".
            return String.format(Locale.getDefault(), "%.2fKB", kb);
        }
        // At 3,145,728 bytes, kb is 3072, and mb is 3.0, giving "3.00MB".
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", mb);
        }
        return String.format(Locale.getDefault(), "%.2fGB", mb / 1024);
    }
}
