/*
 * File helpers: copying an image into the shared Pictures collection through MediaStore, turning a
 * URI into a file path, and deleting files older than 30 days under a directory. Each method
 * reports failure by its return value, or does nothing, rather than throwing.
 */
package com.zalderio.snowbeer.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.britevel.cre.frame.config.LibConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**
     * 30 days in milliseconds is 2,592,000,000, which is more than the int maximum of
     * 2,147,483,647, so the 30L literal makes the product a long instead of an int that overflows.
     */
    private static final long KEEP_MILLIS = 30L * 24 * 60 * 60 * 1000;

    /** Copies the image into the shared Pictures collection (MediaStore, Android Q and later). */
    public static boolean saveImageWithAndroidQ(Context context, File image) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, image.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        // A null URI means the MediaStore row could not be created, so nothing is written and
        // false is returned.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // A null stream from openOutputStream fails at the first write, and that failure lands in
        // the same catch as other errors.
        try (InputStream in = new FileInputStream(image); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // The row inserted above is deleted on failure, so the gallery is not left with an
            // empty or partial image.
            resolver.delete(uri, null, null);
            return false;
        }
    }

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI with no scheme, or with the file scheme, already holds the path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Content URIs are resolved through the DATA column; a provider without that column or
        // without a row gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /** Deletes files older than 30 days under dir (the app cache when dir is empty). */
    public static void removeFileByTime(String dir) {
        // An empty or null dir uses the app cache path.
        File root = new File(TextUtils.isEmpty(dir) ? LibConfig.APP_CACHE_PATH : dir);
        removeOld(root, System.currentTimeMillis() - KEEP_MILLIS);
    }

    private static void removeOld(File file, long before) {
        // listFiles gives null for a file or an unreadable directory, so a root that does not
        // exist does nothing.
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                removeOld(child, before);
            } else if (child.lastModified() < before) {
                // A failed delete is ignored.
                child.delete();
            }
        }
    }
}
